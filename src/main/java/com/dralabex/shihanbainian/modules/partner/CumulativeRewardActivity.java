/*
 * Lists cumulative rewards, twenty rows per page. onCreate sets up the adapter with a fixed empty
 * view, asks the presenter for page 1, and installs a load-more callback that requests the next
 * page while fewer rows than total are held. showList appends each reply to list, shows the table
 * header only when there are rows, and switches load-more on or off. The back view finishes the
 * activity.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.partner.adapter.CumulativeAdapter;
import com.dralabex.shihanbainian.modules.partner.bean.RewardListBean;
import com.dralabex.shihanbainian.modules.partner.contract.CumulativeRewardContract;
import com.dralabex.shihanbainian.modules.partner.contract.CumulativeRewardPresenter;

import java.util.ArrayList;
import java.util.List;

public class CumulativeRewardActivity extends BaseActivity<CumulativeRewardPresenter> implements CumulativeRewardContract.View{

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(2131755201)
    RecyclerView recyclerView;
    @BindView(R.id.rl_table_head)
    RelativeLayout rlTableHead;

    CumulativeAdapter cumulativeAdapter;
    /**
     * Accumulates rows across pages and stays null until the first showList. total is the row
     * count from the latest reply.
     */
    List<RewardListBean.DataBean.ShItemsBean>  list;
    int total;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cumulative_reward_activity);
        ButterKnife.bind(this);

        cumulativeAdapter = new CumulativeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(cumulativeAdapter);
        cumulativeAdapter.bindToRecyclerView(recyclerView);
        View emptyView = View.inflate(mContext, R.layout.empty_sell_list, null);
        TextView emptyText = emptyView.findViewById(R.id.tv_empty);
        emptyText.setText("您还没有累计奖励哦~");
        TextView tv_desc =  emptyView.findViewById(R.id.tv_desc);
        tv_desc.setText("点滴积累，终成飞跃~");
        cumulativeAdapter.setEmptyView(emptyView);

        // Page numbers start at 1 and the page size is fixed at 20, matching the divisor used for
        // load-more.
        mPresenter.rewardList("1","20");

        cumulativeAdapter.setOnLoadMoreListener(() -> {
            if (list.size() < total){
                // With 60 rows held and a total of 75, 60 / 20 + 1 requests page 4.
                mPresenter.rewardList(String.valueOf((list.size() / Integer.valueOf("20")) + 1), "20");
            }
        },recyclerView);
    }

    @OnClick({R.id.rl_back})
    void onClick(View view){
        switch (view.getId()) {
            case  R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void showList(RewardListBean.DataBean bean) {
        // The row count arrives as a string and is parsed to int; a non-numeric value throws.
        total = Integer.parseInt(bean.getSh_total_rows());
        if (list == null){
            list =  new ArrayList<>();
        }
        list.addAll(bean.getSh_items());
        cumulativeAdapter.setNewData(list);
        // The header row is hidden when there are no rows, so it does not sit above the empty
        // view.
        if (list.size() > 0){
            rlTableHead.setVisibility(View.VISIBLE);
        }else {
            rlTableHead.setVisibility(View.GONE);
        }
        // Load-more stays on only while fewer rows than total are loaded, which keeps the callback
        // above from asking past the last page.
        if (list.size() >= total){
            cumulativeAdapter.setEnableLoadMore(false);
        }else {
            cumulativeAdapter.setEnableLoadMore(true);
        }
        cumulativeAdapter.notifyDataSetChanged();
    }

}
