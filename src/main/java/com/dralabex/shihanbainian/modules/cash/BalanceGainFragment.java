/*
 * Shows the paged list of balance gain records, twenty per page, with pull-to-refresh and
 * load-more. It also forwards each response's balance summary and introduction text to an optional
 * DataListerner. initOnlyOnce sets up the adapter, empty view and listeners and requests page 1,
 * and CashPresenter replies through showBalanceGain or loadFailed. list and total hold the paging
 * state across responses, and a refresh clears list before reloading page 1.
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
import com.dralabex.shihanbainian.modules.cash.adapter.BalanceGainAdapter;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceCashBean;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceGainBean;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceOrderBean;
import com.dralabex.shihanbainian.modules.cash.contract.CashContract;
import com.dralabex.shihanbainian.modules.cash.contract.CashPresenter;

import java.util.ArrayList;
import java.util.List;

public class BalanceGainFragment extends BaseFragment<CashPresenter> implements CashContract.View {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BalanceGainAdapter balanceGainAdapter;
    /**
     * Optional receiver of the balance summary; while it is null, only the list is updated.
     */
    private DataListerner dataListerner;
    View emptyView;
    private List<BalanceGainBean.DataBean.ShItemsBean> list;
    private int total;


    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_red_packed, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        balanceGainAdapter = new BalanceGainAdapter();
        recyclerView.setAdapter(balanceGainAdapter);
        mPresenter.getBalanceGain("1", "20");
        balanceGainAdapter.bindToRecyclerView(recyclerView);
        emptyView = View.inflate(mContext, R.layout.empty_cash, null);
        // Hidden at first; showBalanceGain shows it only when no rows were loaded, and loadFailed
        // shows it on any failure.
        emptyView.setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText("您还没有获取记录~");
        ((TextView) emptyView.findViewById(R.id.tv_desc)).setText("未来的你会感谢现在正在奋斗的自己");
        balanceGainAdapter.setEmptyView(emptyView);
        swipeLayout.setOnRefreshListener(() -> {
            if (list != null) {
                list.clear();
                balanceGainAdapter.notifyDataSetChanged();
            }
            // Hidden during refresh so it stays out of sight until the reload's result decides.
            emptyView.setVisibility(View.GONE);
            mPresenter.getBalanceGain("1", "20");
        });
        balanceGainAdapter.setOnLoadMoreListener(() -> {
            if (list.size() < total) {
                // With 20 rows held, 20 / 20 + 1 = 2 is the next page to request.
                mPresenter.getBalanceGain(String.valueOf(list.size() / Integer.valueOf("20") + 1), "20");
            }
        }, recyclerView);
    }

    @Override
    public void showBalanceCash(BalanceCashBean.DataBean dataBean) {

    }

    @Override
    public void showBalanceOrder(BalanceOrderBean.DataBean dataBean) {

    }

    public void refreshList() {
        if (list != null) {
            list.clear();
            balanceGainAdapter.notifyDataSetChanged();
        }
        mPresenter.getBalanceGain("1", "20");
    }

    @Override
    public void showBalanceGain(BalanceGainBean.DataBean dataBean) {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Integer.valueOf throws NumberFormatException if sh_total_rows is not a number.
        total = Integer.valueOf(dataBean.getSh_total_rows());
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(dataBean.getSh_items());
        balanceGainAdapter.setNewData(list);
        // Unlike the withdrawal and order lists, the empty view is shown here only when the
        // accumulated list is still empty after this response.
        if (list.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);

        }
        // Switches load-more off once all rows are held; a total of 0 does this on the first
        // response.
        if(list.size() >= total){
            balanceGainAdapter.setEnableLoadMore(false);
        }
        if (dataListerner != null) {
            // Runs on every successful response, including each load-more page, so the receiver
            // always gets the latest page's summary.
            dataListerner.setData(dataBean.getSh_balance_info());
            // The bind flag is turned into text by string concatenation before it is handed over.
            dataListerner.setIntro(dataBean.getSh_balance_introduce(),dataBean.getSh_is_bind_mobile()+"");
        }
    }

    @Override
    public void loadFailed() {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        balanceGainAdapter.loadMoreFail();
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Set this before a response arrives to receive that response's data; earlier responses are
     * not replayed.
     */
    public void setDataListerner(DataListerner dataListerner) {
        this.dataListerner = dataListerner;
    }

    /**
     * Lets the host receive the balance summary and the introduction text with bind flag that come
     * with each gain response.
     */
    public interface DataListerner {
        void setData(BalanceGainBean.DataBean.ShBalanceInfoBean info);
        void setIntro(String introduce, String isbind);
    }
}
