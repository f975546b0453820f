package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Server.Fail;
import standin.Server.Req;

/**
 * Part of the stand-in for the app's backend, written for this build: consumer cards.
 * Channels come from data.json "channels"; cards per customer id from "cards", in the
 * shape of the card list plus channel_id and paid ("1"/"0"). A bought card is an unpaid card trade: no route here
 * marks it paid (the payment SDKs' notification would).
 */
class Cards {

    static final Map<String, List<JsonObject>> cards = new HashMap<>();   // by customer id, newest first
    static int lastTrade = 500;

    static void load() {
        JsonObject seed = Server.data.getAsJsonObject("cards");
        for (String id : seed.keySet()) {
            if (id.startsWith("_")) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray(id)) list.add(e.getAsJsonObject());
            cards.put(id, list);
        }
    }

    static JsonObject channel(String id) {
        JsonObject c = Content.find("channels", id);
        if (c == null) throw new Fail("该消费卡渠道不存在或已下架");
        return c;
    }

    /** The customer's own card trade, or a refusal. */
    static JsonObject card(Account.User u, String tradeNo) {
        for (JsonObject c : cards.getOrDefault(u.id, List.of())) {
            if (c.get("sh_trade_no").getAsString().equals(tradeNo)) return c;
        }
        throw new Fail("没有这张消费卡");
    }

    static JsonObject unpaid(Req r) {
        JsonObject c = card(r.needUser(), r.p("trade_no", ""));
        if ("1".equals(c.get("paid").getAsString())) throw new Fail("该消费卡已支付");
        return c;
    }

    /** Paid cards: what the card list shows and the "Me" page counts. */
    static List<JsonObject> paidCards(Account.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : cards.getOrDefault(u.id, List.of())) {
            if ("1".equals(c.get("paid").getAsString())) list.add(c);
        }
        return list;
    }

    static void routes() {
        load();
        Server.routes.put("1/customer/channel_get", r -> {
            r.needUser();
            JsonObject ch = channel(r.p("channel_id", ""));
            JsonObject d = new JsonObject();
            d.add("sh_name", ch.get("sh_name"));
            JsonArray modules = new JsonArray();
            for (JsonElement m : ch.getAsJsonArray("payment")) {
                JsonObject o = new JsonObject();
                o.add("sh_id", m);
                modules.add(o);
            }
            d.add("sh_payment_module", modules);
            return d;
        });
        Server.routes.put("1/customer/buy_consumer_card", r -> {
            Account.User u = r.needUser();
            JsonObject ch = channel(r.p("channel_id", ""));
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.p("amount", "")).setScale(2, RoundingMode.DOWN);
            } catch (NumberFormatException e) {
                throw new Fail("请输入购买金额");
            }
            if (amount.signum() <= 0) throw new Fail("请输入购买金额");
            JsonObject c = new JsonObject();
            c.addProperty("sh_trade_no", "K" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++lastTrade));
            c.addProperty("channel_id", ch.get("sh_id").getAsString());
            c.addProperty("paid", "0");
            c.addProperty("sh_amount", amount.toPlainString());
            c.add("sh_channel_name", ch.get("sh_name"));
            c.add("sh_seller_logo", ch.get("sh_seller_logo"));
            for (String k : new String[]{"sh_code_num", "sh_qr_code", "sh_payment_name", "sh_pay_no", "sh_pay_at", "sh_use_at",
                    "sh_cancel_at", "sh_cancel_reason_label"}) {
                c.addProperty(k, "");
            }
            c.addProperty("sh_status", "0");
            c.addProperty("sh_status_label", "待支付");
            cards.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, c);
            JsonObject d = new JsonObject();
            d.add("sh_trade_no", c.get("sh_trade_no"));
            return d;
        });
        Server.routes.put("1/payment/card_alipay_perpay", r -> {
            JsonObject c = unpaid(r);
            c.addProperty("sh_payment_name", "支付宝");
            JsonObject d = new JsonObject();
            d.addProperty("sh_requestUrl", "app_id=2016000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + "{\"out_trade_no\":\"" + c.get("sh_trade_no").getAsString() + "\",\"total_amount\":\""
                    + c.get("sh_amount").getAsString() + "\",\"subject\":\"消费卡\"}&sign=" + Orders.md5(c.get("sh_trade_no").getAsString()));
            return d;
        });
        Server.routes.put("1/payment/card_wx_perpay", r -> {
            JsonObject c = unpaid(r);
            c.addProperty("sh_payment_name", "微信支付");
            JsonObject d = new JsonObject();
            d.addProperty("sh_appid", "wx0000000000000000");
            d.addProperty("sh_partnerid", "1900000000");
            d.addProperty("sh_prepayid", "wx" + c.get("sh_trade_no").getAsString());
            d.addProperty("sh_package", "Sign=WXPay");
            d.addProperty("sh_noncestr", Server.random(16));
            d.addProperty("sh_timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            d.addProperty("sh_sign", Orders.md5(d.get("sh_prepayid").getAsString() + c.get("sh_amount").getAsString()));
            return d;
        });
        Server.routes.put("1/customer/get_consumer_card_list", r -> {
            JsonObject d = new JsonObject();
            d.add("sh_items", Server.GSON.toJsonTree(paidCards(r.needUser())));
            return d;
        });
        Server.routes.put("1/customer/get_consumer_card", r -> {
            JsonObject c = card(r.needUser(), r.p("trade_no", ""));
            if (!"1".equals(c.get("paid").getAsString())) throw new Fail("该消费卡尚未支付");
            return c;
        });
    }
}
