/*
 * Shows one tab of coupons, chosen by the "type" argument: unused, used or expired. initOnlyOnce
 * sets the empty-state text and fetches page 1, with 20 items per page, for that type. Load-more
 * asks for the next page while fewer than total items are held, and pull-to-refresh clears the
 * list and starts again from page 1. Each page that reaches onListSuccess is appended to the
 * shared list; the total is updated, and load-more is turned off once the list reaches the total.
 */
package com.dralabex.shihanbainian.modules.coupon;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.coupon.adapter.CoupanRecycleAdapter;
import com.dralabex.shihanbainian.modules.coupon.beans.CouponBean;
import com.dralabex.shihanbainian.modules.coupon.contract.CouponContract;
import com.dralabex.shihanbainian.modules.coupon.contract.CouponPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon  Fragment
 */

public class CouponFragment extends BaseFragment<CouponPresenter> implements CouponContract.View {

    /**
     * Values for the "type" argument; each one selects a different presenter list request in all
     * three switches.
     */
    public static final String USELESS = "useless";
    public static final String USED = "used";
    public static final String UNUSE = "unuse";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private CoupanRecycleAdapter recycleAdapter;
    /**
     * Null until the first page arrives; after that, every page is appended to this one list,
     * which is also the adapter's data.
     */
    List<CouponBean.DataBean.ShItemsBean> list;
    View emptyView;

    /**
     * The type is stored with putSerializable, and initOnlyOnce reads it back with getString,
     * which works because the stored object is a String.
     */
    public static CouponFragment getInstance(String type) {
        CouponFragment tabFragment = new CouponFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("type", type);
        tabFragment.setArguments(bundle);
        return tabFragment;

    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_coupon, null);
    }

    String type;

    @Override
    protected void initOnlyOnce() {
        // getArguments is dereferenced directly, so the fragment must be created through
        // getInstance.
        type = getArguments().getString("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleAdapter = new CoupanRecycleAdapter(type);
        recyclerView.setAdapter(recycleAdapter);
        recycleAdapter.bindToRecyclerView(recyclerView);
        emptyView = View.inflate(mContext, R.layout.empty_cash, null);

        // Starts hidden; only an empty result in onListSuccess or a call to loadFailed makes it
        // visible.
        emptyView.setVisibility(View.GONE);
        TextView tv_title = (TextView) emptyView.findViewById(R.id.tv_title);
        TextView tv_desc = (TextView) emptyView.findViewById(R.id.tv_desc);
        recycleAdapter.setEmptyView(emptyView);
        // A null, empty or unrecognised type sets no text and makes no first request.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case UNUSE:
                    tv_title.setText("您还没有优惠券哦！");
                    tv_desc.setText("睡好美容觉，会来的总会来~");
                    //待使用
                    mPresenter.getNouseSalesruleList("1", "20");
                    break;
                case USED:
                    tv_title.setText("还没有使用过的优惠券哦！");
                    tv_desc.setText("每个认真生活的人都值得被认真对待~");
                    //使用了
                    mPresenter.getUseSalesruleList("1", "20");
                    break;
                case USELESS:
                    tv_title.setText("没有已失效的优惠券！");
                    tv_desc.setText("重要的不是什么都有，而是你想要的恰好在身边~");
                    //已失效
                    mPresenter.getFailureSalesruleList("1", "20");
                    break;

            }
        }
        recycleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is list.size() / 20 + 1 in integer division. With 20 items held
                // and a total of 35, that is 20 / 20 + 1 = 2. With 40 items held it is page 3.
                if (list.size() < total) {
                    switch (type) {
                        case UNUSE:
                            mPresenter.getNouseSalesruleList(String.valueOf(list.size() / Integer.valueOf("20") + 1), "20");
                            break;
                        case USED:
                            mPresenter.getUseSalesruleList(String.valueOf(list.size() / Integer.valueOf("20") + 1), "20");

                            break;
                        case USELESS:
                            mPresenter.getFailureSalesruleList(String.valueOf(list.size() / Integer.valueOf("20") + 1), "20");

                            break;
                    }
                }
            }
        }, recyclerView);
        // Clearing the list first means the next onListSuccess rebuilds it from page 1. Load-more
        // is enabled again because it was switched off when the old list reached the total.
        swipeLayout.setOnRefreshListener(() -> {
            if (list != null) {
                list.clear();
                recycleAdapter.notifyDataSetChanged();
            }
            emptyView.setVisibility(View.GONE);
            recycleAdapter.setEnableLoadMore(true);
            switch (type) {
                case UNUSE:
                    //待使用
                    mPresenter.getNouseSalesruleList("1", "20");
                    break;
                case USED:
                    //使用了
                    mPresenter.getUseSalesruleList("1", "20");
                    break;
                case USELESS:
                    //已失效
                    mPresenter.getFailureSalesruleList("1", "20");
                    break;

            }
        });
        super.initOnlyOnce();
    }

    /**
     * Taken from sh_total_rows in the latest response; the load-more listener compares list.size()
     * against it.
     */
    private int total;

    @Override
    public void onListSuccess(CouponBean.DataBean dataBean) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Integer.parseInt throws NumberFormatException if sh_total_rows is null or not a whole
        // number.
        total = Integer.parseInt(dataBean.getSh_total_rows());
        if (list == null) {
            list = new ArrayList<>();

        }
        list.addAll(dataBean.getSh_items());
        // The adapter is given the same list each time, so appending to it and then notifying
        // updates the rows in place.
        recycleAdapter.setNewData(list);
        if (list.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);

        }
        // With a total of 35, pages of 20 and then 15 items bring the list to 35, and load-more is
        // switched off.
        if (list.size() >= total) {
            recycleAdapter.setEnableLoadMore(false);
        }
        recycleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUseLessListSuccess(CouponBean.DataBean dataBean) {

    }

    @Override
    public void onUsedListSuccess(CouponBean.DataBean dataBean) {

    }

    /**
     * Stops the refresh spinner, marks the pending load-more as failed so it can be retried, and
     * makes the empty view visible.
     */
    @Override
    public void loadFailed() {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        recycleAdapter.loadMoreFail();
        emptyView.setVisibility(View.VISIBLE);
    }
}
