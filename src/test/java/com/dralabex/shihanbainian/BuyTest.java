/*
 * Robolectric tests for buying as a logged-in customer. They cover the product page with its
 * gallery and SKU dialog, the cart total and checkout, confirming and paying, and the order tabs
 * with pay again, cancel, track, receive and delete. They also cover group buy, stock limits,
 * discounts that cover a whole order, and checkout without an address. Before each test logIn
 * calls StandInProcess.alipayApp(), clears FROZEN, signs in the buying account and resets the
 * recorded toasts. After each test closeWindows removes every window root still open. The helpers
 * open activities from string extras, wait for the next start recorded on the application, tap SKU
 * options by attribute row and option, and find and tap order rows by trade number. Some steps
 * change the server's orders through StandInProcess.command before the screens reload them.
 */
package com.dralabex.shihanbainian;

import static com.dralabex.shihanbainian.AppStartTest.idle;
import static com.dralabex.shihanbainian.AppStartTest.text;
import static com.dralabex.shihanbainian.AppStartTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.aftersale.LogistInfoActivity;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.goods.ImageGalleryDialog;
import com.dralabex.shihanbainian.modules.groupbuy.GroupBuyActivity;
import com.dralabex.shihanbainian.modules.groupbuy.GroupBuyDetailActivity;
import com.dralabex.shihanbainian.modules.groupbuy.GroupBuyOrderActivity;
import com.dralabex.shihanbainian.modules.order.ConfirmOrderActivity;
import com.dralabex.shihanbainian.modules.order.CustomerOrderActivity;
import com.dralabex.shihanbainian.modules.order.DiscountChooseActivity;
import com.dralabex.shihanbainian.modules.order.NoticeDialog;
import com.dralabex.shihanbainian.modules.order.OrderDetailActivity;
import com.dralabex.shihanbainian.modules.order.PaySuccessActivity;
import com.dralabex.shihanbainian.modules.order.beans.OrderListBean;
import com.dralabex.shihanbainian.modules.shopcart.ShopCartActivity;
import com.dralabex.shihanbainian.modules.shopcart.beans.ShopCartBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying: product page, cart, order and pay, orders, group buy, as the buying tests' own customer. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    @BeforeClass
    public static void standIn() throws Exception {
        StandInProcess.ensureRunning();
    }

    @Before
    public void logIn() throws Exception {
        logIn("13800000012");
    }

    /** Closes the test's windows: a late image or reply would otherwise lay out a product page, whose SKU dialog
     *  watches its layout, once the test's application is gone. */
    @After
    public void closeWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // Each root is removed with the immediate flag set, so no layout pass can run on it after
        // the test's application is gone.
        for (String name : windows.getViewRootNames()) windows.removeView(windows.getRootView(name), true);
    }

    static void logIn(String mobile) throws Exception {
        StandInProcess.alipayApp();
        Config.FROZEN = "";
        AccountTest.logIn(mobile);
        // The toasts are cleared after the log-in, so a toast from the log-in or an earlier test
        // can't satisfy AppStartTest.toast.
        ShadowToast.reset();
    }

    static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Extras come as name and value pairs: open(X, "id", "201") puts id=201. An odd count
        // reads past the array's end and throws ArrayIndexOutOfBoundsException.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return AppStartTest.open(cls, i);
    }

    /** Waits for the activity the given one starts next, and shows it. */
    static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        // A one-element array lets the lambda keep the intent it found, since a lambda can't
        // assign a local variable.
        Intent[] i = new Intent[1];
        // Starts are read from the application's shadow. Once one is found, the short-circuit
        // stops further reads, which would otherwise consume a second start.
        AppStartTest.waitFor(() -> i[0] != null || (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), i[0].getComponent().getClassName());
        return AppStartTest.open(cls, i[0]);
    }

    /** Taps option `option` of attribute `attr` in the SKU dialog. */
    static void option(Dialog sku, int attr, int option) {
        // attr picks the attribute row in the SKU container and option the child of that row's
        // flow layout. For example, option(sku, 1, 1) taps the second option of the second
        // attribute.
        ViewGroup row = (ViewGroup) ((LinearLayout) sku.findViewById(R.id.ll_sku_container)).getChildAt(attr);
        ((ViewGroup) row.findViewById(R.id.flowLayout)).getChildAt(option).performClick();
        idle();
    }

    /** The product page, loaded, with the SKU dialog opened by the given button. */
    static Dialog skuDialog(GoodsDetailActivity page, String name, int button) throws Exception {
        // The name shows only once the product reply is bound, so the button is not clicked before
        // the page has its data.
        AppStartTest.waitFor(() -> name.equals(text(page, R.id.tv_goods_name)));
        AppStartTest.click(page, button);
        // ShadowDialog records the newest dialog shown, which is the one the button just opened.
        return ShadowDialog.getLatestDialog();
    }

    static ConfirmOrderActivity buyNow(String id, String name, int option) throws Exception {
        GoodsDetailActivity page = open(GoodsDetailActivity.class, "id", id);
        Dialog sku = skuDialog(page, name, R.id.tv_buy_now);
        // A negative option skips choosing, for products bought as the dialog opens.
        if (option >= 0) option(sku, 0, option);
        // The dialog's confirm button has the id tv_add_cart whichever button opened it. Opened
        // from tv_buy_now, it leads to the order confirmation.
        sku.findViewById(R.id.tv_add_cart).performClick();
        return next(page, ConfirmOrderActivity.class);
    }

    static void payByAlipay(ConfirmOrderActivity confirm) {
        ((CheckBox) confirm.findViewById(R.id.checkBox_zfb)).setChecked(true);
        // Only the checkbox is set; the submit click then starts the payment.
        AppStartTest.click(confirm, R.id.tv_submit_order);
    }

    /** The list of a tab of a ViewPager screen, once that tab shows. */
    static RecyclerView tab(Activity a, int position) {
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(position);
        // Idling after the page switch lets the pager create that page's fragment before it is
        // looked up.
        idle();
        // Asking the adapter for the item at the page just shown gives the fragment whose view
        // holds the list.
        Fragment f = (Fragment) ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter()
                .instantiateItem(a.findViewById(R.id.viewPager), position);
        return f.getView().findViewById(R.id.recyclerView);
    }

    static List<OrderListBean.DataBean.ShDataBean> rows(RecyclerView rv) {
        // The cast assumes the adapter's rows are order beans; rows of another type would throw
        // ClassCastException when read.
        return ((BaseQuickAdapter<OrderListBean.DataBean.ShDataBean, ?>) rv.getAdapter()).getData();
    }

    /** The row of the trade (a trade row, or an order row of that trade), or -1. */
    static int index(RecyclerView rv, String tradeNo) {
        List<OrderListBean.DataBean.ShDataBean> rows = rows(rv);
        for (int i = 0; i < rows.size(); i++) {
            OrderListBean.DataBean.ShDataBean r = rows.get(i);
            // A row holds either a trade, matched on its trade number, or an order, matched on the
            // trade id it belongs to. The first match in list order wins.
            if (r.getSh_trade() != null ? tradeNo.equals(r.getSh_trade().getSh_trade_no())
                    : tradeNo.equals(r.getSh_order().getSh_trade_id())) return i;
        }
        return -1;
    }

    /** Taps a view of a list row, laying the row out first. */
    static void tap(RecyclerView rv, int row, int id) {
        rv.scrollToPosition(row);
        Launcher.layout(rv);
        // Laying the row out first makes its view holder exist. id names a view inside the row,
        // such as one of its buttons.
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        idle();
    }

    static void confirmDialog() {
        // The confirm button of the newest dialog, which is the one the previous tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    @Test
    public void productPageAddsTheChosenSkuToTheCart() throws Exception {
        GoodsDetailActivity page = open(GoodsDetailActivity.class, "id", "201");
        // The comment count is shown only once the product reply is bound, so the page is loaded
        // past this wait.
        AppStartTest.waitFor(() -> "评价(3)".equals(text(page, R.id.tv_comment_num)));
        // the gallery: a tap on the picture opens it
        ViewGroup gallery = page.findViewById(R.id.vp_goods);
        // The gallery's first page and its image exist only after the pictures load, so both
        // levels are waited for.
        AppStartTest.waitFor(() -> gallery.getChildCount() > 0 && ((ViewGroup) gallery.getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) gallery.getChildAt(0)).getChildAt(0).performClick();
        idle();
        assertEquals(ImageGalleryDialog.class, ShadowDialog.getLatestDialog().getClass());
        // Dismissing the gallery lets the next getLatestDialog return the SKU dialog.
        ShadowDialog.getLatestDialog().dismiss();
        Dialog sku = skuDialog(page, "青花盖碗", R.id.tv_add_cart);
        option(sku, 0, 0);
        option(sku, 1, 1);
        ((EditText) sku.findViewById(R.id.et_num)).setText("2");
        sku.findViewById(R.id.tv_add_cart).performClick();
        // Success is reported only by this toast.
        toast("加入购物车成功！");
    }

    @Test
    public void cartTotalsTheCheckedLinesAndSettlesThem() throws Exception {
        ShopCartActivity cart = open(ShopCartActivity.class);
        RecyclerView rv = cart.findViewById(R.id.recyclerView);
        BaseQuickAdapter<ShopCartBean.DataBean.ShSellersBean, ?> lines = (BaseQuickAdapter<ShopCartBean.DataBean.ShSellersBean, ?>) rv.getAdapter();
        // This account's cart has two sellers, each row listing that seller's products.
        AppStartTest.waitFor(() -> lines.getData().size() == 2);
        // Checking all makes every product count, matching the sum computed below.
        AppStartTest.click(cart, R.id.ll_check_all);
        double sum = 0;
        int checked = 0;
        for (ShopCartBean.DataBean.ShSellersBean s : lines.getData()) {
            for (ShopCartBean.DataBean.ShSellersBean.ShProductsBean p : s.getSh_products()) {
                // Each product adds price times quantity. For example, 12.50 × 2 and 30 × 1 make
                // 55.00, which the format below turns into ¥55.00.
                sum += Double.parseDouble(p.getSh_show_price()) * Integer.parseInt(p.getSh_buy_qty());
                checked++;
            }
        }
        String total = String.format("¥%.2f", sum);
        AppStartTest.waitFor(() -> total.equals(text(cart, R.id.tv_sum)));
        AppStartTest.click(cart, R.id.tv_confirm);
        ConfirmOrderActivity confirm = next(cart, ConfirmOrderActivity.class);
        assertEquals("fromcart", confirm.getIntent().getStringExtra("type"));
        // One product id is passed per checked product, so the count equals the number of product
        // lines summed.
        assertEquals(checked, confirm.getIntent().getStringArrayExtra("productIds").length);
        assertEquals(total, text(confirm, R.id.tv_final_price));
    }

    @Test
    public void anOrderWhosePaymentIsCancelledStaysUnpaid() throws Exception {
        ConfirmOrderActivity confirm = buyNow("105", "紫砂石瓢壶", -1);
        assertEquals("收货人：赵购物", text(confirm, R.id.tv_user_name));
        ((EditText) confirm.findViewById(R.id.et_buyer_message)).setText("加急+礼盒");
        payByAlipay(confirm);
        // The order list is expected next even though the payment did not complete; tab 1 lists
        // unpaid trades.
        CustomerOrderActivity orders = next(confirm, CustomerOrderActivity.class);
        RecyclerView unpaid = tab(orders, 1);
        // A trade made today starts with T and today's date as yyyyMMdd. That marks the newest row
        // as this test's order, not an older unpaid one.
        String today = "T" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        AppStartTest.waitFor(() -> !rows(unpaid).isEmpty() && rows(unpaid).get(0).getSh_trade().getSh_trade_no().startsWith(today));
        assertEquals("紫砂石瓢壶", rows(unpaid).get(0).getSh_trade().getSh_orders().get(0).getSh_products().get(0).getSh_name());
        String orderNo = rows(unpaid).get(0).getSh_trade().getSh_orders().get(0).getSh_order_no();
        // The remark is read straight from the server through RetrofitUtil. blockingFirst waits on
        // this thread for the first reply.
        assertEquals("加急+礼盒", RetrofitUtil.getInstance().orderDetail(orderNo).blockingFirst().getData().getSh_remark());
    }

    @Test
    public void ordersTabsLoadAgainAfterThePagerDestroyedThem() throws Exception {
        List<Throwable> crashes = new ArrayList<>();  // what would end the app on a device
        // RxJava errors with nowhere to go are sent to this handler instead of the thread's
        // uncaught-exception handler. They are collected and must be none at the end.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            CustomerOrderActivity orders = open(CustomerOrderActivity.class, "position", "0");
            RecyclerView all = tab(orders, 0);
            AppStartTest.waitFor(() -> !rows(all).isEmpty());
            // Moving through tabs 1 to 4 takes tab 0 out of the range the pager keeps, so its view
            // is destroyed.
            for (int position = 1; position < 5; position++) tab(orders, position);
            // the first pages were destroyed on the way; the same fragments come back and load again
            RecyclerView again = tab(orders, 0);
            AppStartTest.waitFor(() -> !rows(again).isEmpty());
        } finally {
            // The handler is global, so it is reset even when the test fails, keeping it from
            // catching other tests' errors.
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(List.of(), crashes);
    }

    @Test
    public void ordersPayAgainCancelReceiveTrackAndDelete() throws Exception {
        CustomerOrderActivity orders = open(CustomerOrderActivity.class, "position", "1");
        RecyclerView unpaid = tab(orders, 1);
        // Both unpaid trades must be listed before either is used.
        AppStartTest.waitFor(() -> index(unpaid, "T2026121601201") >= 0 && index(unpaid, "T2026121601202") >= 0);
        // paying again goes through the payment stand-in, which answers cancelled
        tap(unpaid, index(unpaid, "T2026121601201"), R.id.tv_pay);
        // The pay dialog opens after a reply, so the newest dialog is awaited until it is showing.
        AppStartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        ((CheckBox) pay.findViewById(R.id.checkBox_zfb)).setChecked(true);
        pay.findViewById(R.id.tv_pay_now).performClick();
        // The dialog closes once the payment attempt ends. The trade stays unpaid, as the check
        // after cancelling shows.
        AppStartTest.waitFor(() -> !pay.isShowing());
        // Cancelling asks for confirmation first. Afterwards the cancelled trade leaves the unpaid
        // tab while the other one stays.
        tap(unpaid, index(unpaid, "T2026121601202"), R.id.tv_cancle_order);
        confirmDialog();
        AppStartTest.waitFor(() -> index(unpaid, "T2026121601202") < 0 && index(unpaid, "T2026121601201") >= 0);

        // the shop ships the paid order: track it, then confirm receipt
        StandInProcess.command("ship T2026121401203 顺丰速运 SF1203000");
        RecyclerView shipping = tab(orders, 3);
        AppStartTest.waitFor(() -> index(shipping, "T2026121401203") >= 0);
        tap(shipping, index(shipping, "T2026121401203"), R.id.tv_delivery);
        LogistInfoActivity track = next(orders, LogistInfoActivity.class);
        // The tracking number given in the ship command is what the tracking screen must show.
        AppStartTest.waitFor(() -> "物流单号：SF1203000".equals(text(track, R.id.tv_no)));
        // The shipping list is still alive behind the tracking screen, so the trade's receive
        // button is tapped on it directly.
        tap(shipping, index(shipping, "T2026121401203"), R.id.tv_confirm_order);
        confirmDialog();
        AppStartTest.waitFor(() -> index(shipping, "T2026121401203") < 0);

        RecyclerView all = tab(orders, 0);
        AppStartTest.waitFor(() -> index(all, "T2026110201204") >= 0);
        // a finished order: its detail, where after-sale is no longer offered
        tap(all, index(all, "T2026110201204"), R.id.ll_shop_container);
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        // The wait ends when the order number appears with its SH prefix, meaning the detail's
        // reply has arrived.
        AppStartTest.waitFor(() -> text(detail, R.id.tv_order_no).startsWith("SH"));
        AppStartTest.click(detail, R.id.tv_apply_aftersale);
        // For this finished order, the after-sale button opens a NoticeDialog rather than an
        // after-sale screen.
        assertEquals(NoticeDialog.class, ShadowDialog.getLatestDialog().getClass());
        tap(all, index(all, "T2026110201204"), R.id.tv_delete_order);
        confirmDialog();
        // The deleted trade must leave the list while the received trade stays. The second check
        // shows the list was reloaded rather than emptied.
        AppStartTest.waitFor(() -> index(all, "T2026110201204") < 0 && index(all, "T2026121401203") >= 0);
    }

    @Test
    public void groupBuyJoinsAnOpenTeamAndFollowsTheOrder() throws Exception {
        GroupBuyActivity landing = open(GroupBuyActivity.class);
        RecyclerView groups = landing.findViewById(R.id.recyclerView);
        // The landing list fills from a reply; the first group's container opens its product page.
        AppStartTest.waitFor(() -> groups.getAdapter().getItemCount() > 0);
        tap(groups, 0, R.id.ll_container);
        GoodsDetailActivity page = next(landing, GoodsDetailActivity.class);
        AppStartTest.waitFor(() -> page.findViewById(R.id.tv_groupbuy_all).getVisibility() == View.VISIBLE);
        AppStartTest.click(page, R.id.tv_groupbuy_all);
        // the second team (903) lacks two
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_con)).getChildAt(1).findViewById(R.id.tv_button).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_cart).performClick();
        ConfirmOrderActivity confirm = next(page, ConfirmOrderActivity.class);
        // The chosen team travels to the order confirmation as team_id.
        assertEquals("903", confirm.getIntent().getStringExtra("team_id"));
        assertEquals("¥99.00", text(confirm, R.id.tv_final_price));
        payByAlipay(confirm);
        GroupBuyOrderActivity mine = next(confirm, GroupBuyOrderActivity.class);
        RecyclerView unpaid = tab(mine, 1);
        // read each time: the first page's reply hands the adapter the fragment's own list
        BaseQuickAdapter<?, ?> items = (BaseQuickAdapter<?, ?>) unpaid.getAdapter();
        AppStartTest.waitFor(() -> items.getData().size() == 1);
        String orderNo = ((com.dralabex.shihanbainian.modules.groupbuy.bean.GroupBuyOrderListBean.DataBean.ShItemsBean) items.getData().get(0)).getSh_order_no();

        // the payment arrives (test hook): the team now lacks one
        StandInProcess.command("pay " + orderNo);
        GroupBuyDetailActivity detail = open(GroupBuyDetailActivity.class, "order_no", orderNo);
        // The team lacked two before; after this payment the detail shows that it lacks one.
        AppStartTest.waitFor(() -> text(detail, R.id.tv_label_text).startsWith("还差1人"));
    }

    @Test
    public void stockLimitsTheChoiceAndTheQuantity() throws Exception {
        GoodsDetailActivity page = open(GoodsDetailActivity.class, "id", "201");
        Dialog sku = skuDialog(page, "青花盖碗", R.id.tv_add_cart);
        // 粉彩 150ml is sold out: that option can't be chosen
        option(sku, 0, 1);
        option(sku, 1, 0);
        sku.findViewById(R.id.tv_add_cart).performClick();
        // The sold-out option can't be selected, so one attribute stays unchosen and confirming
        // asks for the attributes.
        toast("请选择商品属性");
        // the shop refuses more than it has (粉彩 200ml: 8 left)
        page.mPresenter.addToCart("2014", "9", Config.CUSTOMER_ID);
        toast("库存不足");
    }

    @Test
    public void couponRedPackAndBalanceComeOffAndAFullyCoveredOrderIsPaid() throws Exception {
        // 68 + 10 freight
        ConfirmOrderActivity confirm = buyNow("103", "龙井酥礼盒", 0);
        assertEquals("¥78.00", text(confirm, R.id.tv_final_price));
        AppStartTest.click(confirm, R.id.rl_yhq);
        // The coupon chooser is started for a result. The same start is also drained from the
        // application's list on the next line, so a later next() doesn't read it.
        IntentForResult chooser = shadowOf(confirm).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DiscountChooseActivity coupons = Robolectric.buildActivity(DiscountChooseActivity.class, chooser.intent).setup().get();
        tap(coupons.findViewById(R.id.recyclerView), 0, R.id.cb_check);  // 无门槛5元, the only one valid here
        // The chooser sets its result with the coupon's id. Waiting for that extra makes sure the
        // choice is made before the result is handed back.
        AppStartTest.waitFor(() -> shadowOf(coupons).getResultIntent() != null && shadowOf(coupons).getResultIntent().hasExtra("id"));
        // Results are not passed between activities built separately, so the chooser's code and
        // intent are handed to the confirm screen by hand.
        shadowOf(confirm).receiveResult(chooser.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // 78 minus the 5 coupon leaves 73.
        AppStartTest.waitFor(() -> "¥73.00".equals(text(confirm, R.id.tv_final_price)));
        ((CheckBox) confirm.findViewById(R.id.checkBox_hb)).setChecked(true);
        // The red pack takes off 30 more: 73 − 30 = 43.
        AppStartTest.waitFor(() -> "¥43.00".equals(text(confirm, R.id.tv_final_price)));
        ((CheckBox) confirm.findViewById(R.id.checkBox_balance)).setChecked(true);
        // The balance covers the remaining 43, leaving nothing to pay.
        AppStartTest.waitFor(() -> "¥0.00".equals(text(confirm, R.id.tv_final_price)));
        AppStartTest.click(confirm, R.id.tv_submit_order);
        PaySuccessActivity paid = next(confirm, PaySuccessActivity.class);
        // An order covered in full goes straight to the success screen, marked with type redpack.
        assertEquals("redpack", paid.getIntent().getStringExtra("type"));
        AppStartTest.waitFor(() -> "¥0.00".equals(text(paid, R.id.tv_price)));
    }

    @Test
    public void checkoutWithoutAnAddressAsksForOne() throws Exception {
        logIn("13800000003");  // has no address
        ConfirmOrderActivity confirm = buyNow("102", "九曲红梅", -1);
        // With no address, the confirm screen shows the choose-address prompt, and submitting
        // stops at a toast.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_choose_address).getVisibility());
        payByAlipay(confirm);
        toast("请选择收货地址");
    }
}
