/*
 * Shows a paged, pull-to-refresh list of sub items and, when an item is tapped, opens a screen
 * chosen by that item's target. The presenter's remList is called with a page number and a size of
 * 20. showRemList appends a non-empty page to subList and advances page; an empty page stops
 * load-more and, on page one, shows the empty list. A refresh drops subList and resets page, so
 * the next result starts a fresh list. Of the SpreadContract.View callbacks, only showRemList and
 * loadFailed act here.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.partner.adapter.SubListAdapter;
import com.dralabex.shihanbainian.modules.partner.bean.MySpreadBean;
import com.dralabex.shihanbainian.modules.partner.bean.ShSpreadBean;
import com.dralabex.shihanbainian.modules.partner.bean.SubBean;
import com.dralabex.shihanbainian.modules.partner.contract.SpreadContract;
import com.dralabex.shihanbainian.modules.partner.contract.SpreadPresenter;
import com.dralabex.shihanbainian.modules.topics.ArtisanActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SubListFragment extends BaseFragment<SpreadPresenter> implements SpreadContract.View {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Items gathered since the last refresh; set to null on refresh and created again by the next
     * result.
     */
    List<SubBean.DataBean.ShItemsBean> subList;
    SubListAdapter adapter;
    /**
     * Next page to request. It rises by one for each non-empty page, so after pages 1 and 2 it is
     * 3.
     */
    private int page = 1;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_sub, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        adapter = new SubListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int i) {
                // Reads the item from the adapter by its position, so it is the row the user
                // tapped.
                SubBean.DataBean.ShItemsBean dataBean = adapter.getItem(i);
                goAnyWhere(dataBean.getSh_target(), dataBean.getSh_target_val(), dataBean.getSh_share_image(), dataBean.getSh_name(), dataBean.getSh_subname());
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                adapter.setEnableLoadMore(true);
                // Sends the current page value, which showRemList has already moved past the last
                // page shown.
                mPresenter.remList(String.valueOf(page), "20");
            }
        }, recyclerView);
        mPresenter.remList("1", "20");
        swipeLayout.setOnRefreshListener(() -> {
            page = 1;
            // Setting subList to null, instead of clearing it, leaves the previous list object
            // untouched; showRemList builds a new one for the next result.
            subList = null;
            adapter.setEnableLoadMore(true);
            mPresenter.remList("1", "20");
        });

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showShSpreadList(ShSpreadBean.DataBean datas) {

    }

    @Override
    public void showMySpreadList(MySpreadBean.DataBean datas) {

    }

    @Override
    public void showRemList(SubBean.DataBean bean) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Created even for an empty result, so an empty page one still gives the adapter an empty
        // list to show.
        if (subList == null) {
            subList = new ArrayList<>();
        }
        if (bean.getSh_items() == null || bean.getSh_items().size() == 0) {
            // Only on the first page is the empty list pushed to the adapter; on later pages the
            // rows already shown stay, and load-more just stops.
            if (page == 1) {
                adapter.setNewData(subList);
            }
            adapter.setEnableLoadMore(false);
        } else {
            page++;
            subList.addAll(bean.getSh_items());
            adapter.setNewData(subList);
        }
    }

    @Override
    public void loadFailed() {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Marks the load-more footer as failed. page was not advanced, so a retry asks for the
        // same page.
        adapter.loadMoreFail();
    }

    /**
     * Maps target to a destination. "product" passes val as id, and "seller" passes it as
     * seller_id. "process" and "quality" open their screens with no extras. Any other value is
     * passed as url, together with image, title and desc. For example, target "seller" with val
     * "12" opens ShopActivity with seller_id "12".
     */
    private void goAnyWhere(String target, String val, String image, String title, String desc) {
        switch (target) {
            case "product":
                startActivitryWithBundle(GoodsDetailActivity.class, new String[][]{{"id", val}});
                break;
            case "seller":
                startActivitryWithBundle(ShopActivity.class, new String[][]{{"seller_id", val}});
                break;
            case "process":
                startActivity(new Intent(mContext, ArtisanActivity.class));
                break;
            case "quality":
                startActivity(new Intent(mContext, QualifyActivity.class));
                break;
            default:
                startActivitryWithBundle(QualifyDetailActivity.class, new String[][]{
                        {"url", target},
                        {"share_image", image},
                        {"title", title},
                        {"desc", desc}});
                break;
        }
    }

}
