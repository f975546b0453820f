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
import com.dralabex.shihanbainian.utils.SPUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Password login against the stand-in's seeded customer: the session and the kept login. */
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
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity login = passwordLogin("13800000001", "wrong-password");
        AppStartTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录失败，请检查手机号和密码", ShadowToast.getTextOfLatestToast());
        assertTrue(Config.CUSTOMER_ID.isEmpty());
        assertFalse(login.isFinishing());
    }
}
