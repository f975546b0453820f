/*
 * Shows one paged list of group-buy orders with pull-to-refresh and load-more. initOnlyOnce reads
 * the query type, builds the adapter and empty view, wires the listeners and asks for page 1. load
 * fetches a page of 20 rows on an IO thread, then on the main thread merges it into the shared
 * list and total. Those two fields drive both the load-more check and the row click. Every
 * request's subscription goes into one CompositeDisposable, which onDestroy clears so a late
 * response no longer reaches the views.
 */
package com.dralabex.shihanbainian.modules.groupbuy;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ThrowableConsumer;
import com.dralabex.shihanbainian.httpservice.RetrofitUtil;
import com.dralabex.shihanbainian.modules.groupbuy.bean.GroupBuyOrderListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the group-buy orders. The "type" argument is the list query (e.g.
 * "get_group_buy_unpaid_order"); a row opens the group-buy detail of its order.
 */
public class GroupBuyOrderListFragment extends BaseFragment {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Query type from the arguments, set once in initOnlyOnce and sent with every page request.
     */
    private String type;
    /**
     * Row count the server reports for the whole query; compared with list.size() to decide
     * whether more pages exist.
     */
    private int total;
    /**
     * All rows loaded so far across pages, in server order; the adapter is handed this same list
     * and row clicks index into it by position.
     */
    private List<GroupBuyOrderListBean.DataBean.ShItemsBean> list = new ArrayList<>();
    private BaseQuickAdapter<GroupBuyOrderListBean.DataBean.ShItemsBean, BaseViewHolder> adapter;
    private View emptyView;
    /**
     * Holds each request subscription so onDestroy can dispose of any still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stores the query type in the arguments bundle under "type", the key initOnlyOnce reads back.
     */
    public static GroupBuyOrderListFragment getInstance(String type) {
        GroupBuyOrderListFragment fragment = new GroupBuyOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_order_list, null);
    }

    @Override
    protected void initOnlyOnce() {
        // Relies on the bundle set by getInstance.
        type = getArguments().getString("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<GroupBuyOrderListBean.DataBean.ShItemsBean, BaseViewHolder>(R.layout.item_group_buy_order) {
            @Override
            protected void convert(BaseViewHolder helper, GroupBuyOrderListBean.DataBean.ShItemsBean item) {
                helper.setText(R.id.tv_order_no, "订单号：" + item.getSh_order_no());
                helper.setText(R.id.tv_status, item.getSh_status_label());
                helper.setText(R.id.tv_name, item.getSh_name());
                helper.setText(R.id.tv_price, "¥" + item.getSh_show_price());
                // Rows are recycled, so a row without an image cancels any pending Picasso load
                // for the reused view and clears it; otherwise the previous row's picture could
                // show.
                if (!TextUtils.isEmpty(item.getSh_image())) {
                    App.picasso.load(item.getSh_image()).fit().into((ImageView) helper.getView(R.id.iv_goods));
                } else {
                    App.picasso.cancelRequest((ImageView) helper.getView(R.id.iv_goods));
                    ((ImageView) helper.getView(R.id.iv_goods)).setImageDrawable(null);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        emptyView = View.inflate(mContext, R.layout.null_order, null);
        // Hidden until a response arrives so the empty message doesn't flash while page 1 loads;
        // load shows it only when the merged list is empty.
        emptyView.setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.tv_null_title)).setText("暂无拼团订单");
        adapter.setEmptyView(emptyView);
        // The position indexes list directly, which lines up with the rows because the adapter was
        // given this list.
        adapter.setOnItemClickListener((a, view, position) ->
                startActivitryWithBundle(GroupBuyDetailActivity.class, new String[][]{{"order_no", list.get(position).getSh_order_no()}}));
        // Refresh asks for page 1, which replaces the list rather than appending.
        swipeLayout.setOnRefreshListener(() -> load(1));
        adapter.setOnLoadMoreListener(() -> {
            // Asks only while rows remain; the next page is derived from the rows held, e.g. 40 of
            // 45 loaded gives 40 / 20 + 1 = 3.
            if (list.size() < total) {
                load(list.size() / 20 + 1);
            }
        }, recyclerView);
        load(1);
    }

    /**
     * Requests one page of 20 rows; page 1 replaces the list, any other page appends to it.
     */
    private void load(int page) {
        disposables.add(RetrofitUtil.getInstance().getGroupOrderList(type, String.valueOf(page), "20")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The spinner is stopped on every outcome, including the failure branch below
                    // and the error callback.
                    swipeLayout.setRefreshing(false);
                    // A code other than "0", or no data, counts as failure: the message is shown
                    // and load-more is marked failed, leaving list and total unchanged.
                    if (!"0".equals(bean.getCode()) || bean.getData() == null) {
                        showToast(bean.getMsg());
                        adapter.loadMoreFail();
                        return;
                    }
                    // Page 1 starts the list again.
                    if (page == 1) list.clear();
                    // Each response replaces total, parsed from its string form.
                    total = Integer.valueOf(bean.getData().getSh_total_rows());
                    list.addAll(bean.getData().getSh_items());
                    adapter.setNewData(list);
                    // Load-more stays on only while fewer rows are held than the total, e.g. 20 of
                    // 45 keeps it on, 45 of 45 turns it off.
                    adapter.setEnableLoadMore(list.size() < total);
                    emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }, error -> {
                    swipeLayout.setRefreshing(false);
                    // Request errors also mark load-more failed and are handed to the shared
                    // ThrowableConsumer.
                    adapter.loadMoreFail();
                    new ThrowableConsumer().accept(error);
                }));
    }

    @Override
    public void onDestroy() {
        // Disposes pending requests before the fragment goes; clear also leaves the container
        // usable.
        disposables.clear();
        super.onDestroy();
    }
}
