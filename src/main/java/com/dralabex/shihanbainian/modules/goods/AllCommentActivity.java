/*
 * Shows every comment on one product in a list that refreshes by swipe and loads pages of 20, with
 * a footer revealed once all rows are loaded. onCreate reads the product id from the bundle and
 * asks the presenter for page 1. showGoodsComment appends each returned page to the shared list,
 * records the server's total row count, and decides whether more pages remain. The refresh and
 * load-more listeners both depend on that list and total_row staying in step with what has been
 * appended.
 */
package com.dralabex.shihanbainian.modules.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.goods.adapter.GoodsCommentAdapter;
import com.dralabex.shihanbainian.modules.goods.beans.GoodsCommentBean;
import com.dralabex.shihanbainian.modules.goods.contract.AllCommentContract;
import com.dralabex.shihanbainian.modules.goods.contract.AllCommentPresenter;

import java.util.ArrayList;
import java.util.List;

public class AllCommentActivity extends BaseActivity<AllCommentPresenter> implements AllCommentContract.View {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    private GoodsCommentAdapter commentAdapter;
    private String product_id;
    private View footView;
    /**
     * Accumulates all pages loaded so far; it stays null until the first response arrives.
     */
    private List<GoodsCommentBean.DataBean.ShDataBean> list;
    /**
     * Total comment count reported by the latest response, compared against the list size to stop
     * paging.
     */
    private int total_row;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comment);
        ButterKnife.bind(this);
        footView = View.inflate(mContext, R.layout.view_foot_view, null);
        commentAdapter = new GoodsCommentAdapter();
        footView.setVisibility(View.GONE);
        commentAdapter.addFooterView(footView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(commentAdapter);
        product_id = getBundleString("id");
        mPresenter.getCommentList("", "1", "20", product_id);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the accumulated rows before re-requesting page 1; otherwise the first
                // page would be appended after the old rows.
                if (list != null) {
                    list.clear();
                    commentAdapter.notifyDataSetChanged();
                }
                footView.setVisibility(View.GONE);
                mPresenter.getCommentList("", "1", "20", product_id);
            }
        });

        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (list.size() < total_row) {
                    // The next page number is the loaded row count divided by the page size, plus
                    // one: 40 loaded rows request page 3.
                    mPresenter.getCommentList("", String.valueOf(list.size() / Integer.valueOf("20") + 1), "20", product_id);
                }
            }
        }, recyclerView);
    }

    @Override
    public void showGoodsComment(GoodsCommentBean.DataBean bean) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        total_row = bean.getSh_total_rows();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(bean.getSh_data());

        commentAdapter.setNewData(list);
        // Once the loaded rows reach the total, load-more is switched off and the end-of-list
        // footer is shown.
        if (list.size() >= total_row) {
            commentAdapter.setEnableLoadMore(false);
            footView.setVisibility(View.VISIBLE);
        } else {
            footView.setVisibility(View.GONE);
        }
        commentAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.rl_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
