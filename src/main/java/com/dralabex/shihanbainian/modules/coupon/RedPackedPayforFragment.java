/*
 * Lists red-packet spending records with the same paging scheme as the income list: 20 rows per
 * page, page 1 on first setup or pull-to-refresh, and the next page on load-more until the server
 * total is reached. Unlike the income list, it loads only in initOnlyOnce rather than on every
 * resume. Tapping a row opens RedPackedDetailActivity for that record's detail number. Responses
 * arrive through redPackedpayFor and failures through loadFailed.
 */
package com.dralabex.shihanbainian.modules.coupon;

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
import com.dralabex.shihanbainian.modules.coupon.adapter.RedPackedPayForAdapter;
import com.dralabex.shihanbainian.modules.coupon.beans.RedPackedListBean;
import com.dralabex.shihanbainian.modules.coupon.contract.RedPackedContract;
import com.dralabex.shihanbainian.modules.coupon.contract.RedPackedPresenter;

import java.util.ArrayList;
import java.util.List;

public class RedPackedPayforFragment extends BaseFragment<RedPackedPresenter> implements RedPackedContract.View {


    private RedPackedPayForAdapter adapter;
    /**
     * The same list the adapter shows after setNewData, so a tapped row's position indexes
     * straight into it.
     */
    private List<RedPackedListBean.DataBean.ShItemsBean> list;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private int total;
    private TextView tvTip;
    View empty;

    public static RedPackedPayforFragment getInstance() {
        return new RedPackedPayforFragment();
    }


    @Override
    protected View getRootView(LayoutInflater mInflater) {
        return mInflater.inflate(R.layout.fragment_red_packed, null);
    }

    @Override
    protected void initOnlyOnce() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //创建空视图
        empty = View.inflate(mContext, R.layout.empty_hb, null);
        empty.setVisibility(View.GONE);
        tvTip = empty.findViewById(R.id.tv_tip);
        tvTip.setText("您还没有世瀚币支出记录");
        TextView tvDesc = empty.findViewById(R.id.tv_desc);
        tvDesc.setText("幸福的秘诀在于，爱自己、爱生活~");
        adapter = new RedPackedPayForAdapter();
        recyclerView.setAdapter(adapter);
        // The first page is requested here once; returning to this fragment does not reload it.
        mPresenter.getRedPackedPayFor("1", "20");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes sh_detail_no under the key "trade_no", which RedPackedDetailActivity
                // reads to fetch that order.
                startActivitryWithBundle(RedPackedDetailActivity.class,new String[][]{{"trade_no", list.get(position).getSh_detail_no()}});
            }
        });
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(empty);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (list != null) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                empty.setVisibility(View.GONE);
                adapter.setEnableLoadMore(true);
                mPresenter.getRedPackedPayFor("1", "20");
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (list.size() < total) {
                    // With 20 rows loaded this asks for page 2, and with 60 rows for page 4.
                    mPresenter.getRedPackedPayFor(String.valueOf(list.size() / Integer.valueOf("20") + 1), "20");
                }
            }
        }, recyclerView);
        super.initOnlyOnce();
    }


    @Override
    public void redPackedpayFor(RedPackedListBean.DataBean dataBean) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Revealed as soon as any response arrives, so it shows up only when the list is still
        // empty.
        empty.setVisibility(View.VISIBLE);
        // Parsed again on every page, so a changed server total applies to the next load-more
        // check.
        total = Integer.parseInt(dataBean.getSh_total_rows());
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(dataBean.getSh_items());
        adapter.setNewData(list);
        // Switching load-more off stops further page requests; onRefresh switches it back on.
        if (list.size() >= total) {
            adapter.setEnableLoadMore(false);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void loadFailed() {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        adapter.loadMoreFail();
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void redPackedFrom(RedPackedListBean.DataBean dataBean) {

    }
}
