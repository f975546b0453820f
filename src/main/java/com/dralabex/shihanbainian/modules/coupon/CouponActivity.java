/*
 * Builds a tab page of three CouponFragment instances, created with the UNUSE, USED and USELESS
 * constants and titled from names in the same order. Each fragment is built once here and handed
 * to HomeFragmentPagerAdapter; the only click handled closes the activity.
 */
package com.dralabex.shihanbainian.modules.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
 * The customer's coupons in three tabs: not yet used, used and expired.
 */
public class CouponActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index i of this array titles fragment i of the list built in onCreate, so both must change
     * together.
     */
    String[] names = {"未使用", "已使用", "已过期"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        ButterKnife.bind(this);
        tvTitle.setText("优惠券");
        List<Fragment> list = new ArrayList<>();
        list.add(CouponFragment.getInstance(CouponFragment.UNUSE));
        list.add(CouponFragment.getInstance(CouponFragment.USED));
        list.add(CouponFragment.getInstance(CouponFragment.USELESS));
        HomeFragmentPagerAdapter adapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), list);
        adapter.setTitles(names);
        // The adapter is set before setupWithViewPager so that the tabs are created from its
        // titles.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.rl_back})
    void onClick(View v) {
        finish();
    }
}
