/*
 * Shows the paged balance-order records returned by CashPresenter.getBalanceOrder, twenty per
 * page, with pull-to-refresh and load-more. initOnlyOnce sets up the adapter and empty view,
 * requests page 1 and installs the listeners. Results arrive through showBalanceOrder or
 * loadFailed. list and total carry the paging state between responses, and a refresh clears list
 * before page 1 is requested again.
 */
package com.dralabex.shihanbainian.modules.cash;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.cash.adapter.BalanceOrderAdapter;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceCashBean;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceGainBean;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceOrderBean;
import com.dralabex.shihanbainian.modules.cash.contract.CashContract;
import com.dralabex.shihanbainian.modules.cash.contract.CashPresenter;

import java.util.ArrayList;
import java.util.List;

public class BalanceOrderFragment extends BaseFragment<CashPresenter> implements CashContract.View {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BalanceOrderAdapter balanceOrderAdapter;
    /**
     * Holds all loaded rows in order. It is null until the first response and is the same instance
     * the adapter displays.
     */
    private List<BalanceOrderBean.DataBean.ShItemsBean> list;
    private int total;
    View emptyView;


    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_red_packed, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        balanceOrderAdapter = new BalanceOrderAdapter();
        recyclerView.setAdapter(balanceOrderAdapter);
        balanceOrderAdapter.bindToRecyclerView(recyclerView);
        emptyView = View.inflate(mContext, R.layout.empty_cash, null);
        // Hidden until a response or failure arrives; showBalanceOrder then makes it visible on
        // every response.
        emptyView.setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText("您还没有购物支出~");
        ((TextView) emptyView.findViewById(R.id.tv_desc)).setText("幸福的秘诀在于，爱自己、爱生活~");
        balanceOrderAdapter.setEmptyView(emptyView);
        // Page 1 is requested only after the empty view is attached, while the withdrawal list
        // requests it before.
        mPresenter.getBalanceOrder("1", "20");
        swipeLayout.setOnRefreshListener(() -> {
            if (list != null) {
                list.clear();
                balanceOrderAdapter.notifyDataSetChanged();
            }
            emptyView.setVisibility(View.GONE);
            mPresenter.getBalanceOrder("1", "20");
        });
        balanceOrderAdapter.setOnLoadMoreListener(() -> {
            if (list.size() < total) {
                // With 60 rows held, 60 / 20 + 1 = 4 is requested next.
                mPresenter.getBalanceOrder(String.valueOf(list.size() / Integer.valueOf("20") + 1), "20");
            }
        }, recyclerView);

    }

    @Override
    public void showBalanceCash(BalanceCashBean.DataBean dataBean) {

    }

    @Override
    public void showBalanceOrder(BalanceOrderBean.DataBean dataBean) {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Integer.valueOf throws NumberFormatException if sh_total_rows is not a number.
        total = Integer.valueOf(dataBean.getSh_total_rows());
        if (list == null) {
            list = new ArrayList<>();
        }
        // Because it is the adapter's empty view, BaseQuickAdapter shows it only when no rows are
        // held.
        emptyView.setVisibility(View.VISIBLE);
        list.addAll(dataBean.getSh_items());
        balanceOrderAdapter.setNewData(list);
        // Load-more stops once all rows are held, immediately when the total is 0.
        if(list.size() >= total){
            balanceOrderAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showBalanceGain(BalanceGainBean.DataBean dataBean) {

    }

    @Override
    public void loadFailed() {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Marks load-more as failed and shows the empty view, whatever request failed.
        balanceOrderAdapter.loadMoreFail();
        emptyView.setVisibility(View.VISIBLE);
    }
}
