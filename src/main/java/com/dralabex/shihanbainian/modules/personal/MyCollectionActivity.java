/*
 * Builds the collection screen by giving HomeFragmentPagerAdapter the three list fragments and
 * their titles, then linking the TabLayout to the ViewPager. The back area only closes the screen.
 */
package com.dralabex.shihanbainian.modules.personal;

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
 * Collected goods, shops and videos, one tab each.
 */
public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab labels are matched to the fragment list by index, so both must keep the same order and
     * count.
     */
    String[] names = {"商品", "店铺", "视频"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        ButterKnife.bind(this);
        tvTitle.setText("我的收藏");
        List<Fragment> list = new ArrayList<>();
        list.add(new GoodsListFragment());
        list.add(new ShopListFragment());
        list.add(new VideoListFragment());
        HomeFragmentPagerAdapter adapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), list);
        adapter.setTitles(names);
        viewPager.setAdapter(adapter);
        // Creates one tab per page from the pager's adapter and keeps tab selection and page
        // swiping in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.rl_back})
    void onClick(View v) {
        finish();
    }
}
