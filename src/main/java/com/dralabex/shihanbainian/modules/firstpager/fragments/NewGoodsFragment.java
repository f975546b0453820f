/*
 * Shows a grid of discounted new products loaded through NewGoodsPresenter. initOnlyOnce wires the
 * adapter, the tap handler and pull-to-refresh, then starts the first load. The presenter answers
 * with showNewGoodDiscount or showFailed, and both stop the refresh spinner. Taps index into the
 * products field, so it must stay the same list the adapter shows.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.NewGoodDiscountBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.contract.NewGoodsContract;
import com.dralabex.shihanbainian.modules.firstpager.fragments.contract.NewGoodsPresenter;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;

import java.util.List;

/**
 * The "new goods" tab of the home page: discounted new products in a two-column grid; a tap opens
 * the product.
 */
public class NewGoodsFragment extends BaseFragment<NewGoodsPresenter> implements NewGoodsContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseQuickAdapter<NewGoodDiscountBean.DataBean.ShProductsBean, BaseViewHolder> adapter;
    /**
     * Replaced with each result and passed to the adapter as it is, so a tapped position points to
     * the product in that row.
     */
    private List<NewGoodDiscountBean.DataBean.ShProductsBean> products;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        // The shared layout must supply the swipeLayout and recyclerView ids that are bound above.
        return inflater.inflate(R.layout.fragment_collect_shop, null);
    }

    @Override
    protected void initOnlyOnce() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new BaseQuickAdapter<NewGoodDiscountBean.DataBean.ShProductsBean, BaseViewHolder>(R.layout.item_search_good) {
            @Override
            protected void convert(BaseViewHolder helper, NewGoodDiscountBean.DataBean.ShProductsBean item) {
                helper.setText(R.id.tv_title, item.getSh_name());
                helper.setText(R.id.tv_price, "¥" + item.getSh_show_price());
                // With an empty or null image, any pending load for this recycled view is
                // cancelled and the view is cleared. Otherwise the previous product's picture
                // could stay or arrive late.
                if (!TextUtils.isEmpty(item.getSh_image())) {
                    // fit() waits for the view to be measured and scales the image to those
                    // bounds.
                    App.picasso.load(item.getSh_image()).fit().into((ImageView) helper.getView(R.id.iv_goods));
                } else {
                    App.picasso.cancelRequest((ImageView) helper.getView(R.id.iv_goods));
                    ((ImageView) helper.getView(R.id.iv_goods)).setImageDrawable(null);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        // The position indexes products, the list last passed to setNewData.
        adapter.setOnItemClickListener((a, view, position) ->
                startActivitryWithBundle(GoodsDetailActivity.class, new String[][]{{"id", products.get(position).getSh_id()}}));
        // Refresh reloads the whole list, because this tab has no paging.
        swipeLayout.setOnRefreshListener(() -> mPresenter.getNewGoodDiscount());
        // The first load starts only after every listener is in place, so an early result finds
        // the adapter ready.
        mPresenter.getNewGoodDiscount();
    }

    @Override
    public void showNewGoodDiscount(NewGoodDiscountBean.DataBean data) {
        // The check matters because the spinner is running only after a pull-to-refresh. The first
        // load never starts it.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // The list is replaced, not appended, because each result is the full list.
        products = data.getSh_products();
        adapter.setNewData(products);
    }

    @Override
    public void showFailed() {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // The message asks the user to pull down, which triggers the refresh listener set above.
        showToast("加载失败，请下拉重试");
    }
}
