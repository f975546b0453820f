/*
 * Shows the user's collected shops in a pull-to-refresh list that loads 20 items per page.
 * onResume and the swipe refresh both empty the list and ask the presenter for page 1. The
 * load-more listener asks for the next page, worked out from how many shops are already held. The
 * presenter answers through showShopList, which stores the server total, appends unseen shops and
 * switches load-more off once that total is reached. The list field is shared by all these
 * callbacks and stays null until the first response arrives.
 */
package com.dralabex.shihanbainian.modules.personal;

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
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.personal.adapter.ShopCollectAdapter;
import com.dralabex.shihanbainian.modules.personal.beans.CollectShopBean;
import com.dralabex.shihanbainian.modules.personal.contract.ShopListContract;
import com.dralabex.shihanbainian.modules.personal.contract.ShopListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ShopListFragment extends BaseFragment<ShopListPresenter> implements ShopListContract.View {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<CollectShopBean.DataBean.ShShopsBean> list;
    private ShopCollectAdapter shopCollectAdapter;
    private View emptyView;
    /**
     * Collection size reported by the server in sh_total. Only a comparison with list.size() uses
     * it, to decide whether more pages exist.
     */
    int total;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_collect_shop, null);
    }

    @Override
    protected void initOnlyOnce() {
        emptyView= View.inflate(mContext, R.layout.null_collect,null);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText("您还没有收藏任何店铺");
        shopCollectAdapter = new ShopCollectAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(shopCollectAdapter);
        shopCollectAdapter.bindToRecyclerView(recyclerView);
        shopCollectAdapter.setEmptyView(emptyView);

        shopCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is given this same list through setNewData, so an adapter position
                // indexes it directly. The shop id is passed under the key "brand_id".
                startActivitryWithBundle(ShopActivity.class,new String[][]{{"brand_id",list.get(position).getSh_id()}});
            }
        });
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is created only in showShopList, so before the first response there is
                // nothing to clear.
                if (list!=null){
                    list.clear();
                    shopCollectAdapter.notifyDataSetChanged();
                }

                mPresenter.getCollectShopList("1", "20");
            }
        });
        shopCollectAdapter.setOnLoadMoreListener(() -> {
            if (list.size() < total) {
                // The page is derived from the count already held, using integer division. With 20
                // shops held: 20/20+1 = page 2. With 35 held: 35/20+1 = 2 again, so the partly
                // loaded page is fetched once more and containsShop drops the repeats.
                mPresenter.getCollectShopList(list.size() / Integer.valueOf("20") + 1 + "",
                        "20");
            }
        }, recyclerView);
        super.initOnlyOnce();
    }

    @Override
    public void onResume() {
        // The collection is reloaded from page 1 each time the fragment resumes, so entries
        // removed elsewhere disappear.
        if (list!=null){
            list.clear();
            shopCollectAdapter.notifyDataSetChanged();
        }

        mPresenter.getCollectShopList("1", "20");
        super.onResume();
    }

    @Override
    public void showShopList(CollectShopBean.DataBean data) {
        if (swipeLayout.isRefreshing()){
            swipeLayout.setRefreshing(false);
        }
        // Integer.parseInt throws NumberFormatException if sh_total is not a plain integer.
        total = Integer.parseInt(data.getSh_total());

        if (list==null){
            list = new ArrayList<>();
        }
        // Appends shops not already listed, so page 1 is only correct if the list was cleared
        // before the request.
        for (CollectShopBean.DataBean.ShShopsBean shop : data.getSh_shops()) {
            if (!containsShop(shop.getSh_id())) {
                list.add(shop);
            }
        }

        shopCollectAdapter.setNewData(list);
        // Example: total 45 with 40 shops held keeps load-more on; once 45 are held it is turned
        // off.
        if (list.size() >= total) {
            shopCollectAdapter.setEnableLoadMore(false);
        } else {
            shopCollectAdapter.setEnableLoadMore(true);
        }
        shopCollectAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan of the whole list, so merging a page costs list size times page size
     * comparisons. TextUtils.equals also matches two null ids.
     */
    private boolean containsShop(String id) {
        for (CollectShopBean.DataBean.ShShopsBean shop : list) {
            if (TextUtils.equals(shop.getSh_id(), id)) {
                return true;
            }
        }
        return false;
    }
}
