/*
 * Shows one kind of commission order, chosen by the "type" argument, as a paged list with
 * pull-to-refresh. initOnlyOnce reads the type, fills an empty view with type-specific texts, sets
 * up the adapter and asks the presenter for page 1 of 20. Later pages come from the adapter's
 * load-more callback. The presenter answers through showList, which appends rows to list and
 * records total, or through showFailed, which either ends the refresh or marks load-more as
 * failed.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.partner.adapter.CommissionListAdapter;
import com.dralabex.shihanbainian.modules.partner.bean.AllOrderBean;
import com.dralabex.shihanbainian.modules.partner.contract.CommissionContract;
import com.dralabex.shihanbainian.modules.partner.contract.CommissionPresenter;

import java.util.ArrayList;
import java.util.List;

public class CommissionListFragment extends BaseFragment<CommissionPresenter> implements CommissionContract.View {
    @BindView(2131755201)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * These strings are sent to the presenter as the list type and are matched literally by the
     * switch in initOnlyOnce.
     */
    public static String UNARRIVED_ORDER = "pay_order_list";
    public static String ALL_ORDER = "order_list";
    public static String ARRIVED = "complete_order_list";
    public static String AFTERSELL = "refund_order_list";
    private String type;
    CommissionListAdapter adapter;
    /**
     * total is the row count from the latest reply. list holds every row loaded so far across
     * pages and stays null until the first reply.
     */
    int total;
    View emptyView;
    List<AllOrderBean.DataBean.ShOrderBean> list;

    /**
     * The type travels in the arguments Bundle, so it survives recreation of the fragment.
     */
    public static CommissionListFragment getInstance(String type) {
        CommissionListFragment orderListFragment = new CommissionListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_order_list, null);
    }

    @Override
    protected void initOnlyOnce() {
        type = (String) getArguments().get("type");

        emptyView = View.inflate(mContext, R.layout.empty_yongjin, null);
        TextView emptyText = emptyView.findViewById(R.id.tv_empty);
        TextView tv_desc = emptyView.findViewById(R.id.tv_desc);
        // A type other than the four constants leaves the empty-view texts as the layout sets
        // them.
        switch (type) {
            case "order_list":
                emptyText.setText("您还没有佣金~");
                tv_desc.setText("点滴积累，终成飞跃~");
                break;
            case "pay_order_list":
                emptyText.setText("您还没有未到账佣金~");
                tv_desc.setText("所谓真正的财富，也就是超出必须的盈余~");
                break;
            case "complete_order_list":
                emptyText.setText("您还没有已到账佣金~");
                tv_desc.setText("人生获取财富的能力，不在能知，乃在能行~");
                break;
            case "refund_order_list":
                emptyText.setText("您还没有相关售后~");
                tv_desc.setText("每天告诉自己一次，我真的很不错~");
                break;
        }

        adapter = new CommissionListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(emptyView);
        mPresenter.getCommOrderList(type, "1", "20");
        // Refresh empties the existing list before asking for page 1 again, so rows are not
        // doubled when showList appends.
        swipeLayout.setOnRefreshListener(() -> {
            if (list != null) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            mPresenter.getCommOrderList(type, "1", "20");
        });
        adapter.setOnLoadMoreListener(() -> {
            if (list.size() < total) {
                // The next page is derived from the rows held. With 40 rows and a page size of 20,
                // 40 / 20 + 1 requests page 3. showList turns load-more off once list.size()
                // reaches total.
                mPresenter.getCommOrderList(type, String.valueOf((list.size() / Integer.valueOf("20")) + 1), "20");
            }
        }, recyclerView);
        super.initOnlyOnce();
    }

    @Override
    public void showList(AllOrderBean.DataBean bean) {
        // Stops the refresh spinner whether or not this reply came from a refresh.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // total is parsed from a string field of the reply; a non-numeric value throws
        // NumberFormatException.
        total = Integer.parseInt(bean.getSh_total_rows());
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(bean.getSh_order());
        // setNewData receives the same accumulated list every time. Load-more stays on only while
        // fewer rows than total are held: 20 of 35 keeps it on, and 40 of 35 turns it off.
        adapter.setNewData(list);
        if (list.size() >= total) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFailed(String msg) {
        // Any failure while no refresh is running, including the first load, is reported to the
        // adapter as a load-more failure.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }
}
