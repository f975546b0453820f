/*
 * Lists red-packet income records page by page in a swipe-refresh RecyclerView. initOnlyOnce wires
 * up the adapter, the empty view, pull-to-refresh and load-more. onResume and refresh clear the
 * list and request page 1, while load-more requests the next page. The presenter answers through
 * redPackedFrom or loadFailed, and both stop the refresh spinner and reveal the empty view. An
 * optional OnDataListerner receives the balance and its description from each response.
 */
package com.dralabex.shihanbainian.modules.coupon;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.coupon.adapter.RedPackedFromAdapter;
import com.dralabex.shihanbainian.modules.coupon.beans.RedPackedListBean;
import com.dralabex.shihanbainian.modules.coupon.contract.RedPackedContract;
import com.dralabex.shihanbainian.modules.coupon.contract.RedPackedPresenter;

import java.util.ArrayList;
import java.util.List;

public class RedPackedFromFragment extends BaseFragment<RedPackedPresenter> implements RedPackedContract.View {


    private RedPackedFromAdapter adapter;
    /**
     * The same object is handed to the adapter through setNewData, so clearing it here also
     * empties the shown rows. It stays null until the first response.
     */
    List<RedPackedListBean.DataBean.ShItemsBean> list;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Row count reported by the server, parsed from sh_total_rows; load-more stops once the list
     * holds this many rows.
     */
    private int total;
    private OnDataListerner onDataListerner;
    View emptyView;


    /**
     * Lets the host receive the balance string and its description whenever a response carries a
     * non-empty balance.
     */
    public interface OnDataListerner {
        void getData(String num, String bupiao_details);
    }

    public static RedPackedFromFragment getInstance() {
        return new RedPackedFromFragment();
    }


    @Override
    protected View getRootView(LayoutInflater mInflater) {
        return mInflater.inflate(R.layout.fragment_red_packed, null);
    }

    @Override
    protected void initOnlyOnce() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RedPackedFromAdapter();
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        //创建空视图
        emptyView = View.inflate(mContext, R.layout.empty_hb, null);
        // Stays hidden until a response or failure arrives, then is shown so that an empty result
        // displays the tip text.
        emptyView.setVisibility(View.GONE);
        TextView tvTip = emptyView.findViewById(R.id.tv_tip);
        tvTip.setText("您还没有获取记录哦~");
        TextView tvDesc = emptyView.findViewById(R.id.tv_desc);
        tvDesc.setText("即使现在囊空如洗，我也能看到未来的富有~");
        adapter.setEmptyView(emptyView);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (list != null) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                emptyView.setVisibility(View.GONE);
                adapter.setEnableLoadMore(true);
                mPresenter.getRedPackedFrom("1", "20");
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (list.size() < total) {
                    // Pages hold 20 rows and start at 1, so with 40 rows loaded the next request
                    // is page 40/20+1 = 3.
                    mPresenter.getRedPackedFrom(String.valueOf(list.size() / Integer.valueOf("20") + 1), "20");
                }
            }
        }, recyclerView);
        super.initOnlyOnce();
    }

    @Override
    public void onResume() {
        Log.i("red", "onResume: ");
        // Every resume discards the loaded rows and starts again from page 1, so coming back to
        // this fragment reloads it from scratch.
        if (list != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        emptyView.setVisibility(View.GONE);
        mPresenter.getRedPackedFrom("1", "20");
        super.onResume();
    }

    public void setOnDataListerner(OnDataListerner onDataListerner) {
        this.onDataListerner = onDataListerner;
    }

    @Override
    public void redPackedFrom(RedPackedListBean.DataBean dataBean) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // parseInt throws if the total is missing or not numeric.
        total = Integer.parseInt(dataBean.getSh_total_rows());
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(dataBean.getSh_items());
        adapter.setNewData(list);
        // Once every row is loaded, load-more is switched off; a pull-to-refresh switches it back
        // on.
        if (list.size() >= total) {
            adapter.setEnableLoadMore(false);
        }
        emptyView.setVisibility(View.VISIBLE);
        if (onDataListerner != null && !TextUtils.isEmpty(dataBean.getSh_bupiao())) {
            onDataListerner.getData(dataBean.getSh_bupiao(), dataBean.getSh_bupiao_introduce());
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void redPackedpayFor(RedPackedListBean.DataBean dataBean) {

    }

    @Override
    public void loadFailed() {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Marks the pending load-more as failed so the adapter's footer leaves its loading state.
        adapter.loadMoreFail();
        emptyView.setVisibility(View.VISIBLE);
    }
}
