/*
 * Shows paged search results for a keyword in a two-column grid and lets the user re-sort them or
 * open a product. Every new query (keyword, sort tab, filter conditions or pull-to-refresh) goes
 * through searchNewCondition, which resets the list and asks the presenter for page 1. Load-more
 * asks for the next page of 20 with the same conditions. Each response arrives in showSearchGood,
 * which appends to goodList, decides whether more pages remain and passes the raw data to the
 * drawer listener. The sort field, conditionBean and keyword are shared by all of these requests,
 * so a change to any of them takes effect on the next request.
 */
package com.dralabex.shihanbainian.modules.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.SearchConditionBean;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.search.adapter.SearchGoodRecyclerAdapter;
import com.dralabex.shihanbainian.modules.search.contract.GoodResultContract;
import com.dralabex.shihanbainian.modules.search.contract.GoodResultPresenter;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.SearchGoodsItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Result screen for one keyword; getInstance stores the keyword in the arguments, and initOnlyOnce
 * reads it back.
 */
public class SearchGoodResultFragment extends BaseFragment<GoodResultPresenter> implements GoodResultContract.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_good)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sale_volume)
    TextView tvSaleVolume;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_filt)
    TextView tvFilt;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    /**
     * Footer shown once every row has been loaded; it is attached to the adapter only at that
     * point.
     */
    private View footView;
    /**
     * Accumulated rows across pages. It is null between a new query and its first response, which
     * tells showSearchGood to start a fresh list instead of appending.
     */
    private List<SearchGoodBean.DataBean.ShProductsBean> goodList;
    private SearchGoodRecyclerAdapter searchGoodRecyclerAdapter;
    private int page = 1;
    /**
     * Total match count reported by the server, compared with goodList.size() to decide whether
     * load-more may fire.
     */
    private int totalRow;
    String keyword;
    /**
     * One of "new", "hot", "price_desc" or "price_asc"; sent with every request and driven by the
     * three sort tabs.
     */
    String sort = "new";
    View emptyView;
    private SearchGoodBean.DataBean dataBean;
    SearchConditionBean conditionBean;
    private OnOpenDrawerListerner onOpenDrawerListerner;
    /**
     * True until the first response for the current keyword has been passed to the drawer
     * listener, so the listener can rebuild its filter options only for a new keyword.
     */
    private boolean first = true;

    public static SearchGoodResultFragment getInstance(@NonNull String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        SearchGoodResultFragment searchGoodResultFragment = new SearchGoodResultFragment();
        searchGoodResultFragment.setArguments(bundle);
        return searchGoodResultFragment;
    }

    @Override
    protected View getRootView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.fragment_search_good_result, null);
    }

    @Override
    protected void initOnlyOnce() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
        }
        // Order matters here: the adapter is set before bindToRecyclerView, and the empty view
        // starts hidden so it does not flash before the first response; showSearchGood makes it
        // visible when a result has zero rows.
        footView = View.inflate(mContext, R.layout.view_foot2_view, null);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        searchGoodRecyclerAdapter = new SearchGoodRecyclerAdapter();
        recyclerView.setAdapter(searchGoodRecyclerAdapter);
        searchGoodRecyclerAdapter.bindToRecyclerView(recyclerView);
        emptyView = View.inflate(mContext, R.layout.null_search, null);
        emptyView.setVisibility(View.GONE);
        searchGoodRecyclerAdapter.setEmptyView(emptyView);
        recyclerView.addItemDecoration(new SearchGoodsItemDecoration(ScreenUtils.dp2px(5)));
        searchGoodRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's own data, which still holds the shown items
                // while a new search is pending.
                startActivitryWithBundle(GoodsDetailActivity.class, new String[][]{{"id", searchGoodRecyclerAdapter.getItem(position).getSh_id()}});
            }
        });
        conditionBean = new SearchConditionBean();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // goodList is null before the first response and right after a new query, so there
                // is nothing to clear in those cases.
                if (goodList != null) {
                    goodList.clear();
                    emptyView.setVisibility(View.GONE);
                    searchGoodRecyclerAdapter.notifyDataSetChanged();
                }
                // Load-more is switched off once every row has loaded, so a refresh turns it back
                // on before fetching page 1 again.
                searchGoodRecyclerAdapter.setEnableLoadMore(true);
                searchNewCondition();
            }
        });
        searchGoodRecyclerAdapter.setOnLoadMoreListener(() -> {
            // The page number comes from integer division by the page size of 20. For example, 40
            // loaded rows give 40/20+1 = 3, and 45 rows also give page 3.
            if (goodList.size() < totalRow) {
                setSelectTag();
                mPresenter.searchGoodList(conditionBean.getAttributes(), conditionBean.getBrand_ids(), conditionBean.getCids(),
                        conditionBean.getStart_price(), conditionBean.getEnd_price(), keyword, String.valueOf((goodList.size() / Integer.valueOf("20") + 1)), "20", sort,
                        conditionBean.getPromotion_type());
            }
        }, recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The cast works because GridLayoutManager extends LinearLayoutManager. The
                // back-to-top button is hidden only while the first item is the first one visible.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemPosition = manager.findFirstVisibleItemPosition();
                if (ivBackTop != null && itemPosition == 0)
                    ivBackTop.setVisibility(View.INVISIBLE);
                else {
                    ivBackTop.setVisibility(View.VISIBLE);
                }
            }
        });
        ivBackTop.setOnClickListener((view) -> recyclerView.smoothScrollToPosition(0));
    }

    @Override
    protected void initView(View rootView) {
        // Searches on view creation only while first is still true, so a view rebuilt after the
        // first response does not refetch.
        if (first)
            searchNewCondition();
        super.initView(rootView);
    }

    @OnClick(R.id.rl_open_drawer)
    void openDrawer() {
        if (onOpenDrawerListerner != null) {
            onOpenDrawerListerner.onOpenListerner(dataBean);
        }
    }

    @OnClick({R.id.tv_sale_volume, R.id.tv_default, R.id.tv_price})
    void onClick(View v) {
        // Tab clicks follow a small state machine over sort. Sales switches to "hot" from any
        // other state and does nothing if already "hot". Default switches to "new" and does
        // nothing if already "new". Each switch resets the colours and arrow of the tab being
        // left.
        switch (v.getId()) {
            case R.id.tv_sale_volume:
                if ("new".equals(sort)) {
                    tvSaleVolume.setTextColor(getResources().getColor(R.color.text_red));
                    tvDefault.setTextColor(0xff222222);
                } else if ("price_desc".equals(sort) || "price_asc".equals(sort)) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.paixu_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable, null);
                    tvSaleVolume.setTextColor(getResources().getColor(R.color.text_red));
                    tvPrice.setTextColor(0xff222222);
                } else {
                    // Already sorted by "hot": no state change and no request.
                    break;
                }
                sort = "hot";
                searchNewCondition();
                break;
            case R.id.tv_default:
                if ("new".equals(sort)) {
                    break;
                } else if ("hot".equals(sort)) {
                    tvDefault.setTextColor(getResources().getColor(R.color.text_red));
                    tvSaleVolume.setTextColor(0xff222222);
                } else if ("price_desc".equals(sort) || "price_asc".equals(sort)) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.paixu_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable, null);
                    tvPrice.setTextColor(0xff222222);
                    tvDefault.setTextColor(getResources().getColor(R.color.text_red));
                } else {
                    break;
                }
                sort = "new";
                searchNewCondition();
                break;
            // Price moves to descending from "new" or "hot", and otherwise flips between
            // descending and ascending, with the arrow icon following the direction. Every price
            // click issues a new request.
            case R.id.tv_price:
                //价格降序
                if ("new".equals(sort)) {
                    sort = "price_desc";
                    tvSaleVolume.setTextColor(0xff222222);
                    tvDefault.setTextColor(0xff222222);
                    tvPrice.setTextColor(getResources().getColor(R.color.text_red));
                    Drawable drawable = getResources().getDrawable(R.mipmap.paixu_down_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable, null);
                } else if ("hot".equals(sort)) {
                    sort = "price_desc";
                    tvSaleVolume.setTextColor(0xff222222);
                    tvDefault.setTextColor(0xff222222);
                    tvPrice.setTextColor(getResources().getColor(R.color.text_red));
                    Drawable drawable = getResources().getDrawable(R.mipmap.paixu_down_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable, null);
                } else if ("price_desc".equals(sort)) {
                    sort = "price_asc";
                    Drawable drawable = getResources().getDrawable(R.mipmap.paixu_top_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable, null);
                } else if ("price_asc".equals(sort)) {
                    sort = "price_desc";
                    Drawable drawable = getResources().getDrawable(R.mipmap.paixu_down_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable, null);
                }
                searchNewCondition();
                break;
        }
    }

    /**
     * Starts a query from scratch. Clearing goodList makes the next showSearchGood build a new
     * list, and hiding the footer removes the end-of-results mark from the previous query.
     */
    private void searchNewCondition() {
        page = 1;
        goodList = null;
        footView.setVisibility(View.GONE);
        mPresenter.searchGoodList(conditionBean.getAttributes(), conditionBean.getBrand_ids(), conditionBean.getCids(),
                conditionBean.getStart_price(), conditionBean.getEnd_price(), keyword, "1", "20", sort, conditionBean.getPromotion_type());
    }

    /**
     * A new keyword makes the next response count as first again and searches at once;
     * setNewKeyWord below does the same but leaves the request to initView.
     */
    public void searchNewKeyWord(String keyword) {
        first = true;
        this.keyword = keyword;
        searchNewCondition();
    }

    public void setNewKeyWord(String keyword) {
        first = true;
        this.keyword = keyword;
    }

    @Override
    public void showSearchGood(SearchGoodBean.DataBean dataBean) {
        this.dataBean = dataBean;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // sh_total arrives as a string and is parsed here; text that is not a number makes
        // Integer.valueOf throw NumberFormatException.
        totalRow = Integer.valueOf(dataBean.getSh_total());
        if (goodList == null)
            goodList = new ArrayList<>();
        // Page 1 fills a fresh list and later pages append. For example, with 20 rows shown, a
        // page-2 response of 20 rows makes 40, and setNewData replaces the adapter contents with
        // that list.
        if (dataBean.getSh_products() != null) {
            goodList.addAll(dataBean.getSh_products());
        }
        if (goodList.size() == 0) emptyView.setVisibility(View.VISIBLE);
        searchGoodRecyclerAdapter.setNewData(goodList);
        // first is cleared only when a listener is attached, so without one every response keeps
        // counting as first.
        if (onOpenDrawerListerner != null) {
            onOpenDrawerListerner.onRefreshCondition(dataBean, first);
            if (first)
                first = false;
        }
        // With every row loaded, load-more is switched off and the footer appears. For example,
        // with totalRow 35, the second page brings the list to 35 and ends paging.
        if (goodList.size() >= totalRow) {
            searchGoodRecyclerAdapter.setEnableLoadMore(false);
            searchGoodRecyclerAdapter.setFooterView(footView);
            footView.setVisibility(View.VISIBLE);
        } else
            footView.setVisibility(View.GONE);
    }

    /**
     * Applies filter conditions from the drawer: it updates the filter tab's highlight, then runs
     * a fresh page-1 query.
     */
    public void searchGoods(SearchConditionBean conditionBean) {
        this.conditionBean = conditionBean;
        setSelectTag();
        searchNewCondition();
    }

    /**
     * The filter tab is shown in the plain colour and icon only when every condition is empty: no
     * prices, and no brands, attributes, promotion type or categories. Any one of them set turns
     * it red with the selected icon.
     */
    private void setSelectTag() {
        if (TextUtils.isEmpty(conditionBean.getStart_price()) &&
                TextUtils.isEmpty(conditionBean.getEnd_price()) &&
                (conditionBean.getBrand_ids() == null || conditionBean.getBrand_ids().size() == 0) &&
                (conditionBean.getAttributes() == null || conditionBean.getAttributes().size() == 0) &&
                TextUtils.isEmpty(conditionBean.getPromotion_type()) &&
                (conditionBean.getCids() == null || conditionBean.getCids().size() == 0)) {
            tvFilt.setTextColor(0xff222222);
            Drawable drawable = getResources().getDrawable(R.mipmap.shaixuan_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFilt.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvFilt.setTextColor(getResources().getColor(R.color.text_red));
            Drawable drawable = getResources().getDrawable(R.mipmap.shaixuan_select_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFilt.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Stops the refresh spinner, marks the pending load-more as failed so it can be retried, and
     * shows the empty view.
     */
    @Override
    public void loadFailed() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        searchGoodRecyclerAdapter.loadMoreFail();
        emptyView.setVisibility(View.VISIBLE);
        showToast("获取数据失败");
    }

    public void setOnOpenDrawerListerner(OnOpenDrawerListerner onOpenDrawerListerner) {
        this.onOpenDrawerListerner = onOpenDrawerListerner;
    }

    /**
     * Implemented by the host: onOpenListerner receives the latest response when the filter row is
     * tapped, and onRefreshCondition receives every response together with whether it is the first
     * for the current keyword.
     */
    public interface OnOpenDrawerListerner {
        public void onOpenListerner(SearchGoodBean.DataBean dataBean);

        public void onRefreshCondition(SearchGoodBean.DataBean dataBean, boolean isFirst);
    }
}
