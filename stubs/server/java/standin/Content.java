package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.Server.Fail;

/**
 * Part of the stand-in for the app's backend, written for this build: the shop's content as the
 * start and the first screens read it (configuration, home page, categories, regional brands,
 * gifts, videos, regions), built from data.json.
 */
class Content {

    static final String IMG = "https://api.mall.example/img/";

    static void routes() {
        Server.routes.put("1/config.html", r -> Server.data.get("config"));
        Server.routes.put("1/helper/region", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject g : list("regions")) {
                if (g.get("parent").getAsString().equals(r.p("region_id", "0"))) {
                    items.add(obj("sh_id", g.get("id").getAsString(), "sh_name", g.get("name").getAsString()));
                }
            }
            JsonObject d = new JsonObject();
            d.add("sh_items", items);
            return d;
        });
        // 2/index/{province}/{city}/{page}-{size}.html: the home page; later pages only add collections
        Server.prefixes.put("2/index/", r -> {
            String[] seg = r.rest.split("/");
            int[] pg = page(seg[seg.length - 1]);
            JsonObject home = Server.data.getAsJsonObject("home");
            JsonObject d = new JsonObject();
            if (pg[0] == 1) {
                for (String k : new String[]{"sh_search_keyword", "sh_banner", "sh_features", "sh_index_bottom_cooperation",
                        "sh_index_full_ads", "sh_index_halfleft_ads", "sh_index_halfright_ads"}) {
                    d.add(k, home.get(k));
                }
                JsonArray cats = new JsonArray();
                for (JsonObject c : list("categories")) cats.add(c);
                d.add("sh_category", cats);
                JsonArray brands = new JsonArray();
                for (JsonElement id : home.getAsJsonArray("brand_ids")) {
                    JsonObject b = find("brands", id.getAsString());
                    brands.add(pick(b, "sh_id", "sh_name", "sh_subname", "sh_logo", "sh_image", "sh_city_name", "sh_province_name"));
                }
                d.add("sh_brand", obj("sh_title", home.get("brand_title").getAsString()));
                d.getAsJsonObject("sh_brand").add("sh_brands", brands);
                JsonObject news = home.getAsJsonObject("new_product").deepCopy();
                JsonArray seconds = new JsonArray();
                news.add("sh_products", new JsonArray());
                for (JsonObject p : list("products")) {
                    if (!"1".equals(p.get("sh_status").getAsString())) continue;
                    if ("1".equals(p.get("sh_is_new").getAsString())) {
                        JsonObject c = card(p);
                        c.addProperty("sh_description", p.get("sh_description").getAsString().replaceAll("<[^>]*>", ""));
                        news.getAsJsonArray("sh_products").add(c);
                    }
                    JsonObject promo = p.getAsJsonObject("promotion");
                    if (promo != null && "1".equals(promo.get("type").getAsString())) {
                        JsonObject s = obj("sh_start_time", promo.get("start").getAsString(), "sh_end_time", promo.get("end").getAsString());
                        s.add("sh_product", pick(card(p), "sh_image", "sh_show_price", "sh_line_price"));
                        seconds.add(s);
                    }
                }
                d.add("sh_new_product", news);
                JsonObject sa = home.getAsJsonObject("seconds_activity").deepCopy();
                sa.add("sh_products", seconds);
                d.add("sh_seconds_activity", sa);
            }
            JsonArray cols = new JsonArray();
            for (JsonElement e : slice(Server.data.getAsJsonArray("topics"), pg)) {
                JsonObject t = e.getAsJsonObject();
                JsonObject c = pick(t, "sh_name", "sh_subname", "sh_image", "sh_is_time_honored", "sh_target_type", "sh_target_val");
                c.addProperty("sh_share_title", t.get("sh_name").getAsString());
                c.addProperty("sh_share_desc", t.get("sh_subname").getAsString());
                c.addProperty("sh_share_image", t.get("sh_image").getAsString());
                c.addProperty("sh_share_url", "https://api.mall.example/page/topic" + t.get("sh_id").getAsString() + ".html");
                c.add("sh_cms_products", cards(t.getAsJsonArray("product_ids")));
                cols.add(c);
            }
            d.add("sh_rem_collection", obj("sh_title", home.get("rem_title").getAsString()));
            d.getAsJsonObject("sh_rem_collection").add("sh_collections", cols);
            return d;
        });
        Server.routes.put("1/category.html", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : list("categories")) a.add(pick(c, "sh_id", "sh_name", "sh_image"));
            return a;
        });
        // 1/category/get_brand_list/cid_{cid}.html
        Server.prefixes.put("1/category/get_brand_list/cid_", r -> {
            String cid = r.rest.replace(".html", "");
            if (find("categories", cid) == null) throw new Fail("没有这个分类");
            JsonArray brands = new JsonArray();
            for (JsonObject b : list("brands")) {
                if (!cid.equals(b.get("cid").getAsString())) continue;
                JsonObject o = pick(b, "sh_id", "sh_name", "sh_create_time");
                o.add("sh_category_logo", b.get("sh_logo"));
                o.add("sh_category_banner", b.get("sh_image"));
                brands.add(o);
            }
            JsonObject d = obj("sh_categorys", cid, "sh_brand_more_product", IMG + "more_" + cid + ".png");
            d.add("sh_brands", brands);
            return d;
        });
        Server.routes.put("1/brand/brand_province.html", r -> Server.data.get("provinces"));
        // 1/gift/index/{province}/{city}.html
        Server.prefixes.put("1/gift/index/", r -> {
            JsonObject g = Server.data.getAsJsonObject("gifts");
            JsonObject d = new JsonObject();
            for (String k : new String[]{"sh_banner", "sh_hot_label", "sh_strategy"}) d.add(k, g.get(k));
            JsonArray sets = new JsonArray();
            for (JsonElement s : g.getAsJsonArray("sh_set")) sets.add(pick(s.getAsJsonObject(), "sh_id", "sh_small_image"));
            d.add("sh_set", sets);
            JsonArray themes = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("sh_themes")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject o = pick(t, "sh_subject", "sh_image", "sh_url");
                JsonArray ps = cards(t.getAsJsonArray("product_ids"));
                for (JsonElement p : ps) p.getAsJsonObject().add("sh_rem_label", t.get("sh_rem_label"));
                o.add("sh_product", ps);
                themes.add(o);
            }
            d.add("sh_themes", themes);
            return d;
        });
        // 1/video/{page}-{size}.html
        Server.prefixes.put("1/video/", r -> {
            if (!r.rest.matches("\\d+-\\d+\\.html")) throw new Fail("404", "没有这个接口: " + r.path);
            int[] pg = page(r.rest);
            JsonArray vs = new JsonArray();
            for (JsonElement e : slice(Server.data.getAsJsonArray("videos"), pg)) {
                JsonObject v = e.getAsJsonObject();
                JsonObject o = pick(v, "sh_id", "sh_code", "sh_name", "sh_image", "sh_play_num", "sh_vote_num", "sh_time_length");
                JsonObject b = find("brands", v.get("brand_id").getAsString());
                o.add("sh_brand_name", b.get("sh_name"));
                o.add("sh_brand_logo", b.get("sh_logo"));
                vs.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("sh_videos", vs);
            return d;
        });
    }

    /** The product card, priced from the SKUs and a running promotion. */
    static JsonObject card(JsonObject p) {
        JsonObject c = pick(p, "sh_id", "sh_name", "sh_subname", "sh_image", "sh_line_price", "sh_partner_commission", "sh_is_new");
        double min = Double.MAX_VALUE;
        int stock = 0;
        for (JsonElement e : p.getAsJsonArray("skus")) {
            min = Math.min(min, e.getAsJsonObject().get("price").getAsDouble());
            stock += e.getAsJsonObject().get("stock").getAsInt();
        }
        JsonObject promo = Goods.running(p);
        if (promo != null) min = promo.get("price").getAsDouble();
        c.addProperty("sh_show_price", String.format("%.2f", min));
        c.addProperty("sh_stock", String.valueOf(stock));
        c.addProperty("sh_in_stock", stock > 0 ? "1" : "0");
        return c;
    }

    /** Cards of the listed products that are on sale. */
    static JsonArray cards(JsonArray ids) {
        JsonArray a = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject p = find("products", id.getAsString());
            if (p != null && "1".equals(p.get("sh_status").getAsString())) a.add(card(p));
        }
        return a;
    }

    /** "{page}-{size}.html" → {page, size}. */
    static int[] page(String s) {
        String[] ps = s.replace(".html", "").split("-");
        return new int[]{Math.max(1, Integer.parseInt(ps[0])), Integer.parseInt(ps[1])};
    }

    /** Page {page, size} of the array. */
    static JsonArray slice(JsonArray all, int[] pg) {
        JsonArray a = new JsonArray();
        for (int i = (pg[0] - 1) * pg[1]; i < Math.min(all.size(), pg[0] * pg[1]); i++) a.add(all.get(i));
        return a;
    }

    static Iterable<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : Server.data.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject find(String key, String id) {
        for (JsonObject o : list(key)) {
            if (id.equals(o.get("sh_id").getAsString())) return o;
        }
        return null;
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, from.get(k));
        return o;
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}
