/*
 * Shows a paged, pull-to-refresh list of spread items of the "sh" kind. The presenter is asked for
 * pages of 20 items; showShSpreadList appends each non-empty page to list and advances page, while
 * an empty page or a failure turns load-more off. The refresh listener, the load-more listener and
 * the view callbacks all share list, page and the adapter, so a refresh must reset page to 1 and
 * empty list before it asks for page one again. The other SpreadContract.View callbacks do nothing
 * here.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.partner.adapter.ShSpreadAdapter;
import com.dralabex.shihanbainian.modules.partner.bean.MySpreadBean;
import com.dralabex.shihanbainian.modules.partner.bean.ShSpreadBean;
import com.dralabex.shihanbainian.modules.partner.bean.SubBean;
import com.dralabex.shihanbainian.modules.partner.contract.SpreadContract;
import com.dralabex.shihanbainian.modules.partner.contract.SpreadPresenter;

import java.util.ArrayList;
import java.util.List;

public class ShSpreadFragment extends BaseFragment<SpreadPresenter> implements SpreadContract.View {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Items from every page loaded since the last refresh; null until the first non-empty page
     * arrives.
     */
    private List<ShSpreadBean.DataBean.ShItemsBean> list;
    private int total;
    private ShSpreadAdapter shSpreadAdapter;
    /**
     * Next page to request. It rises only after a non-empty page, so after pages 1 and 2 have
     * loaded it is 3.
     */
    int page = 1;

    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_red_packed, null);
    }

    @Override
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        shSpreadAdapter = new ShSpreadAdapter("sh");
        recyclerView.setAdapter(shSpreadAdapter);
        // Fetches the first page of 20 as soon as the views are set up; later pages come from the
        // load-more listener, which sends the current page.
        mPresenter.productRem(1 + "", 20 + "");
        shSpreadAdapter.bindToRecyclerView(recyclerView);
        shSpreadAdapter.setEmptyView(R.layout.empty_spread);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Turns load-more back on, since an earlier empty page or failure may have
                // switched it off.
                shSpreadAdapter.setEnableLoadMore(true);
                if (list != null) {
                    // Empties the gathered items so the new first page is not appended after stale
                    // rows.
                    list.clear();
                    shSpreadAdapter.notifyDataSetChanged();
                }
                mPresenter.productRem(1 + "", 20 + "");

            }
        });
        shSpreadAdapter.setOnLoadMoreListener(() -> mPresenter.productRem(page + "", 20 + ""), recyclerView);
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showShSpreadList(ShSpreadBean.DataBean datas) {
        // A null or empty page is taken as the end of the data: load-more stops and page stays
        // where it is.
        if (datas.getSh_items() != null && datas.getSh_items().size() > 0) {
            page++;
            if (list == null) {
                list = new ArrayList<>();
            }
            list.addAll(datas.getSh_items());
            // The whole gathered list is passed each time, so the adapter shows every page so far,
            // not just the newest one.
            shSpreadAdapter.setNewData(list);
        } else {
            shSpreadAdapter.setEnableLoadMore(false);
        }
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMySpreadList(MySpreadBean.DataBean datas) {

    }

    @Override
    public void showRemList(SubBean.DataBean bean) {

    }

    @Override
    public void loadFailed() {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // After a failure, load-more stays off until a pull-to-refresh turns it back on.
        shSpreadAdapter.setEnableLoadMore(false);
    }
}
