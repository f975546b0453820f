/*
 * Builds two tabs, income and spending records, and listens to the income fragment for the amount
 * and the introduction. The listener writes the amount straight into the header and keeps the
 * introduction in a field that the intro tap reads. The header and the dialog therefore reflect
 * whichever income page arrived last.
 */
package com.dralabex.shihanbainian.modules.coupon;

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
import com.dralabex.shihanbainian.modules.order.RedPackIntroDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Red-pack (bupiao) account: the current amount, its introduction, and income and spending
 * records in two tabs. The amount and the introduction come with each income page.
 */
public class RedPackedActivity extends BaseActivity {

    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles in the order of the fragments added in onCreate.
     */
    String[] names = {"获取记录", "使用记录"};
    /**
     * Null until the first income page calls the listener.
     */
    private String introduce;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packed);
        ButterKnife.bind(this);
        RedPackedFromFragment fromFragment = RedPackedFromFragment.getInstance();
        // Set before the fragment is handed to the adapter, so a listener is already in place when
        // the fragment is added.
        fromFragment.setOnDataListerner((num, bupiao_details) -> {
            tvNum.setText(num);
            // Overwritten on each page, even with an empty value, which the intro tap then
            // ignores.
            introduce = bupiao_details;
        });
        List<Fragment> list = new ArrayList<>();
        list.add(fromFragment);
        list.add(RedPackedPayforFragment.getInstance());
        HomeFragmentPagerAdapter adapter = new HomeFragmentPagerAdapter(getSupportFragmentManager(), list);
        adapter.setTitles(names);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.rl_back, R.id.rl_intro})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_intro:
                // The introduction page is known only after the first income page arrived.
                if (!TextUtils.isEmpty(introduce)) {
                    new RedPackIntroDialog(mContext, introduce).show();
                }
                break;
        }
    }
}
