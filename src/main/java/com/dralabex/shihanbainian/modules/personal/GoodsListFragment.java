/*
 * Shows the collected goods as a pull-to-refresh list backed by GoodsCollectAdapter and fed by
 * GoodsListPresenter. A swipe and onResume each ask the presenter for page "1" with size "20". The
 * presenter answers through showGoodsList, which stops the refresh spinner and replaces the
 * adapter's rows. The adapter, empty view and listeners are set up once in initOnlyOnce, so later
 * resumes only reload data.
 */
package com.dralabex.shihanbainian.modules.personal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.personal.adapter.GoodsCollectAdapter;
import com.dralabex.shihanbainian.modules.personal.beans.GoodsBean;
import com.dralabex.shihanbainian.modules.personal.contract.GoodsListContract;
import com.dralabex.shihanbainian.modules.personal.contract.GoodsListPresenter;

/**
 * Lists the user's collected goods (the first 20; the list carries no total to page by). Refresh
 * and every resume reload it; a row opens its product.
 */
public class GoodsListFragment extends BaseFragment<GoodsListPresenter> implements GoodsListContract.View {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GoodsCollectAdapter goodsCollectAdapter;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_collect_shop, null);
    }

    @Override
    protected void initOnlyOnce() {
        // The adapter shows this view in place of rows when the list is empty; its title is set
        // here to a no-collected-goods message.
        View emptyView = View.inflate(mContext, R.layout.null_collect, null);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText("您还没有收藏任何商品");
        goodsCollectAdapter = new GoodsCollectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(goodsCollectAdapter);
        goodsCollectAdapter.bindToRecyclerView(recyclerView);
        goodsCollectAdapter.setEmptyView(emptyView);
        // The row position indexes the adapter's current data, and that item's sh_id goes to
        // startActivitryWithBundle under the key "id"; each inner array is one key/value pair.
        goodsCollectAdapter.setOnItemClickListener((adapter, view, position) -> startActivitryWithBundle(GoodsDetailActivity.class,
                new String[][]{{"id", goodsCollectAdapter.getData().get(position).getSh_id()}}));
        swipeLayout.setOnRefreshListener(() -> mPresenter.getCollectGoodsList("1", "20"));
        super.initOnlyOnce();
    }

    @Override
    public void onResume() {
        // This also runs on first show, so the list loads without a swipe; the swipe spinner is
        // not turned on for this load.
        mPresenter.getCollectGoodsList("1", "20");
        super.onResume();
    }

    @Override
    public void showGoodsList(GoodsBean.DataBean data) {
        // Only a swipe starts the spinner, so it is stopped only when one is running.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // The whole list is replaced rather than appended to, which matches the fixed first-page
        // request.
        goodsCollectAdapter.setNewData(data.getSh_products());
    }
}
