/*
 * Keeps carts, trades, orders and group-buy teams in memory and answers the app's routes from
 * them; the payment routes build their request data locally and contact no payment service.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Server.Fail;
import standin.Server.Req;

/**
 * Part of the stand-in for the app's backend, written for this build: the cart, checkout, trades and
 * orders, payment preparation, logistics and group-buy teams.
 * No route marks a trade paid: the payment stand-ins answer cancelled, and only an order that coupons,
 * red-packet coins and balance cover whole is paid here, at once, by generate_order. Tests pay and ship
 * through pay() and ship() (src/test/java/standin/TestHooks).
 *
 * The model (other parts of the stand-in read it through the static helpers below):
 * - Trade: one checkout, paid as a whole. trade_no; user; status "unpaid" | "paid" | "cancelled";
 *   products_total, freight, discount (coupons), bupiao and balance used, should_pay (all double);
 *   is_group_buy "0"/"1", team_id; is_join_partner; payment ("" none yet, "1" Alipay,
 *   "2" WeChat, "balance" covered whole); created_at; paid_at; deadline (millis, then it closes); orders.
 * - Order: one per seller in a trade. id, order_no, trade, seller_id, status:
 *   "0" unpaid, "1" paid waiting for shipment, "4" shipped, "5" received (after-sale still open),
 *   "8" finished (no more after-sale), "9" cancelled; address {sh_receiver_name, sh_receiver_phone,
 *   sh_receiver_address} (a snapshot); invoice (the app's InvoiceBean JSON, or null); remark;
 *   goods (Σ price×qty), shipping, discount (its share of the coupons), bupiao, balance (its shares),
 *   pay (what the payment method takes) — subtotal = goods + shipping − discount; created_at, paid_at,
 *   shipped_at, received_at; company, track_no, track (list of {sh_create_at, sh_description},
 *   newest first); deleted (hidden from the lists); lines.
 * - Line (an order line, "order_product_id"): id, order, sku_id, main_id, name, image, price, qty,
 *   property (alias names), pay/balance/bupiao (its shares of the order's), aftersale_status
 *   ("0" none), aftersale_status_label, is_refund ("1" after-sale may be applied for), reviewed.
 *   The after-sale and review parts change aftersale_status/_label, is_refund and reviewed.
 * - The "to review" list holds orders of status 5 or 8 with a line not reviewed.
 * - Team (group buy): id, main_id, leader, members (users), number (size), end_at, status
 *   "waiting" | "success" | "fail"; a team fills up when paid orders reach its number.
 * - Cart lines live on Account.User.cart: {"sku": SKU id, "qty": int, "added_at": millis}.
 * - Coupons (Account.User.coupons) are read as {sh_id, sh_name, sh_discount_amount, sh_validity_time,
 *   [sh_min_amount]}; using one sets "used_trade_no" on it, cancelling removes it again.
 *   bupiao and balance move with an entry each in User.bupiaoLog / User.balanceLog (see log()).
 */
class Orders {

    static class Trade {
        String trade_no, status = "unpaid", payment = "", created_at, paid_at = "";
        Account.User user;
        double products_total, freight, discount, bupiao, balance, should_pay;
        String is_group_buy = "0", team_id = "", is_join_partner = "0";
        long deadline;
        List<Order> orders = new ArrayList<>();
    }

    static class Order {
        String id, order_no, seller_id, status = "0", remark = "", order_type = "0";
        Trade trade;
        JsonObject address, invoice;
        double goods, shipping, discount, bupiao, balance, pay;
        String created_at, paid_at = "", shipped_at = "", received_at = "";
        String company = "", track_no = "";
        List<JsonObject> track = new ArrayList<>();
        boolean deleted;
        List<Line> lines = new ArrayList<>();

        double subtotal() {
            return goods + shipping - discount;
        }
    }

    static class Line {
        String id, sku_id, main_id, name, image;
        Order order;
        double price, pay, balance, bupiao;
        int qty;
        List<String> property = new ArrayList<>();
        String aftersale_status = "0", aftersale_status_label = "", is_refund = "1";
        boolean reviewed;
    }

    static class Team {
        String id, main_id, end_at, status = "waiting";
        Account.User leader;
        List<Account.User> members = new ArrayList<>();
        int number;
    }

    static final Map<String, Trade> trades = new LinkedHashMap<>();  // by trade_no, oldest first
    static final List<Team> teams = new ArrayList<>();
    static int lastOrder = 5000, lastLine = 80000, lastTeam = 900;
    static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    static void load() {
        // Seeded trades (data.json "orders"): {trade_no, mobile, status (an order status), created_at,
        // [is_group_buy, team_id], sellers[{seller_id, lines[[sku, qty]], [company, track_no, track[[time, text]]]}], [reviewed]}
        for (JsonElement e : Server.data.getAsJsonArray("teams")) {
            JsonObject s = e.getAsJsonObject();
            Team t = new Team();
            t.id = s.get("id").getAsString();
            t.main_id = s.get("main_id").getAsString();
            t.leader = Account.users.get(s.get("leader").getAsString());
            for (JsonElement m : s.getAsJsonArray("members")) t.members.add(Account.users.get(m.getAsString()));
            t.number = Goods.running(Content.find("products", t.main_id)).get("team_size").getAsInt();
            t.end_at = at(s.get("hours").getAsLong() * 3600000L);
            teams.add(t);
        }
        for (JsonElement e : Server.data.getAsJsonArray("orders")) {
            JsonObject s = e.getAsJsonObject();
            Trade t = new Trade();
            t.trade_no = s.get("trade_no").getAsString();
            t.user = Account.users.get(s.get("mobile").getAsString());
            t.created_at = s.get("created_at").getAsString();
            t.deadline = System.currentTimeMillis() + 24 * 3600000L;
            String status = s.get("status").getAsString();
            if (s.has("team_id")) {
                t.is_group_buy = "1";
                t.team_id = s.get("team_id").getAsString();
            }
            JsonObject address = null;
            for (JsonObject a : t.user.addresses) if ("1".equals(a.get("sh_is_default").getAsString())) address = a;
            for (JsonElement se : s.getAsJsonArray("sellers")) {
                JsonObject so = se.getAsJsonObject();
                Order o = newOrder(t, so.get("seller_id").getAsString(), address);
                for (JsonElement le : so.getAsJsonArray("lines")) {
                    JsonArray l = le.getAsJsonArray();
                    JsonObject p = Goods.productOfSku(l.get(0).getAsString());
                    JsonObject sku = Goods.sku(p, l.get(0).getAsString());
                    addLine(o, p, sku, l.get(1).getAsInt(), Goods.price(p, sku, s.has("team_id"), true));
                }
                o.created_at = t.created_at;
                o.status = status;
                if (so.has("track_no")) {
                    o.company = so.get("company").getAsString();
                    o.track_no = so.get("track_no").getAsString();
                    for (JsonElement te : so.getAsJsonArray("track")) {
                        o.track.add(0, Content.obj("sh_create_at", te.getAsJsonArray().get(0).getAsString(),
                                "sh_description", te.getAsJsonArray().get(1).getAsString()));
                    }
                    o.shipped_at = o.track.get(o.track.size() - 1).get("sh_create_at").getAsString();
                    if ("5".equals(status) || "8".equals(status)) o.received_at = o.track.get(0).get("sh_create_at").getAsString();
                }
                for (Line l : o.lines) l.reviewed = s.has("reviewed") && s.get("reviewed").getAsBoolean();
            }
            price(t);
            t.should_pay = t.products_total + t.freight;
            share(t);
            if (!"0".equals(status)) {
                t.status = "paid";
                t.payment = "1";
                t.paid_at = t.created_at;
                for (Order o : t.orders) o.paid_at = t.created_at;
                Team team = team(t.team_id);
                if (team != null && !team.members.contains(t.user)) team.members.add(t.user);
                if (team != null && joined(team) >= team.number) team.status = "success";
            } else {
                for (Order o : t.orders) {
                    for (Line l : o.lines) stock(l.sku_id, -l.qty);
                }
            }
            trades.put(t.trade_no, t);
        }
    }

    static void routes() {
        load();
        // ---- cart; lines on Account.User.cart ----
        Server.routes.put("1/cart/add_to_cart", r -> {
            Account.User u = r.needUser();
            String skuId = r.p("product_id", "");
            JsonObject p = Goods.productOfSku(skuId);
            if (p == null) throw new Fail("商品不存在");
            if (!"1".equals(p.get("sh_status").getAsString())) throw new Fail("商品已下架");
            int qty = number(r.p("qty", "1"));
            if (qty < 1) throw new Fail("至少购买一件");
            JsonObject line = cartLine(u, skuId);
            int had = line == null ? 0 : line.get("qty").getAsInt();
            if (had + qty > Goods.sku(p, skuId).get("stock").getAsInt()) throw new Fail("库存不足");
            if (line == null) {
                line = new JsonObject();
                line.addProperty("sku", skuId);
                u.cart.add(0, line);
            }
            line.addProperty("qty", had + qty);
            line.addProperty("added_at", System.currentTimeMillis());
            return null;
        });
        Server.routes.put("1/cart/get_cart_list", r -> {
            Account.User u = r.needUser();
            if (r.params.containsKey("product_id[]") || !r.params.containsKey("token")) {
                // the cart's total (no token; none checked sends no product_id[]): the total of the checked lines
                int count = 0;
                double total = 0;
                for (String skuId : r.params.getOrDefault("product_id[]", List.of())) {
                    JsonObject line = cartLine(u, skuId);
                    JsonObject p = Goods.productOfSku(skuId);
                    if (line == null || p == null) continue;
                    count += line.get("qty").getAsInt();
                    total += line.get("qty").getAsInt() * Goods.price(p, Goods.sku(p, skuId), false, false);
                }
                JsonObject d = Content.obj("sh_product_count", String.valueOf(count), "sh_products_price_total", money(total),
                        "sh_products_pay_total", money(total), "sh_discount_total", "0.00");
                return d;
            }
            // the cart: lines on sale by seller, the rest as sale_off, then recommendations
            Map<String, JsonArray> bySeller = new LinkedHashMap<>();
            JsonArray off = new JsonArray();
            for (JsonObject line : u.cart) {
                String skuId = line.get("sku").getAsString();
                JsonObject p = Goods.productOfSku(skuId);
                JsonObject sku = Goods.sku(p, skuId);
                int stock = sku.get("stock").getAsInt();
                if (!"1".equals(p.get("sh_status").getAsString()) || stock == 0) {
                    off.add(Content.obj("sh_id", skuId, "sh_name", p.get("sh_name").getAsString(), "sh_image", p.get("sh_image").getAsString()));
                    continue;
                }
                JsonObject o = Content.obj("sh_id", skuId, "sh_product_main_id", p.get("sh_id").getAsString(),
                        "sh_name", p.get("sh_name").getAsString(), "sh_image", p.get("sh_image").getAsString(),
                        "sh_show_price", money(Goods.price(p, sku, false, false)), "sh_buy_qty", line.get("qty").getAsString(),
                        "sh_stock", String.valueOf(stock), "sh_error_tips", line.get("qty").getAsInt() > stock ? "库存不足" : "");
                o.add("sh_property", property(Goods.property(p, sku)));
                bySeller.computeIfAbsent(p.get("seller_id").getAsString(), k -> new JsonArray()).add(o);
            }
            JsonArray sellers = new JsonArray();
            for (Map.Entry<String, JsonArray> e : bySeller.entrySet()) {
                JsonObject s = new JsonObject();
                s.add("sh_seller", Content.pick(Content.find("sellers", e.getKey()), "sh_id", "sh_store_name"));
                s.add("sh_products", e.getValue());
                sellers.add(s);
            }
            JsonObject d = new JsonObject();
            d.add("sh_sellers", sellers);
            d.add("sh_sale_off", off);
            JsonArray adv = new JsonArray();
            adv.add(Content.obj("sh_image", Content.IMG + "cart_adv.png", "sh_name", "拼团特惠", "sh_target", "group_buy",
                    "sh_target_id", "0", "sh_share_image", Content.IMG + "cart_adv.png", "sh_share_desc", "拼团特惠"));
            d.add("sh_adv", adv);
            JsonArray rem = new JsonArray();
            for (JsonObject p : Content.list("products")) {
                if ("1".equals(p.get("sh_status").getAsString())) rem.add(Content.card(p));
            }
            d.add("sh_rem_products", rem);
            return d;
        });
        Server.routes.put("1/cart/update_cart_item", r -> {
            Account.User u = r.needUser();
            for (String k : r.params.keySet()) {
                if (!k.startsWith("carts[")) continue;
                String skuId = k.substring(6, k.length() - 1);
                JsonObject line = cartLine(u, skuId);
                if (line == null) throw new Fail("购物车中没有该商品");
                int qty = number(r.p(k));
                JsonObject p = Goods.productOfSku(skuId);
                if (qty < 1) throw new Fail("至少购买一件");
                if (qty > Goods.sku(p, skuId).get("stock").getAsInt()) throw new Fail("库存不足");
                line.addProperty("qty", qty);
            }
            return null;
        });
        Server.routes.put("1/cart/remove_to_cart", r -> {
            Account.User u = r.needUser();
            for (String skuId : r.p("product_ids", "").split(",")) {
                JsonObject line = cartLine(u, skuId);
                if (line != null) u.cart.remove(line);
            }
            return null;
        });

        // ---- checkout ----
        Server.routes.put("1/order/confirm_order", r -> {
            Account.User u = r.needUser();
            Quote q = quote(r, u, false);
            JsonObject a = address(u, r.p("address_id", ""));
            JsonObject d = new JsonObject();
            d.add("sh_address", a == null ? null : Content.pick(a, "sh_id", "sh_full_name", "sh_mobile", "sh_province", "sh_city", "sh_area", "sh_address"));
            JsonArray sellers = new JsonArray();
            for (Map.Entry<String, List<Item>> e : q.sellers.entrySet()) {
                JsonObject seller = Content.find("sellers", e.getKey());
                JsonObject s = new JsonObject();
                JsonObject so = Content.pick(seller, "sh_id", "sh_store_name");
                JsonArray inv = new JsonArray();
                inv.add("0");
                inv.add("0");
                so.add("sh_invoice_type", inv);
                s.add("sh_seller", so);
                JsonArray ps = new JsonArray();
                int count = 0;
                for (Item i : e.getValue()) {
                    JsonObject o = Content.obj("sh_id", i.sku.get("sh_id").getAsString(), "sh_name", i.p.get("sh_name").getAsString(),
                            "sh_image", i.p.get("sh_image").getAsString(), "sh_show_price", money(i.price),
                            "sh_buy_qty", String.valueOf(i.qty), "sh_is_delivery", "");
                    o.add("sh_property", property(Goods.property(i.p, i.sku)));
                    ps.add(o);
                    count += i.qty;
                }
                s.add("sh_products", ps);
                s.addProperty("sh_count", String.valueOf(count));
                double freight = q.freight.get(e.getKey());
                s.add("sh_freight", Content.obj("sh_price", money(freight),
                        "sh_tip", freight == 0 ? "已满" + seller.get("free_over").getAsString() + "元包邮" : "运费"));
                s.add("sh_price", Content.obj("sh_pay_price", money(q.goods.get(e.getKey()) + freight)));
                sellers.add(s);
            }
            d.add("sh_sellers", sellers);
            d.addProperty("sh_products_price_total", money(q.products));
            d.addProperty("sh_freight_price", money(q.freightTotal));
            d.addProperty("sh_discount_total", money(q.discount));
            d.addProperty("sh_pay_price", money(q.pay));
            d.addProperty("sh_balance", u.balance);
            d.addProperty("sh_balance_introduce", "https://api.mall.example/page/balance_intro.html");
            d.addProperty("sh_bupiao", u.bupiao);
            d.addProperty("sh_bupiao_introduce", "https://api.mall.example/page/bupiao_intro.html");
            JsonObject rules = new JsonObject();
            rules.add("sh_valid_salesrules", coupons(q.valid));
            rules.add("sh_invalid_salesrules", coupons(q.invalid));
            JsonObject salesrule = new JsonObject();
            salesrule.addProperty("sh_count", q.valid.size());
            salesrule.add("sh_salesrules", rules);
            d.add("sh_salesrule", salesrule);
            d.add("sh_join_partner", joinPartner(u));
            JsonArray modules = new JsonArray();
            modules.add(Content.obj("sh_id", "1"));
            modules.add(Content.obj("sh_id", "2"));
            d.add("sh_payment_modules", modules);
            d.addProperty("sh_payment_notice", "");
            d.addProperty("sh_invoice_label", "开具发票");
            d.addProperty("sh_invoice_introduce", "https://api.mall.example/page/invoice_intro.html");
            return d;
        });
        Server.routes.put("1/order/confirm_order_price", r -> {
            Account.User u = r.needUser();
            Quote q = quote(r, u, true);
            JsonObject d = Content.obj("sh_pay_price", money(q.pay), "sh_freight_price", money(q.freightTotal),
                    "sh_discount_total", money(q.discount), "sh_platform_discount_amount", money(q.discount),
                    "sh_use_balance", money(q.balance), "sh_use_bupiao", money(q.bupiao),
                    "sh_salesrule_limit_label", q.chosen.isEmpty() ? "" : "已选" + q.chosen.size() + "张，抵扣¥" + money(q.discount));
            JsonArray valid = new JsonArray();
            for (JsonObject c : q.valid) {
                valid.add(Content.obj("sh_id", c.get("sh_id").getAsString(), "sh_select_type", q.chosen.contains(c) ? "2" : "1"));
            }
            for (JsonObject c : q.invalid) valid.add(Content.obj("sh_id", c.get("sh_id").getAsString(), "sh_select_type", "0"));
            JsonObject salesrule = new JsonObject();
            salesrule.add("sh_valid_salesrules", valid);
            d.add("sh_salesrule", salesrule);
            JsonArray meet = new JsonArray();
            if (!q.chosen.isEmpty()) for (List<Item> l : q.sellers.values()) for (Item i : l) meet.add(i.sku.get("sh_id").getAsString());
            d.add("sh_salesrule_meet_pro_id", meet);
            d.add("sh_join_partner", joinPartner(u));
            return d;
        });
        Server.routes.put("1/order/generate_order", r -> {
            Account.User u = r.needUser();
            JsonObject a = address(u, r.p("address_id", ""));
            if (a == null || r.p("address_id", "").isEmpty()) throw new Fail("请选择收货地址");
            Quote q = quote(r, u, true);
            Trade t = new Trade();
            t.trade_no = "T" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++lastOrder);
            t.user = u;
            t.created_at = now();
            t.deadline = System.currentTimeMillis() + 30 * 60000L;
            t.is_group_buy = "1".equals(r.p("is_group_buy")) ? "1" : "0";
            t.is_join_partner = "1".equals(r.p("is_join_partner")) ? "1" : "0";
            JsonObject invoice = json(r.p("invoice")), remark = json(r.p("remark"));
            for (Map.Entry<String, List<Item>> e : q.sellers.entrySet()) {
                Order o = newOrder(t, e.getKey(), a);
                o.created_at = t.created_at;
                if (invoice != null && invoice.has(e.getKey())) o.invoice = invoice.getAsJsonObject(e.getKey());
                if (remark != null && remark.has(e.getKey())) o.remark = remark.get(e.getKey()).getAsString();
                for (Item i : e.getValue()) {
                    addLine(o, i.p, i.sku, i.qty, i.price);
                    stock(i.sku.get("sh_id").getAsString(), -i.qty);
                }
            }
            if ("1".equals(t.is_group_buy)) {
                Team team = r.p("team_id", "").isEmpty() ? null : team(r.p("team_id"));
                if (team == null) {
                    // A new team: it opens once its leader has paid
                    team = new Team();
                    team.id = String.valueOf(++lastTeam);
                    team.main_id = q.sellers.values().iterator().next().get(0).p.get("sh_id").getAsString();
                    team.leader = u;
                    team.number = Goods.running(Content.find("products", team.main_id)).get("team_size").getAsInt();
                    team.end_at = at(24 * 3600000L);
                    teams.add(team);
                }
                t.team_id = team.id;
            }
            for (String skuId : r.params.getOrDefault("product_id[]", List.of())) {
                JsonObject line = cartLine(u, skuId);
                if (line != null) u.cart.remove(line);
            }
            t.products_total = q.products;
            t.freight = q.freightTotal;
            t.discount = q.discount;
            t.bupiao = q.bupiao;
            t.balance = q.balance;
            t.should_pay = q.pay;
            for (JsonObject c : q.chosen) {
                c.addProperty("used_trade_no", t.trade_no);
            }
            if (t.bupiao > 0) {
                u.bupiao = trim(Double.parseDouble(u.bupiao) - t.bupiao);
                log(u.bupiaoLog, -t.bupiao, "购物抵扣", t.trade_no);
            }
            if (t.balance > 0) {
                u.balance = money(Double.parseDouble(u.balance) - t.balance);
                log(u.balanceLog, -t.balance, "购物消费", t.trade_no);
            }
            share(t);
            trades.put(t.trade_no, t);
            if (t.should_pay < 0.005) pay(t.trade_no, "balance");
            System.out.println("trade " + t.trade_no + " " + t.status + " should pay " + money(t.should_pay));
            return Content.obj("sh_trade_no", t.trade_no, "sh_payment_status", t.status);
        });

        // ---- orders and their tracking ----
        // 1/order/{type}: the order lists, and the group-buy order lists
        Server.prefixes.put("1/order/", r -> {
            Account.User u = r.needUser();
            sweep();
            int page = Math.max(1, number(r.p("page", "1"))), size = Math.max(1, number(r.p("page_size", "20")));
            String type = r.rest;
            if (type.startsWith("get_group_buy_")) return groupList(u, type, page, size);
            List<JsonObject> rows = new ArrayList<>();
            List<Trade> mine = new ArrayList<>();
            for (Trade t : trades.values()) if (t.user == u) mine.add(t);
            mine.sort((a, b) -> a.created_at.compareTo(b.created_at));
            for (Trade t : mine) {
                if (!"paid".equals(t.status)) {
                    boolean hidden = true;
                    for (Order o : t.orders) hidden &= o.deleted;
                    if (!hidden && ("get_order_list".equals(type) || "get_unpaid_order".equals(type) && "unpaid".equals(t.status))) {
                        rows.add(0, tradeRow(t));
                    }
                    continue;
                }
                for (Order o : t.orders) {
                    if (o.deleted) continue;
                    boolean in;
                    switch (type) {
                        case "get_order_list": in = true; break;
                        case "get_paid_order": in = "1".equals(o.status); break;
                        case "get_shipping_order": in = "4".equals(o.status); break;
                        case "get_review_order": in = toReview(o); break;
                        case "get_unpaid_order": in = false; break;
                        default: throw new Fail("404", "没有这个接口: " + r.path);
                    }
                    if (in) rows.add(0, orderRow(o));
                }
            }
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) items.add(rows.get(i));
            JsonObject d = new JsonObject();
            d.addProperty("sh_total_rows", String.valueOf(rows.size()));
            d.add("sh_data", items);
            return d;
        });
        Server.routes.put("1/order/get_order_detail", r -> {
            Account.User u = r.needUser();
            sweep();
            return detail(ownOrder(u, r.p("order_no")));
        });
        Server.routes.put("1/order/set_trade_cancel", r -> {
            Account.User u = r.needUser();
            Trade t = tradeOf(r.p("trade_no", ""));
            if (t == null || t.user != u) throw new Fail("订单不存在");
            if (!"unpaid".equals(t.status)) throw new Fail("paid".equals(t.status) ? "订单已支付，不能取消" : "订单已取消");
            cancel(t, "已取消");
            return null;
        });
        Server.routes.put("1/order/set_group_buy_cancel", r -> {
            Account.User u = r.needUser();
            Order o = ownOrder(u, r.p("order_no"));
            if (!"unpaid".equals(o.trade.status)) throw new Fail("该拼团订单不能取消");
            cancel(o.trade, "已取消");
            return null;
        });
        Server.routes.put("1/order/receiver_order", r -> {
            Account.User u = r.needUser();
            Order o = ownOrder(u, r.p("id"));
            if (!"4".equals(o.status)) throw new Fail("订单尚未发货");
            o.status = "5";
            o.received_at = now();
            o.track.add(0, Content.obj("sh_create_at", o.received_at, "sh_description", "您已确认收货，感谢您的购买"));
            return null;
        });
        Server.routes.put("1/order/remove_order", r -> {
            Account.User u = r.needUser();
            Order o = ownOrder(u, r.p("order_no"));
            if (!"5".equals(o.status) && !"8".equals(o.status) && !"9".equals(o.status)) throw new Fail("该订单不能删除");
            if ("9".equals(o.status)) {
                for (Order other : o.trade.orders) other.deleted = true;
            } else {
                o.deleted = true;
            }
            return null;
        });
        Server.routes.put("1/order/track_order", r -> {
            Account.User u = r.needUser();
            Order o = ownOrder(u, r.p("order_id"));
            if (o.track_no.isEmpty()) throw new Fail("暂无物流信息");
            JsonObject d = Content.obj("sh_image", o.lines.get(0).image, "sh_product_image", o.lines.get(0).image,
                    "sh_shipment_company", o.company, "sh_track_no", o.track_no, "sh_total_row", "1");
            JsonObject ship = Content.obj("sh_shipment_company", o.company, "sh_track_no", o.track_no);
            JsonArray track = new JsonArray();
            for (JsonObject e : o.track) track.add(e);
            ship.add("sh_track_list", track);
            JsonArray list = new JsonArray();
            list.add(ship);
            d.add("sh_shipment_list", list);
            return d;
        });
        Server.routes.put("1/order/get_group_buy_detail", r -> {
            Account.User u = r.needUser();
            Order o = ownOrder(u, r.p("order_no"));
            Team team = team(o.trade.team_id);
            if (team == null) throw new Fail("不是拼团订单");
            return groupDetail(o, team);
        });

        // ---- payment ----
        Server.routes.put("1/payment/valid_payment", r -> {
            Trade t = payable(r);
            JsonObject d = Content.obj("sh_trade_no", t.trade_no, "sh_should_pay_total", money(t.should_pay));
            JsonArray modules = new JsonArray();
            modules.add(Content.obj("sh_id", "1"));
            modules.add(Content.obj("sh_id", "2"));
            d.add("sh_payment_module", modules);
            return d;
        });
        Server.routes.put("1/payment/get_alipay_perpay", r -> {
            Trade t = payable(r);
            t.payment = "1";
            Map<String, String> f = new LinkedHashMap<>();
            f.put("app_id", "2021000000000000");
            f.put("biz_content", "{\"out_trade_no\":\"" + t.trade_no + "\",\"total_amount\":\"" + money(t.should_pay)
                    + "\",\"subject\":\"十三百年订单\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
            f.put("charset", "utf-8");
            f.put("method", "alipay.trade.app.pay");
            f.put("notify_url", "https://api.mall.example/1/payment/alipay_notify");
            f.put("sign_type", "RSA2");
            f.put("timestamp", now());
            f.put("version", "1.0");
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : f.entrySet()) {
                sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                        .append(java.net.URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            // The sign here is Base64 of the MD5 hex of the joined, URL-encoded query. Alipay's
            // RSA2 sign_type instead denotes an SHA256withRSA signature made with the merchant's
            // private key, so this string carries no signature that Alipay would verify.
            sb.append("&sign=").append(java.net.URLEncoder.encode(java.util.Base64.getEncoder()
                    .encodeToString(md5(sb.toString()).getBytes()), "UTF-8"));
            System.out.println("alipay prepay " + t.trade_no);
            return Content.obj("sh_requestUrl", sb.toString());
        });
        Server.routes.put("1/payment/get_wx_perpay", r -> {
            Trade t = payable(r);
            t.payment = "2";
            String appid = "wx0a1b2c3d4e5f6a7b", partner = "1900000109";
            // WeChat Pay issues the prepay id from its unified order call. Here it is built
            // locally from the trade number and the amount in fen, so no WeChat order stands
            // behind it.
            String prepay = "wx" + t.trade_no + "_" + Math.round(t.should_pay * 100);
            String nonce = Server.random(32), stamp = String.valueOf(System.currentTimeMillis() / 1000);
            String sign = md5("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner
                    + "&prepayid=" + prepay + "&timestamp=" + stamp + "&key=standinkey").toUpperCase();
            System.out.println("wx prepay " + t.trade_no);
            return Content.obj("sh_appid", appid, "sh_partnerid", partner, "sh_prepayid", prepay, "sh_package", "Sign=WXPay",
                    "sh_noncestr", nonce, "sh_timestamp", stamp, "sh_sign", sign);
        });
        Server.routes.put("1/payment/pay_success", r -> {
            Account.User u = r.needUser();
            Trade t = trade(r.p("trade_no", ""));
            if (t == null || t.user != u) throw new Fail("订单不存在");
            if (!"paid".equals(t.status)) throw new Fail("订单尚未支付");
            JsonObject d = Content.obj("sh_order_no", t.orders.get(0).order_no, "sh_subtotal", money(t.should_pay),
                    "sh_is_join_text", "1".equals(t.is_join_partner) ? "您已成为合伙人，分享商品即可赚佣金" : "",
                    "sh_join_partner", t.is_join_partner, "sh_is_join_location", "0");
            JsonArray ps = new JsonArray();
            for (JsonObject p : Content.list("products")) {
                if ("1".equals(p.get("sh_status").getAsString())) ps.add(Content.card(p));
            }
            d.add("sh_products", ps);
            return d;
        });
    }

    // ---- the state changes ----

    /** Pays an unpaid trade (the payment notification's part; only tests and a fully covered order get here). */
    static void pay(String tradeNo, String method) {
        Trade t = trade(tradeNo);
        if (t == null || !"unpaid".equals(t.status)) throw new Fail("订单不能支付");
        t.status = "paid";
        t.payment = method;
        t.paid_at = now();
        for (Order o : t.orders) {
            o.status = "1";
            o.paid_at = t.paid_at;
        }
        Team team = team(t.team_id);
        if (team != null && !team.members.contains(t.user)) {
            team.members.add(t.user);
            if (joined(team) >= team.number) team.status = "success";
        }
        System.out.println("trade " + tradeNo + " paid by " + method);
    }

    /** Ships a paid order with a courier and a first tracking entry. */
    static void ship(String orderNo, String company, String trackNo) {
        Order o = order(orderNo);
        if (o == null || !"1".equals(o.status)) throw new Fail("订单不能发货");
        o.status = "4";
        o.company = company;
        o.track_no = trackNo;
        o.shipped_at = now();
        o.track.add(0, Content.obj("sh_create_at", o.shipped_at, "sh_description", "【" + company + "】已揽收，运单号 " + trackNo));
        System.out.println("order " + orderNo + " shipped " + trackNo);
    }

    /** Cancels an unpaid trade: stock, coupons, red-packet coins and balance go back. */
    static void cancel(Trade t, String why) {
        t.status = "cancelled";
        for (Order o : t.orders) {
            o.status = "9";
            for (Line l : o.lines) stock(l.sku_id, l.qty);
        }
        Account.User u = t.user;
        for (JsonObject c : u.coupons) {
            if (c.has("used_trade_no") && t.trade_no.equals(c.get("used_trade_no").getAsString())) c.remove("used_trade_no");
        }
        if (t.bupiao > 0) {
            u.bupiao = trim(Double.parseDouble(u.bupiao) + t.bupiao);
            log(u.bupiaoLog, t.bupiao, "订单取消退回", t.trade_no);
        }
        if (t.balance > 0) {
            u.balance = money(Double.parseDouble(u.balance) + t.balance);
            log(u.balanceLog, t.balance, "订单取消退回", t.trade_no);
        }
        System.out.println("trade " + t.trade_no + " cancelled: " + why);
    }

    /** Closes the unpaid trades past their deadline. */
    static void sweep() {
        for (Trade t : trades.values()) {
            if ("unpaid".equals(t.status) && System.currentTimeMillis() > t.deadline) cancel(t, "超时关闭");
        }
    }

    /** The caller's unpaid trade named by trade_no (a trade no, or an order's). */
    static Trade payable(Req r) {
        Account.User u = r.needUser();
        sweep();
        Trade t = tradeOf(r.p("trade_no", ""));
        if (t == null || t.user != u) throw new Fail("订单不存在");
        if ("paid".equals(t.status)) throw new Fail("订单已支付");
        if (!"unpaid".equals(t.status)) throw new Fail("订单已关闭");
        return t;
    }

    static void stock(String skuId, int delta) {
        JsonObject sku = Goods.sku(Goods.productOfSku(skuId), skuId);
        sku.addProperty("stock", String.valueOf(sku.get("stock").getAsInt() + delta));
    }

    // ---- checkout ----

    static class Item {
        JsonObject p, sku;
        int qty;
        double price;
    }

    static class Quote {
        Map<String, List<Item>> sellers = new LinkedHashMap<>();
        Map<String, Double> goods = new LinkedHashMap<>(), freight = new LinkedHashMap<>();
        double products, freightTotal, discount, bupiao, balance, pay;
        List<JsonObject> valid = new ArrayList<>(), invalid = new ArrayList<>(), chosen = new ArrayList<>();
    }

    /** What is bought (cart lines named by product_id[], or buy_product[sku]=qty), checked and priced. */
    static Quote quote(Req r, Account.User u, boolean useMoney) {
        boolean group = "1".equals(r.p("is_group_buy")), original = "1".equals(r.p("is_original_price"));
        Quote q = new Quote();
        List<String[]> wanted = new ArrayList<>();
        for (String k : r.params.keySet()) {
            if (k.startsWith("buy_product[")) wanted.add(new String[]{k.substring(12, k.length() - 1), r.p(k)});
        }
        if (wanted.isEmpty()) {
            for (String skuId : r.params.getOrDefault("product_id[]", List.of())) {
                JsonObject line = cartLine(u, skuId);
                if (line == null) throw new Fail("购物车中没有该商品");
                wanted.add(new String[]{skuId, line.get("qty").getAsString()});
            }
        }
        if (wanted.isEmpty()) throw new Fail("请选择商品");
        for (String[] w : wanted) {
            Item i = new Item();
            i.p = Goods.productOfSku(w[0]);
            if (i.p == null) throw new Fail("商品不存在");
            i.sku = Goods.sku(i.p, w[0]);
            i.qty = number(w[1]);
            String name = i.p.get("sh_name").getAsString();
            if (!"1".equals(i.p.get("sh_status").getAsString())) throw new Fail(name + "已下架");
            if (i.qty < 1) throw new Fail("至少购买一件");
            if (i.qty > i.sku.get("stock").getAsInt()) throw new Fail(name + "库存不足");
            if (group && !Goods.groupBuy(i.p)) throw new Fail(name + "不在拼团中");
            i.price = Goods.price(i.p, i.sku, group, original);
            String seller = i.p.get("seller_id").getAsString();
            q.sellers.computeIfAbsent(seller, k -> new ArrayList<>()).add(i);
            q.goods.merge(seller, i.price * i.qty, Double::sum);
            q.products += i.price * i.qty;
        }
        if (group && !r.p("team_id", "").isEmpty()) {
            Team team = team(r.p("team_id"));
            if (team == null || !"waiting".equals(team.status) || expired(team)) throw new Fail("该团已结束，请选择其他团");
            if (joined(team) >= team.number) throw new Fail("该团已满");
            if (team.members.contains(u)) throw new Fail("您已在该团中");
        }
        for (Map.Entry<String, Double> e : q.goods.entrySet()) {
            JsonObject seller = Content.find("sellers", e.getKey());
            double f = e.getValue() >= seller.get("free_over").getAsDouble() ? 0 : seller.get("freight").getAsDouble();
            q.freight.put(e.getKey(), f);
            q.freightTotal += f;
        }
        String today = now();
        for (JsonObject c : u.coupons) {
            if (!c.has("sh_id") || c.has("used_trade_no") || "1".equals(str(c, "sh_is_used"))) continue;
            boolean ok = today.compareTo(str(c, "sh_validity_time")) <= 0
                    && q.products >= Double.parseDouble(str(c, "sh_min_amount").isEmpty() ? "0" : str(c, "sh_min_amount"));
            (ok ? q.valid : q.invalid).add(c);
        }
        double left = q.products + q.freightTotal;
        if (useMoney) {
            for (String id : r.p("salesrule_id", "").split(",")) {
                if (id.isEmpty()) continue;
                JsonObject chosen = null;
                for (JsonObject c : q.valid) if (id.equals(c.get("sh_id").getAsString())) chosen = c;
                if (chosen == null) throw new Fail("优惠券不可用");
                q.chosen.add(chosen);
                q.discount += Double.parseDouble(str(chosen, "sh_discount_amount"));
            }
            q.discount = Math.min(q.discount, q.products);
            left -= q.discount;
            if ("1".equals(r.p("bupiao"))) left -= q.bupiao = Math.min(Double.parseDouble(u.bupiao), left);
            if ("1".equals(r.p("balance"))) left -= q.balance = Math.min(Double.parseDouble(u.balance), left);
        }
        q.pay = Math.max(0, left);
        return q;
    }

    /** Spreads the trade's coupon discount, coins and balance over its orders and lines, by value. */
    static void share(Trade t) {
        double base = t.products_total + t.freight;
        for (Order o : t.orders) {
            double part = base == 0 ? 0 : (o.goods + o.shipping) / base;
            o.discount = t.discount * (t.products_total == 0 ? 0 : o.goods / t.products_total);
            o.bupiao = t.bupiao * part;
            o.balance = t.balance * part;
            o.pay = t.should_pay * part;
            for (Line l : o.lines) {
                double lp = o.goods == 0 ? 0 : l.price * l.qty / o.goods;
                l.pay = o.pay * lp;
                l.bupiao = o.bupiao * lp;
                l.balance = o.balance * lp;
            }
        }
    }

    /** Sums goods and freight of the orders (seeded trades). */
    static void price(Trade t) {
        for (Order o : t.orders) {
            JsonObject seller = Content.find("sellers", o.seller_id);
            o.shipping = o.goods >= seller.get("free_over").getAsDouble() ? 0 : seller.get("freight").getAsDouble();
            t.products_total += o.goods;
            t.freight += o.shipping;
        }
    }

    static Order newOrder(Trade t, String sellerId, JsonObject address) {
        Order o = new Order();
        o.id = String.valueOf(++lastOrder);
        o.order_no = "SH" + t.trade_no.replaceAll("\\D", "").substring(0, 8) + o.id;
        o.trade = t;
        o.seller_id = sellerId;
        if (address != null) {
            o.address = Content.obj("sh_receiver_name", address.get("sh_full_name").getAsString(),
                    "sh_receiver_phone", address.get("sh_mobile").getAsString(),
                    "sh_receiver_address", Addresses.full(address));
        }
        t.orders.add(o);
        return o;
    }

    static Line addLine(Order o, JsonObject p, JsonObject sku, int qty, double price) {
        Line l = new Line();
        l.id = String.valueOf(++lastLine);
        l.order = o;
        l.sku_id = sku.get("sh_id").getAsString();
        l.main_id = p.get("sh_id").getAsString();
        l.name = p.get("sh_name").getAsString();
        l.image = p.get("sh_image").getAsString();
        l.price = price;
        l.qty = qty;
        l.property = Goods.property(p, sku);
        o.lines.add(l);
        o.goods += l.price * qty;
        return l;
    }

    // ---- shapes ----

    static boolean toReview(Order o) {
        if (!"5".equals(o.status) && !"8".equals(o.status)) return false;
        for (Line l : o.lines) if (!l.reviewed) return true;
        return false;
    }

    static String label(Order o) {
        switch (o.status) {
            case "0": return "待付款";
            case "1": return "待发货";
            case "4": return "待收货";
            case "5": return toReview(o) ? "待评价" : "已收货";
            case "8": return "交易完成";
            default: return "已取消";
        }
    }

    static JsonObject buttons(String cancel, String pay, String delete, String trade, String confirm, String review) {
        return Content.obj("sh_cancel_btn", cancel, "sh_payment_btn", pay, "sh_delete_btn", delete,
                "sh_trade_btn", trade, "sh_confirm_btn", confirm, "sh_review_btn", review);
    }

    static JsonArray products(Order o, boolean detail) {
        JsonArray a = new JsonArray();
        for (Line l : o.lines) {
            JsonObject p = Content.obj("sh_name", l.name, "sh_image", l.image, "sh_price", money(l.price),
                    "sh_buy_qty", String.valueOf(l.qty), "sh_aftersale_status", l.aftersale_status);
            p.add("sh_property", property(l.property));
            if (detail) {
                p.addProperty("sh_order_product_id", l.id);
                p.addProperty("sh_product_main_id", l.main_id);
                p.addProperty("sh_is_refund", "0".equals(o.status) || "9".equals(o.status) ? "0" : l.is_refund);
                p.addProperty("sh_aftersale_status_desc", l.aftersale_status_label);
            } else {
                p.addProperty("sh_aftersale_status_label", l.aftersale_status_label);
            }
            a.add(p);
        }
        return a;
    }

    static int pieces(Order o) {
        int n = 0;
        for (Line l : o.lines) n += l.qty;
        return n;
    }

    static JsonObject tradeRow(Trade t) {
        boolean unpaid = "unpaid".equals(t.status);
        JsonObject row = Content.obj("sh_order_type", "trade");
        int n = 0;
        JsonArray orders = new JsonArray();
        for (Order o : t.orders) {
            n += pieces(o);
            JsonObject oo = Content.obj("sh_id", o.id, "sh_order_no", o.order_no);
            oo.add("sh_seller", Content.pick(Content.find("sellers", o.seller_id), "sh_store_name"));
            oo.add("sh_products", products(o, false));
            orders.add(oo);
        }
        row.addProperty("sh_product_num", String.valueOf(n));
        row.add("sh_button", buttons(unpaid ? "1" : "0", unpaid ? "1" : "0", unpaid ? "0" : "1", "0", "0", "0"));
        JsonObject trade = Content.obj("sh_trade_no", t.trade_no, "sh_status_label", unpaid ? "待付款" : "已取消",
                "sh_subtotal", money(t.should_pay), "sh_shipping_total", money(t.freight),
                "sh_discount_total", money(t.discount + t.bupiao + t.balance));
        trade.add("sh_orders", orders);
        row.add("sh_trade", trade);
        return row;
    }

    static JsonObject orderRow(Order o) {
        JsonObject row = Content.obj("sh_order_type", "order", "sh_product_num", String.valueOf(pieces(o)));
        boolean shipped = !o.track_no.isEmpty();
        row.add("sh_button", buttons("0", "0", "5".equals(o.status) || "8".equals(o.status) ? "1" : "0",
                shipped ? "1" : "0", "4".equals(o.status) ? "1" : "0", toReview(o) ? "1" : "0"));
        JsonObject order = Content.obj("sh_id", o.id, "sh_order_no", o.order_no, "sh_trade_id", o.trade.trade_no,
                "sh_status_label", label(o), "sh_subtotal", money(o.subtotal()), "sh_shipping_amount", money(o.shipping),
                "sh_discount_amount", money(o.discount));
        order.add("sh_seller", Content.pick(Content.find("sellers", o.seller_id), "sh_store_name"));
        order.add("sh_products", products(o, false));
        row.add("sh_order", order);
        return row;
    }

    static JsonObject detail(Order o) {
        JsonObject d = Content.obj("sh_order_no", o.order_no, "sh_order_type", o.order_type, "sh_status", o.status,
                "sh_create_at", o.created_at, "sh_payment", payment(o.trade), "sh_product_num", String.valueOf(pieces(o)),
                "sh_subtotal", money(o.subtotal()), "sh_shipping_amount", money(o.shipping),
                "sh_discount_amount", money(o.discount), "sh_remark", o.remark,
                "sh_no_refund_label", "该订单已完成超过7天，不支持申请售后");
        long left = Math.max(0, (o.trade.deadline - System.currentTimeMillis()) / 1000);
        String text, sub;
        switch (o.status) {
            case "0": text = "请在30分钟内完成支付"; sub = "超时订单将自动关闭"; break;
            case "1": text = "商家正在备货"; sub = "付款时间：" + o.paid_at; break;
            case "4": text = o.company + " " + o.track_no; sub = o.track.get(0).get("sh_description").getAsString(); break;
            case "5": text = "您已确认收货"; sub = "收货时间：" + o.received_at; break;
            case "8": text = "交易已完成"; sub = "感谢您的购买"; break;
            default: text = "订单已取消"; sub = ""; break;
        }
        d.add("sh_tip", Content.obj("sh_label", label(o), "sh_text", text, "sh_subtext", sub,
                "sh_logo", Content.IMG + "order_status_" + o.status + ".png", "sh_time", String.valueOf(left)));
        d.add("sh_address", o.address);
        d.add("sh_seller", Content.pick(Content.find("sellers", o.seller_id), "sh_id", "sh_store_name"));
        if (o.invoice != null) {
            JsonObject i = o.invoice;
            d.add("sh_invoice", Content.obj("sh_type_label", "2".equals(str(i, "type")) ? "纸质发票" : "电子发票",
                    "sh_name_type_label", "2".equals(str(i, "name_type")) ? "单位" : "个人", "sh_name", str(i, "name"),
                    "sh_email", str(i, "email"), "sh_duty_paragraph", str(i, "duty_paragraph"), "sh_address", str(i, "address"),
                    "sh_bank_name", str(i, "bank_name"), "sh_bank_number", str(i, "bank_number")));
        }
        d.add("sh_products", products(o, true));
        return d;
    }

    static String payment(Trade t) {
        switch (t.payment) {
            case "1": return "支付宝";
            case "2": return "微信支付";
            case "balance": return "余额/红包抵扣";
            default: return "";
        }
    }

    static JsonObject groupList(Account.User u, String type, int page, int size) {
        List<JsonObject> rows = new ArrayList<>();
        for (Trade t : trades.values()) {
            Team team = team(t.team_id);
            if (t.user != u || team == null) continue;
            String state = "unpaid".equals(t.status) ? "unpaid" : "cancelled".equals(t.status) ? "fail"
                    : "success".equals(team.status) ? "success" : expired(team) ? "fail" : "wait";
            if (!type.equals("get_group_buy_order") && !type.equals("get_group_buy_" + state + "_order")) continue;
            Order o = t.orders.get(0);
            String label = "unpaid".equals(state) ? "待付款" : "wait".equals(state) ? "待成团" : "success".equals(state) ? "拼团成功" : "拼团失败";
            rows.add(0, Content.obj("sh_order_no", o.order_no, "sh_status_label", label, "sh_name", o.lines.get(0).name,
                    "sh_show_price", money(o.lines.get(0).price), "sh_image", o.lines.get(0).image));
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) items.add(rows.get(i));
        JsonObject d = Content.obj("sh_total_rows", String.valueOf(rows.size()));
        d.add("sh_items", items);
        return d;
    }

    static JsonObject groupDetail(Order o, Team team) {
        JsonObject p = Content.find("products", team.main_id);
        int poor = team.number - joined(team);
        boolean success = "success".equals(team.status);
        JsonObject d = Content.obj("sh_order_no", o.order_no, "sh_create_at", o.created_at, "sh_status", o.status,
                "sh_product_team_number", String.valueOf(team.number), "sh_team_status", team.status,
                "sh_label_title", success ? "拼团成功" : "unpaid".equals(o.trade.status) ? "待付款" : "待成团",
                "sh_label_text", success ? "商家正在备货" : "还差" + poor + "人拼成，快去邀请好友吧",
                "sh_product_id", team.main_id, "sh_headimgurl", team.leader.headimgurl, "sh_nick_name", team.leader.nick_name,
                "sh_name", p.get("sh_name").getAsString(), "sh_end_at", team.end_at);
        d.add("sh_product", Content.obj("sh_id", team.main_id, "sh_name", p.get("sh_name").getAsString(),
                "sh_image", p.get("sh_image").getAsString(), "sh_line_price", p.get("sh_line_price").getAsString(),
                "sh_show_price", money(o.lines.get(0).price)));
        JsonObject share = Content.obj("sh_title", "我在拼" + p.get("sh_name").getAsString(), "sh_desc", "还差" + poor + "人",
                "sh_image", p.get("sh_image").getAsString(), "sh_url", "https://api.mall.example/page/team" + team.id + ".html",
                "sh_program_url", "pages/group/team?id=" + team.id, "sh_program_image", p.get("sh_image").getAsString(),
                "sh_program_title", p.get("sh_name").getAsString());
        share.addProperty("sh_qrcode", false);
        d.add("sh_share_data", share);
        JsonArray members = new JsonArray();
        for (Account.User m : team.members) {
            members.add(Content.obj("sh_nick_name", m.nick_name, "sh_headimgurl", m.headimgurl, "sh_create_at", o.created_at));
        }
        d.add("sh_customer", members);
        JsonArray rem = new JsonArray();
        for (JsonObject q : Content.list("products")) {
            if (!"1".equals(q.get("sh_status").getAsString()) || q == p) continue;
            JsonObject c = Content.card(q);
            c.add("sh_product_id", q.get("sh_id"));
            rem.add(c);
        }
        d.add("sh_rem_product", rem);
        return d;
    }

    static JsonObject joinPartner(Account.User u) {
        if ("1".equals(u.is_partner)) return null;
        return Content.obj("sh_join_partner_show", "1", "sh_join_partner_text", "加入合伙人，本单起分享商品赚佣金",
                "sh_partner_text_url", "https://api.mall.example/page/partner.html",
                "sh_partner_agreement", "https://api.mall.example/page/partner_agreement.html");
    }

    static JsonArray coupons(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject c : list) {
            a.add(Content.obj("sh_id", c.get("sh_id").getAsString(), "sh_name", str(c, "sh_name"),
                    "sh_discount_amount", str(c, "sh_discount_amount"), "sh_validity_time", str(c, "sh_validity_time")));
        }
        return a;
    }

    static JsonArray property(List<String> names) {
        JsonArray a = new JsonArray();
        for (String n : names) a.add(Content.obj("sh_alias_name", n));
        return a;
    }

    static Team team(String id) {
        for (Team t : teams) if (t.id.equals(id)) return t;
        return null;
    }

    static int joined(Team t) {
        return t.members.size();
    }

    static boolean expired(Team t) {
        return now().compareTo(t.end_at) >= 0;
    }

    static JsonObject cartLine(Account.User u, String skuId) {
        for (JsonObject l : u.cart) if (l.get("sku").getAsString().equals(skuId)) return l;
        return null;
    }

    /** The customer's address by id, or the default one for an empty id. */
    static JsonObject address(Account.User u, String id) {
        for (JsonObject a : u.addresses) {
            if (id.isEmpty() ? "1".equals(str(a, "sh_is_default")) : id.equals(str(a, "sh_id"))) return a;
        }
        return null;
    }

    static JsonObject json(String s) {
        if (s == null || s.isEmpty() || "null".equals(s)) return null;
        try {
            return JsonParser.parseString(s).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("发票或备注格式有误");
        }
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            throw new Fail("数量有误");
        }
    }

    static String trim(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : money(d);
    }

    static String at(long fromNow) {
        synchronized (TIME) {
            return TIME.format(new Date(System.currentTimeMillis() + fromNow));
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers for the other parts of the stand-in ----

    static Trade trade(String tradeNo) {
        return trades.get(tradeNo);
    }

    /** A trade by its trade_no, or the trade of an order by its order_no or id. */
    static Trade tradeOf(String no) {
        Trade t = trade(no);
        if (t == null && order(no) != null) t = order(no).trade;
        return t;
    }

    /** An order by its order_no or its id. */
    static Order order(String noOrId) {
        for (Trade t : trades.values()) {
            for (Order o : t.orders) {
                if (o.order_no.equals(noOrId) || o.id.equals(noOrId)) return o;
            }
        }
        return null;
    }

    /** An order line by its id (order_product_id). */
    static Line line(String id) {
        for (Trade t : trades.values()) {
            for (Order o : t.orders) {
                for (Line l : o.lines) {
                    if (l.id.equals(id)) return l;
                }
            }
        }
        return null;
    }

    /** The customer's orders, newest first (deleted ones included). */
    static List<Order> ordersOf(Account.User u) {
        List<Order> list = new ArrayList<>();
        for (Trade t : trades.values()) {
            if (t.user == u) list.addAll(0, t.orders);
        }
        return list;
    }

    /** The customer's order, or a refusal. */
    static Order ownOrder(Account.User u, String noOrId) {
        Order o = noOrId == null ? null : order(noOrId);
        if (o == null || o.trade.user != u || o.deleted) throw new Fail("订单不存在");
        return o;
    }

    static String now() {
        synchronized (TIME) {
            return TIME.format(new Date());
        }
    }

    static String money(double d) {
        return String.format("%.2f", d + 1e-9);
    }

    /** Adds an entry to bupiaoLog / balanceLog: {sh_amount ("+x"/"-x"), sh_type_reason, sh_trade_no, sh_create_at}. */
    static void log(List<JsonObject> ledger, double amount, String reason, String tradeNo) {
        JsonObject e = new JsonObject();
        e.addProperty("sh_detail_no", "D" + System.currentTimeMillis() + ledger.size());
        e.addProperty("sh_amount", (amount >= 0 ? "+" : "-") + money(Math.abs(amount)));
        e.addProperty("sh_type_reason", reason);
        e.addProperty("sh_trade_no", tradeNo);
        e.addProperty("sh_create_at", now());
        ledger.add(0, e);
    }
}
