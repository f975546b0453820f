package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.Server.Fail;
import standin.Server.Req;

/**
 * Part of the stand-in for the app's backend, written for this build: the customer's coupons and
 * red-packet coins ("bupiao").
 * - Coupons live on Account.User.coupons as {sh_id, sh_name, sh_discount_amount, sh_validity_time
 *   ("yyyy-MM-dd HH:mm:ss"), [sh_min_amount], [used_trade_no]}: used once used_trade_no is set (by an
 *   order, see Orders), expired once the validity time has passed, else not used yet.
 * - Coins: the balance is User.bupiao; each movement is an entry of User.bupiaoLog {sh_detail_no,
 *   sh_amount ("+x" obtained / "-x" spent), sh_type_reason, sh_trade_no, sh_create_at}, newest first.
 *   A spending entry from before the stand-in's memory may carry its trade in "trade" (the shape of
 *   get_bupiao_trade), as the seed data does.
 * - Red-packet cards: data.json "bupiao_cards" {card_number, amount}, each usable once.
 */
class Coupons {

    static final Set<String> usedCards = new HashSet<>();

    static void routes() {
        Server.routes.put("1/customer/get_no_use_salesrule_list", r -> coupons(r, "unused"));
        Server.routes.put("1/customer/get_use_salesrule_list", r -> coupons(r, "used"));
        Server.routes.put("1/customer/get_failure_salesrule_list", r -> coupons(r, "expired"));
        Server.routes.put("1/customer/get_bupiao_obtain_list", r -> bupiao(r, false));
        Server.routes.put("1/customer/get_bupiao_spending_list", r -> bupiao(r, true));
        Server.routes.put("1/customer/get_bupiao_trade", r -> {
            Account.User u = r.needUser();
            String no = r.p("trade_no", "");
            Orders.Trade t = Orders.trade(no);
            if (t != null && t.user == u) return trade(t);
            for (JsonObject e : u.bupiaoLog) {
                if (no.equals(Orders.str(e, "sh_trade_no")) && e.has("trade")) return e.get("trade");
            }
            throw new Fail("订单不存在");
        });
        Server.routes.put("1/customer/bupiao_recharge", r -> {
            Account.User u = r.needUser();
            String number = r.p("card_number", "").trim();
            if (number.isEmpty()) throw new Fail("请输入卡号");
            JsonObject card = null;
            for (JsonElement e : Server.data.getAsJsonArray("bupiao_cards")) {
                if (number.equals(e.getAsJsonObject().get("card_number").getAsString())) card = e.getAsJsonObject();
            }
            if (card == null) throw new Fail("卡号不存在");
            if (usedCards.contains(number)) throw new Fail("该卡已被使用");
            usedCards.add(number);
            double amount = card.get("amount").getAsDouble();
            u.bupiao = Orders.trim(Double.parseDouble(u.bupiao) + amount);
            Orders.log(u.bupiaoLog, amount, "红包卡充值", "");
            return null;
        });
    }

    /** "unused", "used" or "expired". */
    static String status(JsonObject c) {
        if (!Orders.str(c, "used_trade_no").isEmpty() || "1".equals(Orders.str(c, "sh_is_used"))) return "used";
        return Orders.now().compareTo(Orders.str(c, "sh_validity_time")) > 0 ? "expired" : "unused";
    }

    /** The customer's coupons not used yet and still valid (the "Me" page's count). */
    static int usable(Account.User u) {
        int n = 0;
        for (JsonObject c : u.coupons) if ("unused".equals(status(c))) n++;
        return n;
    }

    static Object coupons(Req r, String status) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : r.needUser().coupons) {
            if (status.equals(status(c))) {
                all.add(Content.pick(c, "sh_id", "sh_name", "sh_discount_amount", "sh_validity_time"));
            }
        }
        JsonObject d = new JsonObject();
        d.add("sh_items", Account.page(all, r));
        d.addProperty("sh_total_rows", String.valueOf(all.size()));
        return d;
    }

    static Object bupiao(Req r, boolean spent) {
        Account.User u = r.needUser();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject e : u.bupiaoLog) {
            String amount = Orders.str(e, "sh_amount");
            if (amount.startsWith("-") != spent) continue;
            JsonObject o = new JsonObject();
            // a spending row opens its trade, so it carries the trade number
            o.addProperty("sh_detail_no", spent ? Orders.str(e, "sh_trade_no") : Orders.str(e, "sh_detail_no"));
            o.addProperty("sh_description", Orders.str(e, "sh_type_reason"));
            o.addProperty("sh_create_at", Orders.str(e, "sh_create_at"));
            o.addProperty("sh_amount", amount.replaceFirst("^[+-]", ""));
            all.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("sh_bupiao", u.bupiao);
        d.addProperty("sh_bupiao_introduce", "https://api.mall.example/page/bupiao.html");
        d.add("sh_items", Account.page(all, r));
        d.addProperty("sh_total_rows", String.valueOf(all.size()));
        return d;
    }

    /** A trade in the shape of get_bupiao_trade. */
    static JsonObject trade(Orders.Trade t) {
        JsonObject d = new JsonObject();
        d.addProperty("sh_create_at", t.created_at);
        d.addProperty("sh_payment", "1".equals(t.payment) ? "支付宝" : "2".equals(t.payment) ? "微信支付" : "红包/余额抵扣");
        d.addProperty("sh_procuct_price", Orders.money(t.products_total));
        d.addProperty("sh_shipping_total", Orders.money(t.freight));
        d.addProperty("sh_discount_total", Orders.money(t.discount));
        d.addProperty("sh_bupiao_total", Orders.money(t.bupiao));
        d.addProperty("sh_subtotal", Orders.money(t.should_pay));
        JsonArray orders = new JsonArray();
        for (Orders.Order o : t.orders) {
            JsonObject oo = new JsonObject();
            oo.addProperty("sh_order_no", o.order_no);
            oo.add("sh_seller", Content.pick(Content.find("sellers", o.seller_id), "sh_store_name"));
            JsonArray products = new JsonArray();
            for (Orders.Line l : o.lines) {
                JsonObject p = Content.obj("sh_id", l.main_id, "sh_name", l.name, "sh_image", l.image,
                        "sh_price", Orders.money(l.price), "sh_buy_qty", String.valueOf(l.qty));
                p.add("sh_property", Orders.property(l.property));
                products.add(p);
            }
            oo.add("sh_products", products);
            orders.add(oo);
        }
        d.add("sh_orders", orders);
        return d;
    }
}
