/*
 * Paged list of special topics, loaded 20 at a time through the presenter, which reports each page
 * back to showSpecailList. Pages accumulate in sh_items, and total_rows from the latest response
 * decides whether more pages remain. That check toggles load-more and the footer that marks the
 * end. Pull-to-refresh drops the accumulated list and starts again from page 1, and tapping a row
 * opens a detail screen with the topic's url and share image.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments;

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
import com.dralabex.shihanbainian.modules.firstpager.fragments.adapters.AllSpecialAdapter;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.AllSpecailBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.contract.SpecialListContract;
import com.dralabex.shihanbainian.modules.firstpager.fragments.contract.SpecialListPresenter;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AllSpecialListActivity extends BaseActivity<SpecialListPresenter> implements SpecialListContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    private AllSpecialAdapter allSpecialAdapter;
    /**
     * All rows loaded so far, in page order. It is null before the first page and right after a
     * refresh, so the next response starts a new list.
     */
    List<AllSpecailBean.DataBean.ShItemsBean> sh_items;
    private View footView;
    /**
     * Total row count reported by the server, updated by every response.
     */
    private int total_rows;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_list);
        ButterKnife.bind(this);

        footView = View.inflate(mContext, R.layout.view_foot_view, null);


        allSpecialAdapter = new AllSpecialAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(allSpecialAdapter);
        // The footer is added once and afterwards only shown or hidden; it is visible once every
        // row is loaded.
        allSpecialAdapter.addFooterView(footView);


        allSpecialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivitry(QualifyDetailActivity.class,new String[][]{
                        {"url", sh_items.get(position).getSh_url()},
                        {"share_image", sh_items.get(position).getSh_share_image()}
                });
            }
        });

        allSpecialAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Skips loading while a refresh has cleared the list, and once all rows are
                // present.
                if (AllSpecialListActivity.this.sh_items != null
                        && AllSpecialListActivity.this.sh_items.size() < total_rows) {

                    // The next page number is loaded count / 20 + 1, so with 40 rows loaded it
                    // asks for page 3. The arguments are the page, the page size "20", and a fixed
                    // "1".
                    mPresenter.getSpecailList(
                            String.valueOf(AllSpecialListActivity.this.sh_items.size() / Integer.valueOf("20") + 1),
                            "20", "1");
                }
            }
        },recyclerView);

        mPresenter.getSpecailList("1","20","1");

        swipeLayout.setOnRefreshListener(() -> {
            // Clearing the list before the request makes showSpecailList rebuild from page 1
            // instead of appending to the old rows.
            sh_items = null;
            footView.setVisibility(View.GONE);
            allSpecialAdapter.setEnableLoadMore(true);
            mPresenter.getSpecailList("1","20","1");
        });
    }

    @OnClick(R.id.rl_back)
    void onClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        MobclickAgent.onEvent(mContext, "page_theme");
        super.onResume();
    }

    @Override
    public void showSpecailList(AllSpecailBean.DataBean dataBean) {

        if(swipeLayout.isRefreshing()){
            swipeLayout.setRefreshing(false);
        }

        // Parsed from a string; a non-numeric value throws NumberFormatException.
        total_rows = Integer.parseInt(dataBean.getSh_total_rows());
        if(sh_items ==null){
            sh_items = new ArrayList<>();
        }
        sh_items.addAll(dataBean.getSh_items());
        allSpecialAdapter.setNewData(sh_items);

        // For example, with a total of 45, pages of 20, 20 and 5 bring the size to 45, so
        // load-more is turned off and the end footer shows.
        if(sh_items.size()>=total_rows){
            footView.setVisibility(View.VISIBLE);
            allSpecialAdapter.setEnableLoadMore(false);
        }else{
            footView.setVisibility(View.GONE);
            allSpecialAdapter.setEnableLoadMore(true);
        }
        allSpecialAdapter.notifyDataSetChanged();
    }
}
