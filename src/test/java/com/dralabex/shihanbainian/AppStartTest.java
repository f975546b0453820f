/*
 * Robolectric tests for app start-up: the splash screen's first-run route through the guide to
 * MainActivity, its configuration request before it opens MainActivity, and MainActivity's four
 * tabs switching by show and hide. The static helpers here are shared by BrowseTest and BuyTest.
 * waitFor polls by draining the main looper and sleeping, since replies come back from other
 * threads. click, open, started and next drive activities and check the intents they start.
 * clearLogIn resets the static log-in fields in Config, which otherwise carry from one test to the
 * next.
 */
package com.dralabex.shihanbainian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dralabex.NewGuideActivity;
import com.dralabex.shihanbainian.modules.firstpager.FirstPageFragment;
import com.dralabex.shihanbainian.modules.main.SplashActivity;
import com.dralabex.shihanbainian.modules.personal.PersonalFragment;
import com.dralabex.shihanbainian.modules.shopcart.ShopCartFragment;
import com.dralabex.shihanbainian.modules.yujian.YuJianFragment;
import com.dralabex.shihanbainian.utils.SPUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start: splash, guide, configuration from the stand-in, and the four main tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void standIn() throws Exception {
        // Runs once before the class's tests, so the process the network calls reach is up before
        // any activity is built.
        StandInProcess.ensureRunning();
    }

    /** Runs main-looper work until the condition holds (network work runs on io threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of about 50 ms each, so a condition gets roughly ten seconds. Each
        // round first runs posted main-looper work, such as a reply handed back from an io thread,
        // and then sleeps so background threads can progress.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The condition is checked once more after the loop. One that turned true on the last
        // round passes; one still false fails with "timed out" instead of letting the test go on.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();  // a person's taps are apart: ButterKnife's debounce has reopened
        activity.findViewById(id).performClick();
        // The second idle runs whatever the click posted, so callers see its effects, such as a
        // started activity, at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the latest toast says the text. */
    static void toast(String text) throws Exception {
        // Only the newest toast counts, so a matching toast left over from earlier steps would
        // pass at once. BuyTest.logIn clears the recorded toasts before each buying test.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Creates and shows the activity for the intent. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the returned activity has its views in place.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The intent the activity started last, which must open cls. */
    static Intent started(Activity from, Class<?> cls) {
        // Each call consumes one recorded start from the shadow. If none is recorded, intent is
        // null and the next line throws NullPointerException rather than failing the assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity the given one started last, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // The checked intent itself opens the new activity, so its extras reach it as they would
        // in a real start.
        return open(cls, started(from, cls));
    }

    /** Forgets the app's log-in (the stand-in's session is left as it is). */
    static void clearLogIn() {
        // Config's fields are static, so a log-in from an earlier test would otherwise still be
        // seen. The customer_id kept in SPUtils is not touched here; BrowseTest clears it itself.
        Config.CUSTOMER_ID = "";
        Config.TOKEN = "";
    }

    @Test
    public void firstRunShowsGuideThenMain() {
        // With the saved version code gone, the splash screen treats this start as a first run.
        SPUtils.getInstance().remove(Config.VERSIONCODE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen decides during setup: the guide is already started, and the splash
        // finishing, without any delay being advanced.
        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        NewGuideActivity activity = Robolectric.buildActivity(NewGuideActivity.class, guide).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The start button stays hidden until the guide's last page shows, so the pager is moved
        // to its last page before the click.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_start).getVisibility());
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        click(activity, R.id.tv_start);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashAppliesConfigurationThenOpensMain() throws Exception {
        // The saved version code is set equal to the installed one, so the splash treats this as a
        // later start and stays on screen.
        int versionCode = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionCode;
        SPUtils.getInstance().put(Config.VERSIONCODE, String.valueOf(versionCode));
        // Clearing SERVICE_PHONE makes the wait below see it filled by this start's configuration
        // reply, not by an earlier test.
        Config.SERVICE_PHONE = "";

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(splash.isFinishing());
        // The configuration arrives off the main thread. waitFor drives the looper until the phone
        // from the reply is in Config, and VIDEO_SHOW from the same reply is then checked.
        waitFor(() -> "400-000-0000".equals(Config.SERVICE_PHONE));
        assertEquals("1", Config.VIDEO_SHOW);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_splash).getVisibility());

        // Advances the main looper's clock by six seconds, which runs the splash's delayed start
        // of MainActivity without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainSwitchesTabsWithShowAndHide() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.rbt_recommend, R.id.rbt_shop, R.id.rbt_cart, R.id.rbt_person};
        String[] tags = {FirstPageFragment.TAG, YuJianFragment.TAG, ShopCartFragment.TAG, PersonalFragment.TAG};
        // Tabs are clicked from last to first. At each step the clicked tab's fragment must exist
        // and show, and every other tab already created must be hidden, not removed.
        for (int i = buttons.length - 1; i >= 0; i--) {
            click(main, buttons[i]);
            for (int j = 0; j < tags.length; j++) {
                Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tags[j]);
                if (j == i) {
                    assertNotNull(tags[j], tab);
                    assertFalse(tags[j], tab.isHidden());
                    assertEquals(tags[j], View.VISIBLE, tab.getView().getVisibility());
                } else if (tab != null) {
                    assertTrue(tags[j], tab.isHidden());
                }
            }
        }
    }
}
