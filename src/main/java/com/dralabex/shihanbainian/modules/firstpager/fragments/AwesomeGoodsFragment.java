/*
 * Paged product list that loads products 20 per page through the service, appends each page to
 * shItemsBeens and feeds the adapter. The load-more listener requests the next page until the
 * server total is reached. At that point a bottom image is attached as a footer and load-more is
 * disabled. Pull-to-refresh clears the rows and restarts from page 1. Tapping a row opens the
 * product detail, and tapping the bottom image posts ("switch", "go_cate") on RxBus.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.MessageCallBack;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.modules.firstpager.fragments.adapters.AwesomeGoodRecyclerAdapter;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.GoodProduct;
import com.dralabex.shihanbainian.modules.firstpager.fragments.service.FirstPagerService;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.widget.WrapContentLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AwesomeGoodsFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Rows loaded so far, in page order; null until the first successful response.
     */
    private List<GoodProduct.DataBean.ShItemsBean> shItemsBeens;
    private AwesomeGoodRecyclerAdapter awesomeGoodRecyclerAdapter;
    private FirstPagerService firstPagerService;
    /**
     * Server total from the latest response, compared with the loaded count to decide whether more
     * pages exist.
     */
    private int totalRow;
    /**
     * Bottom image inflated once in getRootView and reused as the footer on every full load.
     */
    private ImageView footView;
    RxBus rxBus;


    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
       // Inflated here so it exists before initOnlyOnce attaches its click handler.
       footView = (ImageView) inflater.inflate(R.layout.bottom_image,null);
        return inflater.inflate(R.layout.fragment_awesomegoods, null);
    }

    @Override
    protected void initOnlyOnce() {
        rxBus = RxBus.$();
        awesomeGoodRecyclerAdapter = new AwesomeGoodRecyclerAdapter();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        firstPagerService = new FirstPagerService();
        getGoodProducts("0", "1");

        recyclerView.setAdapter(awesomeGoodRecyclerAdapter);

        awesomeGoodRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivitryWithBundle(GoodsDetailActivity.class, new String[][]{
                    {"id", shItemsBeens.get(position).getSh_product_id()
                    }});
        });

        awesomeGoodRecyclerAdapter.setOnLoadMoreListener(() -> {
            // The next page is loaded count / 20 + 1, so 20 loaded rows request page 2 and 40
            // request page 3.
            if (shItemsBeens.size() < totalRow) {
                getGoodProducts("0",
                        String.valueOf(shItemsBeens.size() / Integer.valueOf("20") + 1));
            }
        }, recyclerView);

        swipeLayout.setOnRefreshListener(() -> {
            if(shItemsBeens!= null) {
                // The list is cleared in place, so the list the adapter holds empties at once
                // instead of showing old rows during the reload.
                shItemsBeens.clear();
                awesomeGoodRecyclerAdapter.notifyDataSetChanged();
            }
            footView.setVisibility(View.GONE);
            // Turns load-more back on after a previous full load switched it off.
            awesomeGoodRecyclerAdapter.setEnableLoadMore(true);
            getGoodProducts("0","1");
        });

        footView.setOnClickListener(view -> {
            rxBus.post("switch","go_cate");
        });

    }

    @Override
    public void onResume() {
        MobclickAgent.onEvent(mContext, "page_good_product");
        super.onResume();
    }

    private void getGoodProducts(String shTypeId, String currentPage) {

        firstPagerService.getNewGoodProducts(currentPage, String.valueOf("20"),
                new MessageCallBack<GoodProduct.DataBean>() {
                    @Override
                    public void onSuccess(@NonNull GoodProduct.DataBean dataBean) {

                        hideRefresh();
                        // Parsed with Integer.valueOf; a non-numeric total throws
                        // NumberFormatException.
                        totalRow = Integer.valueOf(dataBean.getSh_total_rows());
                        if(shItemsBeens == null) {
                            shItemsBeens = new ArrayList<>();
                        }
                        shItemsBeens.addAll(dataBean.getSh_items());
                        awesomeGoodRecyclerAdapter.setTitles(dataBean.getSh_type_name());
                        awesomeGoodRecyclerAdapter.setSubtitles(dataBean.getSh_type_subname());
                        awesomeGoodRecyclerAdapter.setNewData(shItemsBeens);

                        App.picasso.load(dataBean.getSh_bottom_image()).into(footView);
                        // The footer is removed on every response and re-added only when all rows
                        // are loaded, so it appears once and only at the end. For example, with a
                        // total of 30, page 1 (20 rows) shows no footer; after page 2 (30 rows)
                        // the footer shows and load-more stops.
                        awesomeGoodRecyclerAdapter.removeAllFooterView();
                        if(shItemsBeens.size()>=totalRow){
                            footView.setVisibility(View.VISIBLE);
                            awesomeGoodRecyclerAdapter.addFooterView(footView);
                            awesomeGoodRecyclerAdapter.setEnableLoadMore(false);
                        }
                        awesomeGoodRecyclerAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(String message) {
                        hideRefresh();
                        // Tells the adapter the load-more attempt failed, so it leaves its loading
                        // state.
                        awesomeGoodRecyclerAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFail() {
                        hideRefresh();
                        awesomeGoodRecyclerAdapter.loadMoreFail();
                    }
                });
    }

    private void hideRefresh() {
        // The null check covers a response that arrives while the view field is unset.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }
}
