package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.Server.Fail;

/**
 * Part of the stand-in for the app's backend, written for this build: the product page (detail,
 * reviews, group-buy teams) and the group-buy landing page, built from
 * data.json "products" and the stock and teams as orders change them.
 * Prices: a SKU costs its "price"; a running promotion (product "promotion" {type, price, start, end,
 * [team_size]}) gives its price to the SKUs: types 1/2 (flash sale, special price) unless the original
 * price is asked for, type 3 (group buy) only to a group purchase.
 * Reviews live in Goods.reviews (newest first): {product_id (main id), sh_nick_name, sh_headimgurl,
 * sh_detail, sh_show_at, sh_attributes, sh_images[], sh_reply_detail}; the review part adds to it.
 */
class Goods {

    static final List<JsonObject> reviews = new ArrayList<>();

    static void load() {
        for (JsonElement e : Server.data.getAsJsonArray("reviews")) reviews.add(e.getAsJsonObject());
    }

    static void routes() {
        load();
        // 1/product/detail/id_{id}.html
        Server.prefixes.put("1/product/detail/id_", r -> {
            JsonObject p = Content.find("products", r.rest.replace(".html", ""));
            if (p == null) throw new Fail("商品不存在");
            return detail(p, r.user());
        });
        // 1/product/get_product_review/product_id_{id}/{page}-{size}.html
        Server.prefixes.put("1/product/get_product_review/product_id_", r -> {
            String[] seg = r.rest.split("/");
            int[] pg = Content.page(seg[1]);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject v : reviews) {
                if (v.get("product_id").getAsString().equals(seg[0])) all.add(v);
            }
            JsonArray items = new JsonArray();
            for (int i = (pg[0] - 1) * pg[1]; i < Math.min(all.size(), pg[0] * pg[1]); i++) {
                JsonObject o = all.get(i).deepCopy();
                o.remove("product_id");
                items.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("sh_total_rows", all.size());
            d.add("sh_data", items);
            return d;
        });
        // 1/group_buy/product_team/id_{id}/{size}_{page}.html: the open teams of a product
        Server.prefixes.put("1/group_buy/product_team/id_", r -> {
            String id = r.rest.split("/")[0];
            JsonObject p = Content.find("products", id);
            if (p == null || !groupBuy(p)) throw new Fail("该商品没有拼团");
            JsonArray list = new JsonArray();
            Account.User u = r.user();
            for (Orders.Team t : Orders.teams) {
                if (!t.main_id.equals(id) || !"waiting".equals(t.status) || Orders.expired(t)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("sh_id", t.id);
                o.addProperty("sh_nick_name", t.leader.nick_name);
                o.addProperty("sh_headimgurl", t.leader.headimgurl);
                o.addProperty("sh_poor_join_num", String.valueOf(t.number - Orders.joined(t)));
                o.addProperty("sh_end_at", t.end_at);
                o.addProperty("sh_is_myself", u != null && t.members.contains(u) ? "1" : "0");
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("sh_number", p.getAsJsonObject("promotion").get("team_size").getAsString());
            d.addProperty("sh_row_nums", String.valueOf(list.size()));
            d.addProperty("sh_rule_url", "https://api.mall.example/page/group_buy_rule.html");
            d.add("sh_team_list", list);
            return d;
        });
        // 1/group_buy/product_team_view/id_{teamId}.html: a team to share
        Server.prefixes.put("1/group_buy/product_team_view/id_", r -> {
            Orders.Team t = Orders.team(r.rest.replace(".html", ""));
            if (t == null) throw new Fail("拼团不存在");
            JsonObject p = Content.find("products", t.main_id);
            JsonObject d = Content.obj("sh_nick_name", t.leader.nick_name, "sh_headimgurl", t.leader.headimgurl);
            JsonObject share = Content.obj("sh_title", "我在拼" + p.get("sh_name").getAsString(),
                    "sh_desc", "还差" + (t.number - Orders.joined(t)) + "人，快来一起拼",
                    "sh_image", p.get("sh_image").getAsString(),
                    "sh_program_url", "pages/group/team?id=" + t.id);
            d.add("sh_share_data", share);
            return d;
        });
        // 1/group_buy/index/{shareId}-{code}.html: products open for group buying, then recommendations
        Server.prefixes.put("1/group_buy/index/", r -> {
            JsonArray group = new JsonArray(), rem = new JsonArray();
            for (JsonObject p : Content.list("products")) {
                if (!"1".equals(p.get("sh_status").getAsString())) continue;
                JsonObject c = Content.card(p);
                JsonObject o = Content.obj("sh_product_id", p.get("sh_id").getAsString(), "sh_name", p.get("sh_name").getAsString(),
                        "sh_image", p.get("sh_image").getAsString(), "sh_line_price", p.get("sh_line_price").getAsString());
                if (groupBuy(p)) {
                    o.addProperty("sh_show_price", Orders.money(price(p, sku(p, null), true, false)));
                    o.addProperty("sh_number", p.getAsJsonObject("promotion").get("team_size").getAsString());
                    int done = 0;
                    for (Orders.Team t : Orders.teams) if (t.main_id.equals(p.get("sh_id").getAsString()) && "success".equals(t.status)) done++;
                    o.addProperty("sh_suc_number", String.valueOf(done));
                    group.add(o);
                } else {
                    o.addProperty("sh_show_price", c.get("sh_show_price").getAsString());
                    o.addProperty("sh_number", "0");
                    rem.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("sh_product", group);
            d.add("sh_rem_product", rem);
            return d;
        });
    }

    /** S09: the product page. */
    static JsonObject detail(JsonObject p, Account.User u) {
        String id = p.get("sh_id").getAsString();
        JsonObject d = Content.pick(p, "sh_id", "sh_name", "sh_subname", "sh_status", "sh_description", "sh_line_price",
                "sh_partner_commission");
        JsonArray galleries = new JsonArray();
        galleries.add(p.get("sh_image"));
        galleries.add(p.get("sh_image").getAsString().replace(".png", "_2.png"));
        d.add("sh_galleries", galleries);
        JsonObject promo = running(p);
        boolean group = groupBuy(p);
        double min = Double.MAX_VALUE, max = 0, minOrig = Double.MAX_VALUE;
        int all = 0;
        JsonArray childs = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            double show = price(p, s, group, false), orig = price(p, s, false, true);
            min = Math.min(min, show);
            max = Math.max(max, show);
            minOrig = Math.min(minOrig, orig);
            all += s.get("stock").getAsInt();
            JsonObject c = Content.pick(s, "sh_id", "sh_sku_code");
            c.add("sh_stock", s.get("stock"));
            c.add("sh_no_promotion_stock", s.get("stock"));
            c.addProperty("sh_show_price", Orders.money(show));
            c.addProperty("sh_promotion_price", promo == null ? "0.00" : Orders.money(show));
            c.addProperty("sh_no_promotion_show_price", Orders.money(orig));
            c.add("sh_partner_commission", p.get("sh_partner_commission"));
            c.add("sh_no_promotion_partner_commission", p.get("sh_partner_commission"));
            childs.add(c);
        }
        d.add("sh_childs", childs);
        d.addProperty("sh_show_price", Orders.money(min));
        d.addProperty("sh_max_price", max > min ? Orders.money(max) : "");
        d.addProperty("sh_no_promotion_show_price", Orders.money(minOrig));
        d.addProperty("sh_all_stock", String.valueOf(all));
        d.addProperty("sh_promotion_type", promo == null ? "0" : promo.get("type").getAsString());
        d.addProperty("sh_promotion_price", promo == null ? "0.00" : promo.get("price").getAsString());
        d.addProperty("sh_promotion_start_at", promo == null ? "" : promo.get("start").getAsString());
        d.addProperty("sh_promotion_end_at", promo == null ? "" : promo.get("end").getAsString());
        d.addProperty("sh_seconds_activity_url", "https://api.mall.example/page/seconds.html");
        d.addProperty("sh_is_group_buy", group ? "1" : "0");
        d.add("sh_max_partner_commission", p.get("sh_partner_commission"));
        d.add("sh_max_no_promotion_partner_commission", p.get("sh_partner_commission"));
        d.addProperty("sh_join_partner_text", "加入合伙人，分享赚佣金");
        d.addProperty("sh_partner_text_url", "https://api.mall.example/page/partner.html");
        d.addProperty("sh_share_url", "https://api.mall.example/page/product" + id + ".html");
        d.addProperty("sh_partner_share_url", "https://api.mall.example/page/product" + id + ".html?partner=1");
        d.add("sh_share_img", p.get("sh_image"));
        d.add("sh_share_desc", p.get("sh_subname"));
        d.addProperty("sh_is_favorite", Browse.isFavorite(u, "1", id));
        d.addProperty("sh_partner_favorite", "0");
        JsonArray attrs = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("sh_attributes")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            for (JsonElement o : a.getAsJsonArray("sh_options")) {
                o.getAsJsonObject().add("sh_name", a.get("sh_label"));
                if (!o.getAsJsonObject().has("sh_image")) o.getAsJsonObject().addProperty("sh_image", "");
            }
            attrs.add(a);
        }
        d.add("sh_attributes", attrs);
        JsonObject b = Content.find("brands", p.get("brand_id").getAsString());
        d.add("sh_brand_id", b.get("sh_id"));
        JsonObject brand = Content.pick(b, "sh_name", "sh_logo", "sh_originator_name", "sh_business_scope");
        brand.add("sh_detail", b.get("sh_introduce"));
        d.add("sh_brand", brand);
        JsonObject seller = Content.find("sellers", p.get("seller_id").getAsString());
        d.add("sh_seller", Content.pick(seller, "sh_license"));
        JsonArray service = new JsonArray();
        for (String s : new String[]{"正品保障", "七天无理由退货", "极速发货"}) service.add(Content.obj("sh_title", s));
        d.add("sh_service", service);
        JsonArray ship = new JsonArray();
        ship.add(Content.obj("sh_title", "本店满" + seller.get("free_over").getAsString() + "元包邮"));
        d.add("shipping_promotion", ship);
        d.add("salesrule_give", new JsonArray());
        JsonArray recom = new JsonArray(), sellerRecom = new JsonArray();
        for (JsonObject o : Content.list("products")) {
            if (o == p || !"1".equals(o.get("sh_status").getAsString())) continue;
            recom.add(Content.card(o));
            if (o.get("seller_id").equals(p.get("seller_id"))) sellerRecom.add(Content.card(o));
        }
        d.add("sh_products", recom);
        d.add("sh_seller_recom_products", sellerRecom);
        return d;
    }

    /** The promotion running now, or null. */
    static JsonObject running(JsonObject p) {
        JsonObject promo = p.getAsJsonObject("promotion");
        String now = Orders.now();
        if (promo != null && now.compareTo(promo.get("start").getAsString()) >= 0 && now.compareTo(promo.get("end").getAsString()) < 0) {
            return promo;
        }
        return null;
    }

    static boolean groupBuy(JsonObject p) {
        JsonObject promo = running(p);
        return promo != null && "3".equals(promo.get("type").getAsString());
    }

    /** A SKU's price: the group price for a group purchase, the promotion price unless the original one is asked for. */
    static double price(JsonObject p, JsonObject sku, boolean group, boolean original) {
        double price = sku.get("price").getAsDouble();
        JsonObject promo = running(p);
        if (promo == null) return price;
        boolean groupPromo = "3".equals(promo.get("type").getAsString());
        if (groupPromo ? group : !original) return Math.min(price, promo.get("price").getAsDouble());
        return price;
    }

    /** The SKU of the product with that id, or its first SKU for null. */
    static JsonObject sku(JsonObject p, String skuId) {
        for (JsonElement e : p.getAsJsonArray("skus")) {
            if (skuId == null || e.getAsJsonObject().get("sh_id").getAsString().equals(skuId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The product a SKU belongs to, or null. */
    static JsonObject productOfSku(String skuId) {
        for (JsonObject p : Content.list("products")) {
            if (sku(p, skuId) != null) return p;
        }
        return null;
    }

    /** The alias names of a SKU's options, in attribute order. */
    static List<String> property(JsonObject p, JsonObject sku) {
        List<String> names = new ArrayList<>();
        for (String opt : sku.get("sh_sku_code").getAsString().split("_")) {
            for (JsonElement a : p.getAsJsonArray("sh_attributes")) {
                for (JsonElement o : a.getAsJsonObject().getAsJsonArray("sh_options")) {
                    if (o.getAsJsonObject().get("sh_option_id").getAsString().equals(opt)) {
                        names.add(o.getAsJsonObject().get("sh_alias_name").getAsString());
                    }
                }
            }
        }
        return names;
    }
}
