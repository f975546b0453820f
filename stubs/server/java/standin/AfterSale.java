package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import standin.Server.Fail;
import standin.Server.Req;

/**
 * Part of the stand-in for the app's backend, written for this build: what follows a purchase on
 * the order model of Orders.java: reviews (they go to Goods.reviews), after-sale requests.
 * Reasons, couriers and the
 * return address come from data.json "aftersale"; seeded requests from its "requests".
 *
 * A request (one open at a time per order line, looked up by the line's id, "order_product_id"):
 * status "1" submitted, "2" approved (a return waits for the goods), "3" goods sent back, "4" refunded,
 * "5" refused, "6" withdrawn. Progress [step, 1 passed / 0 refused] on 5 steps for a return (apply,
 * approve, send back, received, refunded) and 3 for a refund only (apply, approve, refunded).
 * While a request is open the line has aftersale_status "1" and is_refund "0"; withdrawn gives them
 * back ("0", "1"); refunded leaves "2". The seller's side has no route: approve(), refuse() and
 * refund() below play it for the seeded requests.
 */
class AfterSale {

    static class Request {
        String id, refund_no, refund_type, reason_id, reason_text, description = "", status = "1";
        Orders.Line line;
        List<String> images = new ArrayList<>();
        int qty, step;
        boolean passed = true;
        double should_pay, balance, bupiao;
        String create_at, approve_at = "", refused_at = "", shipment_at = "", received_at = "", done_at = "";
        String company = "", track_no = "", alipay_username = "", alipay_account = "";  // the refund account
        List<JsonObject> track = new ArrayList<>();           // newest first
        List<List<String>> events = new ArrayList<>();        // the progress screen's entries, newest first
    }

    static final List<Request> requests = new ArrayList<>();  // newest first
    static int lastId = 700;

    static void routes() {
        JsonObject seed = Server.data.getAsJsonObject("aftersale");
        for (JsonElement e : seed.getAsJsonArray("requests")) {
            // {trade_no, sku, type, reason_id, status ("1" | "2" | "3" | "4" | "5")}
            JsonObject s = e.getAsJsonObject();
            Orders.Line l = null;
            for (Orders.Order o : Orders.trade(s.get("trade_no").getAsString()).orders) {
                for (Orders.Line x : o.lines) if (x.sku_id.equals(s.get("sku").getAsString())) l = x;
            }
            Request q = apply(l, s.get("type").getAsString(), s.get("reason_id").getAsString(), "", new ArrayList<>(),
                    l.qty, l.pay, l.balance, l.bupiao, null);
            String status = s.get("status").getAsString();
            if (status.equals("5")) {
                refuse(q, "商品已影响二次销售");
                continue;
            }
            if (status.compareTo("2") >= 0) approve(q);
            if (status.compareTo("3") >= 0 && "1".equals(q.refund_type)) {
                ship(q, seed.getAsJsonArray("couriers").get(0).getAsJsonObject().get("sh_name").getAsString(), "SF" + q.id + "0001");
            }
            if (status.equals("4") && !"4".equals(q.status)) refund(q);
        }

        // ---- reviews ----
        Server.routes.put("1/order/get_review_product", r -> {
            Orders.Order o = reviewable(r);
            JsonArray products = new JsonArray();
            for (Orders.Line l : o.lines) {
                if (l.reviewed) continue;
                JsonObject p = Content.obj("sh_order_product_id", l.id, "sh_name", l.name, "sh_image", l.image);
                p.add("sh_attributes", Orders.property(l.property));
                products.add(p);
            }
            if (products.size() == 0) throw new Fail("该订单已评价");
            JsonObject d = new JsonObject();
            d.add("sh_products", products);
            return d;
        });
        Server.routes.put("1/order/add_order_review/", r -> {
            Orders.Order o = reviewable(r);
            JsonObject content = json(r.p("content")), images = json(r.p("image")), levels = json(r.p("rating_level"));
            if (content.size() == 0) throw new Fail("请填写评价内容");
            List<Orders.Line> lines = new ArrayList<>();
            for (String id : union(content, levels)) {
                Orders.Line l = Orders.line(id);
                if (l == null || l.order != o) throw new Fail("订单中没有该商品");
                if (l.reviewed) throw new Fail("该商品已评价");
                if (levels.has(id) && !levels.get(id).getAsString().matches("[123]")) throw new Fail("评分有误");
                lines.add(l);
            }
            Account.User u = r.needUser();
            for (Orders.Line l : lines) {
                JsonObject v = Content.obj("product_id", l.main_id, "sh_nick_name", u.nick_name, "sh_headimgurl", u.headimgurl,
                        "sh_detail", content.has(l.id) ? content.get(l.id).getAsString() : "此用户没有填写评价",
                        "sh_show_at", Orders.now(), "sh_attributes", String.join(" ", l.property), "sh_reply_detail", "");
                v.add("sh_images", images.has(l.id) ? images.get(l.id).getAsJsonArray() : new JsonArray());
                Goods.reviews.add(0, v);
                l.reviewed = true;
            }
            return null;
        });

        // ---- the return's tracking (the order's is in Orders) ----
        Server.routes.put("1/order/track_refund", r -> {
            Request q = request(r);
            if (q.track_no.isEmpty()) throw new Fail("尚未填写退货物流");
            return track(q.line.image, q.company, q.track_no, q.track);
        });

        // ---- after-sale ----
        Server.routes.put("1/order/pre_after_sales", r -> {
            Orders.Line l = ownLine(r);
            Request open = open(l);
            if ("1".equals(r.p("update")) ? open == null || !open.status.matches("[15]") : !applicable(l)) {
                throw new Fail(open != null ? "该商品已在售后中" : "该商品不支持售后");
            }
            Orders.Order o = l.order;
            JsonObject d = new JsonObject();
            d.add("sh_order", Content.obj("sh_status", "1".equals(o.status) ? "1" : "4"));
            d.addProperty("sh_payment_name", payment(o.trade.payment));
            d.addProperty("sh_refund_remark", seed.get("refund_remark").getAsString());
            d.add("sh_reason", seed.getAsJsonArray("reasons"));
            JsonObject p = new JsonObject();
            p.addProperty("sh_qty_ordered", l.qty);
            double total = l.pay + l.balance + l.bupiao;
            p.addProperty("sh_should_pay_price", Orders.money(l.pay));
            p.addProperty("sh_should_pay_price_avg", Orders.money(l.pay / l.qty));
            p.addProperty("sh_balance", Orders.money(l.balance));
            p.addProperty("sh_balance_avg", Orders.money(l.balance / l.qty));
            p.addProperty("sh_bupiao", Orders.money(l.bupiao));
            p.addProperty("sh_bupiao_avg", Orders.money(l.bupiao / l.qty));
            p.addProperty("sh_refund_price", Orders.money(total));
            p.addProperty("sh_refund_price_avg", Orders.money(total / l.qty));
            p.addProperty("sh_shipping_amount", "0.00");
            d.add("sh_product", p);
            return d;
        });
        Server.routes.put("1/order/apply_after_sales", r -> {
            Orders.Line l = ownLine(r);
            Request open = open(l);
            boolean update = "1".equals(r.p("update"));
            if (update ? open == null || !open.status.matches("[15]") : !applicable(l)) {
                throw new Fail(open != null ? "该商品已在售后中" : "该商品不支持售后");
            }
            String type = r.p("refund_type", "");
            if (!type.matches("[01]")) throw new Fail("请选择售后类型");
            if ("1".equals(type) && "1".equals(l.order.status)) throw new Fail("商品尚未发货，请申请仅退款");
            JsonObject reason = reason(r.p("reason_id"));
            if (reason == null) throw new Fail("请选择退款原因");
            int qty = r.p("qty", "").isEmpty() ? l.qty : Orders.number(r.p("qty"));
            if (qty < 1 || qty > l.qty) throw new Fail("退货数量有误");
            double pay = amount(r.p("should_pay_amount")), balance = amount(r.p("balance_amount")), bupiao = amount(r.p("bupiao_amount"));
            if (pay > l.pay * qty / l.qty + 0.01 * qty) throw new Fail("退款金额不能超过¥" + Orders.money(l.pay * qty / l.qty));
            if (bupiao > l.bupiao * qty / l.qty + 0.01 * qty) throw new Fail("世瀚币金额不能超过" + Orders.money(l.bupiao * qty / l.qty));
            if (balance > l.balance * qty / l.qty + 0.01 * qty) throw new Fail("现金账户金额不能超过¥" + Orders.money(l.balance * qty / l.qty));
            if (pay + balance + bupiao < 0.005) throw new Fail("退款金额不能为0");
            Request q = apply(l, type, reason.get("sh_reason_id").getAsString(), r.p("description", ""),
                    r.params.getOrDefault("images[]", List.of()), qty, pay, balance, bupiao, update ? open : null);
            q.alipay_username = r.p("alipay_username", "");
            q.alipay_account = r.p("alipay_account", "");
            return null;
        });
        Server.routes.put("1/order/get_after_sales_list", r -> {
            Account.User u = r.needUser();
            List<Request> mine = new ArrayList<>();
            for (Request q : requests) if (q.line.order.trade.user == u) mine.add(q);
            int page = Math.max(1, Orders.number(r.p("page", "1"))), size = Math.max(1, Orders.number(r.p("page_size", "20")));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                Request q = mine.get(i);
                JsonObject o = Content.obj("sh_id", q.id, "sh_refund_no", q.refund_no, "sh_refund_type", q.refund_type,
                        "sh_refund_type_label", "1".equals(q.refund_type) ? "退货退款" : "仅退款",
                        "sh_status", q.status, "sh_status_label", label(q), "sh_amount", Orders.money(amount(q)));
                o.add("sh_product", product(q.line, true));
                items.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("sh_total_rows", String.valueOf(mine.size()));
            d.add("sh_items", items);
            return d;
        });
        Server.routes.put("1/order/get_after_sales", r -> detail(request(r)));
        Server.routes.put("1/order/close_after_sales", r -> {
            Request q = request(r);
            if (!q.status.matches("[125]")) throw new Fail("当前状态不能撤销申请");
            q.status = "6";
            q.done_at = Orders.now();
            q.events.add(0, List.of("您已撤销售后申请", q.done_at));
            q.line.aftersale_status = "0";
            q.line.aftersale_status_label = "";
            q.line.is_refund = "1";
            return null;
        });
        Server.routes.put("1/order/get_shipment_items", r -> seed.getAsJsonArray("couriers"));
        Server.routes.put("1/order/set_after_sales_shipment", r -> {
            Request q = request(r);
            if (!"1".equals(q.refund_type) || !"2".equals(q.status)) throw new Fail("商家同意退货后才能填写物流");
            String company = r.p("company", "").trim(), trackNo = r.p("track_no", "").trim();
            if (company.isEmpty()) throw new Fail("请选择快递公司");
            if (!trackNo.matches("[A-Za-z0-9]{6,30}")) throw new Fail("请填写正确的物流单号");
            ship(q, company, trackNo);
            return null;
        });
    }

    // ---- the seller's side (no route): for the seeded requests ----

    /** Approves a submitted request: a return then waits for the goods, a refund only is refunded. */
    static void approve(Request q) {
        if (!"1".equals(q.status)) throw new IllegalStateException("not submitted: " + q.status);
        q.status = "2";
        q.approve_at = Orders.now();
        q.step = 1;
        q.events.add(0, "1".equals(q.refund_type)
                ? List.of("商家已同意退货申请", "请将商品寄回：" + Server.data.getAsJsonObject("aftersale").get("return_address").getAsString(), q.approve_at)
                : List.of("商家已同意退款申请", q.approve_at));
        if ("0".equals(q.refund_type)) refund(q);
    }

    static void refuse(Request q, String why) {
        if (!"1".equals(q.status)) throw new IllegalStateException("not submitted: " + q.status);
        q.status = "5";
        q.refused_at = Orders.now();
        q.step = 1;
        q.passed = false;
        q.events.add(0, List.of("商家拒绝了您的申请", "原因：" + why, q.refused_at));
        q.line.aftersale_status_label = "售后被拒绝";
    }

    /** Refunds: a return once its goods are back. Bupiao and balance go back to their ledgers. */
    static void refund(Request q) {
        boolean back = "1".equals(q.refund_type);
        if (!(back ? "3" : "2").equals(q.status)) throw new IllegalStateException("cannot refund: " + q.status);
        Account.User u = q.line.order.trade.user;
        if (back) {
            q.received_at = Orders.now();
            q.events.add(0, List.of("商家已收到退货", q.received_at));
        }
        q.status = "4";
        q.done_at = Orders.now();
        q.step = back ? 4 : 2;
        q.events.add(0, List.of("退款成功", "¥" + Orders.money(q.should_pay) + " 已原路退回", q.done_at));
        if (q.bupiao > 0) {
            u.bupiao = Orders.trim(Double.parseDouble(u.bupiao) + q.bupiao);
            Orders.log(u.bupiaoLog, q.bupiao, "售后退款", q.line.order.trade.trade_no);
        }
        if (q.balance > 0) {
            u.balance = Orders.money(Double.parseDouble(u.balance) + q.balance);
            Orders.log(u.balanceLog, q.balance, "售后退款", q.line.order.trade.trade_no);
        }
        q.line.aftersale_status = "2";
        q.line.aftersale_status_label = "退款成功";
    }

    /** The open (not withdrawn, not refunded) request of a line, or null. */
    static Request open(Orders.Line l) {
        for (Request q : requests) if (q.line == l && q.status.matches("[1235]")) return q;
        return null;
    }

    // ---- helpers ----

    static Request apply(Orders.Line l, String type, String reasonId, String description, List<String> images,
                         int qty, double pay, double balance, double bupiao, Request edit) {
        Request q = edit;
        if (q == null) {
            q = new Request();
            q.id = String.valueOf(++lastId);
            q.refund_no = "R" + l.order.order_no + q.id;
            q.line = l;
            requests.add(0, q);
        }
        q.refund_type = type;
        q.reason_id = reasonId;
        q.reason_text = reason(reasonId).get("sh_reason_text").getAsString();
        q.description = description;
        q.images = new ArrayList<>(images);
        q.qty = qty;
        q.should_pay = pay;
        q.balance = balance;
        q.bupiao = bupiao;
        q.status = "1";
        q.step = 0;
        q.passed = true;
        q.create_at = Orders.now();
        q.events.add(0, List.of(edit == null ? "您已提交售后申请" : "您已修改售后申请",
                ("1".equals(type) ? "退货退款" : "仅退款") + "，原因：" + q.reason_text, q.create_at));
        l.aftersale_status = "1";
        l.aftersale_status_label = "售后中";
        l.is_refund = "0";
        return q;
    }

    static void ship(Request q, String company, String trackNo) {
        q.company = company;
        q.track_no = trackNo;
        q.shipment_at = Orders.now();
        q.status = "3";
        q.step = 2;
        q.track.add(0, Content.obj("sh_create_at", q.shipment_at, "sh_description", "买家已寄出退货，" + company + " " + trackNo));
        q.events.add(0, List.of("您已寄回商品", company + " " + trackNo, q.shipment_at));
    }

    /** The request as the detail screen reads it. */
    static JsonObject detail(Request q) {
        JsonObject d = Content.obj("sh_id", q.id, "sh_refund_no", q.refund_no, "sh_order_product_id", q.line.id,
                "sh_order_id", q.line.order.id, "sh_refund_type", q.refund_type,
                "sh_refund_type_label", "1".equals(q.refund_type) ? "退货退款" : "仅退款",
                "sh_reason", q.reason_id, "sh_reason_text", q.reason_text, "sh_description", q.description,
                "sh_qty_refunded", String.valueOf(q.qty), "sh_amount", Orders.money(amount(q)),
                "sh_refund_amount", Orders.money(amount(q)),
                "sh_max_amount", Orders.money(q.line.pay + q.line.balance + q.line.bupiao),
                "sh_balance_amount", Orders.money(q.balance), "sh_bupiao_amount", Orders.money(q.bupiao),
                "sh_status", q.status, "sh_order_status", q.line.order.status, "sh_create_at", q.create_at,
                "sh_approve_at", q.approve_at, "sh_refused_at", q.refused_at, "sh_shipment_at", q.shipment_at,
                "sh_received_at", q.received_at, "sh_done_at", q.done_at, "sh_shipment_company", q.company,
                "sh_track_no", q.track_no, "sh_alipay_username", q.alipay_username, "sh_alipay_account", q.alipay_account);
        JsonArray images = new JsonArray();
        for (String i : q.images) images.add(i);
        d.add("sh_images", images);
        JsonArray progress = new JsonArray();
        progress.add(q.step);
        progress.add(q.passed ? 1 : 0);
        d.add("sh_status_progress", progress);
        d.add("sh_status_tip", Server.GSON.toJsonTree(q.events));
        String[] tip = tip(q);
        JsonObject item = Content.obj("sh_label", label(q), "sh_time", q.events.get(0).get(q.events.get(0).size() - 1),
                "sh_label_title", tip[0], "sh_label_desc", tip[1]);
        item.add("sh_button", Content.obj("sh_edit_btn", q.status.matches("[15]") ? "1" : "0",
                "sh_cancel_btn", q.status.matches("[125]") ? "1" : "0", "sh_service_btn", "1",
                "sh_ship_btn", "2".equals(q.status) && "1".equals(q.refund_type) ? "1" : "0",
                "sh_ship_view_btn", q.track_no.isEmpty() ? "0" : "1"));
        JsonArray items = new JsonArray();
        items.add(item);
        d.add("sh_tip_items", items);
        d.add("sh_product", product(q.line, false));
        return d;
    }

    static String label(Request q) {
        switch (q.status) {
            case "1": return "等待商家处理";
            case "2": return "1".equals(q.refund_type) ? "等待买家退货" : "商家已同意";
            case "3": return "等待商家收货";
            case "4": return "退款成功";
            case "5": return "商家已拒绝";
            default: return "已撤销";
        }
    }

    /** The header's title and description for the status. */
    static String[] tip(Request q) {
        switch (q.status) {
            case "1": return new String[]{"您已提交售后申请，请耐心等待商家处理", "商家同意后将为您处理退款；如被拒绝，您可以修改申请后再次提交"};
            case "2": return new String[]{"商家已同意退货，请尽快寄回商品并填写物流单号",
                    "退货地址：" + Server.data.getAsJsonObject("aftersale").get("return_address").getAsString()};
            case "3": return new String[]{"您已寄回商品，等待商家确认收货", ""};
            case "4": return new String[]{"退款已原路退回，请注意查收", ""};
            case "5": return new String[]{q.events.get(0).get(1), "您可以修改申请后再次提交"};
            default: return new String[]{"售后申请已撤销", ""};
        }
    }

    static JsonObject product(Orders.Line l, boolean asLine) {
        JsonObject p = Content.obj("sh_id", asLine ? l.id : l.main_id, "sh_product_id", l.main_id, "sh_name", l.name,
                "sh_image", l.image, "sh_price", Orders.money(l.price), "sh_qty_ordered", String.valueOf(l.qty));
        JsonArray props = new JsonArray();
        for (String a : l.property) props.add(Content.obj("sh_attribute_label", "规格", "sh_alias_name", a));
        p.add("sh_property", props);
        return p;
    }

    static JsonObject track(String image, String company, String trackNo, List<JsonObject> list) {
        JsonObject shipment = Content.obj("sh_shipment_company", company, "sh_track_no", trackNo);
        JsonArray events = new JsonArray();
        for (JsonObject e : list) events.add(e);
        shipment.add("sh_track_list", events);
        JsonArray shipments = new JsonArray();
        shipments.add(shipment);
        JsonObject d = Content.obj("sh_image", image, "sh_product_image", image, "sh_shipment_company", company,
                "sh_track_no", trackNo, "sh_total_row", String.valueOf(list.size()));
        d.add("sh_shipment_list", shipments);
        return d;
    }

    static Orders.Order reviewable(Req r) {
        Orders.Order o = Orders.ownOrder(r.needUser(), r.p("order_no"));
        if (!o.status.matches("[58]")) throw new Fail("确认收货后才能评价");
        return o;
    }

    static Orders.Line ownLine(Req r) {
        Account.User u = r.needUser();
        Orders.Line l = Orders.line(r.p("order_product_id", ""));
        if (l == null || l.order.trade.user != u || l.order.deleted) throw new Fail("订单商品不存在");
        return l;
    }

    static Request request(Req r) {
        Orders.Line l = ownLine(r);
        for (Request q : requests) if (q.line == l) return q;
        throw new Fail("售后申请不存在");
    }

    /** A paid line, before the order is finished, with no request open. */
    static boolean applicable(Orders.Line l) {
        return l.order.status.matches("[145]") && "1".equals(l.is_refund) && open(l) == null;
    }

    /** The after-sale reason with that id, or null. */
    static JsonObject reason(String id) {
        for (JsonElement e : Server.data.getAsJsonObject("aftersale").getAsJsonArray("reasons")) {
            if (e.getAsJsonObject().get("sh_reason_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static double amount(Request q) {
        return q.should_pay + q.balance + q.bupiao;
    }

    static double amount(String s) {
        try {
            double d = Double.parseDouble(s == null ? "" : s.trim());
            if (d < 0) throw new Fail("请输入正确的退款金额");
            return d;
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的退款金额");
        }
    }

    static String payment(String payment) {
        return "1".equals(payment) ? "支付宝" : "2".equals(payment) ? "微信支付" : "余额";
    }

    static JsonObject json(String s) {
        try {
            JsonElement e = JsonParser.parseString(s == null ? "" : s);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static List<String> union(JsonObject a, JsonObject b) {
        List<String> ids = new ArrayList<>(a.keySet());
        for (String k : b.keySet()) if (!ids.contains(k)) ids.add(k);
        return ids;
    }
}
