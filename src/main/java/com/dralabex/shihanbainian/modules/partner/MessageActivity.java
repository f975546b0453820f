/*
 * Shows a paged list of messages fetched through the presenter, 20 per page, with pull-to-refresh,
 * load more and a detail dialog when an item is tapped. The presenter answers with showList,
 * loadFailed or showDetail. showList appends each page to the shared list field and records the
 * total row count, which the load-more listener checks before asking for another page. Refresh
 * empties the list before asking for page 1 again, so pages build up only between refreshes.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.partner.adapter.MessageAdapter;
import com.dralabex.shihanbainian.modules.partner.bean.MessageDetailBean;
import com.dralabex.shihanbainian.modules.partner.bean.MsgBean;
import com.dralabex.shihanbainian.modules.partner.contract.MessageContract;
import com.dralabex.shihanbainian.modules.partner.contract.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Rows gathered across pages; null until the first showList, which is why the refresh listener
     * checks it.
     */
    List<MsgBean.DataBean.ShItemsBean> list;
    MessageAdapter adapter;
    /**
     * Total rows reported by the server; another page is requested only while list.size() is below
     * it.
     */
    int total;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MessageAdapter();
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_msg);
        // The first page is requested right after the adapter and its empty view are set up.
        mPresenter.inform("1", "20");
        swipeLayout.setOnRefreshListener(() -> {
            if (list != null) {
                // Cleared first so the page 1 reply replaces the old rows instead of being
                // appended after them.
                list.clear();
                adapter.notifyDataSetChanged();
            }
            mPresenter.inform("1", "20");

        });
        adapter.setOnLoadMoreListener(() -> {
            if (list.size() < total) {
                // The next page number comes from how many rows are held: with 40 rows, 40 / 20 +
                // 1 = 3.
                mPresenter.inform(String.valueOf(list.size() / Integer.valueOf("20") + 1), "20");
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly because this adapter has no header view.
                mPresenter.informView(list.get(position).getSh_id());
            }
        });
    }

    @OnClick({R.id.rl_back})
    void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }


    @Override
    public void showList(MsgBean.DataBean bean) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Integer.parseInt throws NumberFormatException if the row count is not a plain integer.
        total = Integer.parseInt(bean.getSh_total_rows());
        if (list == null) {
            list = new ArrayList<>();

        }
        list.addAll(bean.getSh_items());
        adapter.setNewData(list);

        // Turning load more off once every row is held stops the list end from triggering further
        // requests.
        if (list.size() >= total) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void loadFailed() {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Stops the refresh spinner if it is showing, then marks the pending load more as failed.
        adapter.loadMoreFail();
    }

    @Override
    public void showDetail(MessageDetailBean.DataBean bean) {
        IntroDialog introDialog = new IntroDialog(mContext, "消息详情", bean.getSh_content());
        introDialog.show();
    }
}
