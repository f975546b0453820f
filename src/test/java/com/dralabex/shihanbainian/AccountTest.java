/*
 * Robolectric tests that drive the login screens against the server that
 * StandInProcess.ensureRunning provides. The screens are LoginActivity with its quick, password,
 * reset and set-password fragments, and BindPhoneActivity. Results are read from
 * Config.CUSTOMER_ID, Config.TOKEN, SPUtils, toasts and dialogs. No real SMS is received: smsCode
 * scans the server's log under the standin.dir system property for the newest code issued for a
 * phone. logIn and smsCode are static so other test classes can reuse them.
 */
package com.dralabex.shihanbainian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.login.BindGiftDialog;
import com.dralabex.shihanbainian.modules.login.BindPhoneActivity;
import com.dralabex.shihanbainian.modules.login.LoginActivity;
import com.dralabex.shihanbainian.modules.login.PwdLoginFragment;
import com.dralabex.shihanbainian.modules.login.QuickLoginFragment;
import com.dralabex.shihanbainian.modules.login.ResetPwdFragment;
import com.dralabex.shihanbainian.modules.login.beans.AuthLoginBean;
import com.dralabex.shihanbainian.modules.login.SettingPwdFragment;
import com.dralabex.shihanbainian.utils.SPUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log-in against the stand-in: password, SMS code for a new customer, forgotten password, third party, refusals. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void standIn() throws Exception {
        // Runs once for the class, before any test, since every test below reaches the server
        // through the screens or RetrofitUtil.
        StandInProcess.ensureRunning();
    }

    @Before
    public void loggedOut() {
        // Clears any login an earlier test left behind, so the checks on an empty
        // Config.CUSTOMER_ID start from a known state.
        AppStartTest.clearLogIn();
    }

    /** The SMS code the stand-in issued for the phone (it writes each one to its log), once the app has had its answer. */
    static String smsCode(String phone, String type) throws Exception {
        // The standin.dir system property must be set; Paths.get with a null first part throws.
        Path log = Paths.get(System.getProperty("standin.dir"), "standin.log");
        // type is the purpose of the code, for example slogin or forget_password. Group 1 captures
        // its digits.
        Pattern sent = Pattern.compile("SMS to " + phone + " \\(" + type + "\\): (\\d+)");
        // A one-element array lets the lambda store the code, because captured locals must be
        // effectively final.
        String[] code = new String[1];
        AppStartTest.waitFor(() -> {
            try {
                Matcher m = sent.matcher(new String(Files.readAllBytes(log), StandardCharsets.UTF_8));
                while (m.find()) code[0] = m.group(1);
                return code[0] != null;
            } catch (IOException e) {
                // A log that cannot be read yet counts the same as a log with no match.
                return false;
            }
        });
        Thread.sleep(800);  // the code is logged before the answer reaches the app, whose session cookie comes with it
        // Running the queued main-looper tasks delivers the server's answer to the screen before
        // the code is typed in.
        shadowOf(Looper.getMainLooper()).idle();
        return code[0];
    }

    /** Logs the customer in through the password form, as the other test classes' screens need. */
    static void logIn(String phone) throws Exception {
        // Cleared first so that the wait below ends only when this login sets an id, not on an id
        // left over from before.
        Config.CUSTOMER_ID = "";
        // A throwaway instance gives access to the private passwordLogin. abc123 is the password
        // these tests use for existing customers.
        new AccountTest().passwordLogin(phone, "abc123");
        AppStartTest.waitFor(() -> !Config.CUSTOMER_ID.isEmpty());
    }

    private LoginActivity passwordLogin(String phone, String password) throws Exception {
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Selects the password tab before its fragment is looked up, using its simple class name
        // as the tag.
        AppStartTest.click(login, R.id.tv_tag_2);
        View form = login.getSupportFragmentManager()
                .findFragmentByTag(PwdLoginFragment.class.getSimpleName()).getView();
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_pwd)).setText(password);
        form.findViewById(R.id.tv_login).performClick();
        // This runs the click's queued work, but the server's answer may arrive later, so callers
        // wait on its effect.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void passwordLoginKeepsTheCustomer() throws Exception {
        LoginActivity login = passwordLogin("13800000001", "abc123");
        // The login answer is asynchronous, so the id is awaited before the token, the stored
        // customer_id and the closing screen are checked.
        AppStartTest.waitFor(() -> !Config.CUSTOMER_ID.isEmpty());
        assertFalse(Config.TOKEN.isEmpty());
        assertEquals(Config.CUSTOMER_ID, SPUtils.getInstance().getString("customer_id"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeRegistersANewCustomer() throws Exception {
        // The suffix runs from 10000000 to 99999999, giving an 11-digit number such as 139
        // followed by 45678901. Such a number is very likely unknown to the server, so the
        // new-customer path runs.
        String phone = "139" + (10000000 + new Random().nextInt(90000000));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View quick = login.getSupportFragmentManager()
                .findFragmentByTag(QuickLoginFragment.class.getSimpleName()).getView();
        ((EditText) quick.findViewById(R.id.et_phone)).setText(phone);
        // Asks for the code; smsCode then reads it from the log under the purpose slogin.
        quick.findViewById(R.id.tv_verify).performClick();
        // no SMS goes out here: the stand-in writes the code to its log
        ((EditText) quick.findViewById(R.id.et_verify_code)).setText(smsCode(phone, "slogin"));
        quick.findViewById(R.id.tv_login).performClick();

        // a number the shop does not know goes on to set a password
        AppStartTest.waitFor(() -> login.getSupportFragmentManager()
                .findFragmentByTag(SettingPwdFragment.class.getSimpleName()) != null);
        // Lets the fragment transaction finish so that the fragment's view is ready before
        // getView.
        shadowOf(Looper.getMainLooper()).idle();
        View setting = login.getSupportFragmentManager()
                .findFragmentByTag(SettingPwdFragment.class.getSimpleName()).getView();
        ((EditText) setting.findViewById(R.id.et_password)).setText("secret1");
        setting.findViewById(R.id.tv_login).performClick();
        AppStartTest.waitFor(() -> !Config.CUSTOMER_ID.isEmpty());
        assertEquals(Config.CUSTOMER_ID, SPUtils.getInstance().getString("customer_id"));
        // the new customer's gift coupons are shown before the screen closes
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift instanceof BindGiftDialog && gift.isShowing());
        // The gift dialog must list exactly two entries in ll_con for a new customer.
        assertEquals(2, ((ViewGroup) gift.findViewById(R.id.ll_con)).getChildCount());
        gift.findViewById(R.id.iv_close).performClick();
        // Closing the gift dialog is what finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() throws Exception {
        // A random password from new0 to new99999 always differs from abc123, so the later check
        // of the old password means something.
        String phone = "13800000114", password = "new" + new Random().nextInt(100000);
        // The controller is kept so the screen can be paused, stopped and destroyed later.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        AppStartTest.click(login, R.id.tv_tag_2);
        login.getSupportFragmentManager().findFragmentByTag(PwdLoginFragment.class.getSimpleName())
                .getView().findViewById(R.id.tv_forget).performClick();
        // Runs the fragment switch that tv_forget starts, before ResetPwdFragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View reset = login.getSupportFragmentManager().findFragmentByTag(ResetPwdFragment.class.getSimpleName()).getView();
        ((EditText) reset.findViewById(R.id.et_phone)).setText(phone);
        reset.findViewById(R.id.tv_verify).performClick();
        ((EditText) reset.findViewById(R.id.et_verify_code)).setText(smsCode(phone, "forget_password"));
        ((EditText) reset.findViewById(R.id.et_reset_pwd)).setText(password);
        reset.findViewById(R.id.tv_login).performClick();
        // Success shows up as the customer id the server keeps for this phone.
        AppStartTest.waitFor(() -> "1114".equals(Config.CUSTOMER_ID));
        assertTrue(login.isFinishing());
        // the code's countdown goes on ticking after the closed screen is destroyed
        screen.pause().stop().destroy();
        // Advances the looper clock 61 seconds so that delayed work queued while the screen was
        // open runs after the screen is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // the old password no longer works, the new one does
        assertEquals("1", RetrofitUtil.getInstance().pwdLogin(phone, "abc123").blockingFirst().getCode());
        assertEquals("0", RetrofitUtil.getInstance().pwdLogin(phone, password).blockingFirst().getCode());
    }

    @Test
    public void thirdPartyNewcomerBindsAPhoneAndGetsTheGift() throws Exception {
        // The sign-in SDK answers cancelled here, so the test sends what QuickLoginFragment sends after a sign-in
        String unionId = "qq" + new Random().nextInt(1000000), phone = "137" + (10000000 + new Random().nextInt(90000000));
        // For an unknown union id the server answers with customer id "0", which is the case that
        // leads to BindPhoneActivity.
        AuthLoginBean.DataBean auth = RetrofitUtil.getInstance().authLogin("qq", "", "QQ用户", unionId).blockingFirst().getData();
        assertEquals("0", auth.getSh_customer_id());
        // auth_type and union_id tie the phone to be bound to that sign-in.
        Intent intent = new Intent().putExtra("auth_type", "qq").putExtra("union_id", unionId);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        AppStartTest.click(bind, R.id.tv_verify);
        ((EditText) bind.findViewById(R.id.et_verify_code)).setText(smsCode(phone, "slogin"));
        AppStartTest.click(bind, R.id.tv_login);
        AppStartTest.waitFor(() -> !Config.CUSTOMER_ID.isEmpty());
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift instanceof BindGiftDialog && gift.isShowing());
        gift.findViewById(R.id.iv_close).performClick();
        // After the gift dialog closes, the bind screen must have set result code 101.
        assertEquals(101, shadowOf(bind).getResultCode());
        // the same QQ account now signs in straight away
        assertEquals(Config.CUSTOMER_ID, RetrofitUtil.getInstance().authLogin("qq", "", "QQ用户", unionId)
                .blockingFirst().getData().getSh_customer_id());
    }

    @Test
    public void refusedAndCancelledLogIns() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View quick = login.getSupportFragmentManager()
                .findFragmentByTag(QuickLoginFragment.class.getSimpleName()).getView();
        // Kept as a local because the code field is filled in later in the test.
        EditText code = quick.findViewById(R.id.et_verify_code);
        ((EditText) quick.findViewById(R.id.et_phone)).setText("13800000114");
        // The first attempt has a phone number but no code.
        quick.findViewById(R.id.tv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // a wrong code is refused with the stand-in's message
        quick.findViewById(R.id.tv_verify).performClick();
        // Adds one to the issued code, then applies modulo 1000000 and %06d. The result keeps six
        // digits and always differs from the real code: 123456 becomes 123457, and 999999 becomes
        // 000000.
        code.setText(String.format("%06d", (Integer.parseInt(smsCode("13800000114", "slogin")) + 1) % 1000000));
        quick.findViewById(R.id.tv_login).performClick();
        AppStartTest.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Config.CUSTOMER_ID.isEmpty());

        // third-party sign-in: the ShareSDK stand-in answers cancelled, which the app reports and goes no further
        PrintStream out = System.out;
        // System.out goes to an auto-flushing buffer so the cancel message the app prints can be
        // searched. The finally restores the original stream even if the click throws.
        ByteArrayOutputStream said = new ByteArrayOutputStream();
        System.setOut(new PrintStream(said, true));
        try {
            AppStartTest.click(login, R.id.tv_qq);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        // MSG_AUTH_CANCEL in the captured output shows the cancel path ran; the customer stays
        // logged out and the screen stays open.
        assertTrue(said.toString().contains("MSG_AUTH_CANCEL"));
        assertTrue(Config.CUSTOMER_ID.isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity login = passwordLogin("13800000001", "wrong-password");
        // Waits for any toast, then idles so that the latest toast is the refusal text.
        AppStartTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录失败，请检查手机号和密码", ShadowToast.getTextOfLatestToast());
        assertTrue(Config.CUSTOMER_ID.isEmpty());
        assertFalse(login.isFinishing());
    }
}
