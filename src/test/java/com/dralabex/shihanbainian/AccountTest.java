package com.dralabex.shihanbainian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dralabex.shihanbainian.modules.login.LoginActivity;
import com.dralabex.shihanbainian.modules.login.PwdLoginFragment;
import com.dralabex.shihanbainian.modules.login.QuickLoginFragment;
import com.dralabex.shihanbainian.modules.login.SettingPwdFragment;
import com.dralabex.shihanbainian.utils.SPUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log-in against the stand-in: by password for its seeded customer, by SMS code for a new one. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void standIn() throws Exception {
        StandInProcess.ensureRunning();
    }

    @Before
    public void loggedOut() {
        Config.CUSTOMER_ID = "";
        Config.TOKEN = "";
    }

    private LoginActivity passwordLogin(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppStartTest.click(login, R.id.tv_tag_2);
        View form = login.getSupportFragmentManager()
                .findFragmentByTag(PwdLoginFragment.class.getSimpleName()).getView();
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.et_pwd)).setText(password);
        form.findViewById(R.id.tv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void passwordLoginKeepsTheCustomer() throws Exception {
        LoginActivity login = passwordLogin("13800000001", "abc123");
        AppStartTest.waitFor(() -> !Config.CUSTOMER_ID.isEmpty());
        assertFalse(Config.TOKEN.isEmpty());
        assertEquals(Config.CUSTOMER_ID, SPUtils.getInstance().getString("customer_id"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeRegistersANewCustomer() throws Exception {
        String phone = "139" + (10000000 + new Random().nextInt(90000000));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View quick = login.getSupportFragmentManager()
                .findFragmentByTag(QuickLoginFragment.class.getSimpleName()).getView();
        ((EditText) quick.findViewById(R.id.et_phone)).setText(phone);
        quick.findViewById(R.id.tv_verify).performClick();
        // no SMS goes out here: the stand-in writes the code to its log
        Path log = Paths.get(System.getProperty("standin.dir"), "standin.log");
        Pattern sent = Pattern.compile("SMS to " + phone + " \\(slogin\\): (\\d+)");
        String[] code = new String[1];
        AppStartTest.waitFor(() -> {
            try {
                Matcher m = sent.matcher(new String(Files.readAllBytes(log), StandardCharsets.UTF_8));
                return m.find() && (code[0] = m.group(1)) != null;
            } catch (IOException e) {
                return false;
            }
        });
        ((EditText) quick.findViewById(R.id.et_verify_code)).setText(code[0]);
        quick.findViewById(R.id.tv_login).performClick();

        // a number the shop does not know goes on to set a password
        AppStartTest.waitFor(() -> login.getSupportFragmentManager()
                .findFragmentByTag(SettingPwdFragment.class.getSimpleName()) != null);
        shadowOf(Looper.getMainLooper()).idle();
        View setting = login.getSupportFragmentManager()
                .findFragmentByTag(SettingPwdFragment.class.getSimpleName()).getView();
        ((EditText) setting.findViewById(R.id.et_password)).setText("secret1");
        setting.findViewById(R.id.tv_login).performClick();
        AppStartTest.waitFor(() -> !Config.CUSTOMER_ID.isEmpty());
        assertEquals(Config.CUSTOMER_ID, SPUtils.getInstance().getString("customer_id"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity login = passwordLogin("13800000001", "wrong-password");
        AppStartTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录失败，请检查手机号和密码", ShadowToast.getTextOfLatestToast());
        assertTrue(Config.CUSTOMER_ID.isEmpty());
        assertFalse(login.isFinishing());
    }
}
