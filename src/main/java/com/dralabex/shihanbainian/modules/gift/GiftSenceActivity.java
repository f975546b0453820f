/*
 * Shows a gift scene screen: a grid of products fetched 20 per page, under a header and above a
 * footer. The header holds a banner, category tabs, sub-category tabs, a price range filter and
 * theme blocks. The footer holds an empty-state tip and a customer-service icon. Every request
 * goes through mPresenter.giftScene with page, page size, start price, end price, set_id and
 * set_map_id. Each response arrives in showData, which builds the top tabs once, rebuilds the
 * sub-category tabs when set_map_id_changed is set, rebuilds the themes and appends products.
 * Copies of the brand selector and price panel sit outside the list, and the scroll listener shows
 * or hides them as the header copies scroll past.
 */
package com.dralabex.shihanbainian.modules.gift;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.customerservice.CustomerService;
import com.dralabex.shihanbainian.modules.gift.adapter.SceneListAdapter;
import com.dralabex.shihanbainian.modules.gift.adapter.ZhengGiftAdapter;
import com.dralabex.shihanbainian.modules.gift.bean.GiftSceneBean;
import com.dralabex.shihanbainian.modules.gift.contract.GiftSceneContract;
import com.dralabex.shihanbainian.modules.gift.contract.GiftScenePresenter;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.topics.ArtisanActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.utils.cookie.UIUtils;
import com.dralabex.shihanbainian.widget.CustomerGridlayoutManager;
import com.dralabex.shihanbainian.widget.GoodsItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity layout and the header layout reuse ids such as et_start, tv_confirm and
 * ll_price_intervel. The fields here bind the pinned copies in the activity layout, and holder
 * binds the header copies.
 */
public class GiftSenceActivity extends BaseActivity<GiftScenePresenter> implements GiftSceneContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tab_menu)
    TabLayout tabMenu;
    @BindView(R.id.et_start)
    EditText etStart;
    @BindView(R.id.et_end)
    EditText etEnd;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Pinned price panel, opened by tapping tvIntervel and closed again on any scroll.
     */
    @BindView(R.id.ll_price_intervel)
    LinearLayout llPriceIntervel;
    /**
     * Pinned one-line summary of the current price range, visible only while the header's price
     * panel is scrolled above the pinned one.
     */
    @BindView(R.id.tv_intervel)
    TextView tvIntervel;
    @BindView(R.id.tv_price_intervel)
    TextView tvPriceIntervel;
    @BindView(R.id.tl_tabs_2)
    TabLayout tlTabs2;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_all_brand_2)
    TextView tvAllBrand2;
    @BindView(R.id.rl_arrow_right_2)
    RelativeLayout rlArrowRight2;
    /**
     * Pinned brand selector, shown while the header's selector is at or above its screen position.
     */
    @BindView(R.id.rl_brands_selector_2)
    RelativeLayout rlBrandsSelector2;
    SceneListAdapter sceneListAdapter;
    /**
     * Collects every loaded page in order, and the same list is handed to the adapter. Its size
     * drives the next page number and the load-more check, so every filter change clears it before
     * page 1 is requested.
     */
    List<GiftSceneBean.DataBean.ShRemProductBean> productList;
    /**
     * Grid manager whose scrolling showData switches off while the list and header are being
     * rebuilt.
     */
    CustomerGridlayoutManager gridlayoutManager;

    View headView;
    View bottomView;
    ViewHolder holder;
    /**
     * Tracks whether the category popup is open. Only the two arrow click handlers flip it.
     */
    private boolean popShowing;
    GiftCategoryPopWindow giftCategoryPopWindow;

    LinearLayout llEmpty;

    /**
     * Total row count reported by the latest response, compared with productList.size() to decide
     * whether more pages exist.
     */
    int total_size;
    ZhengGiftAdapter zhengGiftAdapter;
    ImageView iv_customer;
    TextView tvTip;
    /**
     * Latest response, stored only when it carries a non-empty sh_set. setIntervel reads its max
     * price, and the scroll listener tests it before showing the pinned selector.
     */
    GiftSceneBean.DataBean data;
    /**
     * Sub-category entries from the response, with an added "all" entry at index 0, so tab
     * positions index straight into it.
     */
    List<GiftSceneBean.DataBean.ShSetMapsBean> setMapList;
    /**
     * Screen position of the pinned brand selector, captured once before its first draw.
     */
    private int rl_location[] = new int[2];
    /**
     * Screen position of the header's brand selector, refreshed on every scroll. It stays {0, 0}
     * until the first scroll, and the header arrow treats that as "not yet scrolled".
     */
    int location[] = new int[2];
    private int[] head_location = new int[2];
    private int[] scroll_location = new int[2];
    String set_id;
    boolean isFirst = true;
    boolean isTabFirst = true;
    /**
     * Selected sub-category id, where "0" is the prepended "all" entry.
     */
    String set_map_id = "0";
    /**
     * When true, the next showData rebuilds both sub-category tab rows. A top tab change sets it,
     * and load-more clears it so that appended pages keep the existing tabs.
     */
    boolean set_map_id_changed = true;
    /**
     * Current price filter as trimmed text, where empty means no bound on that side.
     */
    String startPrice="";
    String endPrice="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_scene);
        ButterKnife.bind(this);
        // Category id passed in by the caller. It selects the initial top tab and is sent with
        // every request.
        set_id = getBundleString("set_id");
        // First request: page 1, 20 rows, both prices "0", the given category and sub-category
        // "0".
        mPresenter.giftScene("1", "20", "0", "0",set_id,"0");
        headView = View.inflate(mContext, R.layout.view_scene_head, null);
        holder = new ViewHolder(headView);
        // Both the header label and the pinned price label get the same two-line text.
        holder.tvPriceIntervel.setText("价格\n区间");
        tvPriceIntervel.setText("价格\n区间");
        bottomView = View.inflate(mContext, R.layout.view_scene_bottom, null);
        iv_customer = bottomView.findViewById(R.id.iv_customer);
        llEmpty = bottomView.findViewById(R.id.ll_empty);
        tvTip = bottomView.findViewById(R.id.tv_tip);
        // The footer icon opens a customer-service session with Config.CUSTOMER as its parameter.
        iv_customer.setOnClickListener(v -> CustomerService.getInstance(mContext).connectService("示例客服", null, Config.CUSTOMER));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Show the pinned brand selector once the header's selector scrolls past it
                holder.rlBrandsSelector.getLocationOnScreen(location);
                // Screen y grows downward, so once the header selector's top is at or above the
                // pinned selector's top (for example 180 against 200), the header copy has
                // scrolled under it. The pinned copy then appears, but only after a response with
                // sub-categories has been stored.
                if (location[1] <= rl_location[1]) {
                    if (data != null && data.getSh_set_maps()!=null)
                    rlBrandsSelector2.setVisibility(View.VISIBLE);
                } else {
                    rlBrandsSelector2.setVisibility(View.GONE);
                }

                llPriceIntervel.getLocationOnScreen(head_location);
                holder.llPriceIntervel.getLocationOnScreen(scroll_location);

                // Example: with the pinned panel at y 300 and dp2px(12) at 36 px, the summary
                // appears once the header's price panel reaches y 264 or higher (264 + 36 <= 300).
                if (scroll_location[1] + ScreenUtils.dp2px(12) <= head_location[1]) {
                    // Reading the pinned inputs here also updates the fields that load-more sends,
                    // so typed but unconfirmed values apply to later pages.
                    startPrice = etStart.getText().toString().trim();
                    endPrice = etEnd.getText().toString().trim();
                    // With no typed range, the summary falls back to 0 up to the scene's max
                    // price, which needs a stored response.
                    if (TextUtils.isEmpty(startPrice) && TextUtils.isEmpty(endPrice)){
                        tvIntervel.setVisibility(View.VISIBLE);
                        if (data != null) setIntervel();
                    }else {
                        tvIntervel.setVisibility(View.VISIBLE);
                        // Only one of the three texts is written, because at least one bound is
                        // non-empty in this branch. For example start "100" with an empty end
                        // gives "¥100以上", and both "50" and "200" give "¥50 - ¥200".
                        if (TextUtils.isEmpty(startPrice)){
                            tvIntervel.setText("¥0 - ¥"+endPrice);
                        }
                        if (TextUtils.isEmpty(endPrice)){
                            tvIntervel.setText("¥"+startPrice+"以上");
                        }
                        if (!TextUtils.isEmpty(startPrice)&&!TextUtils.isEmpty(endPrice)){
                            tvIntervel.setText("¥"+startPrice+" - ¥"+endPrice);
                        }
                    }
                } else {
                    tvIntervel.setVisibility(View.GONE);
                }
                // Any scroll collapses the pinned price panel that tvIntervel opened.
                if (llPriceIntervel.getVisibility() == View.VISIBLE) {
                    llPriceIntervel.setVisibility(View.GONE);
                }
                // An empty product list with no price filter hides the summary, because there is
                // nothing to narrow.
                if (productList!=null&&productList.size()<=0){
                    if (TextUtils.isEmpty(startPrice)&&TextUtils.isEmpty(endPrice)){
                        tvIntervel.setVisibility(View.GONE);
                    }
                }
            }
        });
        sceneListAdapter = new SceneListAdapter();
        // Two-column grid with 5 dp spacing. bindToRecyclerView ties the adapter to this list so
        // that header, footer and load-more attach to it.
        gridlayoutManager = new CustomerGridlayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridlayoutManager);
        recyclerView.addItemDecoration(new GoodsItemDecoration(ScreenUtils.dp2px(5)));
        recyclerView.setAdapter(sceneListAdapter);
        sceneListAdapter.bindToRecyclerView(recyclerView);
        sceneListAdapter.addHeaderView(headView);
        sceneListAdapter.addFooterView(bottomView);
        // Keeps the header visible and the footer hidden whenever the adapter falls back to an
        // empty view.
        sceneListAdapter.setHeaderFooterEmpty(true, false);
        rlBrandsSelector2.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself so the position is measured only once, after layout
                // has placed the view. Returning true lets the frame draw.
                rlBrandsSelector2.getViewTreeObserver().removeOnPreDrawListener(this);
                rlBrandsSelector2.getLocationOnScreen(rl_location);
                return true;
            }
        });
        // Pull-to-refresh clears the list and all four price inputs, then reloads page 1 of the
        // current category and sub-category with prices "0". startPrice and endPrice keep their
        // old values here.
        refreshLayout.setOnRefreshListener(() -> {
            if (productList != null) {
                productList.clear();
                sceneListAdapter.notifyDataSetChanged();
            }
            sceneListAdapter.setEnableLoadMore(true);
            holder.etStart.setText("");
            holder.etEnd.setText("");
            etStart.setText("");
            etEnd.setText("");
            isTabFirst = true;
            mPresenter.giftScene("1", "20", "0", "0",set_id,set_map_id);
        });
        sceneListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests only while fewer rows are loaded than the total. The next page is size
                // / 20 + 1 with integer division, so 40 rows ask for page 3, and 45 rows also give
                // 3.
                if (productList.size() < total_size) {
                    // Cleared so the response for an appended page does not rebuild the
                    // sub-category tabs or reset the selection.
                    set_map_id_changed=false;
                    mPresenter.giftScene(productList.size() / Integer.valueOf("20") + 1 + "", "20", startPrice, endPrice,set_id,set_map_id);
                }
            }
        }, recyclerView);
        // The popup is created on first use and later only refreshed with the current setMapList.
        // A pick in it selects the header tab at that position, whose listener then reloads the
        // list.
        holder.rlArrowRight.setOnClickListener(v -> {
            if (giftCategoryPopWindow == null) {
                giftCategoryPopWindow = new GiftCategoryPopWindow(mContext, setMapList);
                giftCategoryPopWindow.setListerner(position -> holder.tlTabs.getTabAt(position).select());
            } else {
                giftCategoryPopWindow.setList(setMapList);
            }

            if (popShowing) {
                giftCategoryPopWindow.dismiss();
                popShowing = false;
            } else {
                giftCategoryPopWindow.showAsDropDown(rlHead);
                // Before any scroll the header selector position is unknown, so a fixed 170 dp
                // offset is used. Otherwise the margin is the header selector's y minus (pinned y
                // - 36 dp): with 900, 200 and 36 dp = 108 px, this gives 900 - 92 = 808.
                if (location[1] == 0) {
                    giftCategoryPopWindow.setTopMargin(ScreenUtils.dp2px(170));
                } else {
                    giftCategoryPopWindow.setTopMargin(location[1] - (rl_location[1] - ScreenUtils.dp2px(36)));
                }
                popShowing = true;
            }
        });

        // Keep the pinned and header price inputs in sync while one of them is being edited
        etStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the field the user is editing copies its text across. The copy's own
                // watcher sees an unfocused field and stops, so the two watchers cannot loop.
                if (etStart.isFocused()) {
                    holder.etStart.setText(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Header start field. It copies into the pinned field while focused, mirroring the pinned
        // watcher above.
        holder.etStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("TAG", s+"onTextChanged: "+holder.etStart.isFocused());
                if (holder.etStart.isFocused()) {
                    etStart.setText(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Header end field. Same focus-guarded mirroring, in the other direction for the end
        // bound.
        holder.etEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (holder.etEnd.isFocused()) {
                    etEnd.setText(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etEnd.isFocused()){
                    holder.etEnd.setText(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The header confirm reads the pinned inputs, which mirror the header ones. It stores the
        // range, clears the loaded products and requests page 1 with it, then hides the keyboard.
        holder.tvConfirm.setOnClickListener(v -> {
            startPrice = etStart.getText().toString().trim();
            endPrice = etEnd.getText().toString().trim();
            if (productList != null) {
                productList.clear();
                sceneListAdapter.notifyDataSetChanged();
            }
            sceneListAdapter.setEnableLoadMore(true);
            mPresenter.giftScene("1", "20", startPrice, endPrice,set_id,set_map_id);
            hideSoftInput(etStart);
        });
    }

    /**
     * Enables both confirm buttons, in red with white text, when either the pinned pair or the
     * header pair has both bounds filled. Otherwise both buttons turn gray with gray text and stop
     * taking clicks.
     */
    private void checkConfirmClickable() {
        if ((!TextUtils.isEmpty(etStart.getText().toString().trim()) && !TextUtils.isEmpty(etEnd.getText().toString().trim()))
                ||
                (!TextUtils.isEmpty(holder.etEnd.getText().toString().trim())&&!TextUtils.isEmpty(holder.etStart.getText().toString().trim()))) {
            tvConfirm.setBackgroundResource(R.drawable.full_round_red);
            tvConfirm.setClickable(true);
            holder.tvConfirm.setBackgroundResource(R.drawable.full_round_red);
            holder.tvConfirm.setClickable(true);
            tvConfirm.setTextColor(Color.WHITE);
            holder.tvConfirm.setTextColor(Color.WHITE);
        } else {
            tvConfirm.setBackgroundResource(R.drawable.full_round_gray);
            tvConfirm.setClickable(false);
            holder.tvConfirm.setBackgroundResource(R.drawable.full_round_gray);
            holder.tvConfirm.setClickable(false);
            tvConfirm.setTextColor(0xFF666666);
            holder.tvConfirm.setTextColor(0xFF666666);
        }
    }

    /**
     * Click handler for the pinned views bound in the activity layout. The header copies get their
     * listeners in onCreate.
     */
    @OnClick({R.id.rl_back, R.id.tv_confirm, R.id.rl_arrow_right_2, R.id.tv_intervel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Same as the header confirm: apply the typed range and reload from page 1.
            case R.id.tv_confirm:
                startPrice = etStart.getText().toString().trim();
                endPrice = etEnd.getText().toString().trim();
                if (productList != null) {
                    productList.clear();
                    sceneListAdapter.notifyDataSetChanged();
                }
                sceneListAdapter.setEnableLoadMore(true);
                mPresenter.giftScene("1", "20", startPrice, endPrice,set_id,set_map_id);
                hideSoftInput(etStart);
                break;
            // Same popup toggle as the header arrow, but the pinned selector sits at a fixed
            // place, so the margin is a constant 36 dp.
            case R.id.rl_arrow_right_2:
                if (giftCategoryPopWindow == null) {
                    giftCategoryPopWindow = new GiftCategoryPopWindow(mContext, setMapList);
                    giftCategoryPopWindow.setListerner(position -> holder.tlTabs.getTabAt(position).select());
                } else {
                    giftCategoryPopWindow.setList(setMapList);
                }
                if (popShowing) {
                    giftCategoryPopWindow.dismiss();
                    popShowing = false;
                } else {
                    giftCategoryPopWindow.showAsDropDown(rlHead);
                    giftCategoryPopWindow.setTopMargin(ScreenUtils.dp2px(36));
                    popShowing = true;
                }
                break;
            // Toggles the pinned price panel, and hides the one-line summary while the panel is
            // open.
            case R.id.tv_intervel:
                if (llPriceIntervel.getVisibility() == View.VISIBLE) {
                    llPriceIntervel.setVisibility(View.GONE);
                } else {
                    llPriceIntervel.setVisibility(View.VISIBLE);
                    tvIntervel.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void showData(GiftSceneBean.DataBean data) {
        // Scrolling is blocked while tabs, themes and items are replaced, and restored at the end.
        gridlayoutManager.setScrollEnabled(false);
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
        // A response without top categories, such as one for a sub-category or a later page,
        // leaves the previously stored response in place.
        if (data.getSh_set() != null && data.getSh_set().size() > 0) {
            this.data = data;
        }
        // The order matters: initTopMenu needs this.data for setIntervel, and setListData adjusts
        // header parts that setThemeData has just shown.
        initTopMenu(data);
        initSetMap(data);
        setThemeData(data);
        setListData(data);
        // After the first response, the top tabs are never rebuilt.
        isFirst = false;
        isTabFirst = false;
        gridlayoutManager.setScrollEnabled(true);
    }

    private void setListData(GiftSceneBean.DataBean data) {
        if (productList == null) {
            productList = new ArrayList<>();
        }
        // Each response replaces the total, then its rows are appended to the existing pages.
        total_size = Integer.valueOf(data.getSh_total_rows());
        productList.addAll(data.getSh_rem_product());
        sceneListAdapter.setNewData(productList);
        // Footer and title states: with no products and no themes, the tip and empty block show.
        // With themes and products, only the service icon shows. With themes alone, both are
        // hidden and so is the product title. With products alone, the title is hidden and the
        // icon shows.
        if ((productList == null || productList.size() <= 0) && (data.getSh_themes() == null || data.getSh_themes().size() == 0)) {
            tvTip.setText("更多精彩内容敬请期待！");
            llEmpty.setVisibility(View.VISIBLE);
            iv_customer.setVisibility(View.GONE);
        } else {
            if (data.getSh_themes() != null && data.getSh_themes().size() > 0 && productList != null && productList.size() > 0) {
                iv_customer.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            } else if (data.getSh_themes() != null && data.getSh_themes().size() > 0) {
                llEmpty.setVisibility(View.GONE);
                iv_customer.setVisibility(View.GONE);
                if (productList == null || productList.size() == 0) {
                    holder.rlTitle.setVisibility(View.GONE);
                }
            } else if (productList != null && productList.size() > 0) {
                holder.rlTitle.setVisibility(View.GONE);
                llEmpty.setVisibility(View.GONE);
                iv_customer.setVisibility(View.VISIBLE);
            }
        }

        // The header price panel is hidden only when nothing is loaded and no range is set. An
        // empty result under a range keeps the panel and shows a "no products" tip, so the range
        // can still be changed.
        if (productList.size() == 0 && TextUtils.isEmpty(startPrice) && TextUtils.isEmpty(endPrice)) {
            holder.llPriceIntervel.setVisibility(View.GONE);
        } else if (productList.size() == 0 && (!TextUtils.isEmpty(startPrice) || !TextUtils.isEmpty(endPrice))) {
            holder.rlTitle.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.VISIBLE);
            tvTip.setText("暂无商品!");
            holder.llPriceIntervel.setVisibility(View.VISIBLE);
        } else {
            holder.llPriceIntervel.setVisibility(View.VISIBLE);
        }
        // Example: with a total of 45, load-more stays on after 20 and 40 rows and turns off at
        // 45.
        if (productList.size() < total_size) {
            sceneListAdapter.setEnableLoadMore(true);
        } else {
            sceneListAdapter.setEnableLoadMore(false);
        }
        sceneListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen of the tapped product, using its id as the extra.
                startActivitry(GoodsDetailActivity.class, new String[][]{{"id", productList.get(position).getSh_id()}});
            }
        });
    }

    private void initTopMenu(GiftSceneBean.DataBean data) {
        // Runs once, on the first response that has categories, because isFirst is cleared after
        // every showData.
        if (data.getSh_set() != null && data.getSh_set().size() > 0 && isFirst) {
            setIntervel();
            tabMenu.removeAllTabs();
            tabMenu.clearOnTabSelectedListeners();
            int index = 0;
            int index2 = 0;
            for (GiftSceneBean.DataBean.ShSetBean bean : data.getSh_set()) {
                // The tab matching set_id is added already selected, and index2 records its
                // position for the banner. If nothing matches, index2 stays 0.
                if (!set_id.equals(bean.getSh_id())) {
                    tabMenu.addTab(tabMenu.newTab().setText(bean.getSh_name()), false);
                } else {
                    index2 = index;
                    tabMenu.addTab(tabMenu.newTab().setText(bean.getSh_name()), true);
                }
                index++;
            }
            UIUtils.setIndicator(tabMenu, ScreenUtils.dp2px(4), ScreenUtils.dp2px(4));

            // The listener is attached after the tabs are added, so the initial selection does not
            // trigger a reload.
            tabMenu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Log.i("TAG", "onTabSelected: ");
                    // Positions map into the category list of the first response, which this
                    // listener keeps.
                    set_id=data.getSh_set().get(tab.getPosition()).getSh_id();
                    // A new category may have different sub-categories, so the next response must
                    // rebuild their tabs.
                    set_map_id_changed = true;
                    if (productList != null) {
                        productList.clear();
                        sceneListAdapter.notifyDataSetChanged();
                    }
                    sceneListAdapter.setEnableLoadMore(true);
                    App.picasso.load(data.getSh_set().get(tab.getPosition()).getSh_image()).into(holder.ivBanner);
                    holder.etStart.setText("");
                    holder.etEnd.setText("");
                    etStart.setText("");
                    etEnd.setText("");
                    setIntervel();
                    // Switching category resets the sub-category to "all" and reloads page 1 with
                    // no price bounds.
                    set_map_id="0";
                    mPresenter.giftScene("1", "20", "0", "0",set_id,"0");
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            if (!TextUtils.isEmpty(data.getSh_set().get(index2).getSh_image()))
                App.picasso.load(data.getSh_set().get(index2).getSh_image()).into(holder.ivBanner);
        }
    }

    private void initSetMap(GiftSceneBean.DataBean data) {
        // Rebuilds only when a rebuild is expected and the response carries sub-categories. Both
        // the header row and the pinned row are emptied of tabs and listeners first.
        if (data.getSh_set_maps() != null && data.getSh_set_maps().size() > 0 && set_map_id_changed) {
            Log.i("TAG", "showData: set_map_id_changed" + set_map_id_changed);
            holder.rlBrandsSelector.setVisibility(View.VISIBLE);
            holder.tlTabs.removeAllTabs();
            holder.tlTabs.clearOnTabSelectedListeners();
            tlTabs2.removeAllTabs();
            tlTabs2.clearOnTabSelectedListeners();
            // Prepend an "all" entry with id "0"
            GiftSceneBean.DataBean.ShSetMapsBean bean = new GiftSceneBean.DataBean.ShSetMapsBean();
            bean.setSh_name("全部");
            bean.setSh_id("0");
            // setMapList is the response's own list, so inserting "all" also grows
            // data.getSh_set_maps(). That keeps index i valid in the loops below, which reset
            // every entry's select flag.
            setMapList = data.getSh_set_maps();
            setMapList.add(0, bean);

            // Builds the header row. Tabs are added unselected, with custom views that carry the
            // name.
            for (int i = 0; i < setMapList.size(); i++) {
                RelativeLayout relativeLayout = (RelativeLayout) View.inflate(mContext, R.layout.item_gift_name, null);
                TextView textView = relativeLayout.findViewById(R.id.tv_brand);
                textView.setText(setMapList.get(i).getSh_name());
                holder.tlTabs.addTab(holder.tlTabs.newTab().setCustomView(relativeLayout), false);
                textView.setSelected(false);
                data.getSh_set_maps().get(i).setSelect(false);
            }

            // Builds the pinned row in the same way, so both rows share positions with setMapList.
            for (int i = 0; i < setMapList.size(); i++) {
                RelativeLayout relativeLayout = (RelativeLayout) View.inflate(mContext, R.layout.item_gift_name, null);
                TextView textView = relativeLayout.findViewById(R.id.tv_brand);
                textView.setText(setMapList.get(i).getSh_name());
                tlTabs2.addTab(tlTabs2.newTab().setCustomView(relativeLayout), false);
                textView.setSelected(false);
                data.getSh_set_maps().get(i).setSelect(false);
            }

            // Only the label of the "all" entry is marked selected. No tab is selected through the
            // TabLayout.
            tlTabs2.getTabAt(0).getCustomView().findViewById(R.id.tv_brand).setSelected(true);
            holder.tlTabs.getTabAt(0).getCustomView().findViewById(R.id.tv_brand).setSelected(true);

            holder.tlTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Log.i("TAG", "tlTabs: "+tab.getPosition()+"::"+tab.isSelected());
                    tab.getCustomView().findViewById(R.id.tv_brand).setSelected(true);
                    // Keeps the pinned row in step. The pinned listener sees the header tab
                    // already selected and does not select it again, which ends the exchange.
                    if (!tlTabs2.getTabAt(tab.getPosition()).isSelected()) {
                        tlTabs2.getTabAt(tab.getPosition()).select();
                    }

                    // Choosing a sub-category clears the loaded products and the price range in
                    // both the inputs and the fields, then reloads page 1 for it with prices "0".
                    setMapList.get(tab.getPosition()).setSelect(true);
                    if (productList != null) {
                        productList.clear();
                        sceneListAdapter.notifyDataSetChanged();
                    }
                    sceneListAdapter.setEnableLoadMore(true);
                    set_map_id = setMapList.get(tab.getPosition()).getSh_id();
                    holder.etStart.setText("");
                    holder.etEnd.setText("");
                    etStart.setText("");
                    etEnd.setText("");
                    startPrice="";
                    endPrice="";
                    if (GiftSenceActivity.this.data != null) setIntervel();
                    mPresenter.giftScene("1", "20", "0", "0", set_id,set_map_id);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Drops the flag and the highlight of the tab that lost its selection.
                    setMapList.get(tab.getPosition()).setSelect(false);
                    tab.getCustomView().findViewById(R.id.tv_brand).setSelected(false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // The pinned tabs only mirror the selection into the header tabs
            tlTabs2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Log.i("TAG", "tlTabs2: ");
                    tab.getCustomView().findViewById(R.id.tv_brand).setSelected(true);
                    if (!holder.tlTabs.getTabAt(tab.getPosition()).isSelected()) {
                        Log.i("TAG", "tlTabs2: +++++");
                        holder.tlTabs.getTabAt(tab.getPosition()).select();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    tab.getCustomView().findViewById(R.id.tv_brand).setSelected(false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Later responses keep these tabs until a category change sets the flag again.
            set_map_id_changed = false;

            // The count includes the added "all" entry, so three sub-categories from the response
            // give 4 and no arrows. Five or more entries show both arrows.
            if (data.getSh_set_maps() != null && data.getSh_set_maps().size() <= 4) {
                rlArrowRight2.setVisibility(View.GONE);
                holder.rlArrowRight.setVisibility(View.GONE);

            } else {
                rlArrowRight2.setVisibility(View.VISIBLE);
                holder.rlArrowRight.setVisibility(View.VISIBLE);
            }
            recyclerView.postDelayed(() -> {

            }, 100L);
        } else {
            // When a rebuild was expected but the response has no sub-categories, both selectors
            // are hidden.
            if (set_map_id_changed) {
                holder.rlBrandsSelector.setVisibility(View.GONE);
                rlBrandsSelector2.setVisibility(View.GONE);
            }
            set_map_id_changed = false;
        }
    }

    /**
     * Rebuilds the theme blocks from scratch on each response, which shows the title. Without
     * themes, the container and the title are hidden.
     */
    private void setThemeData(GiftSceneBean.DataBean data) {
        if (data.getSh_themes() != null && data.getSh_themes().size() > 0) {
            holder.llThemeCon.setVisibility(View.VISIBLE);
            holder.rlTitle.setVisibility(View.VISIBLE);
            holder.llThemeCon.removeAllViews();
            View idView = null;
            for (GiftSceneBean.DataBean.ShThemesBean bean : data.getSh_themes()) {
                View view1 = View.inflate(mContext, R.layout.view_scene_theme, null);
                ImageView imageView = view1.findViewById(R.id.iv_theme);
                // A theme image opens the detail page only when the theme has a url. Its name and
                // image are passed along for sharing.
                if (!TextUtils.isEmpty(bean.getSh_url())) {
                    imageView.setOnClickListener(v -> {
                        startActivitry(QualifyDetailActivity.class,new String[][]{{"url",bean.getSh_url()},{"title",bean.getSh_name()},{"share_image",bean.getSh_image()}});
                    });
                }
                TextView tvDesc = view1.findViewById(R.id.tv_theme_desc);
                idView = view1.findViewById(R.id.view_block);
                RecyclerView recyclerViewTheme = view1.findViewById(R.id.recyclerViewTheme);
                App.picasso.load(bean.getSh_image()).into(imageView);
                tvDesc.setText(bean.getSh_subject());
                // Each theme with products gets its own horizontal list and adapter. A tap opens
                // that product's detail screen.
                if (bean.getSh_product() != null && bean.getSh_product().size() > 0) {
                    recyclerViewTheme.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    zhengGiftAdapter = new ZhengGiftAdapter();
                    recyclerViewTheme.setAdapter(zhengGiftAdapter);
                    zhengGiftAdapter.setNewData(bean.getSh_product());
                    zhengGiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            startActivitry(GoodsDetailActivity.class, new String[][]{{"id", bean.getSh_product().get(position).getSh_id()}});
                        }
                    });
                } else {
                    recyclerViewTheme.setVisibility(View.GONE);
                }
                holder.llThemeCon.addView(view1);
            }
            // Hide the divider block of the last theme
            idView.setVisibility(View.GONE);
        } else {
            holder.llThemeCon.setVisibility(View.GONE);
            holder.rlTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the default range text from the stored response's max price, so this.data must be
     * set. Example: "800" gives "¥0 - ¥800", and "1500" reaches 1000 and gives "¥0 - ¥1500+".
     */
    private void setIntervel() {
        if (Double.valueOf(data.getSh_max_price())<1000){
            tvIntervel.setText("¥0 - ¥"+data.getSh_max_price());
        }else {
            tvIntervel.setText("¥0 - ¥"+data.getSh_max_price()+"+");
        }
    }
    /**
     * Routes a link key: fixed keys open product, shop, process or quality screens, "video" does
     * nothing, and any other value opens a detail page as a url.
     */
    private void goAnyWhere(String url, String id, String share_image) {
        switch (url) {
            case "product":
                startActivitry(GoodsDetailActivity.class, new String[][]{{"id", id}});
                break;
            case "seller":
                startActivitry(ShopActivity.class, new String[][]{{"seller_id", id}});
                break;
            case "process":
                startActivity(new Intent(mContext, ArtisanActivity.class));
                break;
            case "quality":
                startActivity(new Intent(mContext, QualifyActivity.class));
                break;
            case "video":
                break;
            default:
                startActivitry(QualifyDetailActivity.class, new String[][]{{"url", url}, {"share_image", share_image}});
                break;
        }
    }
    /**
     * Stops the refresh spinner and marks the pending page load as failed in the adapter.
     */
    @Override
    public void showFailed() {
        refreshLayout.setRefreshing(false);
        sceneListAdapter.loadMoreFail();
    }

    /**
     * Binds the views of the inflated header. It is bound against the header view, so ids it
     * shares with the activity layout resolve to the header copies.
     */
    static class ViewHolder {
        @BindView(R.id.iv_banner)
        ImageView ivBanner;
        @BindView(R.id.et_start)
        EditText etStart;
        @BindView(R.id.et_end)
        EditText etEnd;
        @BindView(R.id.tl_tabs)
        TabLayout tlTabs;
        @BindView(R.id.tv_all_brand)
        TextView tvAllBrand;
        @BindView(R.id.rl_arrow_right)
        RelativeLayout rlArrowRight;
        @BindView(R.id.rl_right)
        RelativeLayout rlRight;
        @BindView(R.id.tv_confirm)
        TextView tvConfirm;
        @BindView(R.id.ll_price_intervel)
        LinearLayout llPriceIntervel;
        @BindView(R.id.rl_brands_selector)
        RelativeLayout rlBrandsSelector;
        @BindView(R.id.ll_theme_con)
        LinearLayout llThemeCon;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.tv_price_intervel)
        TextView tvPriceIntervel;
        @BindView(R.id.tv_tag_select)
        TextView tvTagSelect;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
