/*
 * Shows a paged list of strategy themes and lets the user narrow it by scene and then by target
 * sets. Every request goes through mPresenter.strategyList with the stored province, a page
 * number, a page size of 20 and the current set_ids. Results come back through showData, which
 * appends them to dataList and enables or disables load-more against the server's total row count.
 * Pull to refresh, a change of scene to the all entry, or a confirmed target selection clears
 * dataList and asks again for page 1. The SceneSelectPop is created once, on the first scene tap,
 * and switches between a scene panel and a target panel.
 */
package com.dralabex.shihanbainian.modules.gift;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.gift.adapter.GiftStrategyAdapter;
import com.dralabex.shihanbainian.modules.gift.bean.StrategyBean;
import com.dralabex.shihanbainian.modules.gift.contract.GiftStrategyContract;
import com.dralabex.shihanbainian.modules.gift.contract.GiftStrategyPresenter;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.dralabex.shihanbainian.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class GiftStrategyActivity extends BaseActivity<GiftStrategyPresenter> implements GiftStrategyContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_scence)
    TextView tvScence;
    @BindView(R.id.rl_scence)
    RelativeLayout rlScence;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Province read once in onCreate and reused for every later request.
     */
    String prov1;
    /**
     * Null until the first showData; then it accumulates all loaded pages and is cleared, not
     * replaced, on refresh or filter change.
     */
    private List<StrategyBean.DataBean.ShThemeBean> dataList;
    View emptyView;
    GiftStrategyAdapter giftStrategyAdapter;
    /**
     * The single id "0" means no set filter; the click handlers and scene callback test for
     * exactly this one-element array.
     */
    private String[] set_ids = {"0"};
    SceneSelectPop sceneSelectPop;
    StrategyBean.DataBean dataBean;

    /**
     * Total rows reported by the last response; stays 0 until data arrives, so load-more asks for
     * nothing before then.
     */
    int total_size = 0;

    /**
     * Binding must come before any view field is used. The first request for page 1 is sent here,
     * before any listener is set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gift_strategy);
        ButterKnife.bind(this);
        prov1 = SPUtils.getInstance().getString("province");

        emptyView = View.inflate(mContext, R.layout.empty_strategy, null);
        giftStrategyAdapter = new GiftStrategyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(giftStrategyAdapter);
        giftStrategyAdapter.bindToRecyclerView(recyclerView);
        giftStrategyAdapter.setEmptyView(emptyView);
        View view = View.inflate(mContext, R.layout.bottom_strategy, null);
        // The footer view sits below the items and is not part of dataList, so item positions
        // still index dataList directly.
        giftStrategyAdapter.setFooterView(view);

        mPresenter.strategyList(prov1, "1", "20", set_ids);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the adapter told before the reload, so page 1 replaces
                // the old items instead of being appended to them.
                if (dataList != null) {
                    dataList.clear();
                    giftStrategyAdapter.notifyDataSetChanged();
                }
                mPresenter.strategyList(prov1, "1", "20", set_ids);
            }
        });

        /***上拉加载******/
        giftStrategyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Next page is loaded count / 20 + 1 by integer division: with 40 of 55 rows
                // loaded it requests page 3; once 55 are loaded nothing is requested.
                if (dataList.size() < total_size)
                    mPresenter.strategyList(prov1, String.valueOf(dataList.size() / Integer.valueOf("20") + 1), "20", set_ids);
            }
        }, recyclerView);

        // Must follow ButterKnife.bind, because setting a click listener makes a view clickable
        // again. The filter stays off until the scene callback enables it.
        rlSelect.setClickable(false);
        giftStrategyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the url, title and share image of the tapped item to the detail screen;
                // position is the item's index in dataList.
                startActivitry(QualifyDetailActivity.class, new String[][]{{"url", dataList.get(position).getSh_url()}, {"title", dataList.get(position).getSh_name()},
                        {"share_image", dataList.get(position).getSh_image()}});
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_scence, R.id.rl_select})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_scence:
                // Ignored until the first response has arrived, because the pop is built from
                // dataBean's set data.
                if (dataBean == null)
                    return;
                tvScence.setTextColor(0XFFCC363C);

                if (sceneSelectPop == null) {
                    // The pop is built once with the set list current at this moment, and every
                    // later tap reuses it.
                    sceneSelectPop = new SceneSelectPop(mContext, dataBean.getSh_set_data(), SceneSelectPop.SCENE);

                    sceneSelectPop.setOnConfirmListener(new SceneSelectPop.OnConfirmListener() {
                        @Override
                        public void onSceneClick(StrategyBean.DataBean.ShSetDataBean bean) {
                            // Choosing the entry with id "0" resets the label, disables and greys
                            // the filter, drops any set filter and reloads page 1. Any other scene
                            // only updates the label and enables the filter; the list is not
                            // reloaded until a target selection is confirmed.
                            if ("0".equals(bean.getSh_id())) {
                                tvScence.setText("送礼场景");
                                rlSelect.setClickable(false);
                                tvSelect.setTextColor(0XFFD7D7D7);
                                setRightCompoundDrawable(tvSelect, R.mipmap.search_arrow_down);
                                set_ids = new String[]{"0"};

                                if (dataList != null) {
                                    dataList.clear();
                                    giftStrategyAdapter.notifyDataSetChanged();
                                }
                                mPresenter.strategyList(prov1, "1", "20", set_ids);
                            } else {
                                tvScence.setText(bean.getSh_name());
                                rlSelect.setClickable(true);
                                tvSelect.setTextColor(0XFF666666);
                                setRightCompoundDrawable(tvSelect, R.mipmap.search_arrow_down_clickable);
                            }
                            setRightCompoundDrawable(tvScence, R.mipmap.search_arrow_down_red);
                        }

                        @Override
                        public void confirm(List<StrategyBean.DataBean.ShSetDataBean.ShSetMapBean> selectlist) {
                            List<String> list = new ArrayList<>();
                            StringBuilder stringBuilder = new StringBuilder();
                            // Ids go into the request array and names into a comma-joined label,
                            // for example A and B give "A,B," and then "A,B" after the trailing
                            // comma is cut.
                            for (StrategyBean.DataBean.ShSetDataBean.ShSetMapBean mapBean : selectlist) {
                                list.add(mapBean.getSh_id());
                                stringBuilder.append(mapBean.getSh_name() + ",");
                            }
                            String selectName = "";
                            if(stringBuilder.length()>0) {
                                selectName = stringBuilder.substring(0, stringBuilder.length() - 1);
                            }
                            String[] sh_ids = list.toArray(new String[list.size()]);
                            // An empty confirmation only restores the filter label and colour;
                            // set_ids and the list keep their previous values and nothing is
                            // requested.
                            if (sh_ids == null || sh_ids.length == 0) {
                                setRightCompoundDrawable(tvSelect, R.mipmap.search_arrow_down_clickable);
                                tvSelect.setTextColor(0XFF666666);
                                tvSelect.setText("筛选");
                            } else {
                                tvSelect.setTextColor(0XFFCC363C);
                                set_ids = sh_ids;
                                if (dataList != null) {
                                    dataList.clear();
                                    giftStrategyAdapter.notifyDataSetChanged();
                                }
                                tvSelect.setText(selectName);
                                mPresenter.strategyList(prov1, "1", "20", set_ids);
                                setRightCompoundDrawable(tvSelect, R.mipmap.search_arrow_down_red);
                            }
                        }
                    });
                }

                // While the pop is open, a tap dismisses it only if it is already on the scene
                // panel; otherwise it stays open as it is. Either way the scene arrow goes back to
                // pointing down.
                if (sceneSelectPop.isShowing()) {
                    if (SceneSelectPop.SCENE.equals(sceneSelectPop.getState()))
                        sceneSelectPop.dismiss();
                    setRightCompoundDrawable(tvScence, R.mipmap.search_arrow_down_red);
                } else {
                    setRightCompoundDrawable(tvScence, R.mipmap.search_arrow_up_red);
                    sceneSelectPop.showAsDropDown(v_line);
                    sceneSelectPop.showScene();
                }
                break;
            case R.id.rl_select:
                if (dataBean == null) {
                    return;
                }
                // rlSelect becomes clickable only inside the pop's scene callback, so by the time
                // a tap lands here the pop already exists.
                if (sceneSelectPop.isShowing()) {
                    if (SceneSelectPop.TARGET.equals(sceneSelectPop.getState()))
                        sceneSelectPop.dismiss();
                    // The filter's arrow and colour depend on whether set_ids is still the single
                    // "0" meaning no filter; it gets the grey clickable style if so and the red
                    // style otherwise.
                    if (set_ids != null && set_ids.length == 1 && "0".equals(set_ids[0])) {
                        setRightCompoundDrawable(tvSelect, R.mipmap.search_arrow_down_clickable);
                        tvSelect.setTextColor(0XFF666666);
                    } else {
                        setRightCompoundDrawable(tvSelect, R.mipmap.search_arrow_down_red);
                        tvSelect.setTextColor(0XFFCC363C);
                    }

                } else {
                    if (set_ids != null && set_ids.length == 1 && "0".equals(set_ids[0])) {
                        setRightCompoundDrawable(tvSelect, R.mipmap.search_arrow_up_clickable);
                        tvSelect.setTextColor(0XFF666666);
                    } else {
                        setRightCompoundDrawable(tvSelect, R.mipmap.search_arrow_up_red);
                        tvSelect.setTextColor(0XFFCC363C);
                    }
                    // Opens the pop below the divider line and switches it to the target panel.
                    sceneSelectPop.showAsDropDown(v_line);
                    sceneSelectPop.showTarget();
                }
                break;
        }
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
     * first; without that the arrow would have empty bounds and not show.
     */
    private void setRightCompoundDrawable(TextView tv, int type) {
        Drawable rightDrawable = getResources().getDrawable(type);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, rightDrawable, null);
    }

    @Override
    public void showData(StrategyBean.DataBean data) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        dataBean = data;
        // Prepends an entry with id "0", checked by default, to this response's set list; that id
        // is the one the scene callback treats as no filter.
        StrategyBean.DataBean.ShSetDataBean bean = new StrategyBean.DataBean.ShSetDataBean();
        bean.setSh_id("0");
        bean.setChecked(true);
        bean.setSh_name("全部");
        data.getSh_set_data().add(0, bean);
        // Integer.valueOf throws NumberFormatException if the row count string is not a plain
        // integer.
        total_size=Integer.valueOf(data.getSh_total_rows());

        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Pages are appended to the same list and handed back to the adapter, so earlier pages
        // stay visible.
        dataList.addAll(data.getSh_theme());
        giftStrategyAdapter.setNewData(dataList);

        // Load-more stays on only while fewer rows are held than the server reported: 40 of 55
        // keeps it on, 55 of 55 turns it off.
        if (dataList.size() < total_size) {
            giftStrategyAdapter.setEnableLoadMore(true);
        } else {
            giftStrategyAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void showFailed() {
        swipeLayout.setRefreshing(false);
        giftStrategyAdapter.loadMoreFail();
    }
}
