/*
 * Shows the user's saved spread items in pages of 20, with pull-to-refresh, load more and a delete
 * button on each row. Requests go through the presenter's favorite and delete calls, and replies
 * arrive in showMySpreadList, loadFailed and showResult. showMySpreadList appends each page to
 * list and stores the total row count used by the load-more check. A successful delete clears list
 * and reloads from page 1.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.partner.adapter.MySpreadAdapter;
import com.dralabex.shihanbainian.modules.partner.bean.MySpreadBean;
import com.dralabex.shihanbainian.modules.partner.bean.ShSpreadBean;
import com.dralabex.shihanbainian.modules.partner.bean.SubBean;
import com.dralabex.shihanbainian.modules.partner.contract.SpreadContract;
import com.dralabex.shihanbainian.modules.partner.contract.SpreadPresenter;

import java.util.ArrayList;
import java.util.List;

public class MySpreadFragment extends BaseFragment<SpreadPresenter> implements SpreadContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private MySpreadAdapter mySpreadAdapter;
    /**
     * Total rows from the last reply; compared with list.size() before another page is requested.
     */
    private int total;
    /**
     * Rows gathered across pages; null until the first reply.
     */
    private List<MySpreadBean.DataBean.ShItemsBean> list;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_red_packed, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        mySpreadAdapter = new MySpreadAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mySpreadAdapter);
        // Page 1 is requested here, before the adapter is bound and its empty view is set.
        mPresenter.favorite("1","20");
        mySpreadAdapter.bindToRecyclerView(recyclerView);
        mySpreadAdapter.setEmptyView(R.layout.empty_spread);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (list != null) {
                    // Emptied before page 1 is reloaded, so that reply replaces the rows rather
                    // than extending them.
                    list.clear();
                    mySpreadAdapter.notifyDataSetChanged();

                }
                mPresenter.favorite("1","20");
            }
        });
        mySpreadAdapter.setOnLoadMoreListener(() -> {

            if (list.size() < total) {
                // The next page comes from the rows held: with 20 rows, 20 / 20 + 1 = 2.
                mPresenter.favorite(String.valueOf(list.size() / Integer.valueOf("20") + 1), "20");
            }
        }, recyclerView);
        mySpreadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a row's delete icon send a delete, using the item id at that
                // position in list.
                if (view.getId()== R.id.iv_delete){
                    mPresenter.delete(list.get(position).getSh_id());
                }
            }
        });

    }

    @Override
    public void showShSpreadList(ShSpreadBean.DataBean bean) {

    }

    @Override
    public void showMySpreadList(MySpreadBean.DataBean bean) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Integer.parseInt throws NumberFormatException if the total is not numeric.
        total = Integer.parseInt(bean.getSh_total_rows());
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(bean.getSh_items());
        mySpreadAdapter.setNewData(list);
        // Load more is switched off once every row is held.
        if (list.size() >= total) {
            mySpreadAdapter.setEnableLoadMore(false);
        }
        mySpreadAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRemList(SubBean.DataBean bean) {

    }

    @Override
    public void loadFailed() {
        // Stops the refresh spinner if it is showing, then marks the pending load more as failed.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        mySpreadAdapter.loadMoreFail();
    }

    @Override
    public void showResult(String type) {
        // After a delete the list is rebuilt from page 1 instead of dropping one row, so the rows
        // and the total match a fresh server reply.
        if ("del".equals(type)) {
            showToast("已删除该条商品");
            if(list!=null){
                list.clear();
                mySpreadAdapter.notifyDataSetChanged();
            }
            mPresenter.favorite("1","20");
        } else if ("add".equals(type)) {
            showToast("");
        }
    }
}
