package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Server.Fail;
import standin.Server.Req;

/**
 * Part of the stand-in for the app's backend, written for this build: the partner (affiliate) programme
 * A customer is a partner while User.is_partner is "1" and the term in
 * data.json "partners" (by customer id: start_at, end_at, commissions, sales, fans, team, rewards, informs,
 * favorites = the promotion list's product ids) has not ended; after end_at every partner route refuses and
 * the "Me" page shows no partner entry. "partner_content" holds what all partners share.
 */
class Partner {

    static final Map<String, JsonObject> partners = new HashMap<>();   // by customer id
    static final Map<String, String> LISTS = Map.of("order_list", "", "pay_order_list", "pay",
            "complete_order_list", "complete", "refund_order_list", "refund");

    static void load() {
        JsonObject seed = Server.data.getAsJsonObject("partners");
        for (String id : seed.keySet()) if (!id.startsWith("_")) partners.put(id, seed.getAsJsonObject(id).deepCopy());
    }

    static long endAt(JsonObject p) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(p.get("end_at").getAsString()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A partner whose term still runs. */
    static boolean active(Account.User u) {
        JsonObject p = u == null ? null : partners.get(u.id);
        return p != null && "1".equals(u.is_partner) && endAt(p) > System.currentTimeMillis();
    }

    /** The session's partner data, or a refusal: none, or the term has ended. */
    static JsonObject partner(Req r) {
        Account.User u = r.needUser();
        JsonObject p = partners.get(u.id);
        if (p == null || !"1".equals(u.is_partner)) throw new Fail("您还不是合伙人");
        if (!active(u)) throw new Fail("您的合伙人资格已于" + p.get("end_at").getAsString().substring(0, 10) + "到期");
        return p;
    }

    static List<JsonObject> list(JsonObject p, String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray(name)) rows.add(e.getAsJsonObject());
        return rows;
    }

    static BigDecimal sum(List<JsonObject> rows, String field, String status) {
        BigDecimal s = new BigDecimal("0.00");
        for (JsonObject o : rows) {
            if (status == null || status.equals(o.get("status").getAsString())) s = s.add(new BigDecimal(o.get(field).getAsString()));
        }
        return s;
    }

    static JsonObject content() {
        return Server.data.getAsJsonObject("partner_content");
    }

    /** A product card for the promotion lists, from data.json "products" (lowest SKU price). */
    static JsonObject card(JsonObject product) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"sh_id", "sh_name", "sh_subname", "sh_image", "sh_line_price", "sh_partner_commission"}) {
            c.add(k, product.get(k));
        }
        BigDecimal min = null;
        for (JsonElement s : product.getAsJsonArray("skus")) {
            BigDecimal price = new BigDecimal(s.getAsJsonObject().get("price").getAsString());
            if (min == null || price.compareTo(min) < 0) min = price;
        }
        c.addProperty("sh_show_price", min.toPlainString());
        c.addProperty("sh_share_url", "https://api.mall.example/page/product" + product.get("sh_id").getAsString() + ".html?partner=1");
        return c;
    }

    static JsonObject product(String id) {
        JsonObject p = Content.find("products", id);
        if (p == null) throw new Fail("商品不存在");
        return p;
    }

    /** GET pages: "{page}-{size}.html". */
    static Req pathPage(Req r) {
        String[] ps = r.rest.replace(".html", "").split("-");
        r.params.put("page", List.of(ps[0]));
        r.params.put("page_size", List.of(ps.length > 1 ? ps[1] : "20"));
        return r;
    }

    static void routes() {
        load();
        Server.routes.put("1/partner", r -> {
            JsonObject p = partner(r);
            Account.User u = r.needUser();
            List<JsonObject> commissions = list(p, "commissions");
            int unread = 0;
            for (JsonObject i : list(p, "informs")) if (!"1".equals(i.get("read").getAsString())) unread++;
            JsonObject d = content().getAsJsonObject("home").deepCopy();
            d.addProperty("sh_nick_name", u.nick_name);
            d.addProperty("sh_headimgurl", u.headimgurl);
            d.addProperty("sh_balance", u.balance);
            d.addProperty("sh_is_bind_mobile", u.mobile == null || u.mobile.isEmpty() ? "0" : "1");
            d.addProperty("sh_all_sell_price", sum(list(p, "sales"), "sh_subtotal", null).toPlainString());
            d.addProperty("sh_wait_account_price", sum(commissions, "commission", "pay").toPlainString());
            d.addProperty("sh_already_account_price", sum(commissions, "commission", "complete").toPlainString());
            d.addProperty("sh_refund_num", sum(commissions, "commission", "refund").toPlainString());
            d.addProperty("sh_total_reward", sum(list(p, "rewards"), "sh_reward_price", null).toPlainString());
            d.addProperty("sh_fan_num", String.valueOf(p.getAsJsonArray("fans").size()));
            d.addProperty("sh_team_num", String.valueOf(p.getAsJsonArray("team").size()));
            d.addProperty("sh_inform_read", String.valueOf(unread));
            d.addProperty("sh_partner_end_day", String.valueOf((endAt(p) - System.currentTimeMillis()) / 86400000L));
            d.add("sh_num_code", p.get("num_code"));
            d.addProperty("sh_partner_qrcode", "https://api.mall.example/img/partner_qr_" + u.id + ".png");
            return d;
        });
        Server.prefixes.put("1/partner/", r -> {
            JsonObject p = partner(r);
            String status = LISTS.get(r.rest);
            if (status == null) throw new Fail("404", "没有这个接口: 1/partner/" + r.rest);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : list(p, "commissions")) {
                if (!status.isEmpty() && !status.equals(o.get("status").getAsString())) continue;
                JsonObject row = o.deepCopy();
                row.remove("status");
                row.remove("commission");
                rows.add(row);
            }
            return rename(Wallet.page(rows, r), "sh_order");
        });
        Server.routes.put("1/partner/sell_list", r -> rename(Wallet.page(list(partner(r), "sales"), r), "sh_order"));
        Server.routes.put("1/partner/fans", r -> {
            JsonObject d = Wallet.page(list(partner(r), "fans"), r);
            for (String k : new String[]{"sh_rule_text", "sh_share_title", "sh_share_content", "sh_share_img", "sh_share_url"}) {
                d.add(k, content().getAsJsonObject("fans").get(k));
            }
            return d;
        });
        Server.routes.put("1/partner/team", r -> {
            JsonObject d = Wallet.page(list(partner(r), "team"), r);
            d.add("sh_rule_text", content().getAsJsonObject("fans").get("sh_rule_text"));
            d.add("sh_partner_team_share_img", content().get("team_share_img"));
            return d;
        });
        Server.routes.put("1/partner/favorite", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement id : partner(r).getAsJsonArray("favorites")) rows.add(card(product(id.getAsString())));
            return Wallet.page(rows, r);
        });
        Server.routes.put("1/partner/product_rem", r -> {
            partner(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : Server.data.getAsJsonArray("products")) {
                if ("1".equals(e.getAsJsonObject().get("sh_status").getAsString())) rows.add(card(e.getAsJsonObject()));
            }
            return Wallet.page(rows, r);
        });
        Server.routes.put("1/partner/add_favorite", r -> {
            JsonArray favorites = partner(r).getAsJsonArray("favorites");
            String id = product(r.p("product_id", "")).get("sh_id").getAsString();
            JsonObject d = new JsonObject();
            for (int i = 0; i < favorites.size(); i++) {
                if (favorites.get(i).getAsString().equals(id)) {
                    favorites.remove(i);
                    d.addProperty("sh_type", "del");
                    return d;
                }
            }
            favorites.add(id);
            d.addProperty("sh_type", "add");
            return d;
        });
        Server.prefixes.put("1/collection/rem_list/", r -> {
            partner(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : Server.data.getAsJsonArray("topics")) {
                JsonObject t = e.getAsJsonObject(), row = new JsonObject();
                String type = t.get("sh_target_type").getAsString();
                row.add("sh_name", t.get("sh_name"));
                row.add("sh_subname", t.get("sh_subname"));
                row.add("sh_share_image", t.get("sh_image"));
                // a theme opens its page: the app takes any other target as a URL
                row.add("sh_target", "theme".equals(type) ? t.get("sh_target_val") : t.get("sh_target_type"));
                row.add("sh_target_val", t.get("sh_target_val"));
                rows.add(row);
            }
            return Wallet.page(rows, pathPage(r));
        });
        Server.routes.put("1/partner/inform", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : list(partner(r), "informs")) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"sh_id", "sh_title", "sh_create_at"}) row.add(k, i.get(k));
                rows.add(row);
            }
            return Wallet.page(rows, r);
        });
        Server.routes.put("1/partner/inform_view", r -> {
            for (JsonElement e : partner(r).getAsJsonArray("informs")) {
                JsonObject i = e.getAsJsonObject();
                if (!i.get("sh_id").getAsString().equals(r.p("id"))) continue;
                i.addProperty("read", "1");
                JsonObject d = new JsonObject();
                d.add("sh_content", i.get("sh_content"));
                return d;
            }
            throw new Fail("消息不存在");
        });
        Server.routes.put("1/partner/qrcode_bg", r -> {
            partner(r);
            JsonObject d = new JsonObject();
            JsonArray items = content().getAsJsonArray("qrcode_bg");
            d.addProperty("sh_total_rows", String.valueOf(items.size()));
            d.add("sh_banner_img", content().get("qrcode_banner"));
            d.add("sh_items", items);
            return d;
        });
        Server.prefixes.put("1/partner/reward_list/", r -> Wallet.page(list(partner(r), "rewards"), pathPage(r)));
    }

    static JsonObject rename(JsonObject page, String key) {
        page.add(key, page.remove("sh_items"));
        return page;
    }
}
