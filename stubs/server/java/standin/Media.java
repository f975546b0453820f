package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.Server.Fail;

/**
 * Part of the stand-in for the app's backend, written for this build: gift sets and strategies,
 * video detail, comments, votes and plays, the "quality life" and craft topics, and the share
 * counters, built from data.json. Votes and
 * plays change the video's counts in memory; comments are kept per video, newest first.
 */
class Media {

    static final Map<String, List<JsonObject>> comments = new HashMap<>();  // video id -> comments, newest first
    static final Set<String> votes = new HashSet<>();                        // "customer video day"
    static final Map<String, Integer> shares = new HashMap<>();              // shared url -> count

    static void routes() {
        for (JsonObject c : Content.list("video_comments")) {
            comments.computeIfAbsent(c.get("video_id").getAsString(), k -> new ArrayList<>()).add(c);
        }
        // 1/gift/set_list/{set_id}_{set_map_id}/{start}_{end}/{page}-{size}.html: "0" is no map / no bound
        Server.prefixes.put("1/gift/set_list/", r -> {
            String[] seg = r.rest.split("/");
            String[] ids = seg[0].split("_"), prices = seg[1].split("_");
            int[] pg = Content.page(seg[2]);
            JsonObject set = set(ids[0]);
            if (set == null) throw new Fail("礼物场景不存在");
            double low = Double.parseDouble(prices[0]), high = Double.parseDouble(prices[1]);
            JsonObject d = new JsonObject();
            JsonArray sets = new JsonArray(), maps = new JsonArray(), matched = new JsonArray();
            for (JsonElement e : Server.data.getAsJsonObject("gifts").getAsJsonArray("sh_set")) {
                sets.add(Content.pick(e.getAsJsonObject(), "sh_id", "sh_name", "sh_image"));
            }
            double max = 0;
            List<String> seen = new ArrayList<>();
            for (JsonElement e : set.getAsJsonArray("maps")) {
                JsonObject m = e.getAsJsonObject();
                maps.add(Content.pick(m, "sh_id", "sh_name"));
                boolean inMap = "0".equals(ids[1]) || ids[1].equals(m.get("sh_id").getAsString());
                for (JsonElement c : Content.cards(m.getAsJsonArray("product_ids"))) {
                    String id = c.getAsJsonObject().get("sh_id").getAsString();
                    double price = c.getAsJsonObject().get("sh_show_price").getAsDouble();
                    max = Math.max(max, price);
                    if (!inMap || seen.contains(id) || price < low || (high > 0 && price > high)) continue;
                    seen.add(id);
                    matched.add(c);
                }
            }
            JsonArray themes = new JsonArray();
            for (JsonElement e : set.getAsJsonArray("themes")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject o = Content.pick(t, "sh_name", "sh_subject", "sh_image", "sh_url");
                JsonArray ps = new JsonArray();
                for (JsonElement c : Content.cards(t.getAsJsonArray("product_ids"))) {
                    ps.add(Content.pick(c.getAsJsonObject(), "sh_id", "sh_name", "sh_image", "sh_show_price"));
                }
                o.add("sh_product", ps);
                themes.add(o);
            }
            d.addProperty("sh_total_rows", String.valueOf(matched.size()));
            d.addProperty("sh_max_price", String.format("%.0f", Math.ceil(max)));
            d.add("sh_set", sets);
            d.add("sh_set_maps", maps);
            d.add("sh_rem_product", Content.slice(matched, pg));
            // The themes head the first page only
            d.add("sh_themes", pg[0] == 1 ? themes : new JsonArray());
            return d;
        });
        // 1/gift/strategy_list/{set map ids, comma; "0" = all}/{province}/{page}-{size}.html
        Server.prefixes.put("1/gift/strategy_list/", r -> {
            String[] seg = r.rest.split("/", -1);
            List<String> wanted = List.of(seg[0].split(","));
            int[] pg = Content.page(seg[seg.length - 1]);
            JsonObject gifts = Server.data.getAsJsonObject("gifts");
            JsonArray setData = new JsonArray(), matched = new JsonArray();
            for (JsonElement e : gifts.getAsJsonArray("sh_set")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject o = Content.pick(s, "sh_id", "sh_name");
                JsonArray maps = new JsonArray();
                for (JsonElement m : s.getAsJsonArray("maps")) maps.add(Content.pick(m.getAsJsonObject(), "sh_id", "sh_name"));
                o.add("sh_set_map", maps);
                setData.add(o);
            }
            for (JsonElement e : gifts.getAsJsonArray("sh_strategy")) {
                JsonObject s = e.getAsJsonObject();
                boolean hit = wanted.contains("0");
                for (JsonElement m : s.getAsJsonArray("maps")) hit |= wanted.contains(m.getAsString());
                if (hit) matched.add(Content.pick(s, "sh_name", "sh_subject", "sh_image", "sh_url", "sh_view"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("sh_total_rows", String.valueOf(matched.size()));
            d.add("sh_set_data", setData);
            d.add("sh_theme", Content.slice(matched, pg));
            return d;
        });

        // 1/video/detail/id_{id}.html
        Server.prefixes.put("1/video/detail/id_", r -> {
            String id = r.rest.replace(".html", "");
            JsonObject v = Content.find("videos", id);
            if (v == null) throw new Fail("6001", "视频不存在或已下架");
            JsonObject page = Server.data.getAsJsonObject("video_page");
            JsonObject video = Content.pick(v, "sh_id", "sh_name", "sh_code", "sh_description", "sh_vote_num", "sh_iqiyi_num");
            video.addProperty("sh_is_collect", Browse.isFavorite(r.user(), "5", id));
            video.addProperty("sh_rank", "第" + rank(v) + "名");
            video.add("sh_share_img", v.get("sh_image"));
            video.addProperty("sh_share_url", page.get("share_url").getAsString() + id + ".html");
            video.add("sh_aliyun_key", v.get("sh_code"));
            for (Map.Entry<String, JsonElement> e : page.getAsJsonObject("aliyun").entrySet()) video.add(e.getKey(), e.getValue());
            JsonObject b = Content.find("brands", v.get("brand_id").getAsString());
            JsonObject brand = Content.pick(b, "sh_id", "sh_name", "sh_logo", "sh_create_time");
            brand.add("sh_detail", b.get("sh_introduce"));
            JsonArray products = new JsonArray();
            for (JsonElement c : Content.cards(v.getAsJsonArray("product_ids"))) {
                products.add(Content.pick(c.getAsJsonObject(), "sh_id", "sh_name", "sh_image"));
            }
            JsonObject d = Content.pick(page, "sh_is_show_vote", "sh_label", "sh_label_sub", "sh_time_label", "sh_float_ad", "sh_video_middle_ad");
            d.add("sh_video", video);
            d.add("sh_brand", brand);
            d.add("sh_products", products);
            return d;
        });
        // 1/video/comment_list/video_id_{id}/{page}-{size}.html
        Server.prefixes.put("1/video/comment_list/video_id_", r -> {
            String[] seg = r.rest.split("/");
            if (Content.find("videos", seg[0]) == null) throw new Fail("视频不存在");
            JsonArray all = new JsonArray();
            for (JsonObject c : comments.getOrDefault(seg[0], List.of())) {
                all.add(Content.pick(c, "sh_nick_name", "sh_headimgurl", "sh_detail", "sh_create_at"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("sh_total_rows", String.valueOf(all.size()));
            d.add("sh_items", Content.slice(all, Content.page(seg[1])));
            return d;
        });
        Server.routes.put("1/customer/video_vote_add.html", r -> {
            Account.User u = r.needUser();
            JsonObject v = video(r.p("id", ""));
            String key = u.id + " " + v.get("sh_id").getAsString() + " " + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (!votes.add(key)) throw new Fail("今天已经投过票了，明天再来吧");
            add(v, "sh_vote_num");
            return null;
        });
        Server.routes.put("1/customer/video_comment_add.html", r -> {
            Account.User u = r.needUser();
            JsonObject v = video(r.p("id", ""));
            String detail = r.p("detail", "").trim();
            if (detail.isEmpty()) throw new Fail("评论不能为空");
            JsonObject c = Content.obj("video_id", v.get("sh_id").getAsString(), "sh_nick_name", u.nick_name,
                    "sh_headimgurl", u.headimgurl, "sh_detail", detail,
                    "sh_create_at", Orders.now());
            comments.computeIfAbsent(v.get("sh_id").getAsString(), k -> new ArrayList<>()).add(0, c);
            return null;
        });
        Server.routes.put("1/customer/video_play_num_add.html", r -> {
            add(video(r.p("id", "")), "sh_play_num");
            return null;
        });

        // 1/quality_life/{page}-{size}.html
        Server.prefixes.put("1/quality_life/", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject q : Content.list("quality_life")) {
                all.add(Content.pick(q, "sh_name", "sh_subname", "sh_image", "sh_url", "sh_hot_text"));
            }
            JsonObject d = new JsonObject();
            d.addProperty("sh_total_rows", String.valueOf(all.size()));
            d.add("sh_items", Content.slice(all, Content.page(r.rest)));
            return d;
        });
        // 1/originality_process/{page}-{size}.html
        Server.prefixes.put("1/originality_process/", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject a : Content.list("artisans")) all.add(a);
            JsonObject d = new JsonObject();
            d.add("sh_originality_processs", Content.slice(all, Content.page(r.rest)));
            return d;
        });
        Server.routes.put("1/share/share_url", r -> {
            String url = r.p("url", "");
            if (url.isEmpty()) throw new Fail("分享链接为空");
            shares.merge(url, 1, Integer::sum);
            return null;
        });
        // A product's shares (the app reports those of flash-sale products), by main product id
        Server.routes.put("1/product/add_share_info", r -> {
            String id = r.p("product_id", "");
            if (Content.find("products", id) == null) throw new Fail("商品不存在");
            shares.merge("product " + id, 1, Integer::sum);
            return null;
        });
    }

    static JsonObject set(String id) {
        for (JsonElement e : Server.data.getAsJsonObject("gifts").getAsJsonArray("sh_set")) {
            if (id.equals(e.getAsJsonObject().get("sh_id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject video(String id) {
        JsonObject v = Content.find("videos", id);
        if (v == null) throw new Fail("视频不存在");
        return v;
    }

    /** Adds one to a count kept as a numeric string. */
    static void add(JsonObject o, String key) {
        o.addProperty(key, String.valueOf(Integer.parseInt(o.get(key).getAsString()) + 1));
    }

    /** The video's place by its total votes (its own plus iQiyi's), from 1. */
    static int rank(JsonObject v) {
        int rank = 1;
        for (JsonObject o : Content.list("videos")) {
            if (total(o) > total(v)) rank++;
        }
        return rank;
    }

    static int total(JsonObject v) {
        return Integer.parseInt(v.get("sh_vote_num").getAsString()) + Integer.parseInt(v.get("sh_iqiyi_num").getAsString());
    }
}
