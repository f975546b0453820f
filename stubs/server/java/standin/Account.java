package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Server.Fail;
import standin.Server.Req;

/**
 * Part of the stand-in for the app's backend, written for this build: customers, SMS codes,
 * logins and the session (server-api.md §2.2, §5). No SMS can be sent here: each code issued is
 * written to the log and kept for verifying.
 */
class Account {

    /** A customer; the seed ones come from data.json "customers" (same field names). */
    static class User {
        String id, mobile, password, nick_name, headimgurl, email, real_name, id_card_no;
        String sex = "0", birthday = "", province_name = "", city_name = "";
        String balance = "0.00", bupiao = "0", is_partner = "0", status = "1";
        List<JsonObject> coupons = new ArrayList<>();
        // Kept per customer and shared by the parts of the stand-in (each part documents its shapes)
        Map<String, List<String>> favorites = new HashMap<>();  // type ("1" product, "5" video, "6" seller) -> ids, newest first
        List<JsonObject> addresses = new ArrayList<>(), cart = new ArrayList<>();
        List<JsonObject> bupiaoLog = new ArrayList<>(), balanceLog = new ArrayList<>(), withdrawals = new ArrayList<>();
    }

    static class Sms {
        String code;
        long sentAt;
    }

    static final Map<String, User> users = new HashMap<>();       // by mobile
    static final Map<String, User> tokens = new HashMap<>();
    static final Map<String, Sms> codes = new HashMap<>();         // by mobile + " " + type
    static int lastId;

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

    static void routes() {
        Server.routes.put("1/helper/captcha", Account::captcha);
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
            u = new User();
            u.id = String.valueOf(++lastId);
            u.mobile = mobile;
            u.password = password;
            u.nick_name = "用户" + mobile.substring(mobile.length() - 4);
            JsonObject fresh = Server.data.getAsJsonObject("new_customer");
            u.headimgurl = fresh.get("headimgurl").getAsString();
            users.put(mobile, u);
            r.session.pendingMobile = null;
            // The new-customer gift: coupons valid for their given days from now
            JsonObject gift = fresh.getAsJsonObject("gift").deepCopy();
            for (JsonElement e : gift.getAsJsonArray("sh_salesrule")) {
                JsonObject c = e.getAsJsonObject();
                long until = System.currentTimeMillis() + c.remove("days").getAsLong() * 86400000L;
                c.addProperty("sh_validity_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(until)) + " 23:59:59");
                u.coupons.add(c);
            }
            System.out.println("registered customer " + u.id + " " + mobile);
            return login(r, u, gift);
        });
        Server.routes.put("1/customer/login", r -> {
            User u = users.get(r.p("mobile"));
            if (u == null || u.password == null || !u.password.equals(r.p("pwd"))) throw new Fail("手机号或密码错误");
            return login(r, u, null);
        });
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
            d.addProperty("sh_email", u.email == null ? "" : u.email);
            d.addProperty("sh_sex", u.sex);
            d.addProperty("sh_birthday", u.birthday);
            d.addProperty("sh_province_name", u.province_name);
            d.addProperty("sh_city_name", u.city_name);
            d.addProperty("sh_real_name", u.real_name == null ? "" : u.real_name);
            d.addProperty("sh_id_card_no", u.id_card_no == null ? "" : u.id_card_no);
            d.addProperty("sh_balance", u.balance);
            d.addProperty("sh_bupiao", u.bupiao);
            d.addProperty("sh_salesrule_num", String.valueOf(u.coupons.size()));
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
            for (String n : new String[]{"pending", "no_shipped", "shipped", "no_review", "refund"}) {
                d.addProperty("sh_" + n + "_num", "0");
            }
            d.addProperty("sh_balance", u == null ? "0.00" : u.balance);
            d.addProperty("sh_bupiao", u == null ? "0" : u.bupiao);
            d.addProperty("sh_salesrule_num", u == null ? "0" : String.valueOf(u.coupons.size()));
            d.addProperty("sh_consumer_card_num", "0");
            d.addProperty("sh_is_partner", u == null ? "0" : u.is_partner);
            d.addProperty("sh_status", u == null ? "1" : u.status);
            d.addProperty("sh_is_vip", "0");
            d.addProperty("sh_end_vip_time", "");
            return d;
        });
    }

    /** 1/helper/captcha: issues a 6-digit code for (mobile, type), at most one a minute. */
    static Object captcha(Req r) {
        String mobile = r.p("mobile", "");
        String type = r.p("type", "");
        if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        if (!type.matches("slogin|forget_password|withdraw")) throw new Fail("验证码类型错误");
        if ("1".equals(Server.data.getAsJsonObject("config").get("sh_slippage_code_open").getAsString())
                && r.p("NECaptchaValidate", "").isEmpty()) {
            throw new Fail("请先完成滑动验证");
        }
        if (!"slogin".equals(type) && !users.containsKey(mobile)) throw new Fail("该手机号未注册");
        if ("withdraw".equals(type) && (r.user() == null || !mobile.equals(r.user().mobile))) {
            throw new Fail("请用本账号的手机号");
        }
        Sms old = codes.get(mobile + " " + type);
        if (old != null && System.currentTimeMillis() - old.sentAt < 60000) throw new Fail("验证码已发送，请稍后再试");
        Sms s = new Sms();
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
        if (r.session.token != null) tokens.remove(r.session.token);
        r.session.user = u;
        r.session.token = Server.random(32);
        tokens.put(r.session.token, u);
        return loginData(u.id, r.session.token, gift);
    }

    static JsonObject loginData(String id, String token, JsonObject gift) {
        JsonObject d = new JsonObject();
        d.addProperty("sh_customer_id", id);
        d.addProperty("sh_token", token);
        if (gift != null) d.add("sh_salesrule", gift);
        return d;
    }
}
