package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import standin.Server.Fail;

/**
 * Part of the stand-in for the app's backend, written for this build: browsing the shop (category
 * products, search, brands, shops) and the customer's favourites,
 * built from data.json. Favourites live on Account.User.favorites (type -> ids, newest first).
 */
class Browse {

    static void routes() {
        Server.routes.put("1/customer/add_favorite.html", r -> {
            Account.User u = r.needUser();
            String type = r.p("type", ""), id = r.p("id", "");
            checkTarget(type, id);
            List<String> ids = u.favorites.computeIfAbsent(type, k -> new ArrayList<>());
            ids.remove(id);
            ids.add(0, id);
            return null;
        });
        Server.routes.put("1/customer/remove_favorite.html", r -> {
            Account.User u = r.needUser();
            String type = r.p("type", ""), id = r.p("id", "");
            checkTarget(type, id);
            List<String> ids = u.favorites.get(type);
            if (ids != null) ids.remove(id);
            return null;
        });
        Server.routes.put("1/search/hot_keyword.html", r -> Server.data.get("hot_keywords"));
        // 1/new_product.html: the special-offer tab, new products on sale
        Server.routes.put("1/new_product.html", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : Content.list("products")) {
                if ("1".equals(p.get("sh_status").getAsString()) && "1".equals(p.get("sh_is_new").getAsString())) a.add(Content.card(p));
            }
            JsonObject d = new JsonObject();
            d.add("sh_products", a);
            return d;
        });
        // 1/search/search: keyword, categories, brands, price range, attributes, promotion; paged by page/page_size
        Server.routes.put("1/search/search", r -> {
            Map<String, String> attrs = new LinkedHashMap<>();
            String a = r.p("attributes", "null");
            if (!"null".equals(a)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(a).getAsJsonObject().entrySet()) {
                    attrs.put(e.getKey(), e.getValue().getAsString());
                }
            }
            JsonObject d = search(r.p("kw", ""), ids(r.p("cids")), ids(r.p("brand_ids")), r.p("start_price", ""), r.p("end_price", ""),
                    attrs, r.p("promotion_type", ""), r.p("sort", ""), Integer.parseInt(r.p("page", "1")), Integer.parseInt(r.p("page_size", "20")));
            // Nothing found is answered without data: the app then shows its empty view
            if ("0".equals(d.get("sh_total").getAsString())) throw new Fail("没有找到相关商品");
            return d;
        });
        // 1/category/get_product_list/cid_{cid}/brand_id_{id|0}/sort_{sort}/{page}-{size}.html
        Server.prefixes.put("1/category/get_product_list/", r -> {
            String[] seg = r.rest.split("/");
            if (seg.length != 4) throw new Fail("404", "没有这个接口: " + r.path);
            int[] pg = Content.page(seg[3]);
            String brand = seg[1].replace("brand_id_", "");
            return search("", ids(seg[0].replace("cid_", "")), "0".equals(brand) ? List.of() : ids(brand), "", "", Map.of(), "",
                    seg[2].replace("sort_", ""), pg[0], pg[1]);
        });
        Server.routes.put("1/search/brand_list", r -> {
            String kw = r.p("kw", "");
            JsonArray a = new JsonArray();
            for (JsonObject b : Content.list("brands")) {
                if (kw.isEmpty() || (b.get("sh_name").getAsString() + b.get("sh_subname").getAsString()).contains(kw)) {
                    a.add(Content.pick(b, "sh_id", "sh_name", "sh_subname", "sh_logo", "sh_city_name"));
                }
            }
            return a;
        });
        // 1/brand/all.html: brands grouped A-Z by their first letter
        Server.routes.put("1/brand/all.html", r -> {
            Map<String, JsonArray> groups = new TreeMap<>();
            for (JsonObject b : Content.list("brands")) {
                JsonObject o = Content.pick(b, "sh_id", "sh_name", "sh_logo", "sh_introduce", "first_word");
                groups.computeIfAbsent(b.get("first_word").getAsString(), k -> new JsonArray()).add(o);
            }
            JsonArray a = new JsonArray();
            groups.forEach((k, v) -> {
                JsonObject g = Content.obj("sh_zimu", k);
                g.add("sh_brands", v);
                a.add(g);
            });
            return a;
        });
        // 1/brand/brand_province_list/province_id_{id}/{page}-{size}.html
        Server.prefixes.put("1/brand/brand_province_list/province_id_", r -> {
            String[] seg = r.rest.split("/");
            int[] pg = Content.page(seg[1]);
            String name = null;
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject b : Content.list("brands")) {
                if (!seg[0].equals(b.get("sh_province_id").getAsString())) continue;
                all.add(b);
                name = b.get("sh_province_name").getAsString();
            }
            if (name == null) throw new Fail("该地区暂无品牌");
            JsonObject d = Content.obj("sh_total_rows", String.valueOf(all.size()), "sh_brand_province", name);
            JsonArray a = new JsonArray();
            for (JsonObject b : page(all, pg[0], pg[1])) a.add(Content.pick(b, "sh_id", "sh_name", "sh_subname", "sh_image", "sh_city_name"));
            d.add("sh_brands", a);
            return d;
        });
        // 1/seller/index/{brand_id_X | seller_id_X | _}/{page}-{size}.html: a shop, or one brand in its shop
        Server.prefixes.put("1/seller/index/", r -> {
            String[] seg = r.rest.split("/");
            int[] pg = Content.page(seg[1]);
            String brand = seg[0].startsWith("brand_id_") ? seg[0].substring(9) : null;
            String sellerId = seg[0].startsWith("seller_id_") ? seg[0].substring(10) : null;
            if (brand != null) {
                JsonObject b = Content.find("brands", brand);
                if (b == null) throw new Fail("品牌不存在");
                sellerId = b.get("seller_id").getAsString();
            }
            JsonObject s = sellerId == null ? null : Content.find("sellers", sellerId);
            if (s == null) throw new Fail("店铺不存在");
            JsonObject seller = Content.pick(s, "sh_id", "sh_store_name", "sh_logo", "sh_banner", "sh_description", "sh_create_time", "sh_license");
            seller.addProperty("sh_is_favorite", isFavorite(r.user(), "6", sellerId));
            seller.add("sh_share_title", s.get("sh_store_name"));
            seller.add("sh_share_description", s.get("sh_description"));
            seller.add("sh_share_image", s.get("sh_logo"));
            seller.addProperty("sh_share_url", "https://api.mall.example/page/seller" + sellerId + ".html");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : Content.list("products")) {
                if (!"1".equals(p.get("sh_status").getAsString()) || !sellerId.equals(p.get("seller_id").getAsString())) continue;
                if (brand == null || brand.equals(p.get("brand_id").getAsString())) all.add(p);
            }
            JsonObject d = Content.obj("sh_total_rows", String.valueOf(all.size()));
            d.add("sh_seller", seller);
            JsonArray ps = new JsonArray(), recom = new JsonArray(), news = new JsonArray();
            for (JsonObject p : page(all, pg[0], pg[1])) ps.add(Content.card(p));
            for (JsonObject p : all.subList(0, Math.min(3, all.size()))) {
                recom.add(Content.obj("sh_product_id", p.get("sh_id").getAsString(), "sh_image", p.get("sh_image").getAsString()));
            }
            for (JsonObject p : all) if ("1".equals(p.get("sh_is_new").getAsString())) news.add(Content.card(p));
            d.add("sh_products", ps);
            d.add("sh_product_recom", recom);
            d.add("sh_new_products", news);
            return d;
        });
    }

    /** The product search of S06: matching products sorted and paged, with the facets of the keyword and category matches. */
    static JsonObject search(String kw, List<String> cids, List<String> brands, String start, String end,
                             Map<String, String> attrs, String promotion, String sort, int page, int size) {
        List<JsonObject> base = new ArrayList<>(), hits = new ArrayList<>();
        for (JsonObject p : Content.list("products")) {
            if (!"1".equals(p.get("sh_status").getAsString())) continue;
            List<String> pc = new ArrayList<>();
            StringBuilder text = new StringBuilder(p.get("sh_name").getAsString() + " " + p.get("sh_subname").getAsString());
            for (JsonElement c : p.getAsJsonArray("cids")) {
                pc.add(c.getAsString());
                JsonObject cat = Content.find("categories", c.getAsString());
                if (cat != null) text.append(" ").append(cat.get("sh_name").getAsString());
            }
            JsonObject brand = Content.find("brands", p.get("brand_id").getAsString());
            if (brand != null) text.append(" ").append(brand.get("sh_name").getAsString());
            if (!kw.isEmpty() && !text.toString().contains(kw)) continue;
            if (!cids.isEmpty() && pc.stream().noneMatch(cids::contains)) continue;
            base.add(p);
            JsonObject c = Content.card(p);
            double price = c.get("sh_show_price").getAsDouble();
            if (!brands.isEmpty() && !brands.contains(p.get("brand_id").getAsString())) continue;
            if (!start.isEmpty() && price < Double.parseDouble(start)) continue;
            if (!end.isEmpty() && price > Double.parseDouble(end)) continue;
            if (!promotion.isEmpty() && !promotion.equals(promotionType(p))) continue;
            if (!hasAttributes(p, attrs)) continue;
            hits.add(p);
        }
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> Content.card(p).get("sh_show_price").getAsDouble());
        Comparator<JsonObject> byId = Comparator.comparingInt(p -> Integer.parseInt(p.get("sh_id").getAsString()));
        switch (sort) {
            case "price_asc": hits.sort(byPrice); break;
            case "price_desc": hits.sort(byPrice.reversed()); break;
            case "hot": hits.sort(Comparator.comparingInt(Browse::favorites).reversed().thenComparing(byId)); break;
            default: hits.sort(byId.reversed());  // newest first
        }
        JsonObject d = Content.obj("sh_total", String.valueOf(hits.size()), "sh_page", String.valueOf(page), "sh_page_size", String.valueOf(size));
        JsonArray ps = new JsonArray();
        for (JsonObject p : page(hits, page, size)) ps.add(searchCard(p));
        d.add("sh_products", ps);
        // Facets: brands, categories, attributes (label -> option names) and promotions of the keyword/category matches
        Map<String, JsonObject> fb = new LinkedHashMap<>(), fc = new LinkedHashMap<>(), fp = new TreeMap<>();
        Map<String, List<String>> fa = new LinkedHashMap<>();
        for (JsonObject p : base) {
            JsonObject b = Content.find("brands", p.get("brand_id").getAsString());
            if (b != null) fb.putIfAbsent(b.get("sh_id").getAsString(), Content.pick(b, "sh_id", "sh_name"));
            for (JsonElement c : p.getAsJsonArray("cids")) {
                JsonObject cat = Content.find("categories", c.getAsString());
                if (cat != null) fc.putIfAbsent(c.getAsString(), Content.obj("sh_cid", c.getAsString(), "sh_name",
                        cat.get("sh_name").getAsString(), "sh_image", cat.get("sh_small_image").getAsString()));
            }
            for (JsonElement e : p.getAsJsonArray("sh_attributes")) {
                List<String> opts = fa.computeIfAbsent(e.getAsJsonObject().get("sh_label").getAsString(), k -> new ArrayList<>());
                for (JsonElement o : e.getAsJsonObject().getAsJsonArray("sh_options")) {
                    String v = o.getAsJsonObject().get("sh_alias_name").getAsString();
                    if (!opts.contains(v)) opts.add(v);
                }
            }
            String t = promotionType(p);
            if (!"0".equals(t)) fp.put(t, Content.obj("sh_id", t, "sh_name", PROMOTIONS.get(t)));
        }
        JsonArray arr = new JsonArray();
        fb.values().forEach(arr::add);
        d.add("sh_brands", arr);
        arr = new JsonArray();
        fc.values().forEach(arr::add);
        d.add("sh_categorys", arr);
        arr = new JsonArray();
        for (Map.Entry<String, List<String>> e : fa.entrySet()) {
            JsonObject o = Content.obj("sh_attribute_id", e.getKey(), "sh_attribute_name", e.getKey());
            JsonArray opts = new JsonArray();
            for (String v : e.getValue()) opts.add(Content.obj("sh_label", v, "sh_value", v));
            o.add("sh_options", opts);
            arr.add(o);
        }
        d.add("sh_attributes", arr);
        arr = new JsonArray();
        fp.values().forEach(arr::add);
        d.add("sh_promotions", arr);
        return d;
    }

    static final Map<String, String> PROMOTIONS = Map.of("1", "限时抢购", "2", "特价", "3", "拼团");

    /** The product's running promotion type, "0" for none. */
    static String promotionType(JsonObject p) {
        JsonObject promo = Goods.running(p);
        return promo == null ? "0" : promo.get("type").getAsString();
    }

    /** Each chosen attribute (label -> comma-joined option names) must be among the product's options. */
    static boolean hasAttributes(JsonObject p, Map<String, String> attrs) {
        for (Map.Entry<String, String> want : attrs.entrySet()) {
            boolean ok = false;
            for (JsonElement e : p.getAsJsonArray("sh_attributes")) {
                if (!want.getKey().equals(e.getAsJsonObject().get("sh_label").getAsString())) continue;
                for (JsonElement o : e.getAsJsonObject().getAsJsonArray("sh_options")) {
                    if (Arrays.asList(want.getValue().split(",")).contains(o.getAsJsonObject().get("sh_alias_name").getAsString())) ok = true;
                }
            }
            if (!ok) return false;
        }
        return true;
    }

    /** How many customers keep the product among their favourites: the "hot" order. */
    static int favorites(JsonObject p) {
        int n = 0;
        for (Account.User u : Account.users.values()) {
            if (u.favorites.getOrDefault("1", List.of()).contains(p.get("sh_id").getAsString())) n++;
        }
        return n;
    }

    /** The S06 product row. */
    static JsonObject searchCard(JsonObject p) {
        JsonObject c = Content.card(p);
        String type = promotionType(p);
        JsonObject promo = p.getAsJsonObject("promotion");
        c.addProperty("sh_sold_out", "1".equals(c.get("sh_in_stock").getAsString()) ? "0" : "1");
        c.add("sh_price", c.get("sh_show_price"));
        c.add("sh_vip_price", c.get("sh_show_price"));
        c.addProperty("sh_promotion_type", type);
        c.addProperty("sh_promotion_price", "0".equals(type) ? "0.00" : promo.get("price").getAsString());
        c.addProperty("sh_promotion_start_at", "0".equals(type) ? "" : promo.get("start").getAsString());
        c.addProperty("sh_promotion_end_at", "0".equals(type) ? "" : promo.get("end").getAsString());
        c.addProperty("sh_vip_promotion_tip", "");
        c.addProperty("sh_description", p.get("sh_description").getAsString().replaceAll("<[^>]*>", ""));
        return c;
    }

    /** Comma-separated ids; words that are no id ("null" from an unset brand) are left out. */
    static List<String> ids(String s) {
        List<String> l = new ArrayList<>();
        if (s != null) for (String x : s.split(",")) if (x.matches("\\d+")) l.add(x);
        return l;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** A favourite's target must exist: 1 product (main id, or a SKU id from the cart), 5 video, 6 seller. */
    static void checkTarget(String type, String id) {
        switch (type) {
            case "1":
                if (Content.find("products", id) == null && Goods.productOfSku(id) == null) throw new Fail("商品不存在");
                break;
            case "5":
                if (Content.find("videos", id) == null) throw new Fail("视频不存在");
                break;
            case "6":
                if (Content.find("sellers", id) == null) throw new Fail("店铺不存在");
                break;
            default:
                throw new Fail("收藏类型错误");
        }
    }

    /** Whether the customer (may be null) keeps this favourite: "1"/"0". */
    static String isFavorite(Account.User u, String type, String id) {
        return u != null && u.favorites.getOrDefault(type, List.of()).contains(id) ? "1" : "0";
    }
}
