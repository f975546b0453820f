/*
 * Hosts MySpreadFragment, ShSpreadFragment and SubListFragment in a ViewPager, with three tab
 * headers above it, each made of a label and an underline. Tapping a header and swiping the pager
 * both end in hideLine, which colours the chosen tab's label and shows only its underline.
 * lineList, tagList and the fragment list must stay in the same order, because one pager position
 * indexes all three.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.partner.adapter.SpreadAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpreadListActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    @BindView(R.id.ll_sh)
    LinearLayout llSh;
    @BindView(R.id.ll_sub)
    LinearLayout llSub;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.v_line1)
    View vLine1;
    @BindView(R.id.v_line2)
    View vLine2;
    @BindView(R.id.v_line3)
    View vLine3;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    private List<Fragment> list;
    private MySpreadFragment mySpreadFragment;
    private ShSpreadFragment shSpreadFragment;
    private SubListFragment subListFragment;
    private SpreadAdapter adapter;
    /**
     * Underlines of the three tabs, indexed by pager position.
     */
    List<View> lineList;
    /**
     * Tab labels in the same order as lineList; hideLine reads both lists by one index, so they
     * must have the same length.
     */
    List<TextView> tagList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_list);
        ButterKnife.bind(this);
        lineList = new ArrayList<>();
        tagList = new ArrayList<>();
        // Added in tab order, so index 0 is the first tab; this order must match the fragment
        // order below.
        lineList.add(vLine1);
        lineList.add(vLine2);
        lineList.add(vLine3);
        tagList.add(tvTab1);
        tagList.add(tvTab2);
        tagList.add(tvTab3);
        mySpreadFragment = new MySpreadFragment();
        shSpreadFragment = new ShSpreadFragment();
        subListFragment = new SubListFragment();
        list = new ArrayList<>();
        // Fragment order fixes the page indexes: 0 is MySpreadFragment, 1 is ShSpreadFragment, 2
        // is SubListFragment.
        list.add(mySpreadFragment);
        list.add(shSpreadFragment);
        list.add(subListFragment);
        adapter = new SpreadAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes instead of tapping a
                // header.
                hideLine(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

  @OnClick({R.id.rl_back, R.id.ll_my, R.id.ll_sh, R.id.ll_sub})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_my:
                // When the page actually changes, setCurrentItem also fires onPageSelected, so
                // hideLine can run twice for one tap; the second run gives the same result.
                viewPager.setCurrentItem(0);
                hideLine(0);
                break;
            case R.id.ll_sh:
                hideLine(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_sub:
                hideLine(2);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Resets every tab to the unselected colour and hides its underline, then gives tab i the
     * selected colour and shows its underline. An i outside 0 to 2, such as hideLine(5), leaves
     * all three tabs unselected.
     */
    void hideLine(int i) {
        for (int s = 0; s < lineList.size(); s++) {
            lineList.get(s).setVisibility(View.INVISIBLE);
            tagList.get(s).setTextColor(0xff222222);
            if (s == i) {
                tagList.get(s).setTextColor(0xffcc363c);
                lineList.get(s).setVisibility(View.VISIBLE);
            }
        }
    }
}
