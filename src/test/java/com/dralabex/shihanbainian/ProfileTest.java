/*
 * Drives the signed-in customer's screens under Robolectric against the server process started by
 * StandInProcess, and checks both what the screens show and what the server keeps afterwards. Each
 * test begins logged in as one shared customer, builds an activity directly or reaches it through
 * the main screen's personal tab, follows the activities it starts with AppStartTest.next and
 * polls with AppStartTest.waitFor, because server replies arrive asynchronously. The static
 * helpers find views inside the personal fragment, count rows of quick-adapter lists and open the
 * collection pager. RetrofitUtil is also called directly to seed server data or to read back what
 * a screen saved.
 */
package com.dralabex.shihanbainian;

import static com.dralabex.shihanbainian.AppStartTest.next;
import static com.dralabex.shihanbainian.AppStartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.cash.BinderMobileActivity;
import com.dralabex.shihanbainian.modules.coupon.CouponActivity;
import com.dralabex.shihanbainian.modules.coupon.RedPackedActivity;
import com.dralabex.shihanbainian.modules.coupon.RedPackedDetailActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.personal.ChooseHeadImgDialog;
import com.dralabex.shihanbainian.modules.personal.ConnectDialog;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.personal.MyCollectionActivity;
import com.dralabex.shihanbainian.modules.personal.PersonalFragment;
import com.dralabex.shihanbainian.modules.personal.UpdateNameActivity;
import com.dralabex.shihanbainian.modules.personal.UserInfoActivity;
import com.dralabex.shihanbainian.modules.setting.SettingActivity;
import com.dralabex.shihanbainian.update.UpdateDialog;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Random;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The account's own screens against the stand-in: personal centre and profile, settings, coupons, red packs, collections. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void standIn() throws Exception {
        // Runs once for the class, before logIn, which already needs the server to answer.
        StandInProcess.ensureRunning();
    }

    @Before
    public void logIn() throws Exception {
        // Clears global state left by an earlier test, so that a cached customer cannot satisfy a
        // wait such as Config.CUSTOMER != null in personalTab before this test's own data has
        // loaded.
        Config.FROZEN = "";
        Config.CUSTOMER = null;
        // The assertions on seeded data, such as two coupons and a red pack balance of 12, belong
        // to this shared account.
        AccountTest.logIn("13800000014");
    }

    /**
     * Returns -1 while the list has no adapter yet, so a wait for an exact count keeps polling
     * instead of matching early. The casts assume a RecyclerView holding a BaseQuickAdapter; any
     * other view throws ClassCastException.
     */
    static int rows(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? -1 : ((BaseQuickAdapter<?, ?>) adapter).getData().size();
    }

    /** The personal tab of the main screen, once the customer's page has loaded (its summary sets the service hours). */
    static MainActivity personalTab() throws Exception {
        // setup() runs create, start and resume, so the tab's fragments exist before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStartTest.click(main, R.id.rbt_person);
        // Three conditions must hold together: the customer is loaded, its nickname is shown in
        // the personal tab's label, and the fragment's private field sh_tel_custom_service_time
        // has been filled in (read by reflection). The contact dialog test depends on that field.
        AppStartTest.waitFor(() -> Config.CUSTOMER != null && Config.CUSTOMER.getSh_nick_name().equals(label(main, R.id.tv_username))
                && ReflectionHelpers.getField(main.getSupportFragmentManager().findFragmentByTag(PersonalFragment.TAG), "sh_tel_custom_service_time") != null);
        return main;
    }

    /** A view of the personal tab (the hidden home tab has views with the same ids). */
    static View mine(MainActivity main, int id) {
        // Throws NullPointerException if the fragment or its view has not been created yet, which
        // is why callers first go through personalTab.
        return main.getSupportFragmentManager().findFragmentByTag(PersonalFragment.TAG).getView().findViewById(id);
    }

    static String label(MainActivity main, int id) {
        return ((TextView) mine(main, id)).getText().toString();
    }

    static void tap(MainActivity main, int id) {
        mine(main, id).performClick();
        // Runs the work the click posted to the main looper, such as starting an activity or
        // showing a dialog, before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void personalCentreShowsTheCustomer() throws Exception {
        MainActivity main = personalTab();
        assertEquals("2", label(main, R.id.tv_yhq_no));
        assertEquals("12", label(main, R.id.tv_redpack_money));
        // The login prompt is hidden because the customer is signed in.
        assertEquals(View.GONE, mine(main, R.id.tv_login).getVisibility());
        tap(main, R.id.rl_kefu);
        Dialog connect = ShadowDialog.getLatestDialog();
        assertTrue(connect instanceof ConnectDialog && connect.isShowing());
        // The hours come from the summary that personalTab waited for.
        assertEquals("9:00-18:00", ((TextView) connect.findViewById(R.id.tv_tel_time)).getText().toString());
    }

    @Test
    public void profileEditsAreKeptAndShownAgain() throws Exception {
        MainActivity main = personalTab();
        tap(main, R.id.roundImage);
        UserInfoActivity info = next(main, UserInfoActivity.class);

        // A random suffix makes the name differ from whatever an earlier run saved on the server,
        // so the wait on tv_nick cannot pass before this save has landed.
        String nick = "茶友" + new Random().nextInt(10000);
        AppStartTest.click(info, R.id.rl_nick);
        UpdateNameActivity name = next(info, UpdateNameActivity.class);
        ((EditText) name.findViewById(R.id.et_name)).setText(nick);
        AppStartTest.click(name, R.id.tv_save);
        // Robolectric does not deliver results between activities by itself, so the name screen's
        // result code and intent are handed to UserInfoActivity against the request it started.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent,
                shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        AppStartTest.waitFor(() -> nick.equals(text(info, R.id.tv_nick)));

        AppStartTest.click(info, R.id.rl_gender);
        // The second option in the gender dialog is checked further down as sex code "2".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_second).performClick();
        AppStartTest.waitFor(() -> "女".equals(text(info, R.id.tv_gender)));

        AppStartTest.click(info, R.id.rl_birth);
        // The date picker is a popup window, not a dialog, so it is read from the application's
        // latest popup. It is confirmed without moving the wheels, and the test expects the
        // picker's preset value.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickText(picker, "确定");
        AppStartTest.waitFor(() -> "2017-08-25".equals(text(info, R.id.tv_birth)));

        AppStartTest.click(info, R.id.rl_live_place);
        ListView regions = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        for (String place : new String[]{"浙江省", "杭州市", "西湖区"}) {
            // Each level of the region list loads asynchronously. The loop waits until the first
            // row is the expected name, then clicks position 0 to go one level down. After the
            // third click the label shows only province and city.
            AppStartTest.waitFor(() -> regions.getAdapter().getCount() > 0 && place.equals(regions.getAdapter().getItem(0)));
            regions.performItemClick(null, 0, 0);
        }
        AppStartTest.waitFor(() -> "浙江省 杭州市".equals(text(info, R.id.tv_live_place)));

        // the avatar: a picture picked from the album is uploaded to the stand-in and becomes the head image
        AppStartTest.click(info, R.id.rl_user_head);
        Dialog head = ShadowDialog.getLatestDialog();
        assertTrue(head instanceof ChooseHeadImgDialog);
        // The album activity never really runs. A 40x40 PNG is written to the cache directory and
        // returned as the picker's result, with result code 1004 and an ImageItem list under
        // "extra_result_items".
        head.findViewById(R.id.tv_first).performClick();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, 1004,
                new Intent().putExtra("extra_result_items", picked));
        // A head image URL containing "/img/up" shows that the server has stored the upload.
        AppStartTest.waitFor(() -> Config.CUSTOMER.getSh_headimgurl().contains("/img/up"));

        // all of it is kept on the stand-in
        Config.CUSTOMER = RetrofitUtil.getInstance().getCustomerInfo("", Config.TOKEN, "0").blockingFirst().getData();
        assertEquals(nick, Config.CUSTOMER.getSh_nick_name());
        assertEquals("2", Config.CUSTOMER.getSh_sex());
        assertEquals("杭州市", Config.CUSTOMER.getSh_city_name());
        // A plain OkHttp request proves the uploaded image is actually served, with status 200.
        assertEquals(200, new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(Config.CUSTOMER.getSh_headimgurl()).build()).execute().code());
    }

    /**
     * Depth-first walk that clicks every TextView, Buttons included, whose text equals the given
     * string. It does not stop at the first match.
     */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void settingsChangeThePasswordAndLogOut() throws Exception {
        MainActivity main = personalTab();
        // The tap is repeated on each poll until an activity start is recorded, so a click that
        // starts nothing is simply retried.
        AppStartTest.waitFor(() -> {
            tap(main, R.id.rl_setting);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        SettingActivity setting = next(main, SettingActivity.class);
        assertTrue(text(setting, R.id.tv_version).startsWith("V"));
        AppStartTest.click(setting, R.id.rl_help);
        // Only the intent's "url" extra is checked; no page is loaded.
        assertEquals("https://api.mall.example/page/help.html",
                shadowOf(setting).getNextStartedActivity().getStringExtra("url"));

        // account safety: a new password with an SMS code (a customer of its own, so the others keep theirs)
        AppStartTest.click(setting, R.id.rl_safe);
        Activity safe = next(setting, com.dralabex.shihanbainian.modules.personal.AccountSafeActivity.class);
        AppStartTest.click(safe, R.id.rl_modify_pwd);
        Activity modify = next(safe, com.dralabex.shihanbainian.modules.personal.ModifyPwdActivity.class);
        // The random password makes each run really change it. The SMS code is requested with
        // tv_verify and then read from the server for the "forget_password" purpose.
        String phone = "13800000214", password = "pw" + new Random().nextInt(100000);
        ((EditText) modify.findViewById(R.id.et_phone)).setText(phone);
        AppStartTest.click(modify, R.id.tv_verify);
        ((EditText) modify.findViewById(R.id.et_verify_code)).setText(AccountTest.smsCode(phone, "forget_password"));
        ((EditText) modify.findViewById(R.id.et_reset_pwd)).setText(password);
        AppStartTest.click(modify, R.id.tv_login);
        AppStartTest.waitFor(modify::isFinishing);
        // Code "0" from a direct login with the new password shows that the server stored it.
        assertEquals("0", RetrofitUtil.getInstance().pwdLogin(phone, password).blockingFirst().getCode());

        // logging out ends the session on the stand-in and in the app
        AccountTest.logIn("13800000014");
        AppStartTest.click(setting, R.id.tv_logout);
        AppStartTest.waitFor(setting::isFinishing);
        assertTrue(Config.CUSTOMER_ID.isEmpty());
        // After logout the server's login check no longer answers "success", and the personal tab
        // falls back to its logged-out label.
        assertNotEquals("success", RetrofitUtil.getInstance().checkLogin().blockingFirst().getMsg());
        AppStartTest.waitFor(() -> "未登录".equals(label(main, R.id.tv_username)));
    }

    @Test
    public void bindMobileAndTheChecksOfTheAccountForms() throws Exception {
        BinderMobileActivity bind = Robolectric.buildActivity(BinderMobileActivity.class).setup().get();
        EditText phone = bind.findViewById(R.id.et_phone), code = bind.findViewById(R.id.et_verify_code);
        phone.setText("13800000001");  // another customer's number is refused
        code.setText("123456");
        AppStartTest.click(bind, R.id.tv_login);
        // The rejection arrives from the server, so the toast is awaited rather than read at once.
        AppStartTest.waitFor(() -> "绑定失败".equals(ShadowToast.getTextOfLatestToast()));
        phone.setText("13800000014");
        AppStartTest.click(bind, R.id.tv_verify);
        // Binding uses an SMS code of the "slogin" purpose, requested just before by tv_verify.
        code.setText(AccountTest.smsCode("13800000014", "slogin"));
        AppStartTest.click(bind, R.id.tv_login);
        AppStartTest.waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());

        UpdateNameActivity name = Robolectric.buildActivity(UpdateNameActivity.class).setup().get();
        ((EditText) name.findViewById(R.id.et_name)).setText(" ");
        AppStartTest.click(name, R.id.tv_save);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
        Activity modify = Robolectric.buildActivity(com.dralabex.shihanbainian.modules.personal.ModifyPwdActivity.class).setup().get();
        ((EditText) modify.findViewById(R.id.et_phone)).setText("13800000214");
        ((EditText) modify.findViewById(R.id.et_verify_code)).setText("123");
        AppStartTest.click(modify, R.id.tv_login);
        // Read immediately without waiting, so this length check happens on the device before any
        // request.
        assertEquals("验证码长度应为6位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckShowsTheDialogAndDownloads() throws Exception {
        // Write permission lets the download go to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            // Kind 2 shows the close button (optional update) and kind 1 hides it (forced).
            // Version 99 is there to trigger the update dialog.
            newVersion("99 2");
            UpdateDialog optional = updateDialog();
            assertEquals(View.VISIBLE, optional.findViewById(R.id.iv_close).getVisibility());
            optional.findViewById(R.id.iv_close).performClick();

            newVersion("99 1");
            UpdateDialog forced = updateDialog();
            assertEquals(View.GONE, forced.findViewById(R.id.iv_close).getVisibility());
            forced.findViewById(R.id.tv_update).performClick();
            File apk = new File(Environment.getExternalStorageDirectory(), "shbn/shbn.apk");
            // The download counts as done once the file is non-empty and the server log records
            // the GET for it.
            AppStartTest.waitFor(() -> apk.length() > 0 && log().contains("GET /apk/shbn.apk"));
        } finally {
            // Runs even when an assertion fails, so other tests that build MainActivity are not
            // met by the update dialog.
            newVersion("0 2");
        }
    }

    private static void newVersion(String numberAndKind) throws Exception {
        // The server applies the command asynchronously, so the method waits for its "done" line
        // in the log.
        StandInProcess.command("version " + numberAndKind);
        AppStartTest.waitFor(() -> log().contains("hook: version " + numberAndKind + " done"));
    }

    private static String log() {
        try {
            // The log's directory comes from the standin.dir system property. A missing or
            // unreadable log yields "", so waits keep polling instead of throwing.
            return new String(Files.readAllBytes(Paths.get(System.getProperty("standin.dir"), "standin.log")), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    private static UpdateDialog updateDialog() throws Exception {
        // A fresh main screen runs the update check on start; the dialog is taken once it is the
        // latest dialog and showing.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppStartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog().isShowing());
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void couponsInThreeTabs() throws Exception {
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        ViewPager pager = coupons.findViewById(R.id.viewPager);
        int[] expected = {2, 2, 2};  // the seeded not used, used and expired coupons
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            int tab = i;
            AppStartTest.waitFor(() -> {
                // A page's view stays null until its fragment has been created, so the null check
                // comes before the row count.
                View page = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView();
                return page != null && rows(page.findViewById(R.id.recyclerView)) == expected[tab];
            });
        }
    }

    @Test
    public void redPacksIncomeSpendingAndDetail() throws Exception {
        RedPackedActivity packs = Robolectric.buildActivity(RedPackedActivity.class).setup().get();
        AppStartTest.waitFor(() -> "12".equals(text(packs, R.id.tv_num)));
        ViewPager pager = packs.findViewById(R.id.viewPager);
        android.support.v4.app.FragmentStatePagerAdapter pages = (android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter();
        // Income and spending pages each hold two seeded entries; the spending page is only waited
        // on after the pager moves to it.
        AppStartTest.waitFor(() -> rows(pages.getItem(0).getView().findViewById(R.id.recycler_view)) == 2);
        pager.setCurrentItem(1);
        AppStartTest.waitFor(() -> rows(pages.getItem(1).getView().findViewById(R.id.recycler_view)) == 2);
        RecyclerView spent = pages.getItem(1).getView().findViewById(R.id.recycler_view);
        // Without a measure and a layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        spent.measure(0, 0);
        spent.layout(0, 0, 480, 800);
        spent.findViewHolderForAdapterPosition(0).itemView.performClick();
        RedPackedDetailActivity detail = next(pages.getItem(1).getActivity(), RedPackedDetailActivity.class);
        AppStartTest.waitFor(() -> "¥122.00".equals(text(detail, R.id.tv_final_price)));
        // The detail shows the order's final price and the part paid from the red pack.
        assertEquals("-6.00", text(detail, R.id.tv_red_pack_pay));
    }

    @Test
    public void collectionsShowWhatIsCollectedAndNotWhatIsRemoved() throws Exception {
        // Seeds two collected items through the API; both are removed at the end of the test.
        RetrofitUtil.getInstance().addFavorite("0", "103", "1").blockingFirst();
        RetrofitUtil.getInstance().addFavorite("0", "202", "5").blockingFirst();
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("seller_id", "2")).setup().get();
        AppStartTest.waitFor(() -> "金陵老铺".equals(text(shop, R.id.tv_shop_name)));
        AppStartTest.click(shop, R.id.ll_collect);
        // The shop's collection is confirmed on the server before the collection screen is opened.
        AppStartTest.waitFor(() -> "1".equals(RetrofitUtil.getInstance().getCollectShopList("1", "20").blockingFirst().getData().getSh_total()));

        android.support.v4.app.FragmentStatePagerAdapter pages = collectionTabs();
        AppStartTest.waitFor(() -> rows(pages.getItem(0).getView().findViewById(R.id.recyclerView)) == 1
                && rows(pages.getItem(1).getView().findViewById(R.id.recyclerView)) == 1);
        ((ViewPager) pages.getItem(0).getActivity().findViewById(R.id.viewPager)).setCurrentItem(2);
        // The third tab's fragment is only built after the pager moves to it, hence the null check
        // on its view.
        AppStartTest.waitFor(() -> pages.getItem(2).getView() != null && rows(pages.getItem(2).getView().findViewById(R.id.recyclerView)) == 1);

        // a row opens the collected product, and the collected shop with its goods
        Activity collection = pages.getItem(0).getActivity();
        BrowseTest.clickRow(pages.getItem(0).getView().findViewById(R.id.recyclerView), 0);
        GoodsDetailActivity product = next(collection, GoodsDetailActivity.class);
        AppStartTest.waitFor(() -> "龙井酥礼盒".equals(text(product, R.id.tv_goods_name)));
        BrowseTest.clickRow(pages.getItem(1).getView().findViewById(R.id.recyclerView), 0);
        ShopActivity opened = next(collection, ShopActivity.class);
        AppStartTest.waitFor(() -> "金陵老铺".equals(text(opened, R.id.tv_shop_name)) && rows(opened.findViewById(R.id.recyclerView)) > 0);

        // collecting again on the shop page removes it, and the list shows it no more
        AppStartTest.click(shop, R.id.ll_collect);
        AppStartTest.waitFor(() -> "0".equals(RetrofitUtil.getInstance().getCollectShopList("1", "20").blockingFirst().getData().getSh_total()));
        // A new collection screen reloads its lists from the server, where the old one would still
        // show the removed shop.
        android.support.v4.app.FragmentStatePagerAdapter again = collectionTabs();
        AppStartTest.waitFor(() -> again.getItem(1).getView() != null && rows(again.getItem(1).getView().findViewById(R.id.recyclerView)) == 0);
        // Removes the seeded items so the next run starts from the same collection counts.
        RetrofitUtil.getInstance().removeFavorite("0", "103", "1").blockingFirst();
        RetrofitUtil.getInstance().removeFavorite("0", "202", "5").blockingFirst();
    }

    static android.support.v4.app.FragmentStatePagerAdapter collectionTabs() {
        // Builds a new MyCollectionActivity on each call and returns its pager's adapter, whose
        // pages are the collection tabs.
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        return (android.support.v4.app.FragmentStatePagerAdapter) ((ViewPager) collection.findViewById(R.id.viewPager)).getAdapter();
    }
}
