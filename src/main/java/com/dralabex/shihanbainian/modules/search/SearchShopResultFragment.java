/*
 * Shows the shop results for one search keyword in a pull-to-refresh list. The keyword arrives in
 * the fragment arguments built by getInstance; initOnlyOnce wires the adapter, empty view, item
 * clicks and pull-to-refresh, and initView asks the presenter for the list. The presenter answers
 * through showSearchBrand or loadFailed, and both stop the refresh spinner. showSearchBrand also
 * replaces brandList, which the click listener indexes by position to open a shop screen.
 */
package com.dralabex.shihanbainian.modules.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.search.adapter.SearchShopRecyclerAdapter;
import com.dralabex.shihanbainian.modules.search.contract.ShopResultContract;
import com.dralabex.shihanbainian.modules.search.contract.ShopResultPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchShopResultFragment extends BaseFragment <ShopResultPresenter> implements ShopResultContract.View {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Current search term; every refresh and presenter call reads it, and setNewKeyWord and
     * searchNewKeyWord replace it.
     */
    String keyword;
    View emptyView;
    private SearchShopRecyclerAdapter searchShopRecyclerAdapter;
    /**
     * Last list handed to the adapter; it must stay the same list passed to setNewData so click
     * positions match the rows.
     */
    private List<SearchBrandBean.DataBean> brandList;
    /**
     * Set true by setNewKeyWord and cleared by each successful result.
     */
    boolean first;
    private int totalRow;

    /**
     * Stores the keyword under "keyword" so initOnlyOnce can read it back from the arguments.
     */
    public static SearchShopResultFragment getInstance(@NonNull String keyword) {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        SearchShopResultFragment searchShopResultFragment = new SearchShopResultFragment();
        searchShopResultFragment.setArguments(bundle);
        return searchShopResultFragment;
    }


    @Override
    protected View getRootView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_search_shop_result, null);
        return view;
    }

    @Override
    protected void initOnlyOnce() {
        // Needs the arguments set by getInstance; a fragment made with the plain constructor has
        // none here.
        keyword = getArguments().getString("keyword");
        searchShopRecyclerAdapter = new SearchShopRecyclerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(searchShopRecyclerAdapter);
        searchShopRecyclerAdapter.bindToRecyclerView(recyclerView);
        emptyView = View.inflate(mContext, R.layout.null_search, null);
        ((TextView) emptyView.findViewById(R.id.tv_null)).setText("没有找到您要的店铺");
        // The adapter shows this view in place of rows whenever its data is empty.
        searchShopRecyclerAdapter.setEmptyView(emptyView);

        searchShopRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the shop screen for the tapped row, passing that shop's sh_id under the
                // key "brand_id".
                startActivitryWithBundle(ShopActivity.class, new String[][]{{"brand_id", brandList.get(position).getSh_id()}});
            }
        });
        swipeLayout.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the search with the current keyword; the spinner is
                // stopped when the presenter answers.
                mPresenter.searchShopList(keyword);
            }
        });

    }

    @Override
    protected void initView(View view) {
        mPresenter.searchShopList(keyword);
        super.initView(view);
    }

    /**
     * Only stores the word; nothing is fetched until the next refresh or initView.
     */
    public void setNewKeyWord(String newWord) {
        first = true;
        keyword = newWord;
    }

    /**
     * Unlike setNewKeyWord, this asks the presenter for results at once.
     */
    public void searchNewKeyWord(String keyword) {
        this.keyword = keyword;
        mPresenter.searchShopList(keyword);
    }

    @Override
    public void showSearchBrand(List<SearchBrandBean.DataBean> list) {
        first = false;
        // Ends a pull-to-refresh that triggered this result.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        if (brandList == null) {
            brandList = new ArrayList<>();
        }
        emptyView.setVisibility(View.VISIBLE);
        brandList = list;
        // An empty list makes the adapter show the empty view set up in initOnlyOnce.
        searchShopRecyclerAdapter.setNewData(brandList);
    }

    @Override
    public void loadFailed() {
        // On failure the previous rows stay in the adapter; only the spinner is stopped.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        emptyView.setVisibility(View.VISIBLE);
    }
}
