/*
 * Hosts four commission list pages in a ViewPager under a TabLayout, one CommissionListFragment
 * per type, built in the same order as names so that tab index equals page index. onCreate builds
 * the pages, adds the tabs unselected, and wires two listeners that keep tab and page in step. It
 * then selects the starting tab from the "position" extra and styles the indicator. The back view
 * only finishes the activity.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.modules.firstpager.HomeFragmentPagerAdapter;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.utils.cookie.UIUtils;
import com.qiyukf.unicorn.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CommissionActivity extends BaseActivity {

    private HomeFragmentPagerAdapter adapter;
    private List<Fragment> list;
    @BindView(com.dralabex.shihanbainian.R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(com.dralabex.shihanbainian.R.id.tab_layout)
    android.support.design.widget.TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles. Their order must match the fragment order built in onCreate, because tabs and
     * pages are linked only by index.
     */
    String[] names = {"全部", "未到账", "已到账", "售后"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dralabex.shihanbainian.R.layout.activity_commision);
        ButterKnife.bind(this);
        list = new ArrayList<>();

        list.add(CommissionListFragment.getInstance(CommissionListFragment.ALL_ORDER));
        list.add(CommissionListFragment.getInstance(CommissionListFragment.UNARRIVED_ORDER));
        list.add(CommissionListFragment.getInstance(CommissionListFragment.ARRIVED));
        list.add(CommissionListFragment.getInstance(CommissionListFragment.AFTERSELL));


        adapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);


        // Each tab is added with selected set to false, so no tab is selected until the one from
        // the bundle is chosen below.
        Observable.fromArray(names).subscribe(o -> {
            tabLayout.addTab(tabLayout.newTab().setText(o), false);
        });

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
        // The start tab comes from the "position" extra parsed as an integer and must be 0 to 3.
        // For example, "2" selects the third tab, and the listener registered just above moves the
        // pager to page 2. That listener must be in place first, or the pager would stay on page
        // 0.
        tabLayout.getTabAt(Integer.valueOf(getBundleString("position"))).select();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes flow back to the tab. Selecting a tab that is already selected only
                // triggers onTabReselected, which does nothing, so the two listeners do not call
                // each other in a loop.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Passes 7dp, converted to pixels, for both indicator values.
        UIUtils.setIndicator(tabLayout, ScreenUtils.dp2px(7), ScreenUtils.dp2px(7));
    }

    @OnClick({com.dralabex.shihanbainian.R.id.rl_back})
    void onClick(View view) {
        if (view.getId() == com.dralabex.shihanbainian.R.id.rl_back) {
            finish();
        }
    }
}
