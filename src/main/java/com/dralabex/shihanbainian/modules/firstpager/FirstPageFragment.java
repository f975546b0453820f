/*
 * Builds the home screen: a search bar, scan and customer-service buttons, an unread badge, a
 * floating promo image, and a tab strip over a ViewPager of child pages whose set depends on
 * Config.VIDEO_SHOW and Config.NEW_SHOW. initFragments builds the page list and the matching tab
 * titles, and the video_open bus event rebuilds both by the same rules. Other parts of the app
 * drive the screen through RxBus topics registered in initOnlyOnce (page switches, search hint
 * text, the unread badge and the promo image), and onDestroy unregisters the same five topics. The
 * static tabs array is shared state: its length is how the switch handler finds each page's index.
 */
package com.dralabex.shihanbainian.modules.firstpager;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.customerservice.CustomerService;
import com.dralabex.shihanbainian.modules.category.CategoryFragment;
import com.dralabex.shihanbainian.modules.firstpager.fragments.NewGoodsFragment;
import com.dralabex.shihanbainian.modules.firstpager.fragments.RecommendedFragment;
import com.dralabex.shihanbainian.modules.firstpager.fragments.VideoDetailActivity;
import com.dralabex.shihanbainian.modules.firstpager.fragments.VideoFragment;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoDetailBean;
import com.dralabex.shihanbainian.modules.gift.GiftFragment;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.login.LoginActivity;
import com.dralabex.shihanbainian.modules.search.SearchHistoryActivity;
import com.dralabex.shihanbainian.modules.topics.ArtisanActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 首页
 */

public class FirstPageFragment extends BaseFragment {


    public static String TAG = FirstPageFragment.class.getSimpleName();
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.firstpager_tab)
    TabLayout tabLayout;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_search_main)
    RelativeLayout rlSearchMain;
    @BindView(R.id.iv_unread)
    ImageView ivUnread;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_red_pack)
    ImageView ivRedPack;
    @BindView(R.id.tv_qr)
    TextView tvQr;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    /**
     * Page list handed to the pager adapter; video_open replaces it with a new list rather than
     * editing it, and the go_video case reads it to check what sits at index 1.
     */
    private List<Fragment> fragments;
    private FragmentManager fm;
    private GiftFragment giftFragment;
    private RecommendedFragment recommendedFragment;
    RxPermissions rxPermissions;
    private RxBus rxBus;
    private Typeface iconfont;
    HomeFragmentPagerAdapter homeFragmentPagerAdapter;
    /**
     * The scanner is started from the host activity, so its result arrives in the activity's
     * onActivityResult with this code, not in this fragment.
     */
    public static final int REQUEST_CODE = 111;//扫描
    public static final int REQUEST_IMAGE = 112;

    public static FirstPageFragment newInstance() {
        return new FirstPageFragment();
    }

    /**
     * Title of the second tab when the video page is shown; onCreate replaces it with
     * Config.VIDEO_NAME when that is non-empty.
     */
    static String videName = "大赛";
    /**
     * Static, so every instance shares it; its length (3, 4 or 5) is what the switch handler uses
     * to locate pages.
     */
    private static String[] tabs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(Config.VIDEO_NAME))
            videName = Config.VIDEO_NAME;
        // Starts from the five-tab layout; initFragments and the video_open handler replace it to
        // match the pages they build, but leave it as set here when Config.VIDEO_SHOW is neither
        // "1" nor "0".
        tabs = new String[]{"推荐", videName, "特惠", "礼物", "品类"};
    }

    @Override
    protected void initView(View mRootView) {
    }

    @Override
    protected void initOnlyOnce() {
        // Builds the pages first; the bus handlers below read fragments and tabs, which this sets.
        initFragments();
        rxBus = RxBus.$();
        rxPermissions = new RxPermissions(getActivity());
        // Each topic registered here is unregistered by name in onDestroy, so the two lists must
        // be kept in step.
        rxBus.OnEvent(rxBus.register("switch"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                switch (String.valueOf(o)) {
                    case "go_recomment":
                        viewPager.setCurrentItem(0);
                        break;
                    // Index 1 is selected only when the current page list holds the video page there.
                    case "go_video":
                        if (fragments.size() > 1 && fragments.get(1) instanceof VideoFragment)
                            viewPager.setCurrentItem(1);
                        break;
                    case "go_discount":
                        // With five tabs the discount page sits at index 2; with four it is taken
                        // to be index 1. With three tabs there is no discount page, so this event
                        // leaves the pager where it is; the next two use indexes 1 and 2.
                        if (tabs.length == 4) {
                            viewPager.setCurrentItem(1);
                        } else if (tabs.length == 5) {
                            viewPager.setCurrentItem(2);
                        }
                        break;
                    // Selects the gift page, which is always second to last: index 3 of 5, 2 of 4,
                    // 1 of 3. Example: video shown and NEW_SHOW off gives recommended, video,
                    // gift, category, so 4 tabs select index 2.
                    case "go_goods":
                        if (tabs.length == 4) {
                            viewPager.setCurrentItem(2);
                        } else if (tabs.length == 5) {
                            viewPager.setCurrentItem(3);
                        } else if (tabs.length == 3) {
                            viewPager.setCurrentItem(1);
                        }
                        break;
                    // The category page is always last, so the index chosen is tabs.length - 1: 4,
                    // 3 or 2.
                    case "go_cate":
                        if (tabs.length == 4) {
                            viewPager.setCurrentItem(3);
                        } else if (tabs.length == 5) {
                            viewPager.setCurrentItem(4);
                        } else if (tabs.length == 3) {
                            viewPager.setCurrentItem(2);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        rxBus.OnEvent(rxBus.register("search_hint"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Any posted object is shown through toString as the search box text.
                tvSearch.setText(o.toString());
            }
        });
        rxBus.OnEvent(rxBus.register("msg_unread"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The payload is ignored; visibility follows the shared Config.UNREAD count, and
                // INVISIBLE keeps the badge's space in the layout.
                if (Config.UNREAD > 0)
                    ivUnread.setVisibility(View.VISIBLE);
                else
                    ivUnread.setVisibility(View.INVISIBLE);
            }
        });
        rxBus.OnEvent(rxBus.register("redpack_open"), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The payload must be a ShFloatAdBean or null; any other type fails this cast, and
                // null hides the image completely with GONE.
                final VideoDetailBean.DataBean.ShFloatAdBean bean = (VideoDetailBean.DataBean.ShFloatAdBean) o;
                if (bean != null) {
                    App.picasso.load(bean.getSh_image()).into(ivRedPack);
                    ivRedPack.setVisibility(View.VISIBLE);
                    // Each posted ad installs a fresh listener that replaces the earlier one, so a
                    // tap uses the latest bean; an empty target makes the tap do nothing.
                    ivRedPack.setOnClickListener(view -> {
                        if (!TextUtils.isEmpty(bean.getSh_target())) {
                            FirstPageFragment.this.goAnyWhere(bean.getSh_target(), bean.getSh_target_id(), bean.getSh_image());
                        }
                    });
                } else
                    ivRedPack.setVisibility(View.GONE);
            }
        });
        rxBus.OnEvent(rxBus.register("video_open"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Rebuilds the page list and titles by the same rules as initFragments, then
                // installs a new adapter so the tabs follow the current Config flags; the tab and
                // page listeners added in initFragments stay on the same views.
                fragments = new ArrayList<>();
                recommendedFragment = new RecommendedFragment();
                fragments.add(recommendedFragment);
                if ("1".equals(Config.VIDEO_SHOW)) {
                    fragments.add(new VideoFragment());
                    if ("1".equals(Config.NEW_SHOW)) {
                        tabs = new String[]{"推荐", videName, "特惠", "礼物", "品类"};
                        fragments.add(new NewGoodsFragment());
                    } else
                        tabs = new String[]{"推荐", videName, "礼物", "品类"};
                } else if ("0".equals(Config.VIDEO_SHOW)) {
                    if ("1".equals(Config.NEW_SHOW)) {
                        tabs = new String[]{"推荐", "特惠", "礼物", "品类"};
                        fragments.add(new NewGoodsFragment());
                    } else
                        tabs = new String[]{"推荐", "礼物", "品类"};
                }
                giftFragment = new GiftFragment();
                fragments.add(giftFragment);
                fragments.add(CategoryFragment.newInstance());
                // Old tabs are cleared before setupWithViewPager, which makes the tab strip take
                // its titles from the pager's adapter.
                tabLayout.removeAllTabs();
                homeFragmentPagerAdapter = new HomeFragmentPagerAdapter(getChildFragmentManager(), fragments);
                homeFragmentPagerAdapter.setTitles(tabs);
                tabLayout.setupWithViewPager(viewPager);
                viewPager.setAdapter(homeFragmentPagerAdapter);
            }
        });
        iconfont = Typeface.createFromAsset(mContext.getAssets(), "fonts/iconfont.ttf");
        tvQr.setTypeface(iconfont);
        tvKefu.setTypeface(iconfont);
    }

    @Override
    public void onResume() {
        Log.i("TAG", "onResume: " + FirstPageFragment.class.getSimpleName());
        super.onResume();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Forwarding happens once per login change: the flag is cleared here, so later hide or
        // show changes reach the child pages only after the flag is set again.
        if (Config.LOGIN_STATUS_CHANGE) {
            if (recommendedFragment != null)
                recommendedFragment.onHiddenChanged(hidden);
            if (giftFragment != null)
                giftFragment.onHiddenChanged(hidden);
            Config.LOGIN_STATUS_CHANGE = false;
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Routes a promo tap by target kind: known kinds open their screen with targetId as the extra,
     * and any other target is passed as the url, together with the image, to
     * QualifyDetailActivity. Example: target "video" with id "0" switches to the in-page video tab
     * through the bus instead of opening a detail screen.
     */
    private void goAnyWhere(String target, String targetId, String image) {
        switch (target) {
            case "product"://商品
                startActivitryWithBundle(GoodsDetailActivity.class, new String[][]{{"id", targetId}});
                break;
            case "video":
                if ("0".equals(targetId)) {
                    // Goes through the switch topic, so the pager moves only when a video page is
                    // at index 1.
                    rxBus.post("switch", "go_video");
                } else
                    startActivitryWithBundle(VideoDetailActivity.class, new String[][]{{"id", targetId}});
                break;
            case "process":
                startActivity(new Intent(mContext, ArtisanActivity.class));
                break;
            case "quality":
                startActivity(new Intent(mContext, QualifyActivity.class));
                break;
            case "seller":
                startActivitryWithBundle(ShopActivity.class, new String[][]{{"seller_id", targetId}});
                break;
            default:
                startActivitryWithBundle(QualifyDetailActivity.class, new String[][]{{"url", target}, {"share_image", image}});
                break;
        }
    }

    /**
     * Builds pages and titles in matching order: recommended, then video if VIDEO_SHOW is "1",
     * then discount if NEW_SHOW is "1", then gift and category. Example: VIDEO_SHOW "0" and
     * NEW_SHOW "1" give four pages and four titles, with discount at index 1.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        recommendedFragment = new RecommendedFragment();
        fragments.add(recommendedFragment);
        if ("1".equals(Config.VIDEO_SHOW)) {
            fragments.add(new VideoFragment());
            if ("1".equals(Config.NEW_SHOW)) {
                tabs = new String[]{"推荐", videName, "特惠", "礼物", "品类"};
                fragments.add(new NewGoodsFragment());
            } else
                tabs = new String[]{"推荐", videName, "礼物", "品类"};
        } else if ("0".equals(Config.VIDEO_SHOW)) {//no video
            if ("1".equals(Config.NEW_SHOW)) {
                tabs = new String[]{"推荐", "特惠", "礼物", "品类"};
                fragments.add(new NewGoodsFragment());
            } else
                tabs = new String[]{"推荐", "礼物", "品类"};
        }
        // Kept in a field so onHiddenChanged can forward to it; the rebuild in the video_open
        // handler updates this field too.
        giftFragment = new GiftFragment();
        fragments.add(giftFragment);
        fragments.add(CategoryFragment.newInstance());
        tabLayout.removeAllTabs();
        homeFragmentPagerAdapter = new HomeFragmentPagerAdapter(getChildFragmentManager(), fragments);
        homeFragmentPagerAdapter.setTitles(tabs);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(homeFragmentPagerAdapter);
        // Keeps one page on each side of the current one alive; pages further away may be torn
        // down and rebuilt when revisited.
        viewPager.setOffscreenPageLimit(1);
        // This listener and the page listener below keep the selected tab and the current page in
        // step in both directions.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt returns null for a position with no tab, so the tab count must match
                // the adapter's page count.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        // Inflated with no parent, so layout attributes on the XML root are not applied by a
        // parent here.
        return inflater.inflate(R.layout.fragment_first_pager, null);
    }

    @Override
    public void onDestroy() {
        // Unregisters the five topics registered in initOnlyOnce; rxBus is set there, so this
        // relies on initOnlyOnce having run.
        rxBus.unregister("msg_unread");
        rxBus.unregister("switch");
        rxBus.unregister("video_open");
        rxBus.unregister("search_hint");
        rxBus.unregister("redpack_open");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Measures the tab strip with no size limit, then sets the indicator margins: five tabs
        // get 4dp on each side, fewer tabs get 5dp.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        tabLayout.measure(w, h);
        int wi = tabLayout.getMeasuredWidth();
        int dpValue = 5;
        /**
         * 设置指示器两侧的间距
         */
        if (tabLayout.getTabCount() == 5)
            setIndicator(tabLayout, 4, 4);
        else
            setIndicator(tabLayout, dpValue, dpValue);
    }

    @OnPageChange(R.id.viewPager)
    void setPagerChanged(int position) {
        FirstPageFragment.this.viewPager.setCurrentItem(position);
        FirstPageFragment.this.tabLayout.getTabAt(position).select();
    }

    @OnClick({R.id.rl_scan_qr, R.id.rl_search, R.id.rl_kefu})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_scan_qr:
                // Scanning needs a signed-in customer; with no Config.CUSTOMER_ID the login screen
                // opens instead.
                if (TextUtils.isEmpty(Config.CUSTOMER_ID)) {
                    startActivitryWithBundle(LoginActivity.class, null);
                } else {
                    // requestEach emits one Permission result per requested name, here only
                    // CAMERA; the scanner starts only when it is granted.
                    rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                        if (permission.granted) {
                            Intent intent = new Intent(mContext, CaptureActivity.class);
                            getActivity().startActivityForResult(intent, REQUEST_CODE);
                        } else {
                            boolean showRequestPermission = permission.shouldShowRequestPermissionRationale;
                        }
                    });
                }
                break;
            case R.id.rl_search:
                // Records the "click_search" analytics event before opening the search history
                // screen.
                MobclickAgent.onEvent(mContext, "click_search");
                startActivity(new Intent(mContext, SearchHistoryActivity.class));
                break;
            case R.id.rl_kefu:
                CustomerService.getInstance(mContext).connectService("首页", null, Config.CUSTOMER);
                break;
        }
    }

    /***
     * 改变TabLayout的滚动条长度
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the private mTabStrip field declared by the runtime class of tabs;
        // getDeclaredField does not search superclasses, so on a TabLayout subclass the field is
        // not found and the method returns with nothing changed.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (tabStrip == null)
            return;
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dip to pixels with the system display metrics and truncates: 5dp at density 2.0
        // gives 10px, and 4dp at density 1.5 gives 6px.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Each tab gets zero width and weight 1, so all tabs share the strip equally; the
            // params are new, so the margins start at 0 and end up exactly left and right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin += left;
            params.rightMargin += right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
