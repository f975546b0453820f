/*
 * Lists the user's consumer cards in a RecyclerView with pull-to-refresh. onCreate sets up the
 * adapter and a customised empty view, then requests the list from the presenter, and every pull
 * repeats that request. showCardList stops the spinner and stores the items both in list and in
 * the adapter. The item click handler reads list by position to open ConsumerDetailActivity for
 * that card's trade number. showLoadFail only stops the spinner.
 */
package com.dralabex.shihanbainian.modules.consumercard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.consumercard.adapter.ConsumerCardAdapter;
import com.dralabex.shihanbainian.modules.consumercard.beans.CardListBean;
import com.dralabex.shihanbainian.modules.consumercard.contract.MyConsumerCartContract;
import com.dralabex.shihanbainian.modules.consumercard.contract.MyConsumerCartPresenter;

import java.util.List;

public class MyConsumerCardActivity extends BaseActivity<MyConsumerCartPresenter> implements MyConsumerCartContract.View{

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ConsumerCardAdapter consumerCardAdapter;
     /**
      * Set on each showCardList; item clicks index it by adapter position, so it must hold the
      * same items, in the same order, as the adapter.
      */
     List<CardListBean.DataBean.ShItemsBean> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_card);
        ButterKnife.bind(this);

        consumerCardAdapter = new ConsumerCardAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(consumerCardAdapter);
        // bindToRecyclerView comes before setEmptyView with a layout id, which inflates against
        // the bound RecyclerView.
        consumerCardAdapter.bindToRecyclerView(recyclerView);
        consumerCardAdapter.setEmptyView(R.layout.null_xfk);

        // A separately inflated copy with custom title and description texts replaces the empty
        // view set just above.
        View mView = View.inflate(mContext, R.layout.null_xfk, null);
        TextView tvTitle = (TextView) mView.findViewById(R.id.tv_title);
        tvTitle.setText("您还没有消费卡哦~");
        TextView tvDesc = (TextView) mView.findViewById(R.id.tv_desc);
        tvDesc.setText("只要步履不停，我们总会遇见~");
        consumerCardAdapter.setEmptyView(mView);
        consumerCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.rl_con){
                    // Only taps on the rl_con child open details; the "trade_no" key must match
                    // what ConsumerDetailActivity reads.
                    startActivitry(ConsumerDetailActivity.class,new String[][]{{"trade_no",list.get(position).getSh_trade_no()}});
                }
            }
        });

        mPresenter.getConsumerCardList();
        // A pull reissues the same request, and showCardList or showLoadFail clears the spinner
        // afterwards.
        swipeLayout.setOnRefreshListener(() -> {
            mPresenter.getConsumerCardList();
        });
    }

    @Override
    public void showCardList(CardListBean.DataBean dataBean) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
         list = dataBean.getSh_items();
        consumerCardAdapter.setNewData(dataBean.getSh_items());
    }

    @Override
    public void showLoadFail() {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @OnClick(R.id.rl_back)
    void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }
}
