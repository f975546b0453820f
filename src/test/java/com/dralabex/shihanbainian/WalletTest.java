package com.dralabex.shihanbainian;

import static com.dralabex.shihanbainian.AppStartTest.next;
import static com.dralabex.shihanbainian.AppStartTest.text;
import static com.dralabex.shihanbainian.ProfileTest.label;
import static com.dralabex.shihanbainian.ProfileTest.mine;
import static com.dralabex.shihanbainian.ProfileTest.rows;
import static com.dralabex.shihanbainian.ProfileTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.cash.CashAccountActivity;
import com.dralabex.shihanbainian.modules.cash.CashPayInfoActivity;
import com.dralabex.shihanbainian.modules.cash.GainCashActivity;
import com.dralabex.shihanbainian.modules.consumercard.ConsumerCardActivity;
import com.dralabex.shihanbainian.modules.consumercard.ConsumerDetailActivity;
import com.dralabex.shihanbainian.modules.consumercard.MyConsumerCardActivity;
import com.dralabex.shihanbainian.modules.partner.CommissionActivity;
import com.dralabex.shihanbainian.modules.partner.IntroDialog;
import com.dralabex.shihanbainian.modules.partner.MessageActivity;
import com.dralabex.shihanbainian.modules.partner.MyFansActivity;
import com.dralabex.shihanbainian.modules.partner.PartnerSettingActivity;
import com.dralabex.shihanbainian.modules.partner.SpreadListActivity;
import com.dralabex.shihanbainian.modules.partner.SpreadQrActivity;
import com.dralabex.shihanbainian.modules.partner.SubListFragment;
import com.dralabex.shihanbainian.modules.partner.contract.CertificateDialog;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Balance and withdrawal, consumer card, partner against the stand-in, each with its own customers. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Runs before any test has an application, so ensureRunning may skip registering the Alipay
     * activity and only starts or finds the server.
     */
    @BeforeClass
    public static void standIn() throws Exception {
        StandInProcess.ensureRunning();
    }

    /**
     * Clears three static Config fields before logging in, because a previous test in the same JVM
     * may have left them set.
     */
    static MainActivity personalTab(String phone) throws Exception {
        Config.FROZEN = "";
        Config.SLIP_PAGE = "0";
        Config.CUSTOMER = null;
        AccountTest.logIn(phone);
        return ProfileTest.personalTab();
    }

    /**
     * The view must be an EditText; another view type throws ClassCastException, and an id missing
     * from the layout throws NullPointerException.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Fills the withdrawal form, asks for a code and submits through the confirmation dialog. */
    static void withdraw(GainCashActivity gain, String phone, String money, boolean wrongCode) throws Exception {
        // All form fields are filled before the code is requested and the form is submitted, so
        // the submission carries the full form.
        type(gain, R.id.et_pay_account, "lin@example.com");
        type(gain, R.id.et_pay_name, "林小茶");
        type(gain, R.id.et_pwd, "abc123");
        type(gain, R.id.et_apply_money, money);
        type(gain, R.id.et_personal_id, "330106199001011234");
        type(gain, R.id.et_true_name, "林小茶");
        // The code button is clicked only while it is clickable. A second call on the same form
        // within the countdown asks for no new code, and the code is then read through smsCode
        // either way.
        if (gain.findViewById(R.id.tv_get_yan).isClickable()) AppStartTest.click(gain, R.id.tv_get_yan);
        String code = AccountTest.smsCode(phone, "withdraw");
        // A wrong code is the right one plus one, wrapped at a million and padded to six digits.
        // For example, 123456 becomes "123457" and 999999 becomes "000000", so it always differs
        // from the right code and keeps its length. The code must parse as an int.
        type(gain, R.id.et_verify, wrongCode ? String.format("%06d", (Integer.parseInt(code) + 1) % 1000000) : code);
        // Clears earlier toasts so the caller's wait can only match a toast from this submission.
        ShadowToast.reset();
        AppStartTest.click(gain, R.id.tv_apply);
        // tv_apply opens a confirmation dialog and the request goes out only from its tv_confirm.
        // If no dialog opened, this line throws NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void withdrawalLowersTheBalanceAndIsListed() throws Exception {
        // This account is used here and in partnerPageOpensItsScreens.
        MainActivity main = personalTab("13800000015");
        tap(main, R.id.ll_cash);
        CashAccountActivity cash = next(main, CashAccountActivity.class);
        // Waits until the balance is digits and dots only, meaning it has loaded, before it is
        // parsed as a double.
        AppStartTest.waitFor(() -> text(cash, R.id.tv_balance).matches("[0-9.]+"));
        double before = Double.parseDouble(text(cash, R.id.tv_balance));
        AppStartTest.click(cash, R.id.tv_cash);
        // peek leaves the started intent queued for next(), and the intent is kept so the result
        // can be returned against it below.
        Intent started = shadowOf(cash).peekNextStartedActivityForResult().intent;
        GainCashActivity gain = next(cash, GainCashActivity.class);
        withdraw(gain, "13800000015", "20", false);
        // Finishing is the sign that the server accepted the withdrawal.
        AppStartTest.waitFor(gain::isFinishing);
        // The two activities are separate Robolectric instances, so the result is handed over by
        // hand. The balance check below depends on cash reacting to result code 103.
        shadowOf(cash).receiveResult(started, 103, null);

        // Compares within 0.001 because the values are doubles. For example, with a starting
        // balance of 100.00 the wait ends once the screen shows 80.00.
        AppStartTest.waitFor(() -> Math.abs(Double.parseDouble(text(cash, R.id.tv_balance)) - (before - 20)) < 0.001);
        ((ViewPager) cash.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Assumes the fragment manager lists the pages in pager order, so fragment 2 is the page
        // just selected.
        View tab = cash.getSupportFragmentManager().getFragments().get(2).getView();
        AppStartTest.waitFor(() -> rows(tab.findViewById(R.id.recyclerView)) > 2);
        ((android.support.v7.widget.RecyclerView) tab.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        CashPayInfoActivity info = next(cash, CashPayInfoActivity.class);
        // The detail shows the amount negated with two decimals and the currency sign, so a
        // withdrawal of 20 reads "-20.00元".
        AppStartTest.waitFor(() -> text(info, R.id.tv).equals("-20.00元"));
        assertEquals("审核中", text(info, R.id.tv_status));
    }

    /**
     * Native graphics make bitmaps really drawn, which the QR code on the card detail and the
     * scanned picture need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedCardCodeOpensThePurchaseThatStaysUnpaid() throws Exception {
        MainActivity main = personalTab("13800000016");
        // This account holds three cards, and the personal tab shows that count.
        assertEquals("3", label(main, R.id.tv_card));
        tap(main, R.id.ll_xfk);
        MyConsumerCardActivity cards = next(main, MyConsumerCardActivity.class);
        AppStartTest.waitFor(() -> rows(cards.findViewById(R.id.recyclerView)) == 3);
        AppStartTest.click(cards, R.id.rl_con);
        ConsumerDetailActivity detail = next(cards, ConsumerDetailActivity.class);
        AppStartTest.waitFor(() -> text(detail, R.id.tv_price).equals("200.00"));
        assertNotNull(((ImageView) detail.findViewById(R.id.iv_qrcode)).getDrawable());

        // Channel 7 sells cards through a channel page whose title is checked next.
        ConsumerCardActivity buy = scanCard(main, 7);
        AppStartTest.waitFor(() -> text(buy, R.id.tv_channel_title).equals("欢迎购买知味观消费卡"));

        // a device with Alipay: the payment stand-in answers cancelled
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "Pay";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        type(buy, R.id.et_money, "100");
        ((CheckBox) buy.findViewById(R.id.checkBox_zfb)).setChecked(true);
        AppStartTest.click(buy, R.id.tv_pay_now);
        // A cancelled payment must end in the failure toast.
        AppStartTest.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The server still lists three cards, so the failed payment bought nothing.
        assertEquals(3, RetrofitUtil.getInstance().getConsumerCardList().blockingFirst().getData().getSh_items().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void alipayOnlyChannelOffersNoWeChat() throws Exception {
        // Channel 8 offers only Alipay.
        ConsumerCardActivity buy = scanCard(personalTab("13800000016"), 8);
        AppStartTest.waitFor(() -> text(buy, R.id.tv_channel_title).equals("欢迎购买西湖茶庄消费卡"));
        // isShown also needs every ancestor visible, so this checks what the user actually sees,
        // not just the view's own flag.
        assertTrue(buy.findViewById(R.id.checkBox_zfb).isShown());
        assertFalse(buy.findViewById(R.id.checkBox_wx).isShown());
    }

    /** Scans the card code of channel cid from the main screen (the camera's place: the newest picture in Pictures). */
    static ConsumerCardActivity scanCard(MainActivity main, int cid) throws Exception {
        // The scanner takes the newest picture in the Pictures folder as the camera image, so the
        // code is written there.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Overwrites card.png on every call, so the newest picture is always the code for this
        // cid.
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "card.png"))) {
            // A 300 by 300 QR code with no logo. PNG is lossless, so the quality argument has no
            // effect.
            CodeUtils.createImage("https://api.mall.example/card/buy?cid=" + cid, 300, 300, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Without the camera permission the app would ask for it instead of starting the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppStartTest.click(main, R.id.rl_scan_qr);
        scan(main);
        return next(main, ConsumerCardActivity.class);
    }

    /** Plays the scanner the main screen started and hands its answer back. */
    static Activity scan(MainActivity main) {
        // getNextStartedActivity removes the intent from the queue, so the scanner must be the
        // app's latest start.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
        // setup runs the scanner through create, start and resume, which is where it reads the
        // picture and sets its result.
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
        // Returns the scanner's own result code and intent to the main screen, as the platform
        // would when the scanner finishes.
        shadowOf(main).receiveResult(started, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // Runs work that the result handler posted to the main looper, such as starting the
        // purchase screen that next() then expects.
        shadowOf(Looper.getMainLooper()).idle();
        return capture;
    }

    @Test
    public void partnerPageOpensItsScreens() throws Exception {
        MainActivity main = personalTab("13800000015");
        tap(main, R.id.ll_partner);
        // The partner page is a child fragment of PersonalFragment, found by the tag
        // "PartnerFragment" in its child manager.
        View partner = main.getSupportFragmentManager().findFragmentByTag(com.dralabex.shihanbainian.modules.personal.PersonalFragment.TAG)
                .getChildFragmentManager().findFragmentByTag("PartnerFragment").getView();
        // Waits on the fan count, which shows the partner data has loaded, before reading the team
        // count.
        AppStartTest.waitFor(() -> "21".equals(((TextView) partner.findViewById(R.id.tv_fans)).getText().toString()));
        assertEquals("3", ((TextView) partner.findViewById(R.id.tv_team_num)).getText().toString());

        partner.findViewById(R.id.ll_myfans).performClick();
        MyFansActivity fans = next(main, MyFansActivity.class);
        // The account has 21 fans but the first page holds 20 rows.
        AppStartTest.waitFor(() -> rows(fans.findViewById(R.id.recyclerView)) == 20);  // one page of 21
        partner.findViewById(R.id.ll_unarrived).performClick();
        CommissionActivity commissions = next(main, CommissionActivity.class);
        // The unarrived entry opens the commission screen on page 1 rather than page 0.
        assertEquals(1, ((ViewPager) commissions.findViewById(R.id.viewPager)).getCurrentItem());
        partner.findViewById(R.id.ll_list).performClick();
        SpreadListActivity spread = next(main, SpreadListActivity.class);
        // ll_sub shows the SubListFragment, whose list is then found among the activity's
        // fragments by type.
        AppStartTest.click(spread, R.id.ll_sub);
        View topics = spread.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubListFragment).findFirst().get().getView();
        AppStartTest.waitFor(() -> rows(topics.findViewById(R.id.recycler_view)) > 1);
        partner.findViewById(R.id.ll_sqr).performClick();
        SpreadQrActivity qr = next(main, SpreadQrActivity.class);
        AppStartTest.waitFor(() -> rows(qr.findViewById(R.id.recyclerView)) == 3);

        partner.findViewById(R.id.ll_msg).performClick();
        MessageActivity messages = next(main, MessageActivity.class);
        AppStartTest.waitFor(() -> rows(messages.findViewById(R.id.recyclerView)) == 3);
        ((android.support.v7.widget.RecyclerView) messages.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a message opens it in an IntroDialog, and the wait covers the dialog appearing
        // asynchronously.
        AppStartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof IntroDialog);
        assertEquals("您11月的推广佣金已结算到余额，请在余额中查看。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());

        partner.findViewById(R.id.ll_setting).performClick();
        PartnerSettingActivity setting = next(main, PartnerSettingActivity.class);
        // Only the suffix is checked because the day count depends on today's date.
        assertTrue(text(setting, R.id.tv_date).endsWith("天后到期"));
        AppStartTest.click(setting, R.id.rl_certificate);
        Dialog certificate = ShadowDialog.getLatestDialog();
        // Both conditions matter: the dialog must be a CertificateDialog and still open.
        assertTrue(certificate instanceof CertificateDialog && certificate.isShowing());
    }

    @Test
    public void refusalsOverBalanceWrongCodeEmptyScanExpiredPartner() throws Exception {
        // an expired partner: no partner entry, and the partner routes refuse
        MainActivity main = personalTab("13800000017");
        // An expired partner gets no partner entry on the personal tab.
        assertEquals(View.GONE, mine(main, R.id.ll_partner).getVisibility());
        // Calls the partner route directly, so the refusal message comes from the server and not
        // from the hidden entry.
        assertEquals("您的合伙人资格已于2025-12-31到期", RetrofitUtil.getInstance().partner().blockingFirst().getMsg());

        // a form opened on a balance the account no longer has (12.00 now)
        Intent intent = new Intent(main, GainCashActivity.class).putExtra("amount", "500.00").putExtra("url", "");
        // The form is built directly with an amount of 500.00, more than the 12.00 the account
        // holds, so only the server can refuse the withdrawal.
        GainCashActivity gain = Robolectric.buildActivity(GainCashActivity.class, intent).setup().get();
        // 300 is within the form's amount but over the real balance, so the server refuses it.
        withdraw(gain, "13800000017", "300", false);
        AppStartTest.waitFor(() -> "提现金额超过可用余额".equals(ShadowToast.getTextOfLatestToast()));
        // 5 fits the balance, so the refusal can come only from the deliberately wrong code.
        withdraw(gain, "13800000017", "5", true);
        AppStartTest.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After both refusals the balance is still 12.00.
        assertEquals("12.00", RetrofitUtil.getInstance().getBalanceGain("1", "20").blockingFirst().getData().getSh_balance_info().getSh_user_balance());

        // no picture in the camera's place: the scanner returns nothing and nothing opens
        File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles gives null when the folder does not exist, and that case deletes nothing.
        for (File f : pictures == null ? new File[0] : pictures) f.delete();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppStartTest.click(main, R.id.rl_scan_qr);
        // With no picture to read, the scanner returns no intent and the main screen opens
        // nothing.
        assertNull(shadowOf(scan(main)).getResultIntent());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
