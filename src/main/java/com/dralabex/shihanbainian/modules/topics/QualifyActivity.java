/*
 * Shows a paged list of qualification items in pages of 20, with pull-to-refresh, load-more on
 * scroll, and tap-to-open details. Each response is appended to one shared list, and total_row
 * holds the server's row count. Comparing the two decides whether load-more stays on and whether
 * the "更多内容，敬请期待" footer shows. A refresh clears the list and asks for page 1 again. Tapping an
 * item opens QualifyDetailActivity with that item's url.
 */
package com.dralabex.shihanbainian.modules.topics;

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
import com.dralabex.shihanbainian.modules.topics.adapter.QualifyAdapter;
import com.dralabex.shihanbainian.modules.topics.beans.QualifyBean;
import com.dralabex.shihanbainian.modules.topics.contract.QualifyContract;
import com.dralabex.shihanbainian.modules.topics.contract.QualifyPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class QualifyActivity extends BaseActivity<QualifyPresenter> implements QualifyContract.View {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Server-reported total number of rows, updated on every response and compared with
     * list.size().
     */
    private int total_row;
    /**
     * Holds every loaded page in order; stays null until the first response arrives.
     */
    private List<QualifyBean.DataBean.ShItemsBean> list;
    private QualifyAdapter qualifyAdapter;
    /**
     * Footer shown only once every row has been loaded.
     */
    private View footView;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualify);
        ButterKnife.bind(this);
        footView =  View.inflate(mContext, R.layout.view_foot_view, null);
        ((TextView)footView.findViewById(R.id.tv_foot)).setText("更多内容，敬请期待");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        qualifyAdapter = new QualifyAdapter();
        recyclerView.setAdapter(qualifyAdapter);
        // Loads the first page: page "1", size "20".
        mPresenter.getQualifyList("1", "20");
        qualifyAdapter.addFooterView(footView);
        qualifyAdapter.bindToRecyclerView(recyclerView);
        // Empties the list and hides the footer before asking for page 1 again. Load-more is
        // switched back on because a full list may have disabled it.
        swipeLayout.setOnRefreshListener(() -> {
            if (list != null) {
                list.clear();
                qualifyAdapter.notifyDataSetChanged();
            }
            footView.setVisibility(View.GONE);
            mPresenter.getQualifyList("1", "20");
            qualifyAdapter.setEnableLoadMore(true);
        });
        qualifyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (list.size() < total_row) {
                    // Works out the next page from the loaded count, e.g. 40 items gives 40 / 20 +
                    // 1 = 3.
                    int currentPage = list.size() / Integer.valueOf("20") + 1;
                    mPresenter.getQualifyList(String.valueOf(currentPage), "20");
                }
            }
        }, recyclerView);
        //子项点击事件
        qualifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes straight into list, and the clicked item's url is passed
                // under the key "url".
                startActivitry(QualifyDetailActivity.class,new String[][]{{"url",list.get(position).getSh_url()}});

            }
        });
    }

    @OnClick({R.id.rl_back})
    void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

        }
    }

    @Override
    protected void onResume() {
        //友盟
        MobclickAgent.onEvent(mContext, "page_quality");
        super.onResume();
    }

    @Override
    public void showQualifyList(QualifyBean.DataBean qualifyBeans) {
        // Ends the pull-to-refresh spinner when this response answers a refresh.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // The total arrives as a string; a non-numeric value throws NumberFormatException.
        total_row = Integer.valueOf(qualifyBeans.getSh_total_rows());
        if (list == null) {
            list = new ArrayList<>();
        }
        // Appends the new page; the adapter is then given the same list instance and redrawn.
        list.addAll(qualifyBeans.getSh_items());
        qualifyAdapter.setNewData(list);
        qualifyAdapter.notifyDataSetChanged();
        // Once the loaded count reaches the total, load-more is turned off and the footer shown;
        // otherwise the footer stays hidden.
        if (list.size() >= total_row) {
            qualifyAdapter.setEnableLoadMore(false);
            footView.setVisibility(View.VISIBLE);
        } else {
            footView.setVisibility(View.GONE);
        }
    }
}
