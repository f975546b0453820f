/*
 * Lists the user's fans page by page, 20 rows per request, beneath a header with share and rules
 * entries. The presenter replies through showFans, which stores the latest response in the data
 * field, appends its rows to list and records the total. The header buttons read the share details
 * and the rules text from that same data field, so they do nothing until the first page arrives.
 * Pull-to-refresh empties list and asks for page 1; load more requests the page after the rows
 * already held.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ShareDialog;
import com.dralabex.shihanbainian.modules.partner.adapter.FansAdapter;
import com.dralabex.shihanbainian.modules.partner.bean.FansBean;
import com.dralabex.shihanbainian.modules.partner.bean.TeamBean;
import com.dralabex.shihanbainian.modules.partner.contract.MyTeamContract;
import com.dralabex.shihanbainian.modules.partner.contract.MyTeamPresenter;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyFansActivity extends BaseActivity<MyTeamPresenter> implements MyTeamContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    private List<FansBean.DataBean.ShItemsBean> list;
    private FansAdapter fansAdapter;
    private View headView;
    private View v_share;
    private View v_introduce;
    private int total_row;
    private ShareDialog shareDialog;
    /**
     * Latest page response; the header actions read it, and each showFans call overwrites it.
     */
    FansBean.DataBean data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfans);
        ButterKnife.bind(this);
        // The header is inflated without a parent and handed to the adapter below, so it scrolls
        // with the rows.
        headView = View.inflate(mContext, R.layout.view_myfans_head, null);
        v_share = headView.findViewById(R.id.v_share);
        v_introduce = headView.findViewById(R.id.v_introduce);
        v_share.setOnClickListener(view -> share());
        v_introduce.setClickable(true);
        // Opens the rules page with the rules text passed under the "url" key; the tap is ignored
        // until data has loaded.
        v_introduce.setOnClickListener(view -> { if (data != null) startActivitry(QualifyDetailActivity.class, new String[][]{{"url", data.getSh_rule_text()}}); });
        fansAdapter = new FansAdapter();
        recyclerView.setAdapter(fansAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        fansAdapter.bindToRecyclerView(recyclerView);
        fansAdapter.setHeaderView(headView);
        // Keeps the header shown even when the list has no rows.
        fansAdapter.setHeaderAndEmpty(true);
        mPresenter.fans("1", "20");
        swipeLayout.setOnRefreshListener(() -> {
            if (list != null) {
                // Cleared first so the page 1 reply replaces the rows rather than being appended
                // after them.
                list.clear();
                fansAdapter.notifyDataSetChanged();
            }
            mPresenter.fans("1", "20");

        });
        fansAdapter.setOnLoadMoreListener(() -> {
            if (list.size() < total_row) {
                // With 60 rows held, 60 / 20 + 1 = 3 is the next page requested.
                mPresenter.fans(String.valueOf(list.size() / Integer.valueOf("20") + 1), "20");
            }
        }, recyclerView);
    }

    private void share() {
        if (data == null) {
            return;
        }
        // The dialog is rebuilt on each tap from the current data, so it reflects the latest page
        // response.
        shareDialog=new ShareDialog(mContext,data.getSh_share_url(),data.getSh_share_img(),data.getSh_share_title(),data.getSh_share_content());
        shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener());
        MobclickAgent.onEvent(mContext, "click_commodity_share");
        shareDialog.show();
        shareDialog.setEarn();
    }

    @OnClick({R.id.rl_back})
    void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    @Override
    public void showTeams(TeamBean.DataBean bean) {

    }

    @Override
    public void showFans(FansBean.DataBean data) {
        this.data = data;
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Integer.valueOf throws NumberFormatException if the total is not numeric.
        total_row = Integer.valueOf(data.getSh_total_rows());
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(data.getSh_items());
        fansAdapter.setNewData(list);
        // Once every row is held, load more is switched off so the list end no longer triggers a
        // request.
        if (list.size() >= total_row) {
            fansAdapter.setEnableLoadMore(false);
        }
    }
}
