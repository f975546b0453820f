/*
 * Holds four tab fragments in one container and switches them with hide/show, creating each on
 * first selection and reusing any the fragment manager restored by tag. The tab comes from the
 * position extra on start and on each new intent, or from a go_firstpage event. It also forwards
 * the customer-service unread count over RxBus, starts the update check, has the presenter check a
 * kept login and clears that login when the check fails, and routes QR scan results.
 */
package com.dralabex.shihanbainian;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.modules.consumercard.ConsumerCardActivity;
import com.dralabex.shihanbainian.modules.firstpager.FirstPageFragment;
import com.dralabex.shihanbainian.modules.main.MainContract;
import com.dralabex.shihanbainian.modules.main.MainPresenter;
import com.dralabex.shihanbainian.modules.personal.PersonalFragment;
import com.dralabex.shihanbainian.modules.shopcart.ShopCartFragment;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.dralabex.shihanbainian.modules.yujian.YuJianFragment;
import com.dralabex.shihanbainian.update.ApkUpdate;
import com.dralabex.shihanbainian.utils.SPUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * The main screen: home, brand halls, cart and personal centre, switched by the bottom radio
 * group with show/hide so each tab keeps its state. The "position" extra ("0"-"3") picks the tab.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    /**
     * tabIds, tags and fragments share one index: 0 FirstPage, 1 YuJian, 2 ShopCart, 3 Personal,
     * as in newTab.
     */
    private final int[] tabIds = {R.id.rbt_recommend, R.id.rbt_shop, R.id.rbt_cart, R.id.rbt_person};
    private final String[] tags = {FirstPageFragment.TAG, YuJianFragment.TAG, ShopCartFragment.TAG, PersonalFragment.TAG};
    private final Fragment[] fragments = new Fragment[4];
    /**
     * Index of the tab shown; -1 until the first showTab, so the first selection is never skipped.
     */
    private int current = -1;

    private RadioGroup radioGroup;
    private RxBus rxBus;

    /**
     * Customer-service messages not read yet; the screens with a service button show a dot.
     */
    private final UnreadCountChangeListener unreadListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            Config.UNREAD = count;
            rxBus.post("msg_unread", count);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The login kept from the last run; check_login tells whether its session still holds
        if (TextUtils.isEmpty(Config.CUSTOMER_ID)) {
            // Static fields outlive the activity while the process lives, so the stored values are
            // read only when nothing is set yet.
            Config.CUSTOMER_ID = SPUtils.getInstance().getString("customer_id");
            Config.TOKEN = SPUtils.getInstance().getString("customer_token");
        }
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager still holds the added tabs; picking them up by tag
        // keeps showTab from adding a second copy.
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = fm.findFragmentByTag(tags[i]);
        }
        radioGroup = findViewById(R.id.radioGroup);
        // Checking a button calls showTab for its index; showTab returns early when that tab is
        // already current.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < tabIds.length; i++) {
                if (tabIds[i] == checkedId) {
                    showTab(i);
                }
            }
        });
        selectTab(positionOf(getIntent()));

        // rxBus is set before the unread listener is added, as that listener posts through it.
        rxBus = RxBus.$();
        rxBus.OnEvent(rxBus.register("go_firstpage"), o -> selectTab(0));
        Unicorn.addUnreadCountChangeListener(unreadListener, true);

        new ApkUpdate(this).getJanUpdate(false);
        if (isLogin()) {
            mPresenter.checkLogin();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent; without the extra the current tab
        // stays.
        setIntent(intent);
        if (intent.hasExtra("position")) {
            selectTab(positionOf(intent));
        }
    }

    private int positionOf(Intent intent) {
        String position = intent.getStringExtra("position");
        // Missing or empty means home; any other value must parse to 0-3, as it indexes tabIds.
        return TextUtils.isEmpty(position) ? 0 : Integer.parseInt(position);
    }

    private void selectTab(int index) {
        // check fires the listener only when the checked button changes, so showTab is also called
        // directly; the second call returns early when the listener already showed the tab.
        radioGroup.check(tabIds[index]);
        showTab(index);
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null) {
                // All other tabs are hidden, not removed, so their views and state survive.
                ft.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            ft.add(R.id.frameLayout, fragments[index], tags[index]);
        } else {
            ft.show(fragments[index]);
        }
        // Allows the commit after the state was saved, e.g. from an event or a new intent arriving
        // while stopped, instead of throwing; such a change may be lost on restore.
        ft.commitAllowingStateLoss();
        current = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return YuJianFragment.newInstance();
            case 2:
                return ShopCartFragment.newInstance();
            case 3:
                return PersonalFragment.newInstance();
            default:
                return FirstPageFragment.newInstance();
        }
    }

    /**
     * The home tab starts the QR scanner for this activity. A code carrying a "cid" opens the
     * consumer card of that channel, a web address opens as a page, other text is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != FirstPageFragment.REQUEST_CODE || data == null || data.getExtras() == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle.getInt(CodeUtils.RESULT_TYPE) != CodeUtils.RESULT_SUCCESS) {
            showToast("解析二维码失败");
            return;
        }
        String result = bundle.getString(CodeUtils.RESULT_STRING);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        Uri uri = Uri.parse(result);
        // getQueryParameter throws on opaque URIs such as mailto:x, so those are treated as having
        // no cid.
        String cid = uri.isHierarchical() ? uri.getQueryParameter("cid") : null;
        if (!TextUtils.isEmpty(cid)) {
            startActivitry(ConsumerCardActivity.class, new String[][]{{"cid", cid}});
        } else if (result.startsWith("http")) {
            startActivitry(QualifyDetailActivity.class, new String[][]{{"url", result}});
        } else {
            showToast(result);
        }
    }

    @Override
    public void checkLoginSuccess(String num) {
        // The kept login is still valid; nothing to change
    }

    /**
     * The server no longer knows the session: forget the kept login, as a logout does.
     */
    @Override
    public void checkLoginFail() {
        // Removing the stored id and token keeps the next start from restoring this login.
        SPUtils.getInstance().remove("customer_id");
        SPUtils.getInstance().remove("customer_token");
        SPUtils.getInstance().remove("customer_sp");
        Config.CUSTOMER = null;
        Config.TOKEN = "";
        Config.CUSTOMER_ID = "";
        rxBus.post("logout_success", "");
    }

    @Override
    protected void onDestroy() {
        // false removes the listener added with true in onCreate; with go_firstpage unregistered
        // too, no callbacks reach a destroyed screen.
        Unicorn.addUnreadCountChangeListener(unreadListener, false);
        rxBus.unregister("go_firstpage");
        super.onDestroy();
    }
}
