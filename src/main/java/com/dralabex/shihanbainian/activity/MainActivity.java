/*
 * Hosts the app's four main tabs: a radio-button bar drives a pager of fragments. onCreate builds
 * the fragments, wires the group listener so each check moves the pager, registers for EventBus
 * messages and Unicorn unread-count changes, opens a detail screen when launched from a link, and
 * starts an update check. The cart tab needs a login; if it is refused, the previous tab is
 * restored. Pressing back twice within two seconds exits the process, and onDestroy undoes both
 * registrations and the static button references.
 */
package com.dralabex.shihanbainian.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.shop.GoodsDetailActivity;
import com.dralabex.shihanbainian.activity.shop.ShopActivity;
import com.dralabex.shihanbainian.adapter.MyFragmentPagerAdapter;
import com.dralabex.shihanbainian.dataModle.UrlParam;
import com.dralabex.shihanbainian.fragment.mian.CartFragment;
import com.dralabex.shihanbainian.fragment.mian.PersonFragment;
import com.dralabex.shihanbainian.fragment.mian.RecommendFragment;
import com.dralabex.shihanbainian.fragment.recommend.LaozhihaoFragment;
import com.dralabex.shihanbainian.tools.ApkUpdate;
import com.dralabex.shihanbainian.tools.AppConfig;
import com.dralabex.shihanbainian.tools.CommonUtils;
import com.dralabex.shihanbainian.view.MyViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {
    public RadioGroup mRadioGroup;
    public MyViewPager myViewPager;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * one.
     */
    private long exitTime = 0;

    /**
     * Last accepted tab index, used to restore the selection when the cart tab is refused.
     */
    private int currentIndex = 0;
    /**
     * Static so checkHome and checkPerson can reach the live activity's buttons; onCreate sets
     * them and onDestroy clears them.
     */
    static RadioButton rbt_recommend, rbt_person;
    RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            View viewLay = group.findViewById(checkedId);
            // The tab index is the button's position in the group, so the button order in the
            // layout must match the fragment order in initFragment.
            int viewIndex = group.indexOfChild(viewLay);
            // Index 2 is the cart; isLogin(true) is asked first, and on refusal the pager and
            // buttons go back to currentIndex.
            if (viewIndex == 2 && !isLogin(true)) {
                myViewPager.setCurrentItem(currentIndex);
                setRadioButtonChecked(currentIndex);
            } else {
                switch (viewIndex) {
                    case 0:
                        MobclickAgent.onEvent(MainActivity.this,"home_page");
                        break;
                    case 1:
                        MobclickAgent.onEvent(MainActivity.this,"category");
                        break;
                    case 2:
                        MobclickAgent.onEvent(MainActivity.this,"shop_car");
                        break;
                    case 3:
                        MobclickAgent.onEvent(MainActivity.this,"my_center");
                        break;
                }
                // Pager, stored index and checked button are kept in step; setRadioButtonChecked
                // maps the index back to its button id.
                myViewPager.setCurrentItem(viewIndex);
                currentIndex = viewIndex;
                setRadioButtonChecked(currentIndex);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        addUnreadCountChangeListener(true);
        initFragment();
        mRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        rbt_recommend = (RadioButton) findViewById(R.id.rbt_recommend);
        rbt_person = (RadioButton) findViewById(R.id.rbt_person);
        myViewPager = (MyViewPager) findViewById(R.id.myViewPager);
        mRadioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
        myViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        myViewPager.SetNomScroller(true);
        myViewPager.setNoScroll(true);
        // With a limit of 3 and only four pages, every fragment stays alive whichever tab is
        // shown.
        myViewPager.setOffscreenPageLimit(3);
        EventBus.getDefault().register(this);
        myViewPager.setCurrentItem(0);
        // Launched from a link: the json_info query parameter names the target page
        Intent intent = getIntent();
        if (intent != null) {
            String data = intent.getDataString();
            if (data != null) {
                Log.i("data", "onCreate: "+data);
                // Malformed JSON is logged and ignored, and a missing json_info makes Gson return
                // null, so in both cases no extra screen opens.
                String json_info = Uri.parse(data).getQueryParameter("json_info");
                Gson gson = new Gson();
                UrlParam urlParam = null;
                try {
                    urlParam = gson.fromJson(json_info, UrlParam.class);
                } catch (JsonSyntaxException e) {
                    Log.e("data", "onCreate: invalid json_info", e);
                }
                if (urlParam != null) {
                    // Only the "product" and "store" targets are handled; any other target leaves
                    // the main screen as it is.
                    if ("product".equals(urlParam.getTarget())) {
                        setIntents(GoodsDetailActivity.class, urlParam.getTarget_id());
                    } else if ("store".equals(urlParam.getTarget())) {
                        setIntents(ShopActivity.class, urlParam.getTarget_id());
                    }
                }
            }
        }
        ApkUpdate apkUpdate = new ApkUpdate(getActivity());
        apkUpdate.getJanUpdate(true);
    }

    /**
     * The add order fixes the tab indices: 0 RecommendFragment, 1 LaozhihaoFragment, 2
     * CartFragment, 3 PersonFragment.
     */
    private void initFragment() {
        fragments.add(new RecommendFragment());
        fragments.add(new LaozhihaoFragment());
        fragments.add(new CartFragment());
        fragments.add(new PersonFragment());
    }

    /**
     * Maps a tab index 0 to 3 to its radio button id; any other value checks nothing.
     */
    private void setRadioButtonChecked(int checkedId) {
        switch (checkedId) {
            case 0:
                mRadioGroup.check(R.id.rbt_recommend);
                break;
            case 1:
                mRadioGroup.check(R.id.rbt_shop);
                break;
            case 2:
                mRadioGroup.check(R.id.rbt_cart);
                break;
            case 3:
                mRadioGroup.check(R.id.rbt_person);
                break;

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // super is not called for back, so the press goes to the double-press check in exit
            // instead of the default handling.
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void exit() {
        // The first press, or one more than 2000 ms after the last hint, shows the hint and
        // records the time. For example, a hint at 10000 ms and a second press at 11500 ms gives
        // 1500, which is not above 2000, so the app finishes and the process exits.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            CommonUtils.showToast(this, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            this.finish();
            System.exit(0);
        }
    }

    @Subscribe
    public void getHeadNin(String msg) {
        // A posted AppConfig.Cancellation_Login string switches to the person tab; other strings
        // are ignored.
        if (msg.equals(AppConfig.Cancellation_Login)) {
            myViewPager.setCurrentItem(3);
            mRadioGroup.check(R.id.rbt_person);
        }
    }

    /**
     * true registers and false removes the same listener instance; onCreate and onDestroy call it
     * as a pair.
     */
    private void addUnreadCountChangeListener(boolean add) {
        Unicorn.addUnreadCountChangeListener(listener, add);
    }

    private UnreadCountChangeListener listener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            Log.e("main", "count=" + count + "    ,total=" + Unicorn.getUnreadCount());
        }
    };

    @Override
    protected void onDestroy() {
        addUnreadCountChangeListener(false);
        EventBus.getDefault().unregister(this);
        // The static buttons are cleared only if they still belong to this instance, so a newer
        // MainActivity created before this one is destroyed keeps its references.
        if (rbt_recommend == findViewById(R.id.rbt_recommend)) {
            rbt_recommend = null;
        }
        if (rbt_person == findViewById(R.id.rbt_person)) {
            rbt_person = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The static buttons are assigned in onCreate and cleared in onDestroy, so these do nothing
     * while no MainActivity exists. Checking a button fires the group listener, so the tab
     * switches too.
     */
    public static void checkHome() {
        if (rbt_recommend != null) {
            rbt_recommend.setChecked(true);
        }
    }

    public static void checkPerson() {
        if (rbt_person != null) {
            rbt_person.setChecked(true);
        }
    }
}
