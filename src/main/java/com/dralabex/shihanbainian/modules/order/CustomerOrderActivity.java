/*
 * Builds the order screen. One OrderListFragment per status goes into a HomeFragmentPagerAdapter
 * titled from names, and the TabLayout is tied to the ViewPager. An optional "position" extra then
 * selects the opening page.
 */
package com.dralabex.shihanbainian.modules.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.HomeFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's orders in five status tabs. The "position" extra (0 all, 1 unpaid, 2 awaiting
 * shipment, 3 awaiting receipt, 4 awaiting review) picks the tab shown first.
 */
public class CustomerOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles in page order; keep one per fragment added in onCreate, five here, so each tab label
     * sits over its own page.
     */
    String[] names = {"全部", "待付款", "待发货", "待收货", "待评价"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        ButterKnife.bind(this);
        tvTitle.setText("我的订单");
        // Page i must match names[i] and the position values used by the callers.
        List<Fragment> list = new ArrayList<>();
        list.add(OrderListFragment.getInstance(OrderListFragment.ALL_ORDER));
        list.add(OrderListFragment.getInstance(OrderListFragment.UNPAID_ORDER));
        list.add(OrderListFragment.getInstance(OrderListFragment.UNDELIVERY));
        list.add(OrderListFragment.getInstance(OrderListFragment.UNRECIEVERED));
        list.add(OrderListFragment.getInstance(OrderListFragment.UNCOMMENTED));
        HomeFragmentPagerAdapter adapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), list);
        adapter.setTitles(names);
        viewPager.setAdapter(adapter);
        // Tied to the pager before setCurrentItem runs, so the tab strip follows the chosen page
        // through the page-change listener this call installs.
        tabLayout.setupWithViewPager(viewPager);
        String position = getBundleString("position");
        if (!TextUtils.isEmpty(position)) {
            // Integer.valueOf throws NumberFormatException on a non-numeric extra such as "two".
            // ViewPager clamps a number outside 0..4, so "7" opens the last page.
            viewPager.setCurrentItem(Integer.valueOf(position));
        }
    }

    @OnClick({R.id.rl_back})
    void onClick(View v) {
        // The only bound click is rl_back, so every click here closes the screen.
        finish();
    }
}
