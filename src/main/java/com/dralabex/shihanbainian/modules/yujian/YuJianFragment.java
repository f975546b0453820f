/*
 * Shows a ViewPager of ProvinceBean entries with a "current / total" counter, a tab indicator and
 * a background image taken from the selected entry's cover. initOnlyOnce wires the pager and asks
 * the presenter for data, which answers through showBrandProvince, showFailed or showError.
 * Pull-to-refresh and the retry text repeat the same request, and beanList keeps the last list so
 * page changes can find their cover.
 */
package com.dralabex.shihanbainian.modules.yujian;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.yujian.adapter.ProvincePagerAdapter;
import com.dralabex.shihanbainian.modules.yujian.beans.ProvinceBean;
import com.dralabex.shihanbainian.modules.yujian.contract.ProvinceContract;
import com.dralabex.shihanbainian.modules.yujian.contract.ProvincePresenter;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.ProvinceTarget;
import com.dralabex.shihanbainian.widget.TabPageIndicator;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 品牌馆
 */
public class YuJianFragment extends BaseFragment<ProvincePresenter> implements ProvinceContract.View {
    public static String TAG = "YuJianFragment";
    @BindView(R.id.tv_fenzi)
    TextView tvFenzi;
    @BindView(R.id.tv_fenmu)
    TextView tvFenmu;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tabPageIndicator)
    TabPageIndicator tabPageIndicator;
    @BindView(R.id.rl_null_net)
    RelativeLayout rlNullNet;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;

    private ProvincePagerAdapter provincePagerAdapter;
    /**
     * Last list from the presenter; onPageSelected indexes into it, so it must match what the
     * adapter holds.
     */
    List<ProvinceBean.DataBean> beanList;

    public static YuJianFragment newInstance() {
        return new YuJianFragment();
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_yujian, null);
    }

    @Override
    protected void initOnlyOnce() {
        provincePagerAdapter = new ProvincePagerAdapter(mContext);
        viewPager.setAdapter(provincePagerAdapter);
        // A negative 70dp margin pulls neighbouring pages in so they overlap the current one at
        // its edges; three offscreen pages per side stay built while swiping.
        viewPager.setPageMargin(ScreenUtils.dp2px(-70));
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based, so position 2 shows "3"; then that page's cover, scaled
                // to 100 by 200 px, is drawn into llMain through ProvinceTarget.
                tvFenzi.setText(String.valueOf(position + 1));
                App.picasso.load(beanList.get(position).getSh_image_cover_bg()).resize(100, 200).placeholder(R.mipmap.defaults).error(R.mipmap.defaults).into(new ProvinceTarget(llMain));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
        mPresenter.getBrandProvince();
        swipeLayout.setOnRefreshListener(() -> {
            mPresenter.getBrandProvince();
        });
        tvRefresh.setOnClickListener(view -> {
            mPresenter.getBrandProvince();
        });
        super.initOnlyOnce();
    }

    @Override
    public void onResume() {
        // Records the page_domain analytics event each time the screen resumes.
        MobclickAgent.onEvent(mContext, "page_domain");
        super.onResume();
    }

    @Override
    public void showBrandProvince(@NonNull List<ProvinceBean.DataBean> beanList) {
        if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
        rlNullNet.setVisibility(View.GONE);
        // The list reaches the adapter before the indicator is attached, so the indicator sees the
        // new pages.
        this.beanList = beanList;
        provincePagerAdapter.setList(beanList);
        tabPageIndicator.setViewPager(viewPager);
        setTabPagerIndicator();
        // With an empty list the counter, background and current page are left as they were.
        if (beanList.size() > 0) {
            tvFenzi.setText(1 + "");
            tvFenmu.setText(" / " + beanList.size());
            // The first cover loads after 200 ms at a quarter of the screen in each dimension,
            // e.g. 270 by 480 px on a 1080 by 1920 screen.
            ivMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    App.picasso.load(beanList.get(0).getSh_image_cover_bg()).resize(ScreenUtils.getScreenWidth() / 4, ScreenUtils.getScreenHeight() / 4).into(new ProvinceTarget(llMain));
                }
            }, 200);
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void showFailed() {
        if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
    }

    @Override
    public void showError() {
        if (swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
        showToast("网络连接失败");
        rlNullNet.setVisibility(View.VISIBLE);
    }

    private void setTabPagerIndicator() {
        tabPageIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        tabPageIndicator.setIndicatorColor(Color.parseColor("#ffda26"));
        tabPageIndicator.setTextColorSelected(Color.parseColor("#ffda26"));
        tabPageIndicator.setTextColor(Color.parseColor("#ffffff"));
        // The size is passed in pixels converted from 14dp; the underline colour has alpha 00, so
        // it is fully transparent.
        tabPageIndicator.setTextSize(ScreenUtils.dp2px(14));
        tabPageIndicator.setUnderlineColor(Color.parseColor("#00ffffff"));
    }
}
