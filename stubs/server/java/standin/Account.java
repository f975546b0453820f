package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import standin.Server.Fail;
import standin.Server.Req;

/**
 * Part of the stand-in for the app's backend, written for this build: customers, SMS codes,
 * logins and the session. No SMS can be sent here: each code issued is
 * written to the log and kept for verifying.
 */
class Account {

    /** A customer; the seed ones come from data.json "customers" (same field names). */
    static class User {
        String id, mobile, password, nick_name, headimgurl, email, real_name, id_card_no;
        /**
         * These defaults stay for seed customers whose JSON leaves a field out, because Gson
         * builds User through its no-argument constructor; register() relies on them as well.
         */
        String sex = "0", birthday = "", province_name = "", city_name = "";
        String balance = "0.00", bupiao = "0", is_partner = "0", status = "1";
        /**
         * gift() appends here, giving each kept coupon an sh_id of "G", the customer id, "_" and
         * its index in this list.
         */
        List<JsonObject> coupons = new ArrayList<>();
        // Kept per customer and shared by the parts of the stand-in (each part documents its shapes)
        Map<String, List<String>> favorites = new HashMap<>();  // type ("1" product, "5" video, "6" seller) -> ids, newest first
        List<JsonObject> addresses = new ArrayList<>(), cart = new ArrayList<>();
        List<JsonObject> bupiaoLog = new ArrayList<>(), balanceLog = new ArrayList<>(), withdrawals = new ArrayList<>();
        List<String> auths = new ArrayList<>();  // third-party sign-ins linked to the customer: "auth_type:union_id"
    }

    /**
     * One issued code and when it was issued, in milliseconds; captcha() uses sentAt for the
     * 60-second resend limit and checkCode() for the 10-minute expiry.
     */
    static class Sms {
        String code;
        long sentAt;
    }

    /**
     * bind_mobile re-keys an entry when a customer changes number, so this key always matches the
     * customer's current mobile.
     */
    static final Map<String, User> users = new HashMap<>();       // by mobile
    /**
     * Token to customer; login() and logout remove a session's old token, so a dropped token no
     * longer resolves through byToken.
     */
    static final Map<String, User> tokens = new HashMap<>();
    static final Map<String, Sms> codes = new HashMap<>();         // by mobile + " " + type
    /**
     * lastId is the highest numeric customer id so far; register() takes the next one. uploads
     * numbers the names of uploaded pictures.
     */
    static int lastId, uploads;
    static final Map<Server.Session, JsonObject> pendingAuth = new HashMap<>();  // third-party sign-ins waiting for a phone

    /**
     * Sets lastId to the largest seed id, so seeds 3 and 7 make the first new customer 8. A
     * non-numeric seed id makes parseInt throw, and a later seed with the same mobile replaces an
     * earlier one.
     */
    static void load() {
        for (JsonElement e : Server.data.getAsJsonArray("customers")) {
            User u = Server.GSON.fromJson(e, User.class);
            users.put(u.mobile, u);
            lastId = Math.max(lastId, Integer.parseInt(u.id));
        }
    }

    static User byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /**
     * Each handler is put under its path; putting a path again replaces the earlier handler.
     */
    static void routes() {
        Server.routes.put("1/helper/captcha", Account::captcha);
        // The code is checked, and used up, before anything changes. An unregistered mobile gets
        // id "0" and an empty token, and the mobile is kept on the session for slogin_set_password
        // to register.
        Server.routes.put("1/customer/speed_login", r -> {
            String mobile = r.p("mobile");
            checkCode(mobile, "slogin", r.p("captcha"));
            User u = users.get(mobile);
            if (u == null) {
                // Not registered: the set-password step finishes the registration
                r.session.pendingMobile = mobile;
                return loginData("0", "", null);
            }
            return login(r, u, null);
        });
        // Two cases: a logged-in customer with no password yet just gets one, otherwise the
        // session's pending mobile from speed_login is registered, with the new-customer gift. The
        // containsKey check refuses a mobile that got registered after the code login.
        Server.routes.put("1/customer/slogin_set_password", r -> {
            String password = r.p("password", "");
            if (password.length() < 6) throw new Fail("密码至少6位");
            User u = r.user();
            if (u != null && u.password == null) {
                u.password = password;
                return login(r, u, null);
            }
            String mobile = r.session.pendingMobile;
            if (mobile == null) throw new Fail("请先用验证码登录");
            if (users.containsKey(mobile)) throw new Fail("该手机号已注册");
            u = register(mobile, null, null);
            u.password = password;
            r.session.pendingMobile = null;
            return login(r, u, gift(u));
        });
        Server.routes.put("1/customer/login", r -> {
            User u = users.get(r.p("mobile"));
            // Unknown mobile and wrong password give the same failure; customers registered by
            // code or third-party sign-in have no password until they set one.
            if (u == null || u.password == null || !u.password.equals(r.p("pwd"))) throw new Fail("手机号或密码错误");
            return login(r, u, null);
        });
        // Registration and password length are checked before checkCode, so a failed check leaves
        // the code unused for another try.
        Server.routes.put("1/customer/forgot_set_password", r -> {
            String mobile = r.p("mobile");
            User u = users.get(mobile);
            if (u == null) throw new Fail("该手机号未注册");
            if (r.p("pwd", "").length() < 6) throw new Fail("密码至少6位");
            checkCode(mobile, "forget_password", r.p("captcha"));
            u.password = r.p("pwd");
            return null;
        });
        Server.routes.put("1/customer/check_login", r -> {
            if (r.session.user == null) throw new Fail("未登录");
            return r.session.user.id;
        });
        // Removing the token from the map is what makes later requests carrying it anonymous.
        Server.routes.put("1/customer/logout", r -> {
            if (r.session.token != null) tokens.remove(r.session.token);
            r.session.user = null;
            r.session.token = null;
            return null;
        });
        Server.routes.put("1/customer/get_customer_info", r -> {
            User u = r.needUser();
            JsonObject d = new JsonObject();
            d.addProperty("sh_customer_id", u.id);
            d.addProperty("sh_nick_name", u.nick_name);
            d.addProperty("sh_headimgurl", u.headimgurl);
            d.addProperty("sh_mobile", u.mobile);
            // Missing email, real name and ID number are sent as empty strings.
            d.addProperty("sh_email", u.email == null ? "" : u.email);
            d.addProperty("sh_sex", u.sex);
            d.addProperty("sh_birthday", u.birthday);
            d.addProperty("sh_province_name", u.province_name);
            d.addProperty("sh_city_name", u.city_name);
            d.addProperty("sh_real_name", u.real_name == null ? "" : u.real_name);
            d.addProperty("sh_id_card_no", u.id_card_no == null ? "" : u.id_card_no);
            d.addProperty("sh_balance", u.balance);
            d.addProperty("sh_bupiao", u.bupiao);
            d.addProperty("sh_salesrule_num", String.valueOf(Coupons.usable(u)));
            return d;
        });
        Server.routes.put("1/customer/index", r -> {
            // The "Me" page: the shop's fixed texts, and the customer's own numbers once logged in
            JsonObject d = Server.data.getAsJsonObject("customer_page").deepCopy();
            User u = r.user();
            d.addProperty("sh_is_login", u == null ? "0" : "1");
            d.addProperty("sh_customer_id", u == null ? "" : u.id);
            d.addProperty("sh_nick_name", u == null ? "" : u.nick_name);
            d.addProperty("sh_headimgurl", u == null ? "" : u.headimgurl);
            d.addProperty("sh_mobile", u == null ? "" : u.mobile);
            // The order badges, counted from the customer's orders (standin/Orders.java)
            int pending = 0, noShipped = 0, shipped = 0, noReview = 0, refund = 0;
            if (u != null) {
                // The unpaid badge counts trades, not orders; the other badges count the
                // customer's orders that are not deleted.
                for (Orders.Trade t : Orders.trades.values()) {
                    if (t.user == u && "unpaid".equals(t.status)) pending++;
                }
                for (Orders.Order o : Orders.ordersOf(u)) {
                    if (o.deleted) continue;
                    if ("1".equals(o.status)) noShipped++;
                    if ("4".equals(o.status)) shipped++;
                    if (Orders.toReview(o)) noReview++;
                    // Counted per line: an order with two lines in after-sale adds 2.
                    for (Orders.Line l : o.lines) if (!"0".equals(l.aftersale_status)) refund++;
                }
            }
            d.addProperty("sh_pending_num", String.valueOf(pending));
            d.addProperty("sh_no_shipped_num", String.valueOf(noShipped));
            d.addProperty("sh_shipped_num", String.valueOf(shipped));
            d.addProperty("sh_no_review_num", String.valueOf(noReview));
            d.addProperty("sh_refund_num", String.valueOf(refund));
            d.addProperty("sh_balance", u == null ? "0.00" : u.balance);
            d.addProperty("sh_bupiao", u == null ? "0" : u.bupiao);
            d.addProperty("sh_salesrule_num", u == null ? "0" : String.valueOf(Coupons.usable(u)));
            d.addProperty("sh_consumer_card_num", u == null ? "0" : String.valueOf(Cards.paidCards(u).size()));
            d.addProperty("sh_is_partner", Partner.active(u) ? "1" : "0");
            d.addProperty("sh_status", u == null ? "1" : u.status);
            d.addProperty("sh_is_vip", "0");
            d.addProperty("sh_end_vip_time", "");
            return d;
        });
        // The link key is "auth_type:union_id". Every customer is scanned for it; a match logs in
        // and also returns the mobile.
        Server.routes.put("1/customer/auth_login", r -> {
            String key = r.p("auth_type", "") + ":" + r.p("union_id", "");
            if (r.p("union_id", "").isEmpty()) throw new Fail("授权失败，请重试");
            for (User u : users.values()) {
                if (u.auths.contains(key)) {
                    JsonObject d = login(r, u, null);
                    d.addProperty("sh_mobile", u.mobile == null ? "" : u.mobile);
                    return d;
                }
            }
            // Not linked yet: kept on the session until a phone is bound (auth_bind)
            JsonObject pending = new JsonObject();
            pending.addProperty("key", key);
            pending.addProperty("nickname", r.p("nickname", ""));
            pending.addProperty("head_url", r.p("head_url", ""));
            pendingAuth.put(r.session, pending);
            JsonObject d = loginData("0", "", null);
            d.addProperty("sh_mobile", "");
            return d;
        });
        // The key must match what auth_login kept for this same session. The code uses type
        // "slogin", as in speed_login. A known mobile just gets the link, with no gift; an unknown
        // one is registered with the sign-in's nickname and avatar and gets the gift.
        Server.routes.put("1/customer/auth_bind", r -> {
            String mobile = r.p("mobile", "");
            String key = r.p("auth_type", "") + ":" + r.p("union_id", "");
            JsonObject pending = pendingAuth.get(r.session);
            if (pending == null || !key.equals(pending.get("key").getAsString())) throw new Fail("请先用第三方账号登录");
            checkCode(mobile, "slogin", r.p("captcha"));
            User u = users.get(mobile);
            JsonObject gift = null;
            if (u == null) {
                u = register(mobile, pending.get("nickname").getAsString(), pending.get("head_url").getAsString());
                gift = gift(u);
            }
            u.auths.add(key);
            pendingAuth.remove(r.session);
            return login(r, u, gift);
        });
        // The old mobile's entry is removed before the new one is put, so the customer is never
        // reachable under both numbers. Re-binding the customer's own number passes the
        // taken-number check.
        Server.routes.put("1/customer/bind_mobile", r -> {
            User u = r.needUser();
            String mobile = r.p("mobile", "");
            if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            if (users.containsKey(mobile) && users.get(mobile) != u) throw new Fail("该手机号已绑定其他账号");
            checkCode(mobile, "slogin", r.p("captcha"));
            users.remove(u.mobile);
            u.mobile = mobile;
            users.put(mobile, u);
            return null;
        });
        Server.routes.put("1/customer/customer_edit_profile", r -> {
            // One group of fields a call, as the profile screen sends them
            User u = r.needUser();
            // Only the first field present in this order is applied: a call sending both nick_name
            // and gender changes only the nickname.
            if (r.p("nick_name") != null) {
                if (r.p("nick_name").trim().isEmpty()) throw new Fail("昵称不能为空");
                u.nick_name = r.p("nick_name").trim();
            } else if (r.p("gender") != null) {
                if (!r.p("gender").matches("[012]")) throw new Fail("性别有误");
                u.sex = r.p("gender");
            } else if (r.p("birthday") != null) {
                if (!r.p("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail("生日格式有误");
                u.birthday = r.p("birthday");
            } else if (r.p("headimgurl") != null) {
                if (r.p("headimgurl").isEmpty()) throw new Fail("请先上传头像");
                u.headimgurl = r.p("headimgurl");
            } else if (r.p("province_id") != null || r.p("city_id") != null) {
                JsonObject province = Addresses.region(r.p("province_id", ""));
                JsonObject city = Addresses.region(r.p("city_id", ""));
                // The city's parent must equal the province's id, so province "11" with a city
                // whose parent is "11" passes; either id unknown fails.
                if (province == null || city == null || !province.get("id").equals(city.get("parent"))) {
                    throw new Fail("请选择所在省市");
                }
                u.province_name = province.get("name").getAsString();
                u.city_name = city.get("name").getAsString();
            } else {
                throw new Fail("没有要修改的资料");
            }
            return null;
        });
        // The customer's favourites (written by Browse's add/remove routes), newest first, paged
        Server.routes.put("1/customer/favorite_product_items", r -> {
            List<JsonObject> all = new ArrayList<>();
            // A customer with no favourites of this type gets an empty page and total "0".
            for (String id : r.needUser().favorites.getOrDefault("1", List.of())) {
                JsonObject p = Content.find("products", id);
                if (p == null) p = Goods.productOfSku(id);  // kept from the cart by its SKU id
                // Ids whose product is found neither way are skipped, so sh_total counts only
                // items that resolve, not every stored id.
                if (p != null) all.add(Content.card(p));
            }
            JsonObject d = new JsonObject();
            d.add("sh_products", page(all, r));
            d.addProperty("sh_total", String.valueOf(all.size()));
            return d;
        });
        Server.routes.put("1/customer/favorite_seller_items", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (String id : r.needUser().favorites.getOrDefault("6", List.of())) {
                JsonObject s = Content.find("sellers", id);
                // Sellers that no longer exist are skipped, as are videos below.
                if (s == null) continue;
                JsonObject o = Content.pick(s, "sh_logo", "sh_company_name", "sh_city_name", "sh_create_time");
                // The app opens a row's shop by brand (ShopListFragment sends sh_id as brand_id): the seller's first brand
                for (JsonObject b : Content.list("brands")) {
                    if (id.equals(b.get("seller_id").getAsString())) {
                        // A seller with no brand gets a row without sh_id.
                        o.add("sh_id", b.get("sh_id"));
                        break;
                    }
                }
                all.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("sh_shops", page(all, r));
            d.addProperty("sh_total", String.valueOf(all.size()));
            return d;
        });
        Server.routes.put("1/customer/favorite_video_items", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (String id : r.needUser().favorites.getOrDefault("5", List.of())) {
                JsonObject v = Content.find("videos", id);
                if (v == null) continue;
                JsonObject o = Content.pick(v, "sh_id", "sh_name", "sh_image", "sh_time_length");
                // The brand name comes from the brand whose id is the video's brand_id.
                o.add("sh_brand_name", Content.find("brands", v.get("brand_id").getAsString()).get("sh_name"));
                all.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("sh_videos", page(all, r));
            d.addProperty("sh_total", String.valueOf(all.size()));
            return d;
        });
        Server.routes.put("1/helper/upload", Account::upload);
    }

    /** The app update's download: a small zip that says what it is (it carries no app, so nothing installs it). */
    static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The archive must be closed, writing its central directory, before toByteArray, or the
        // bytes would not form a complete zip.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("The backend stand-in's update package: no app inside.\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** One page (form fields page, page_size, 1-based) of a list. */
    static JsonArray page(List<JsonObject> all, Req r) {
        // Values below 1 are raised to 1; a non-numeric value makes parseInt throw. With 45 items
        // and size 20, page 2 gives items 20 to 39, page 3 gives 40 to 44 and page 4 is empty.
        int page = Math.max(1, Integer.parseInt(r.p("page", "1")));
        int size = Math.max(1, Integer.parseInt(r.p("page_size", "20")));
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) a.add(all.get(i));
        return a;
    }

    /**
     * 1/helper/upload: a multipart form with the picture in "imgfile" and a "type"; the picture is kept
     * and served back from the stand-in's image route under a new name.
     */
    static Object upload(Req r) {
        if (r.body == null || r.contentType == null || !r.contentType.contains("boundary=")) throw new Fail("请选择图片");
        // The boundary is taken from the content type, with or without quotes, and prefixed with
        // "--" as it appears between parts.
        String boundary = "--" + r.contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] b = r.body;
        byte[] picture = null;
        String fileName = null;  // the part's file name: the after-sale forms find an upload by it
        // ISO-8859-1 maps each byte to one char, so indexes found in this text are byte offsets
        // into b and can cut the picture's raw bytes.
        String text = new String(b, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        // Each part's headers end at the first blank line and its body ends just before CRLF plus
        // the boundary.
        while (at >= 0) {
            int headEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf("\r\n" + boundary, headEnd + 4);
            // The closing delimiter has no headers or body after it, so the loop stops here at the
            // end of a well-formed body.
            if (headEnd < 0 || next < 0) break;
            String head = text.substring(at, headEnd);
            // A head with no name attribute is left unchanged by replaceFirst and matches neither
            // branch below.
            String name = head.replaceFirst("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            if ("imgfile".equals(name)) {
                picture = Arrays.copyOfRange(b, headEnd + 4, next);
                if (head.contains("filename=\"")) fileName = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
            } else if (head.contains("name=\"")) {
                String value = new String(Arrays.copyOfRange(b, headEnd + 4, next), StandardCharsets.UTF_8);
                r.params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
            // Skips the CRLF so at points at the next boundary. If several imgfile parts come, the
            // last one wins.
            at = next + 2;
        }
        if (picture == null || picture.length == 0) throw new Fail("请选择图片");
        // The third upload with type "avatar" is stored as "up3_avatar".
        String name = "up" + (++uploads) + "_" + r.p("type", "").trim();
        // The image map is shared with the code that serves images, so it is changed under the
        // Server.class lock.
        synchronized (Server.class) {
            Server.images.put(name, picture);
        }
        JsonObject d = new JsonObject();
        d.addProperty("sh_image_url", "https://api.mall.example/img/" + name + ".png");
        // Without a file name in the part, the generated name is returned instead.
        d.addProperty("sh_name", fileName != null && !fileName.isEmpty() ? fileName : name);
        return d;
    }

    /** A new customer with the given mobile (and the nickname and avatar of a third-party sign-in, if any). */
    static User register(String mobile, String nickname, String head) {
        User u = new User();
        u.id = String.valueOf(++lastId);
        u.mobile = mobile;
        u.nick_name = nickname == null || nickname.isEmpty() ? "用户" + mobile.substring(mobile.length() - 4) : nickname;
        u.headimgurl = head == null || head.isEmpty()
                ? Server.data.getAsJsonObject("new_customer").get("headimgurl").getAsString() : head;
        users.put(mobile, u);
        System.out.println("registered customer " + u.id + " " + mobile);
        return u;
    }

    /** The new-customer gift: coupons valid for their given days from now, put in the customer's account. */
    static JsonObject gift(User u) {
        JsonObject gift = Server.data.getAsJsonObject("new_customer").getAsJsonObject("gift").deepCopy();
        for (JsonElement e : gift.getAsJsonArray("sh_salesrule")) {
            JsonObject c = e.getAsJsonObject();
            long until = System.currentTimeMillis() + c.remove("days").getAsLong() * 86400000L;
            c.addProperty("sh_validity_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(until)) + " 23:59:59");
            JsonObject kept = c.deepCopy();
            kept.addProperty("sh_id", "G" + u.id + "_" + u.coupons.size());
            u.coupons.add(kept);
        }
        return gift;
    }

    /** 1/helper/captcha: issues a 6-digit code for (mobile, type), at most one a minute. */
    static Object captcha(Req r) {
        String mobile = r.p("mobile", "");
        String type = r.p("type", "");
        if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        if (!type.matches("slogin|forget_password|withdraw")) throw new Fail("验证码类型错误");
        // When the slider check is on, only that NECaptchaValidate is present and non-empty is
        // checked.
        if ("1".equals(Server.data.getAsJsonObject("config").get("sh_slippage_code_open").getAsString())
                && r.p("NECaptchaValidate", "").isEmpty()) {
            throw new Fail("请先完成滑动验证");
        }
        // slogin needs no existing account, because code login also starts registration.
        if (!"slogin".equals(type) && !users.containsKey(mobile)) throw new Fail("该手机号未注册");
        if ("withdraw".equals(type) && (r.user() == null || !mobile.equals(r.user().mobile))) {
            throw new Fail("请用本账号的手机号");
        }
        Sms old = codes.get(mobile + " " + type);
        // The 60-second wait applies per mobile and type, so a withdraw code can follow a login
        // code at once.
        if (old != null && System.currentTimeMillis() - old.sentAt < 60000) throw new Fail("验证码已发送，请稍后再试");
        Sms s = new Sms();
        // Zero-padded to six digits: 4271 becomes "004271".
        s.code = String.format("%06d", Server.RANDOM.nextInt(1000000));
        s.sentAt = System.currentTimeMillis();
        codes.put(mobile + " " + type, s);
        System.out.println("SMS to " + mobile + " (" + type + "): " + s.code);
        return "true";
    }

    /** Checks and uses up a code; codes last 10 minutes. */
    static void checkCode(String mobile, String type, String code) {
        Sms s = codes.get(mobile + " " + type);
        if (s == null || System.currentTimeMillis() - s.sentAt > 600000) throw new Fail("请先获取验证码");
        if (!s.code.equals(code)) throw new Fail("验证码错误");
        codes.remove(mobile + " " + type);
    }

    /** Binds the session to the customer and issues a token. */
    static JsonObject login(Req r, User u, JsonObject gift) {
        // Only this session's old token is dropped; tokens of other sessions for the same customer
        // still work.
        if (r.session.token != null) tokens.remove(r.session.token);
        r.session.user = u;
        r.session.token = Server.random(32);
        tokens.put(r.session.token, u);
        return loginData(u.id, r.session.token, gift);
    }

    /**
     * Also answers the not-yet-linked cases, with id "0" and an empty token; sh_salesrule is
     * present only when a gift was given.
     */
    static JsonObject loginData(String id, String token, JsonObject gift) {
        JsonObject d = new JsonObject();
        d.addProperty("sh_customer_id", id);
        d.addProperty("sh_token", token);
        if (gift != null) d.add("sh_salesrule", gift);
        return d;
    }
}
