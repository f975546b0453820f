package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import standin.Server.Fail;
import standin.Server.Req;

/**
 * Part of the stand-in for the app's backend, written for this build: the cash account.
 * Kept on Account.User: balance; balanceLog entries {sh_detail_no, sh_amount ("+x" in,
 * "-x" out), sh_type_reason, sh_create_at, and sh_trade_no for money spent on orders or sh_cash_no for a
 * withdrawal}; withdrawals {sh_id, sh_cash_no, sh_amount, sh_acount, sh_acount_name, sh_real_name,
 * sh_id_card_no, sh_status ("0" applied, "1" verified, "2" paid, "3"/"4" refused), sh_status_label,
 * sh_create_at, sh_verify_at, sh_done_at, sh_refuse_resaon}, newest first. A withdrawal takes the amount off
 * the balance at once; it stays frozen until paid. The list pages answer amounts without their sign.
 */
class Wallet {

    // the withdrawal list shows these for the status codes (its rows colour "已拒绝" and "失败" grey, hide "已打款")
    static final String[] STATUS = {"审核中", "审核通过", "已打款", "已拒绝", "失败"};
    static int lastCash = 3000;

    static void routes() {
        Server.routes.put("1/customer/get_balance_gain", r -> balancePage(r, true));
        Server.routes.put("1/customer/get_balance_order", r -> balancePage(r, false));
        Server.routes.put("1/customer/get_balance_cash", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : r.needUser().withdrawals) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"sh_id", "sh_cash_no", "sh_amount", "sh_acount", "sh_create_at"}) {
                    row.add(k, w.get(k));
                }
                row.addProperty("sh_status", STATUS[Integer.parseInt(w.get("sh_status").getAsString())]);
                rows.add(row);
            }
            return page(rows, r);
        });
        Server.routes.put("1/customer/get_balance_cash_info", r -> {
            for (JsonObject w : r.needUser().withdrawals) {
                if (w.get("sh_id").getAsString().equals(r.p("id"))) return w;
            }
            throw new Fail("没有这条提现记录");
        });
        Server.routes.put("2/customer/balance_cash_add", r -> {
            Account.User u = r.needUser();
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.p("amount", "")).setScale(2, RoundingMode.DOWN);
            } catch (NumberFormatException e) {
                throw new Fail("请输入提现金额");
            }
            if (r.p("acount", "").isEmpty() || r.p("acount_name", "").isEmpty()) throw new Fail("请填写支付宝账号和姓名");
            if (amount.compareTo(BigDecimal.ONE) < 0) throw new Fail("提现金额不能小于1元");
            if (amount.compareTo(new BigDecimal(u.balance)) > 0) throw new Fail("提现金额超过可用余额");
            if (u.password == null || !u.password.equals(r.p("password"))) throw new Fail("登录密码错误");
            Account.checkCode(u.mobile, "withdraw", r.p("captcha"));
            u.balance = new BigDecimal(u.balance).subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
            String now = Orders.now();
            JsonObject w = new JsonObject();
            w.addProperty("sh_id", String.valueOf(++lastCash));
            w.addProperty("sh_cash_no", "C" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + lastCash);
            w.addProperty("sh_amount", amount.toPlainString());
            w.addProperty("sh_acount", r.p("acount"));
            w.addProperty("sh_acount_name", r.p("acount_name"));
            w.addProperty("sh_real_name", r.p("real_name", ""));
            w.addProperty("sh_id_card_no", r.p("id_card_no", ""));
            w.addProperty("sh_status", "0");
            w.addProperty("sh_status_label", STATUS[0]);
            w.addProperty("sh_create_at", now);
            w.addProperty("sh_verify_at", "");
            w.addProperty("sh_done_at", "");
            w.addProperty("sh_refuse_resaon", "");
            u.withdrawals.add(0, w);
            JsonObject e = new JsonObject();
            e.addProperty("sh_detail_no", "D" + System.currentTimeMillis() + u.balanceLog.size());
            e.addProperty("sh_amount", "-" + amount.toPlainString());
            e.addProperty("sh_type_reason", "提现");
            e.addProperty("sh_cash_no", w.get("sh_cash_no").getAsString());
            e.addProperty("sh_create_at", now);
            u.balanceLog.add(0, e);
            return null;
        });
    }

    /** Money in and money spent on orders, each with the account summary. */
    static JsonObject balancePage(Req r, boolean gain) {
        Account.User u = r.needUser();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : u.balanceLog) {
            boolean in = !e.get("sh_amount").getAsString().startsWith("-");
            if (gain ? in : !in && e.has("sh_trade_no")) {
                // the screens put the sign in front themselves
                JsonObject row = e.deepCopy();
                row.addProperty("sh_amount", e.get("sh_amount").getAsString().replaceFirst("^[-+]", ""));
                rows.add(row);
            }
        }
        JsonObject d = page(rows, r);
        JsonObject info = new JsonObject();
        info.addProperty("sh_user_balance", u.balance);
        info.addProperty("sh_freeze_amount", frozen(u).toPlainString());
        d.add("sh_balance_info", info);
        d.addProperty("sh_balance_introduce", "https://api.mall.example/page/balance_intro.html");
        d.addProperty("sh_is_bind_mobile", u.mobile == null || u.mobile.isEmpty() ? 0 : 1);
        return d;
    }

    /** Withdrawals not paid out nor refused yet. */
    static BigDecimal frozen(Account.User u) {
        BigDecimal sum = new BigDecimal("0.00");
        for (JsonObject w : u.withdrawals) {
            String s = w.get("sh_status").getAsString();
            if (s.equals("0") || s.equals("1")) sum = sum.add(new BigDecimal(w.get("sh_amount").getAsString()));
        }
        return sum;
    }

    /** One page (form fields page, page_size) of rows: {sh_total_rows, sh_items}. */
    static JsonObject page(List<JsonObject> rows, Req r) {
        JsonObject d = new JsonObject();
        d.addProperty("sh_total_rows", String.valueOf(rows.size()));
        d.add("sh_items", Account.page(rows, r));
        return d;
    }
}
