/*
 * Shows a paged after-sale list in a RecyclerView with pull-to-refresh and load-more, asking the
 * presenter for pages of 20 rows and appending each returned page in getAfterListSuccess. The list
 * field and total_row are shared by the refresh, load-more and success paths. Refresh empties the
 * list and asks for page 1, while load-more derives the next page number from how many rows are
 * held. An unread badge is driven by an RxBus event that is unregistered in onDestroy.
 */
package com.dralabex.shihanbainian.modules.aftersale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.customerservice.CustomerService;
import com.dralabex.shihanbainian.modules.aftersale.adapter.AfterSaleListAdapter;
import com.dralabex.shihanbainian.modules.aftersale.bean.AfterSaleListBean;
import com.dralabex.shihanbainian.modules.aftersale.contract.AfterSaleListContract;
import com.dralabex.shihanbainian.modules.aftersale.contract.AfterSaleListPresenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后列表
 */
public class AfterSaleListActivity extends BaseActivity<AfterSaleListPresenter> implements AfterSaleListContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_unread)
    ImageView ivUnread;

    private AfterSaleListAdapter afterSaleListAdapter;
    /**
     * Rows loaded so far across all pages. It is created on the first successful response and
     * handed to the adapter, so it stays null until then.
     */
    List<AfterSaleListBean.DataBean.ShItemsBean> list;
    /**
     * Total row count reported by the server. It is updated on each response and compared with
     * list.size() to decide whether more pages exist.
     */
    private int total_row;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);
        ButterKnife.bind(this);

        afterSaleListAdapter = new AfterSaleListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(afterSaleListAdapter);
        afterSaleListAdapter.bindToRecyclerView(recyclerView);
        afterSaleListAdapter.setEmptyView(R.layout.null_order);
        // The first page is requested immediately; rows arrive in getAfterListSuccess, and errors
        // arrive in getAfterListFailed.
        mPresenter.getAfterSaleListBean("1","20");

        // Refresh clears the held rows first because the success callback appends rather than
        // replaces. Load-more is re-enabled since it may have been switched off after the last
        // page.
        swipeLayout.setOnRefreshListener(() -> {
            if (list != null){
                list.clear();
                afterSaleListAdapter.notifyDataSetChanged();
            }
            afterSaleListAdapter.setEnableLoadMore(true);
            mPresenter.getAfterSaleListBean("1","20");
        });

        afterSaleListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (list.size() < total_row){
                    // The next page number is rows held divided by the page size, plus one. With
                    // 40 rows held, 40 / 20 + 1 requests page 3.
                    mPresenter.getAfterSaleListBean(String.valueOf(list.size() / Integer.valueOf("20") + 1),"20");
                }

            }
        }, recyclerView);

        afterSaleListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_detail:
                        // position indexes the activity's list, which the adapter displays, and
                        // the row's sh_id is passed to the detail screen as product_id.
                        startActivitry(AfterSaleDetailActivity.class,new String[][]{{"product_id", list.get(position).getSh_product().getSh_id()}});
                        break;
                }
            }
        });

        rxBus = RxBus.$();
        // Badge visibility comes from the global Config.UNREAD count, not from the event payload.
        // INVISIBLE keeps the icon's space in the layout.
        rxBus.OnEvent(rxBus.register("msg_unread"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                if (Config.UNREAD > 0 ){
                    ivUnread.setVisibility(View.VISIBLE);
                }else {
                    ivUnread.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    private RxBus rxBus;
    @Override
    protected void onDestroy() {
        // Unregisters before teardown so the event no longer touches ivUnread.
        rxBus.unregister("msg_unread");
        super.onDestroy();
    }
    @OnClick({R.id.rl_back,R.id.rl_message})
    void onClick(View view){
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_message:
                CustomerService.getInstance(mContext).connectService("售后列表",null,Config.CUSTOMER);
                break;
        }
    }

    @Override
    public void getAfterListSuccess(AfterSaleListBean.DataBean data) {
        // Only a refresh leaves the spinner running, so a load-more response skips this step.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }

        // Integer.valueOf throws NumberFormatException if the reported total is not numeric.
        total_row = Integer.valueOf(data.getSh_total_rows());
        if (list == null){
            list = new ArrayList<>();
        }
        list.addAll(data.getSh_items());
        // The same list object is passed every time, so the adapter shows every page appended so
        // far.
        afterSaleListAdapter.setNewData(list);

        // Once the held rows reach the reported total, load-more stays off until the next refresh
        // turns it back on.
        if (list.size() >= total_row){
            afterSaleListAdapter.setEnableLoadMore(false);
        }
        afterSaleListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAfterListFailed(String msg) {
        // Resets both the spinner and the load-more footer, because the failure may come from
        // either request path.
        swipeLayout.setRefreshing(false);
        afterSaleListAdapter.loadMoreFail();
        showToast(msg);
    }
}
