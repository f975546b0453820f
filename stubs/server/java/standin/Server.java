/*
 * Reads the JSON data file, has each module register its routes, then loads the PKCS12 keystore
 * and starts an HTTPS and an HTTP server on one address, each with a four-thread pool, both
 * sending requests to serve. serve answers img/, apk/ and page/ paths directly and passes the rest
 * to answer while holding the class lock, so route handlers and the shared session map run one
 * request at a time. answer builds a Req from the query plus either form pairs or a raw body,
 * attaches the cookie session, and picks the exact route or else the longest matching prefix, with
 * the remainder in rest. It then wraps the result or a Fail into the envelope with args, and logs
 * the call with password fields masked.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A stand-in for the app's backend, written for this build (the real one can't be had): HTTPS and
 * HTTP on 127.0.0.1 (or -Dstandin.ip), routed by path alone whatever the host, state in memory seeded from one data
 * file. Answers in the app's envelope {"code","msg","data","args"}, always with HTTP 200.
 * usage: java -cp <class path> standin.Server <keystore.p12> <data.json> [httpsPort] [httpPort]
 */
public class Server {

    /** One route: returns the envelope's data, or throws Fail. */
    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A refused request: answered with HTTP 200, a non-"0" code and a readable msg. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this("1", msg);
        }
    }

    /** The server-side session, keyed by the cookie SID. */
    static class Session {
        String id;
        Account.User user;
        String pendingMobile;  // verified by speed_login for a number not registered yet
        String token;          // the token issued to this session's login
    }

    /** One request: path, query and form parameters, the session. */
    static class Req {
        String method, path, rest;
        Map<String, List<String>> params = new HashMap<>();
        Session session;
        String token;
        String contentType;
        byte[] body;  // a multipart body, left for its route to read

        String p(String name) {
            List<String> v = params.get(name);
            return v == null ? null : v.get(0);
        }

        String p(String name, String def) {
            String v = p(name);
            return v == null || v.isEmpty() ? def : v;
        }

        Account.User user() {
            return session.user != null ? session.user : Account.byToken(token);
        }

        Account.User needUser() {
            Account.User u = user();
            if (u == null) throw new Fail("2", "请先登录");
            return u;
        }
    }

    static final String COOKIE = "SHBNSESSID";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();
    static JsonObject data;

    static final Map<String, Route> routes = new HashMap<>();    // exact paths
    static final Map<String, Route> prefixes = new HashMap<>();  // paths with parameters in them
    static final Map<String, Session> sessions = new HashMap<>();
    static final Map<String, byte[]> images = new HashMap<>();

    public static void main(String[] args) throws Exception {
        try (FileReader in = new FileReader(args[1], StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        Account.load();
        Account.routes();
        Content.routes();
        Addresses.routes();
        Browse.routes();
        Media.routes();
        Goods.routes();
        Orders.routes();
        AfterSale.routes();
        Coupons.routes();
        Wallet.routes();
        Cards.routes();
        Partner.routes();

        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[0])) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        int httpsPort = args.length > 2 ? Integer.parseInt(args[2]) : 443;
        int httpPort = args.length > 3 ? Integer.parseInt(args[3]) : 80;

        String ip = System.getProperty("standin.ip", "127.0.0.1");
        HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ctx));
        HttpServer http = HttpServer.create(new InetSocketAddress(ip, httpPort), 0);
        for (HttpServer s : new HttpServer[]{https, http}) {
            s.createContext("/", Server::serve);
            s.setExecutor(Executors.newFixedThreadPool(4));
            s.start();
        }
        System.out.println("stand-in up: https " + httpsPort + ", http " + httpPort);
    }

    static void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", image(path.substring(4).replaceFirst("\\.png$", "")));
                return;
            }
            if (path.startsWith("apk/")) {
                // The update download (config sh_apk_url): a stand-in package, not an installable app
                byte[] apk = Account.apk();
                System.out.println("GET /" + path + " -> stand-in package, " + apk.length + " bytes");
                send(ex, 200, "application/vnd.android.package-archive", apk);
                return;
            }
            if (path.startsWith("page/")) {
                // The web pages the content links to (agreement, help, topics): a plain page each
                String html = "<html><body><h3>" + path.substring(5) + "</h3></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String json;
            synchronized (Server.class) {
                json = answer(ex, path);
            }
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    static String answer(HttpExchange ex, String path) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        parse(ex.getRequestURI().getRawQuery(), r.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (!"GET".equals(r.method) && (type == null || !type.startsWith("multipart/"))) {
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), r.params);
        } else if (type != null) {
            r.contentType = type;
            r.body = ex.getRequestBody().readAllBytes();
        }
        r.token = r.p("token");
        r.session = session(ex);

        Route route = routes.get(path);
        if (route == null) {
            String best = null;
            for (String prefix : prefixes.keySet()) {
                if (path.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
            }
            if (best != null) {
                route = prefixes.get(best);
                r.rest = path.substring(best.length());
            }
        }
        JsonObject env = new JsonObject();
        try {
            if (route == null) throw new Fail("404", "没有这个接口: " + path);
            Object d = route.handle(r);
            env.addProperty("code", "0");
            env.addProperty("msg", "success");
            env.add("data", d instanceof JsonElement ? (JsonElement) d : GSON.toJsonTree(d));
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            env.addProperty("code", "1");
            env.addProperty("msg", "请求有误: " + e);
        }
        env.add("args", args(r.user()));
        Map<String, List<String>> shown = new HashMap<>(r.params);
        shown.replaceAll((k, v) -> k.contains("pwd") || k.contains("password") ? List.of("***") : v);
        System.out.println(r.method + " /" + path + " " + shown + " -> " + env.get("code").getAsString()
                + ("0".equals(env.get("code").getAsString()) ? "" : " " + env.get("msg").getAsString()));
        return GSON.toJson(env);
    }

    static JsonObject args(Account.User u) {
        JsonObject a = new JsonObject();
        a.addProperty("cart_num", u == null ? "0" : String.valueOf(u.cart.size()));
        a.addProperty("is_vip", "0");
        a.addProperty("is_partner", Partner.active(u) ? "1" : "0");
        return a;
    }

    /** Finds the session of the cookie, or starts one and sets its cookie. */
    static Session session(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String pair : header.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && COOKIE.equals(kv[0]) && sessions.containsKey(kv[1])) return sessions.get(kv[1]);
            }
        }
        Session s = new Session();
        s.id = random(32);
        sessions.put(s.id, s);
        ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + s.id + "; Path=/; HttpOnly");
        return s;
    }

    /** Reads a&b=c pairs leniently: hand-built bodies may hold raw text that is not percent-encoded. */
    static void parse(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static String random(int hexChars) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < hexChars) sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        return sb.toString();
    }

    /** A placeholder picture: a small PNG of one colour, a different colour per name. */
    static synchronized byte[] image(String name) throws Exception {
        byte[] png = images.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
            for (int y = 0; y < 120; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            images.put(name, png = out.toByteArray());
        }
        return png;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
