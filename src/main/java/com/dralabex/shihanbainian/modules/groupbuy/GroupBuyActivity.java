/*
 * Shows two lists of group-buy data from a single presenter call: a vertical list of group-buy
 * products and a two-column grid of recommended products. onCreate wires the views and then asks
 * the presenter to load. The presenter answers through showGroupBuyList or showGroupBuyListFailed.
 */
package com.dralabex.shihanbainian.modules.groupbuy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.groupbuy.bean.GroupBuyBean;
import com.dralabex.shihanbainian.modules.groupbuy.contract.GroupBuyContract;
import com.dralabex.shihanbainian.modules.groupbuy.contract.GroupBuyPresenter;

/**
 * Group-buy landing page: the products open for group buying, then recommended products. Rows
 * open the product page.
 */
public class GroupBuyActivity extends BaseActivity<GroupBuyPresenter> implements GroupBuyContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_rem)
    RecyclerView rvRem;
    private GroupBuyAdapter groupBuyAdapter;
    private GroupBuyRemAdapter remAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy);
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the inflated layout.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off for both lists, so they do not take part in nested scroll
        // dispatch with an enclosing scroller.
        recyclerView.setNestedScrollingEnabled(false);
        groupBuyAdapter = new GroupBuyAdapter();
        recyclerView.setAdapter(groupBuyAdapter);
        rvRem.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvRem.setNestedScrollingEnabled(false);
        remAdapter = new GroupBuyRemAdapter();
        rvRem.setAdapter(remAdapter);
        // Opened from the home page, not from a shared link, so there is no share id or code.
        mPresenter.groupBuy("0", "0");
    }

    @OnClick({R.id.rl_back})
    void onClick(View v) {
        finish();
    }

    @Override
    public void showGroupBuyList(GroupBuyBean.DataBean data) {
        // Both adapters get their lists from the same response; data must be non-null here because
        // it is dereferenced at once.
        groupBuyAdapter.setNewData(data.getSh_product());
        remAdapter.setNewData(data.getSh_rem_product());
    }

    @Override
    public void showGroupBuyListFailed() {
        // The toast reports a load failure, and the lists keep whatever they held before.
        showToast("加载失败");
    }
}
