/*
 * Shows the user's team as a paged list, with a share banner above it and the team total in a
 * footer. onCreate reads the share title, image, url and content from the launching bundle. It
 * then builds the adapter with its header, empty view and footer, and asks the presenter for the
 * first page of 20 rows. Each response arrives in showTeams, which appends its rows to the shared
 * list and records the server's total row count. Load-more is switched off once the list holds
 * that many rows, and pull-to-refresh clears the list and starts again from page 1.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ShareDialog;
import com.dralabex.shihanbainian.modules.partner.adapter.TeamAdapter;
import com.dralabex.shihanbainian.modules.partner.bean.FansBean;
import com.dralabex.shihanbainian.modules.partner.bean.TeamBean;
import com.dralabex.shihanbainian.modules.partner.contract.MyTeamContract;
import com.dralabex.shihanbainian.modules.partner.contract.MyTeamPresenter;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseActivity<MyTeamPresenter> implements MyTeamContract.View {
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
    private TeamAdapter teamAdapter;
    private View footView;
    private View headView;
    /**
     * Holds rows gathered across pages; it stays null until the first showTeams call, and the
     * adapter is handed this same list on every response.
     */
    private List<TeamBean.DataBean.ShItemsBean> list;
    /**
     * Total number of team rows reported by the server; it decides whether another page is
     * requested.
     */
    private int total_row;
    ImageView iv_banner;
    TextView tv_foot;
    /**
     * Share fields taken from the launching bundle and passed unchanged to ShareDialog.
     */
    String title,img,url,content;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myteam);
        ButterKnife.bind(this);
        title=getBundleString("title");
        img=getBundleString("img");
        url=getBundleString("url");
        content=getBundleString("content");
        teamAdapter = new TeamAdapter();
        recyclerView.setAdapter(teamAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        teamAdapter.bindToRecyclerView(recyclerView);
        teamAdapter.setEmptyView(R.layout.empty_team);
        // Lets the header stay visible together with the empty layout when there are no rows.
        teamAdapter.setHeaderAndEmpty(true);
        headView = View.inflate(mContext, R.layout.view_myteam_head, null);
        View v_send = headView.findViewById(R.id.v_send);
        iv_banner = (ImageView) headView.findViewById(R.id.iv_banner);
        View v_introduce = headView.findViewById(R.id.v_introduce);
        v_send.setOnClickListener(v -> share());
        v_introduce.setOnClickListener(v -> {
            // Taps are ignored until the first showTeams has stored dataBean, which carries the
            // rule page url.
            if (dataBean == null) return;
            startActivitry(QualifyDetailActivity.class, new String[][]{{"url", dataBean.getSh_rule_text()}});
        });
        TextView tv_banner = (TextView) headView.findViewById(R.id.tv_banner);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("当您的团队人数达到10人，可获500元世瀚币奖励");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xffc40000);
        // Colors the characters at indices 15 to 17 of the fixed text red; the end index 18 is
        // exclusive.
        spannableStringBuilder.setSpan(colorSpan, 15, 18, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_banner.setText(spannableStringBuilder);
        teamAdapter.setHeaderView(headView);
        footView = View.inflate(mContext, R.layout.team_bottom, null);
        tv_foot = (TextView) footView.findViewById(R.id.tv_foot);
        teamAdapter.setFooterView(footView);
        // First request is page "1" with 20 rows per page; refresh and load-more use the same page
        // size.
        mPresenter.team("1", "20");
        swipeLayout.setOnRefreshListener(() -> {
            // list is still null before the first response, so there is nothing to clear. Clearing
            // it afterwards keeps the reloaded page 1 from being appended after the old rows.
            if (list != null) {
                list.clear();
                teamAdapter.notifyDataSetChanged();
            }
            mPresenter.team("1", "20");
        });
        teamAdapter.setOnLoadMoreListener(() -> {
            // Asks for the next page only while fewer rows are held than the total. The page
            // number is the rows held divided by 20, plus one, so 40 rows held requests page 3.
            if (list.size() < total_row) {
                mPresenter.team(String.valueOf(list.size() / Integer.valueOf("20") + 1), "20");
            }
        }, recyclerView);
    }
    /**
     * Latest response, read by the introduce click handler.
     */
    TeamBean.DataBean dataBean;
    @Override
    public void showTeams(TeamBean.DataBean data) {
        dataBean=data;
        // Stops the spinner when this response answers a pull-to-refresh.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        App.picasso.load(data.getSh_partner_team_share_img()).resize(ScreenUtils.dp2px(350), ScreenUtils.dp2px(125)).into(iv_banner);
        // Integer.parseInt throws NumberFormatException if the total is not a plain integer
        // string.
        total_row = Integer.parseInt(data.getSh_total_rows());
        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(data.getSh_items());
        teamAdapter.setNewData(list);
        // With a total of 25, page 1 brings the list to 20 and load-more stays on. Page 2 adds 5,
        // reaching 25, and load-more is switched off.
        if (list.size() >= total_row) {
            teamAdapter.setEnableLoadMore(false);
        }
        // The footer shows the server's total string exactly as received.
        tv_foot.setText("目前您的团队共有" + data.getSh_total_rows() + "人");

    }

    @Override
    public void showFans(FansBean.DataBean data) {

    }


    /**
     * Builds a new dialog on every tap from the bundle fields and records an analytics event
     * before showing it.
     */
    private void share() {
        shareDialog = new ShareDialog(mContext,url,img,title,content);
        shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener() {
        });
        MobclickAgent.onEvent(mContext, "click_commodity_share");
        shareDialog.show();
        shareDialog.setEarn();
    }

    /**
     * Tapping rl_back closes the activity; the click reaches here through the debounced listener
     * set up by the binding class.
     */
    @OnClick(R.id.rl_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
