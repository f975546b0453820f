/*
 * Shows the paged list of withdrawal records, twenty per page, with pull-to-refresh, load-more and
 * a tap that opens a record's detail screen. initOnlyOnce wires the adapter and listeners and
 * requests page 1, and CashPresenter answers through showBalanceCash or loadFailed. The fields
 * list and total hold the paging state: each response appends its items to list and updates total.
 * A refresh clears list before asking for page 1 again.
 */
package com.dralabex.shihanbainian.modules.cash;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.cash.adapter.BalanceCashAdapter;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceCashBean;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceGainBean;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceOrderBean;
import com.dralabex.shihanbainian.modules.cash.contract.CashContract;
import com.dralabex.shihanbainian.modules.cash.contract.CashPresenter;

import java.util.ArrayList;
import java.util.List;

public class BalanceCashFragment extends BaseFragment<CashPresenter> implements CashContract.View {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BalanceCashAdapter balanceCashAdapter;
    /**
     * Accumulates every loaded page. It stays null until the first response, and this same
     * instance is handed to the adapter.
     */
    private List<BalanceCashBean.DataBean.ShItemsBean> list;
    /**
     * Total row count from the latest response, compared with list.size() to decide whether more
     * pages exist.
     */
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
        balanceCashAdapter = new BalanceCashAdapter();
        recyclerView.setAdapter(balanceCashAdapter);
        mPresenter.getBalanceCash("1", "20");
        balanceCashAdapter.bindToRecyclerView(recyclerView);
        emptyView = View.inflate(mContext, R.layout.empty_cash, null);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText("您还没有提现记录~");
        ((TextView) emptyView.findViewById(R.id.tv_desc)).setText("即使现在囊空如洗，我也能看到未来的富有~");
        balanceCashAdapter.setEmptyView(emptyView);
        swipeLayout.setOnRefreshListener(() -> {
            if (list != null) {
                list.clear();
                balanceCashAdapter.notifyDataSetChanged();
            }
            // Hidden while the list is cleared and reloaded; showBalanceCash or loadFailed shows
            // it again.
            emptyView.setVisibility(View.GONE);
            mPresenter.getBalanceCash("1", "20");
        });
        balanceCashAdapter.setOnLoadMoreListener(() -> {
            if (list.size() < total) {
                // The next page is derived from the rows held. With 40 rows loaded, 40 / 20 + 1 =
                // 3.
                mPresenter.getBalanceCash(String.valueOf(list.size() / Integer.valueOf("20") + 1), "20");
            }
        }, recyclerView);
        balanceCashAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                      @Override
                                                      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                          // Passes the tapped record's sh_id, turned into
                                                          // text, paired with "id" to CashPresenter's detail
                                                          // screen, CashPayInfoActivity.
                                                          startActivitryWithBundle(CashPayInfoActivity.class, new String[]{"id", list.get(position).getSh_id() + ""});
                                                      }
                                                  }
        );
    }

    /**
     * Does the same reset as pull-to-refresh but can be called from outside, and it leaves the
     * empty view's visibility as it is.
     */
    public void refreshList() {
        if (list != null) {
            list.clear();
            balanceCashAdapter.notifyDataSetChanged();
        }
        mPresenter.getBalanceCash("1", "20");
    }
    @Override
    public void showBalanceCash(BalanceCashBean.DataBean dataBean) {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Integer.valueOf throws NumberFormatException if sh_total_rows is not a number.
        total = Integer.valueOf(dataBean.getSh_total_rows());
        if (list == null) {
            list = new ArrayList<>();
        }
        // Made visible on every response; because it is the adapter's empty view, BaseQuickAdapter
        // shows it only when there are no rows.
        emptyView.setVisibility(View.VISIBLE);
        list.addAll(dataBean.getSh_items());
        balanceCashAdapter.setNewData(list);
        // Once every row is loaded, load-more is switched off. With a total of 0 this happens on
        // the first, empty response.
        if(list.size() >= total){
            balanceCashAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showBalanceOrder(BalanceOrderBean.DataBean dataBean) {

    }

    @Override
    public void showBalanceGain(BalanceGainBean.DataBean dataBean) {

    }

    @Override
    public void loadFailed() {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Puts the load-more footer into its failed state, including after a failed first page or
        // refresh.
        balanceCashAdapter.loadMoreFail();
        emptyView.setVisibility(View.VISIBLE);
    }
}
