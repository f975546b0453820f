/*
 * Robolectric tests for what a customer does after buying. They cover managing delivery addresses
 * and picking one for checkout, reviewing an order with uploaded pictures, and after-sale
 * requests: a return that is filed and withdrawn, a return sent back and tracked, and a refund.
 * Before every test the same customer logs in through AccountTest.logIn, and toasts are cleared.
 * Screens are reached by clicking and following the started intent through AppStartTest.next, or
 * opened directly with open. Static helpers locate list rows, dialog picker entries and the seeded
 * orders of a trade. The tests change server data; for example, the review test leaves the
 * to-review tab empty.
 */
package com.dralabex.shihanbainian;

import static com.dralabex.shihanbainian.AppStartTest.next;
import static com.dralabex.shihanbainian.AppStartTest.open;
import static com.dralabex.shihanbainian.AppStartTest.toast;
import static com.dralabex.shihanbainian.BuyTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.aftersale.AddReturnLogistActivity;
import com.dralabex.shihanbainian.modules.aftersale.AfterSaleDetailActivity;
import com.dralabex.shihanbainian.modules.aftersale.AfterSaleListActivity;
import com.dralabex.shihanbainian.modules.aftersale.ChooseAfterSaleActivity;
import com.dralabex.shihanbainian.modules.aftersale.CommentActivity;
import com.dralabex.shihanbainian.modules.aftersale.LogistInfoActivity;
import com.dralabex.shihanbainian.modules.aftersale.ReturnGoodsActivity;
import com.dralabex.shihanbainian.modules.aftersale.ReturnMoneyActivity;
import com.dralabex.shihanbainian.modules.aftersale.ReturnProgressActivity;
import com.dralabex.shihanbainian.modules.order.OrderDetailActivity;
import com.dralabex.shihanbainian.modules.order.beans.OrderListBean;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import com.dralabex.shihanbainian.modules.address.AddNewAddressActivity;
import com.dralabex.shihanbainian.modules.address.ChangeAddressActivity;
import com.dralabex.shihanbainian.modules.address.EditAddressActivity;
import com.dralabex.shihanbainian.modules.address.ManageAddressActivity;
import com.dralabex.shihanbainian.modules.address.bean.AddressBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** After the purchase: addresses, review, after-sale, as the after-sale tests' own customer. */
@RunWith(RobolectricTestRunner.class)
public class AfterPurchaseTest {

    /**
     * Needed before logIn runs, because login goes through the server.
     */
    @BeforeClass
    public static void standIn() throws Exception {
        StandInProcess.ensureRunning();
    }

    @Before
    public void logIn() throws Exception {
        // Logs in before each test as the one customer whose seeded addresses, orders and
        // after-sale requests the tests rely on.
        AccountTest.logIn("13800000013");
        // Stops a toast from the login or an earlier test from satisfying a later check of the
        // latest toast.
        ShadowToast.reset();
    }

    /**
     * Returns the list only once the adapter holds exactly rows items and at least one child view
     * exists, so a list that is still loading or has a different length does not pass.
     */
    static RecyclerView list(Activity a, int id, int rows) throws Exception {
        RecyclerView rv = a.findViewById(id);
        AppStartTest.waitFor(() -> rv.getAdapter().getItemCount() == rows && rv.getChildCount() > 0);
        return rv;
    }

    /** Row N of a list, laid out tall enough to hold every row. */
    static View row(RecyclerView rv, int n) {
        // Without the fixed 1080 by 20000 measure and layout, row n may stay unbound.
        // findViewHolderForAdapterPosition would then return null and itemView would throw.
        rv.scrollToPosition(n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(n).itemView;
    }

    /** Picks the rows of the region picker one level after the other. */
    static void pickRegion(String... names) throws Exception {
        // Takes the latest dialog, so the region picker must have been opened just before this
        // call.
        Dialog d = ShadowDialog.getLatestDialog();
        ListView lv = d.findViewById(R.id.list_view);
        for (String name : names) {
            // Each level's names load after the previous pick, so every name is awaited before its
            // index is used.
            AppStartTest.waitFor(() -> indexOf(lv, name) >= 0);
            int i = indexOf(lv, name);
            // No row view is passed, and the position doubles as the id.
            lv.performItemClick(null, i, i);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static int indexOf(ListView lv, String name) {
        // String.equals matches only String items, so the adapter must hold the names as strings.
        // The result is -1 when the name is absent.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) if (name.equals(lv.getAdapter().getItem(i))) return i;
        return -1;
    }

    /**
     * Sets the three text fields of an address form; callers pass an empty name or a short phone
     * number to test refusals.
     */
    static void fill(Activity a, String name, String phone, String street) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_address_detail)).setText(street);
    }

    @Test
    public void addressesAddEditDefaultDeleteAndPickForCheckout() throws Exception {
        ActivityController<ManageAddressActivity> screen = Robolectric.buildActivity(ManageAddressActivity.class).setup();
        ManageAddressActivity manage = screen.get();
        // The customer must start with exactly two addresses.
        list(manage, R.id.recycler_view, 2);
        AppStartTest.click(manage, R.id.tv_add_addre);
        AddNewAddressActivity add = next(manage, AddNewAddressActivity.class);
        fill(add, "赵新", "13700000013", "南山路200号美术馆旁");
        AppStartTest.click(add, R.id.ll_choose_area);
        // Province, city and district are picked in turn and appear in tv_area joined by spaces.
        pickRegion("浙江省", "杭州市", "西湖区");
        assertEquals("浙江省 杭州市 西湖区", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());
        // opened again, the picker starts over at the provinces
        AppStartTest.click(add, R.id.ll_choose_area);
        pickRegion("浙江省", "杭州市", "西湖区");
        assertEquals("浙江省 杭州市 西湖区", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());
        ((SwitchButton) add.findViewById(R.id.switch_button)).toggle();
        // Advances the clock one second after toggling the default switch, so any delayed work
        // from the toggle runs before saving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStartTest.click(add, R.id.tv_save);
        toast("添加地址成功");
        assertTrue(add.isFinishing());

        // back on the list, the new address is the default one
        screen.pause().resume();
        RecyclerView rows = list(manage, R.id.recycler_view, 3);
        // The default address carries the [默认地址] prefix before its region and street.
        assertEquals("[默认地址]浙江省 杭州市 西湖区 南山路200号美术馆旁",
                ((TextView) row(rows, 2).findViewById(R.id.tv_address)).getText().toString());

        // edit it: another receiver
        tap(rows, 2, R.id.tv_edit);
        EditAddressActivity edit = next(manage, EditAddressActivity.class);
        ((EditText) edit.findViewById(R.id.et_name)).setText("赵新新");
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("南山路2号");  // five characters are enough
        AppStartTest.click(edit, R.id.tv_save);
        AppStartTest.waitFor(edit::isFinishing);
        screen.pause().resume();
        // The row is polled because the list reloads asynchronously after the resume.
        AppStartTest.waitFor(() -> "赵新新".equals(((TextView) row(rows, 2).findViewById(R.id.tv_username)).getText().toString()));

        // the first becomes the default again; the new one is deleted
        tap(rows, 0, R.id.cb_check);
        toast("设置默认地址成功");
        // Deleting first asks for confirmation in a dialog.
        tap(rows, 2, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        toast("删除地址成功");
        list(manage, R.id.recycler_view, 2);

        // checkout's picker hands the tapped address back
        ChangeAddressActivity change = open(ChangeAddressActivity.class, null);
        tap(list(change, R.id.recycler_view, 2), 1, R.id.rl_con);
        assertEquals(103, shadowOf(change).getResultCode());
        AddressBean.DataBean.ShItemsBean picked = (AddressBean.DataBean.ShItemsBean)
                shadowOf(change).getResultIntent().getSerializableExtra("default_address");
        // Row 1 is the non-default address once the first has become the default again, so its
        // flag is "0".
        assertEquals("512", picked.getSh_id());
        assertEquals("0", picked.getSh_is_default());
    }

    /** The customer's orders in one tab of the order list, as the list screen loads them. */
    static List<OrderListBean.DataBean.ShDataBean> orders(String type) {
        // Fetches page 1 with 20 entries straight from the server. type names the tab, for example
        // get_review_order or get_order_list.
        return RetrofitUtil.getInstance().getOrderList(type, "1", "20").blockingFirst().getData().getSh_data();
    }

    @Test
    public void reviewRatesCommentsAndUploadsAPictureThenLeavesTheList() throws Exception {
        // Takes the first order awaiting review. The test ends by requiring that tab to be empty,
        // so this must be the only such order.
        String orderNo = orders("get_review_order").get(0).getSh_order().getSh_order_no();
        // A 64 by 64 PNG in the public pictures folder gives the image picker an item at grid
        // position 0.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "tea.png"))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CommentActivity comment = open(CommentActivity.class, new Intent().putExtra("order_id", orderNo));
        RecyclerView rows = list(comment, R.id.recyclerView, 2);

        // two pictures from the device's picker, each uploaded for the first product; the first is taken out again
        for (int n = 1; n <= 2; n++) {
            tap(rows, 0, R.id.rl_add_img);
            // tv_first in the dialog starts the picker; its intent is then replayed in a real
            // ImageGridActivity.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_first).performClick();
            Intent pick = shadowOf(comment).getNextStartedActivityForResult().intent;
            ImageGridActivity picker = open(ImageGridActivity.class, pick);
            // The picker's views are reached by child position: child 1 is the grid, and child 0
            // is clicked to finish the pick.
            ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
            root.getChildAt(0).performClick();
            // Hands the picker's result back to CommentActivity as onActivityResult would.
            shadowOf(comment).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            // Copied to an effectively final local for the lambda. The wait lasts until the upload
            // of this pass has given product 0 exactly n images.
            int uploaded = n;
            AppStartTest.waitFor(() -> comment.productList.get(0).getImages() != null && comment.productList.get(0).getImages().size() == uploaded);
        }
        // The second image's URL is kept to check that deleting the first image moves it to index
        // 0.
        String second = comment.productList.get(0).getImages().get(1).getSh_image_url();
        ((ViewGroup) row(rows, 0).findViewById(R.id.gridLayout)).getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals(1, comment.productList.get(0).getImages().size());
        assertEquals(second, comment.productList.get(0).getImages().get(0).getSh_image_url());

        ((EditText) row(rows, 0).findViewById(R.id.et_comment)).setText("明前茶，香气清雅");
        ((EditText) row(rows, 1).findViewById(R.id.et_comment)).setText("口感一般");
        row(rows, 1).findViewById(R.id.cb_check_mid).performClick();
        // tv_logist on this screen submits the review.
        AppStartTest.click(comment, R.id.tv_logist);
        toast("提交评价成功");
        assertTrue(comment.isFinishing());
        // Submitting takes the order out of the to-review tab, which must now be empty.
        assertTrue(orders("get_review_order").isEmpty());
    }

    /** The product row of an order's detail screen. */
    static View detailRow(OrderDetailActivity detail, int row) throws Exception {
        LinearLayout rows = detail.findViewById(R.id.ll_shop_container);
        // Product rows are added when the order detail loads, so the wait lasts until index row
        // exists.
        AppStartTest.waitFor(() -> rows.getChildCount() > row);
        return rows.getChildAt(row);
    }

    /** The detail screen of the seeded order of that trade, opened as the order list opens it. */
    static OrderDetailActivity orderOfTrade(String tradeNo) {
        // Searches the first 20 orders of get_order_list, skipping entries without an order. A
        // trade id that is not found makes get() throw NoSuchElementException.
        String orderNo = orders("get_order_list").stream().filter(o -> o.getSh_order() != null
                && tradeNo.equals(o.getSh_order().getSh_trade_id())).findFirst().get().getSh_order().getSh_order_no();
        return open(OrderDetailActivity.class, new Intent().putExtra("order_no", orderNo));
    }

    /**
     * Opens the reason dialog, clicks the entry with that text and checks that tv_reason shows it.
     * There is no wait here, so the reasons must already be loaded.
     */
    static void pickReason(Activity a, String reason) throws Exception {
        AppStartTest.click(a, R.id.rl_choose_reason);
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        int i = indexOf(reasons, reason);
        reasons.performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(reason, ((TextView) a.findViewById(R.id.tv_reason)).getText().toString());
    }

    /** The screen the given one starts after its one-second pause. */
    static <T extends Activity> T nextLater(Activity from, Class<T> cls) throws Exception {
        // The wait runs before AppStartTest.next, so the delayed start has already happened when
        // next is called.
        AppStartTest.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    @Test
    public void returnGoodsApplicationThenWithdrawn() throws Exception {
        OrderDetailActivity detail = orderOfTrade("T2026121000301");
        // Row 1 of this order's products; the form below must cap it at two units.
        detailRow(detail, 1).findViewById(R.id.tv_apply_aftersale).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChooseAfterSaleActivity choose = next(detail, ChooseAfterSaleActivity.class);
        AppStartTest.click(choose, R.id.rl_tuihuo);
        ReturnGoodsActivity form = next(choose, ReturnGoodsActivity.class);
        AppStartTest.waitFor(() -> "(最多2件)".equals(((TextView) form.findViewById(R.id.tv_most_num)).getText().toString()));
        AppStartTest.click(form, R.id.rl_plus);
        pickReason(form, "商品与描述不符");
        ((EditText) form.findViewById(R.id.et_desc)).setText("包装破损");
        AppStartTest.click(form, R.id.tv_submit);

        // After submitting, the request's detail screen must show that the merchant has not yet
        // acted.
        AfterSaleDetailActivity request = nextLater(form, AfterSaleDetailActivity.class);
        AppStartTest.waitFor(() -> "等待商家处理".equals(((TextView) request.findViewById(R.id.tv_status)).getText().toString()));
        assertEquals("售后类型：退货退款", ((TextView) request.findViewById(R.id.tv_aftersale_type)).getText().toString());
        assertEquals("退款原因：商品与描述不符", ((TextView) request.findViewById(R.id.tv_aftersale_reason)).getText().toString());
        AppStartTest.click(request, R.id.tv_progress);
        // Only the started intent is checked; the progress screen itself is not opened.
        assertEquals(ReturnProgressActivity.class.getName(), shadowOf(request).getNextStartedActivity().getComponent().getClassName());

        // Withdrawing needs confirmation in a dialog, after which the detail screen closes.
        AppStartTest.click(request, R.id.tv_revoke);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        toast("已成功撤销申请");
        assertTrue(request.isFinishing());
    }

    @Test
    public void approvedReturnIsSentBackAndTracked() throws Exception {
        AfterSaleListActivity requests = open(AfterSaleListActivity.class, null);
        RecyclerView rows = requests.findViewById(R.id.recyclerView);
        // the list shows its empty view until the requests have come
        AppStartTest.waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_status) != null);
        int row = 0;
        while (!"等待买家退货".equals(((TextView) row(rows, row).findViewById(R.id.tv_status)).getText().toString())) row++;
        tap(rows, row, R.id.tv_detail);
        // Built from the intent the list started. The controller is kept so the screen can later
        // be paused and resumed.
        ActivityController<AfterSaleDetailActivity> screen = Robolectric.buildActivity(AfterSaleDetailActivity.class,
                shadowOf(requests).getNextStartedActivity()).setup();
        AfterSaleDetailActivity request = screen.get();
        // tv_add_wuliu must become visible once the request's details have loaded.
        AppStartTest.waitFor(() -> request.findViewById(R.id.tv_add_wuliu).getVisibility() == View.VISIBLE);

        AppStartTest.click(request, R.id.tv_add_wuliu);
        AddReturnLogistActivity ship = next(request, AddReturnLogistActivity.class);
        AppStartTest.waitFor(() -> ReflectionHelpers.getField(ship, "list") != null);  // the couriers have come
        AppStartTest.click(ship, R.id.rl_choose);
        ListView couriers = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        AppStartTest.waitFor(() -> indexOf(couriers, "韵达快递") >= 0);
        // The courier is clicked by its index, with id 0.
        couriers.performItemClick(null, indexOf(couriers, "韵达快递"), 0);
        ((EditText) ship.findViewById(R.id.et_no)).setText("YD1234567890");
        AppStartTest.click(ship, R.id.tv_confirm);
        toast("物流信息已提交");

        // Pausing and resuming refreshes the detail, which must then show the logistics row and
        // the new status.
        screen.pause().resume();
        AppStartTest.waitFor(() -> request.findViewById(R.id.rl_logist).getVisibility() == View.VISIBLE);
        assertEquals("等待商家收货", ((TextView) request.findViewById(R.id.tv_status)).getText().toString());
        AppStartTest.click(request, R.id.tv_logist);
        LogistInfoActivity track = next(request, LogistInfoActivity.class);
        // The tracking screen must show the number and the courier just submitted.
        AppStartTest.waitFor(() -> "物流单号：YD1234567890".equals(((TextView) track.findViewById(R.id.tv_no)).getText().toString()));
        assertEquals("物流公司：韵达快递", ((TextView) track.findViewById(R.id.tv_company)).getText().toString());
    }

    @Test
    public void formChecksAndRefusalsShowTheirMessages() throws Exception {
        // the address form: an empty receiver, a wrong phone number
        AddNewAddressActivity add = open(AddNewAddressActivity.class, null);
        // A region is picked first so that the form has one filled in before the receiver and
        // phone checks.
        AppStartTest.click(add, R.id.ll_choose_area);
        pickRegion("江苏省", "南京市", "玄武区");
        fill(add, "", "13700000013", "中山路100号一单元");
        AppStartTest.click(add, R.id.tv_save);
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        // A ten-digit phone number is refused as malformed.
        fill(add, "钱多多", "1370000001", "中山路100号一单元");
        AppStartTest.click(add, R.id.tv_save);
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        // Neither refusal closes the form.
        assertFalse(add.isFinishing());

        // a refund of an order not shipped yet, sent without a reason: the shop refuses it
        OrderDetailActivity paid = orderOfTrade("T2026121400302");
        detailRow(paid, 0).findViewById(R.id.tv_apply_aftersale).performClick();
        ReturnMoneyActivity refund = next(paid, ReturnMoneyActivity.class);
        // Waits until tv_all_return holds only digits and dots, which shows that the amount has
        // loaded.
        AppStartTest.waitFor(() -> ((TextView) refund.findViewById(R.id.tv_all_return)).getText().toString().matches("[0-9.]+"));
        // Submits without choosing a reason.
        AppStartTest.click(refund, R.id.tv_submit);
        toast("请选择退款原因");

        // a return asking back more than was paid
        OrderDetailActivity received = orderOfTrade("T2026121000301");
        detailRow(received, 0).findViewById(R.id.tv_apply_aftersale).performClick();
        // Row 0 of the same received order; the form must cap it at one unit.
        AppStartTest.click(next(received, ChooseAfterSaleActivity.class), R.id.rl_tuihuo);
        // The choice screen is taken from its static instance field, because the click above did
        // not keep a reference to it.
        ReturnGoodsActivity goods = next(ChooseAfterSaleActivity.instance, ReturnGoodsActivity.class);
        AppStartTest.waitFor(() -> "(最多1件)".equals(((TextView) goods.findViewById(R.id.tv_most_num)).getText().toString()));
        ((EditText) goods.findViewById(R.id.et_third_return)).setText("9999");
        AppStartTest.click(goods, R.id.tv_submit);
        assertEquals("请输入正确的退款金额", ShadowToast.getTextOfLatestToast());
    }
}
