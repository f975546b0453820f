/*
 * Shows a two-column, paged product grid for one category, with a brand tab strip, a sort bar and
 * a side drawer of price, attribute and promotion filters. Brand data comes either from intent
 * extras or, when the screen is opened from the first page, from a brand-list request whose result
 * reaches showBrandList. Both paths end in initViews, whose delayed tab selection triggers the
 * first product load. Filter and sort choices accumulate in conditionBean and sort. Each fresh
 * query clears goodList and asks the presenter for page 1, while showSearchGood appends every
 * returned page and decides whether paging continues. The sort bar exists twice, once in the list
 * header held by holder and once pinned above the list, and sort and filter changes recolour both
 * copies.
 */
package com.dralabex.shihanbainian.modules.category;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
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
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.category.beans.CategoryBrandBean;
import com.dralabex.shihanbainian.modules.category.beans.CategoryFirstBean;
import com.dralabex.shihanbainian.modules.category.contract.CategoryDetailContract;
import com.dralabex.shihanbainian.modules.category.contract.CategoryDetailPresenter;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.SearchConditionBean;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.search.SearchGoodBean;
import com.dralabex.shihanbainian.modules.search.adapter.OtherGridAdapter;
import com.dralabex.shihanbainian.modules.search.adapter.PromotionAdapter;
import com.dralabex.shihanbainian.modules.search.adapter.SearchGoodRecyclerAdapter;
import com.dralabex.shihanbainian.utils.CloneUtil;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.GoodsItemDecoration;
import com.dralabex.shihanbainian.widget.NonScrollGridView;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryDetailActivity extends BaseActivity<CategoryDetailPresenter> implements CategoryDetailContract.View {

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_brands_selector)
    RelativeLayout rlBrandsSelector;
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.et_max_price)
    EditText etMaxPrice;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.tv_all_brand)
    TextView tvAllBrand;
    @BindView(R.id.rl_arrow_right)
    RelativeLayout rlArrowRight;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.ll_condition_other)
    LinearLayout llConditionOther;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.noScrollPromotion)
    NonScrollGridView noScrollPromotion;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.left_drawer)
    RelativeLayout leftDrawer;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_selector)
    LinearLayout llSelector;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sale_volume)
    TextView tvSaleVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_filt)
    TextView tvFilt;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    /**
     * Views of the list header; its sort bar mirrors the pinned one, and its screen position
     * drives the sticky-bar check.
     */
    private ViewHolder holder;
    /**
     * Set only when the screen is opened with a category extra; it stays null on the first-page
     * path.
     */
    private CategoryFirstBean.DataBean category;
    /**
     * Brand data whose sh_brands list gains an extra entry at index 0 in initViews, so tab, pop-up
     * and list indices line up from then on.
     */
    private CategoryBrandBean.DataBean brands;
    private SearchGoodRecyclerAdapter searchGoodRecyclerAdapter;
    private View footView;
    private View headView;
    /**
     * Products loaded so far across all pages. It is null until the first response, and its size
     * sets both the next page number and the stop condition.
     */
    private List<SearchGoodBean.DataBean.ShProductsBean> goodList;
    /**
     * Total product count reported by the most recent response.
     */
    private int total;
    ImageView iv_bottom;
    private PromotionAdapter promotionAdapter;
    private SelectorPopWindow pop;
    /**
     * Whether the brand pop-up is open. The pop-up's onDismiss also resets it, so dismissals from
     * outside keep it in sync.
     */
    private boolean popShowing;
    /**
     * The value "firstpage" selects the path that fetches brands from the server instead of
     * reading them from the intent.
     */
    private String from;
    private View emptyView;
    /**
     * Holds the active filters: brand ids, price range, attribute map and promotion type. Every
     * list request and setSelectTag read it.
     */
    private SearchConditionBean conditionBean;
    private String image;
    private String title;
    String keyword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);
        ButterKnife.bind(this);
        from = getBundleString("from");
        footView = View.inflate(mContext, R.layout.bottom_image, null);
        iv_bottom = (ImageView) footView.findViewById(R.id.iv_bottom);
        headView = View.inflate(mContext, R.layout.category_detail_head, null);
        holder = new ViewHolder(headView);
        conditionBean = new SearchConditionBean();
        //初始化recyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GoodsItemDecoration(ScreenUtils.dp2px(5)));
        searchGoodRecyclerAdapter = new SearchGoodRecyclerAdapter();
        recyclerView.setAdapter(searchGoodRecyclerAdapter);
        searchGoodRecyclerAdapter.bindToRecyclerView(recyclerView);
        emptyView = View.inflate(mContext, R.layout.null_pinlei, null);
        searchGoodRecyclerAdapter.setEmptyView(emptyView);
        emptyView.setVisibility(View.GONE);
        searchGoodRecyclerAdapter.addHeaderView(headView);
        // Keeps the header above the empty view, so brand tabs and the sort bar stay usable when a
        // query returns nothing.
        searchGoodRecyclerAdapter.setHeaderAndEmpty(true);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(300));

        // The empty view gets a fixed height of 300 dp instead of filling the list.
        searchGoodRecyclerAdapter.getEmptyView().setLayoutParams(params);

        searchGoodRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips clicks that arrive after the list was cleared or before the first page
                // arrived.
                if (goodList != null && goodList.size() > position) {
                    startActivitry(GoodsDetailActivity.class, new String[][]{{"id", goodList.get(position).getSh_id()}});
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Compares the header sort bar's on-screen y with the pinned bar's y, which is
                // captured once in onPreDraw. When the header copy reaches or passes that line,
                // the pinned copy is shown so the bar appears to stick; below that line the pinned
                // copy is hidden.
                int[] location = new int[2];
                holder.llSelector.getLocationOnScreen(location);
                if (location[1] <= ll_location[1]) {
                    llSelector.setVisibility(View.VISIBLE);
                } else {
                    llSelector.setVisibility(View.GONE);
                }
            }
        });
        llSelector.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed on its first call, so the position is captured only once, after
                        // layout and before the first frame is drawn.
                        llSelector.getViewTreeObserver().removeOnPreDrawListener(this);
                        llSelector.getLocationOnScreen(ll_location);
                        return true;
                    }
                });


        searchGoodRecyclerAdapter.setOnLoadMoreListener(() -> {
            // Fetches more only while fewer items than total are loaded. The page requested is
            // (loaded / 20) + 1 with a page size of 20, so with 40 items loaded it asks for page
            // 3.
            if (goodList.size() < total) {
                setSelectTag();
                ((CategoryDetailPresenter) mPresenter).getBrandGoodList(false, conditionBean.getAttributes(), conditionBean.getBrand_ids(), cids, conditionBean.getStart_price(), conditionBean.getEnd_price(), keyword, (goodList.size() / Integer.valueOf("20")) + 1 + "", "20", sort, conditionBean.getPromotion_type());
            }
        }, recyclerView);
        // Pull-to-refresh drops every drawer filter, returns the sort to default and reloads page
        // 1.
        swipeLayout.setOnRefreshListener(() -> {
            getGoodsFirstPage();
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming touches while a refresh runs blocks scrolling and item clicks until
                // the response arrives.
                if (swipeLayout.isRefreshing()) {
                    return true;
                }
                return false;
            }
        });
        holder.tvFilt.setOnClickListener(v -> {
            drawerLayout.openDrawer(GravityCompat.END);
        });
        // The footer appears only after the last page, and it opens the shop of the first selected
        // brand.
        footView.setOnClickListener(v -> {
            if (conditionBean.getBrand_ids() != null && conditionBean.getBrand_ids().size() > 0) {
                startActivitry(ShopActivity.class, new String[][]{{"brand_id", conditionBean.getBrand_ids().get(0)}});
            }
        });
        // On this path brands come from the server, and initViews runs later from showBrandList.
        if ("firstpage".equals(from)) {
            brandId = "0";
            cid = getBundleString("cid");
            mPresenter.getCategoryBrandList(getBundleString("cid"));
            image = getBundleString("image");
            title = getBundleString("title");
            //不需要传位置
            position = 0;
        } else {
            // Both extras are required here. position indexes sh_brands before initViews inserts
            // its extra entry.
            category = (CategoryFirstBean.DataBean) getIntent().getSerializableExtra("category");
            cid = category.getSh_id();
            brands = (CategoryBrandBean.DataBean) getIntent().getSerializableExtra("brands");
            position = getIntent().getIntExtra("position", 0);
            brandId = brands.getSh_brands().get(position).getSh_id();
            cids = getIntent().getStringExtra("cids");
            image = category.getSh_image();
            title = category.getSh_name();
            initViews();
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // GridLayoutManager extends LinearLayoutManager, so the cast holds. Item 0 is the
                // header, so the back-to-top button stays hidden while the header is the first
                // visible item. The check runs only when the scroll state changes.
                int firstVisibleItem = ((LinearLayoutManager) (recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                if (firstVisibleItem == 0) {
                    ivBackTop.setVisibility(View.INVISIBLE);
                } else {
                    ivBackTop.setVisibility(View.VISIBLE);
                }
            }
        });
        ivBackTop.setOnClickListener(v -> recyclerView.smoothScrollToPosition(0));
    }

    @Override
    protected void onResume() {
        // Logs an analytics event each time the screen resumes.
        MobclickAgent.onEvent(mContext, "page_category_detail");
        super.onResume();

    }

    /**
     * Resets the list, the drawer filters and the sort to "new", then fetches page 1 for brandId
     * within cid. It calls getProductList, which takes only brand, category, page, size and sort,
     * so attribute, price and promotion filters are not sent.
     */
    private void getGoodsFirstPage() {
        if (goodList != null) {
            goodList.clear();
            emptyView.setVisibility(View.GONE);
            searchGoodRecyclerAdapter.notifyDataSetChanged();
        }
        // Turns paging back on, because showSearchGood turns it off after the last page.
        searchGoodRecyclerAdapter.setEnableLoadMore(true);
        // resetAttr clears the drawer inputs and check flags but leaves the price and attribute
        // entries of conditionBean set, so those are cleared just below.
        resetAttr();
        conditionBean.setStart_price("");
        conditionBean.setEnd_price("");
        conditionBean.setAttributes(null);
        // Moves the sort back to "new" and restores the default colours and the neutral price icon
        // on both bar copies.
        if (!"new".equals(sort)) {
            if ("hot".equals(sort)) {
                tvDefault.setTextColor(getResources().getColor(R.color.text_red));
                tvSaleVolume.setTextColor(0xff222222);
                holder.tvDefault.setTextColor(getResources().getColor(R.color.text_red));
                holder.tvSaleVolume.setTextColor(0xff222222);
                sort = "new";
            } else if ("price_desc".equals(sort) || "price_asc".equals(sort)) {
                tvDefault.setTextColor(getResources().getColor(R.color.text_red));
                tvSaleVolume.setTextColor(0xff222222);
                holder.tvDefault.setTextColor(getResources().getColor(R.color.text_red));
                holder.tvSaleVolume.setTextColor(0xff222222);
                Drawable drawable = getResources().getDrawable(R.mipmap.paixu_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, drawable, null);
                holder.tvPrice.setCompoundDrawables(null, null, drawable, null);
                tvPrice.setTextColor(0xff222222);
                holder.tvPrice.setTextColor(0xff222222);
                sort = "new";
            }
        }
        // Runs after the reset, so the filter label reflects the cleared conditions.
        setSelectTag();
        // A null or empty brand id is sent as "0".
        if (TextUtils.isEmpty(brandId)) brandId = "0";
        mPresenter.getProductList(brandId, cid, "1", "20", sort);
    }

    /**
     * Highlights the filter label and icon on both bar copies when any filter is active: a start
     * or end price, a non-empty attribute map, a promotion type or a non-empty cids list. An empty
     * attribute map, which is what you get when nothing is checked, counts as no filter.
     */
    private void setSelectTag() {
        if (!TextUtils.isEmpty(conditionBean.getStart_price()) || !TextUtils.isEmpty(conditionBean.getEnd_price()) || (conditionBean.getAttributes() != null && conditionBean.getAttributes().size() != 0) || !TextUtils.isEmpty(conditionBean.getPromotion_type()) || (conditionBean.getCids() != null && conditionBean.getCids().size() != 0)) {
            tvFilt.setTextColor(getResources().getColor(R.color.text_red));
            Drawable drawable = getResources().getDrawable(R.mipmap.shaixuan_select_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFilt.setCompoundDrawables(null, null, drawable, null);
            holder.tvFilt.setTextColor(getResources().getColor(R.color.text_red));
            holder.tvFilt.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvFilt.setTextColor(0xff222222);
            Drawable drawable = getResources().getDrawable(R.mipmap.shaixuan_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFilt.setCompoundDrawables(null, null, drawable, null);
            holder.tvFilt.setTextColor(0xff222222);
            holder.tvFilt.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Builds the banner, title, footer image and brand tabs from brands, creates the brand pop-up
     * and wires the tab and pop-up listeners. On its first call it also schedules the initial tab
     * selection.
     */
    private void initViews() {
        CategoryBrandBean.DataBean.ShBrandsBean brandBean = new CategoryBrandBean.DataBean.ShBrandsBean();
        // The banner is resized to screen width by 144 dp.
        App.picasso.load(image).resize(ScreenUtils.getScreenWidth(), ScreenUtils.dp2px(144)).into(holder.ivBanner);
        tvTitle.setText(title);
        brandBean.setSh_category_banner(image);
        App.picasso.load(brands.getSh_brand_more_product()).into(iv_bottom);
        if (brands != null && brands.getSh_brands() != null) {
            // Sets the brand at position as the initial filter. This runs before the extra entry
            // is added, so position still refers to the original list.
            if (brands.getSh_brands().size() > position) {
                List<String> list = new ArrayList<>();
                list.add(brands.getSh_brands().get(position).getSh_id());
                conditionBean.setBrand_ids(list);
            }
            brandBean.setSh_name("全部");
            List<CategoryBrandBean.DataBean.ShBrandsBean> sh_brands = brands.getSh_brands();
            // Inserting at index 0 changes the shared brands list and shifts every real brand one
            // place to the right. Tab i, pop-up item i and sh_brands.get(i) therefore stay
            // aligned, which is why the delayed selection below uses position + 1.
            sh_brands.add(0, brandBean);
            List<View> list = new ArrayList<>();
            for (int i = 0; i < sh_brands.size(); i++) {
                LinearLayout inflate = (LinearLayout) View.inflate(mContext, R.layout.item_brand_name, null);
                TextView tv_brand = (TextView) inflate.findViewById(R.id.tv_brand);
                View indicator = inflate.findViewById(R.id.indicator);
                tv_brand.setText(sh_brands.get(i).getSh_name());
                // Tabs are added unselected, so none is selected at first. The delayed select
                // later fires onTabSelected and, with it, the first load.
                tlTabs.addTab(tlTabs.newTab().setCustomView(inflate), false);
                tv_brand.setSelected(false);
                indicator.setSelected(false);
                sh_brands.get(i).setSelect(false);
            }
            // The expand arrow is shown only when there are more than four entries, counting the
            // extra one.
            if (sh_brands.size() <= 4) {
                rlArrowRight.setVisibility(View.GONE);
            } else {
                rlArrowRight.setVisibility(View.VISIBLE);
            }
            // Gives the header copy of the sort bar the same handlers as the pinned copy.
            conditionType();
        }
        // The pop-up receives the same list as the tabs, extra entry included, so its item
        // positions match tab positions.
        pop = new SelectorPopWindow(mContext, brands.getSh_brands());
        rlArrowRight.setOnClickListener(v -> {
            if (popShowing) {
                pop.dismiss();
                popShowing = false;
                tvAllBrand.setVisibility(View.GONE);
                ivArrow.setImageResource(R.mipmap.down_icon);
            } else {
                // Below API 24 the pop-up drops down from the brand selector. From API 24 on, it
                // is placed at the absolute y just under the selector's bottom edge.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                    pop.showAsDropDown(rlBrandsSelector, 0, 0);
                } else {
                    int[] a = new int[2];
                    rlBrandsSelector.getLocationOnScreen(a);
                    int x = a[0];
                    int y = a[1];
                    pop.showAtLocation(rlBrandsSelector, Gravity.NO_GRAVITY, 0, y + rlBrandsSelector.getHeight());

                }
                pop.showAsDropDown(rlBrandsSelector);
                popShowing = true;
                tvAllBrand.setVisibility(View.VISIBLE);
                ivArrow.setImageResource(R.mipmap.shouqi_icon);
            }

        });
        pop.setOnItemClickListerner(new SelectorPopWindow.OnItemClickListerner() {
            @Override
            public void clickItem(int position) {

                List<String> list = new ArrayList<>();
                list.add(brands.getSh_brands().get(position).getSh_id());
                conditionBean.setBrand_ids(list);
                // Selecting the matching tab fires onTabSelected, which sets the brand again and
                // reloads.
                tlTabs.getTabAt(position).select();
            }

            @Override
            public void onDismiss() {
                popShowing = false;
                tvAllBrand.setVisibility(View.GONE);
                ivArrow.setImageResource(R.mipmap.down_icon);
            }
        });
        tlTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_brand).setSelected(true);
                List<String> list = new ArrayList<>();
                // tab.getPosition() indexes the same list the tabs were built from after the
                // insert.
                list.add(brands.getSh_brands().get(tab.getPosition()).getSh_id());
                conditionBean.setBrand_ids(list);
                brandId = brands.getSh_brands().get(tab.getPosition()).getSh_id();
                // Each brand change resets filters and sort and reloads page 1.
                getGoodsFirstPage();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tv_brand).setSelected(false);
                tab.getCustomView().findViewById(R.id.indicator).setSelected(false);
            }

            // Reselecting the current tab does nothing, so it does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // isFirst limits this to the first initViews call. The selection, posted 200 ms later,
        // fires onTabSelected and so performs the first product load. On the first-page path it
        // selects the extra entry at tab 0; otherwise it selects the passed brand, shifted by one.
        if (isFirst) {
            tlTabs.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ("firstpage".equals(from)) {
                        tlTabs.getTabAt(0).select();
                        tlTabs.getTabAt(0).getCustomView().findViewById(R.id.indicator).setSelected(true);
                    } else {
                        tlTabs.getTabAt(position + 1).select();
                        tlTabs.getTabAt(position + 1).getCustomView().findViewById(R.id.indicator).setSelected(true);

                    }
                }
            }, 200);
            isFirst = false;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void showSearchGood(SearchGoodBean.DataBean dataBean, boolean isAll) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        if (dataBean.getSh_products() != null) {
            if (goodList == null) {
                goodList = new ArrayList<>();
            }
            goodList.addAll(dataBean.getSh_products());
        }
        // sh_total must be a decimal integer string; otherwise Integer.valueOf throws
        // NumberFormatException.
        total = Integer.valueOf(dataBean.getSh_total());
        if (goodList == null || goodList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
        searchGoodRecyclerAdapter.setNewData(goodList);
        // Paging stops once the loaded count reaches total. For example, with total 45, pages of
        // 20, 20 and 5 bring the list to 45, load-more is disabled and the footer is attached.
        if (goodList == null || goodList.size() >= total) {
            searchGoodRecyclerAdapter.setEnableLoadMore(false);
            searchGoodRecyclerAdapter.setFooterView(footView);
            // The footer is visible only when the first selected brand id is non-empty.
            if (conditionBean.getBrand_ids() != null && conditionBean.getBrand_ids().size() > 0 && !TextUtils.isEmpty(conditionBean.getBrand_ids().get(0))) {
                footView.setVisibility(View.VISIBLE);
            } else {
                footView.setVisibility(View.GONE);
            }
        } else {
            footView.setVisibility(View.GONE);
        }

        if (isAll) {
            llConditionOther.setVisibility(View.VISIBLE);
            // Removes the previous attribute rows before adding one row per attribute.
            llConditionOther.removeAllViews();
            if (dataBean.getSh_attributes() != null) {
                // Rows bind to cloneAttrBeans rather than the response list. tv_complete and
                // resetAttr read and clear the check flags in this same list.
                cloneAttrBeans = CloneUtil.deepClone(dataBean.getSh_attributes());
                for (SearchGoodBean.DataBean.ShAttributesBean bean : cloneAttrBeans) {
                    LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.view_search_condition_selector, null);
                    final TextView textView = (TextView) view.findViewById(R.id.tv_attr_name);
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_arrow);
                    textView.setText(bean.getSh_attribute_name());
                    // The arrow icon appears only for attributes with more than nine options.
                    if (bean.getSh_options() != null && bean.getSh_options().size() > 9) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    NonScrollGridView noScrollGrid = (NonScrollGridView) view.findViewById(R.id.noScrollGrid);
                    final OtherGridAdapter gridAdapter = new OtherGridAdapter(mContext);


                    noScrollGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                            // bean is the loop variable captured for each row, so each grid
                            // toggles the options of its own attribute only.
                            final SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean shOptionsBean = bean.getSh_options().get(position);
                            if (shOptionsBean.isCheck()) {
                                shOptionsBean.setCheck(false);
                            } else {
                                shOptionsBean.setCheck(true);
                            }
                            gridAdapter.notifyDataSetChanged();
                        }
                    });
                    noScrollGrid.setAdapter(gridAdapter);
                    gridAdapter.setList(bean.getSh_options());
                    llConditionOther.addView(view);
                }
            } else {
                llConditionOther.setVisibility(View.GONE);
            }
            // A null promotion list hides the promotion section. Otherwise the list is kept in
            // clonePromotions for initPromotions.
            if (dataBean.getSh_promotions() != null) {
                clonePromotions = CloneUtil.deepClone(dataBean.getSh_promotions());
            } else {
                llActivity.setVisibility(View.GONE);
            }
            initPromotions();
        }
    }

    /**
     * Promotions shown in the drawer; also used by resetAttr to redraw the grid with nothing
     * selected.
     */
    private List<SearchGoodBean.DataBean.ShPromotionsBean> clonePromotions;
    List<SearchGoodBean.DataBean.ShAttributesBean> cloneAttrBeans;

    /**
     * Fills the promotion grid from clonePromotions, or hides the section when the list is null or
     * empty.
     */
    private void initPromotions() {
        if (clonePromotions != null && clonePromotions.size() > 0) {
            promotionAdapter = new PromotionAdapter(mContext);
            noScrollPromotion.setAdapter(promotionAdapter);
            promotionAdapter.setList(clonePromotions, "");
            noScrollPromotion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap records only that promotion's id, replacing any earlier one, and
                    // redraws the grid with it highlighted. The search itself runs when
                    // tv_complete is pressed.
                    conditionBean.setPromotion_type(clonePromotions.get(position).getSh_id());
                    promotionAdapter.setList(clonePromotions, conditionBean.getPromotion_type());
                }
            });

        } else {
            llActivity.setVisibility(View.GONE);
        }

    }


    @Override
    public void showBrandList(CategoryBrandBean.DataBean dataBean) {
        cids = dataBean.getSh_categorys();
        brands = dataBean;
        position = 0;
        initViews();
    }

    @Override
    public void searchError() {
        if (swipeLayout != null)
            swipeLayout.setRefreshing(false);
        searchGoodRecyclerAdapter.loadMoreFail();
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 处理搜索条件、搜索商品
     */
    private void searchNewCondition() {
        // Unlike getGoodsFirstPage, this keeps filters and sort and sends all of them, including
        // cids and keyword, asking for page 1 with size 20.
        if (goodList != null) {
            goodList.clear();
            emptyView.setVisibility(View.GONE);
            searchGoodRecyclerAdapter.notifyDataSetChanged();
        }
        // The footer stays hidden until showSearchGood decides whether the new result is complete.
        footView.setVisibility(View.GONE);
        setSelectTag();
        ((CategoryDetailPresenter) mPresenter).getBrandGoodList(false, conditionBean.getAttributes(), conditionBean.getBrand_ids(), cids, conditionBean.getStart_price(), conditionBean.getEnd_price(), keyword, "1", "20", sort, conditionBean.getPromotion_type());
    }

    /**
     * Rebuilds the attribute rows from cloneAttrBeans with their current check flags; resetAttr
     * calls it after clearing every flag. It hides the section when there is no attribute list,
     * but it never makes the section visible again.
     */
    private void initAttributes() {


        llConditionOther.removeAllViews();
        if (cloneAttrBeans != null) {
            for (SearchGoodBean.DataBean.ShAttributesBean bean : cloneAttrBeans) {
                LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.view_search_condition_selector, null);
                final TextView textView = (TextView) view.findViewById(R.id.tv_attr_name);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_arrow);
                textView.setText(bean.getSh_attribute_name());
                if (bean.getSh_options() != null && bean.getSh_options().size() > 9) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                NonScrollGridView noScrollGrid = (NonScrollGridView) view.findViewById(R.id.noScrollGrid);
                final OtherGridAdapter gridAdapter = new OtherGridAdapter(mContext);


                noScrollGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
                        final SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean shOptionsBean = bean.getSh_options().get(position);
                        // Moving focus to the tapped cell takes it away from the price inputs.
                        mRequestFocus(v);
                        if (shOptionsBean.isCheck()) {
                            shOptionsBean.setCheck(false);
                        } else {
                            shOptionsBean.setCheck(true);
                        }
                        gridAdapter.notifyDataSetChanged();

                    }
                });
                noScrollGrid.setAdapter(gridAdapter);
                gridAdapter.setList(bean.getSh_options());
                llConditionOther.addView(view);
            }
        } else {
            llConditionOther.setVisibility(View.GONE);
        }

    }

    private void mRequestFocus(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
    }


    /**
     * Handles the pinned sort bar and the drawer buttons. The header copy's buttons are wired in
     * conditionType and onCreate.
     */
    @OnClick({R.id.rl_back, R.id.tv_default, R.id.tv_sale_volume, R.id.tv_filt, R.id.tv_reset, R.id.tv_complete, R.id.tv_price})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:

                finish();
                break;
            case R.id.tv_price:
                clickPrice();
                break;
            case R.id.tv_default:
                clickDefault();
                break;
            case R.id.tv_sale_volume:
                clickVolume();
                break;
            case R.id.tv_filt:
                drawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.tv_reset:
                // Reset only clears the drawer; no search runs until tv_complete is pressed.
                resetAttr();
                break;
            case R.id.tv_complete:
                // Empty fields are stored as empty strings, which setSelectTag treats as no price
                // filter.
                String minPrice = etMinPrice.getText().toString().trim();
                String maxPrice = etMaxPrice.getText().toString().trim();
                conditionBean.setStart_price(minPrice);
                conditionBean.setEnd_price(maxPrice);
                // Cleared first, so the attribute filter stays null when no attribute list has
                // been loaded.
                conditionBean.setAttributes(null);
                if (cloneAttrBeans != null) {
                    // Maps each attribute id to its checked values joined by commas. For example,
                    // checking values a and b under attribute 7 yields 7 -> "a,b". Attributes with
                    // nothing checked get no key.
                    Map<String, String> keyValue = new HashMap<>();
                    for (SearchGoodBean.DataBean.ShAttributesBean bean : cloneAttrBeans) {
                        if (bean.getSh_options() != null)
                            for (SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean options : bean.getSh_options()) {
                                if (options.isCheck()) {
                                    if (keyValue.containsKey(bean.getSh_attribute_id())) {
                                        String values = keyValue.get(bean.getSh_attribute_id());
                                        keyValue.put(bean.getSh_attribute_id(), values + "," + options.getSh_value());
                                    } else {
                                        keyValue.put(bean.getSh_attribute_id(), options.getSh_value());
                                    }
                                }


                            }
                    }
                    conditionBean.setAttributes(keyValue);
                }
                // Runs the filtered search before closing the drawer.
                searchNewCondition();
                drawerLayout.closeDrawers();
                break;
        }
    }

    /**
     * Unchecks every attribute option, rebuilds the attribute rows, empties both price fields and
     * clears the promotion selection in conditionBean and in the grid.
     */
    private void resetAttr() {
        if (cloneAttrBeans != null) {
            for (SearchGoodBean.DataBean.ShAttributesBean bean : cloneAttrBeans) {
                if (bean.getSh_options() != null)
                    for (SearchGoodBean.DataBean.ShAttributesBean.ShOptionsBean options : bean.getSh_options()) {
                        options.setCheck(false);
                    }
            }
        }
        initAttributes();
        etMinPrice.setText("");
        etMaxPrice.setText("");
        conditionBean.setPromotion_type("");
        if (promotionAdapter != null)
            promotionAdapter.setList(clonePromotions, conditionBean.getPromotion_type());
    }


    /**
     * Switches the sort back to "new" and re-queries, and does nothing when the sort is already
     * "new". Leaving a price sort also restores the neutral price icon and colour on both bar
     * copies.
     */
    private void clickDefault() {
        if (!"new".equals(sort)) {
            if ("hot".equals(sort)) {
                tvDefault.setTextColor(getResources().getColor(R.color.text_red));
                tvSaleVolume.setTextColor(0xff222222);
                holder.tvDefault.setTextColor(getResources().getColor(R.color.text_red));
                holder.tvSaleVolume.setTextColor(0xff222222);
                sort = "new";
                searchNewCondition();
            } else if ("price_desc".equals(sort) || "price_asc".equals(sort)) {
                tvDefault.setTextColor(getResources().getColor(R.color.text_red));
                tvSaleVolume.setTextColor(0xff222222);
                holder.tvDefault.setTextColor(getResources().getColor(R.color.text_red));
                holder.tvSaleVolume.setTextColor(0xff222222);
                Drawable drawable = getResources().getDrawable(R.mipmap.paixu_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, drawable, null);
                holder.tvPrice.setCompoundDrawables(null, null, drawable, null);
                tvPrice.setTextColor(0xff222222);
                holder.tvPrice.setTextColor(0xff222222);
                sort = "new";
                searchNewCondition();
            }
        }
    }

    /**
     * From "new" or either price sort, switches to "hot" and re-queries. Pressing it while the
     * sort is already "hot" does nothing.
     */
    private void clickVolume() {
        if ("new".equals(sort)) {
            tvSaleVolume.setTextColor(getResources().getColor(R.color.text_red));
            tvDefault.setTextColor(0xff222222);
            holder.tvSaleVolume.setTextColor(getResources().getColor(R.color.text_red));
            holder.tvDefault.setTextColor(0xff222222);
            sort = "hot";
            searchNewCondition();
        } else {
            if ("hot".equals(sort)) {

            } else if ("price_desc".equals(sort) || "price_asc".equals(sort)) {
                Drawable drawable = getResources().getDrawable(R.mipmap.paixu_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, drawable, null);
                holder.tvPrice.setCompoundDrawables(null, null, drawable, null);
                tvSaleVolume.setTextColor(getResources().getColor(R.color.text_red));
                holder.tvSaleVolume.setTextColor(getResources().getColor(R.color.text_red));
                tvPrice.setTextColor(0xff222222);
                holder.tvPrice.setTextColor(0xff222222);
                sort = "hot";
                searchNewCondition();
            }
        }
    }

    /**
     * The first press from "new" or "hot" sorts by price descending. Later presses alternate
     * between descending and ascending and swap the arrow icon. It re-queries on every press.
     */
    private void clickPrice() {
        if ("new".equals(sort)) {
            sort = "price_desc";
            tvSaleVolume.setTextColor(0xff222222);
            tvDefault.setTextColor(0xff222222);
            holder.tvSaleVolume.setTextColor(0xff222222);
            holder.tvDefault.setTextColor(0xff222222);
            Drawable drawable = getResources().getDrawable(R.mipmap.paixu_down_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPrice.setCompoundDrawables(null, null, drawable, null);
            tvPrice.setTextColor(getResources().getColor(R.color.text_red));
            holder.tvPrice.setTextColor(getResources().getColor(R.color.text_red));
            holder.tvPrice.setCompoundDrawables(null, null, drawable, null);
        } else if ("hot".equals(sort)) {
            sort = "price_desc";
            tvSaleVolume.setTextColor(0xff222222);
            tvDefault.setTextColor(0xff222222);
            holder.tvSaleVolume.setTextColor(0xff222222);
            holder.tvDefault.setTextColor(0xff222222);
            Drawable drawable = getResources().getDrawable(R.mipmap.paixu_down_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPrice.setTextColor(getResources().getColor(R.color.text_red));
            holder.tvPrice.setTextColor(getResources().getColor(R.color.text_red));
            tvPrice.setCompoundDrawables(null, null, drawable, null);
            holder.tvPrice.setCompoundDrawables(null, null, drawable, null);
        } else if ("price_desc".equals(sort)) {
            sort = "price_asc";
            Drawable drawable = getResources().getDrawable(R.mipmap.paixu_top_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPrice.setCompoundDrawables(null, null, drawable, null);
            holder.tvPrice.setCompoundDrawables(null, null, drawable, null);
        } else if ("price_asc".equals(sort)) {
            sort = "price_desc";
            Drawable drawable = getResources().getDrawable(R.mipmap.paixu_down_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPrice.setCompoundDrawables(null, null, drawable, null);
            holder.tvPrice.setCompoundDrawables(null, null, drawable, null);
        }
        searchNewCondition();
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard through the max-price field before the screen pauses.
        hideSoftInput(etMaxPrice);
        super.onPause();

    }

    /**
     * Routes the header copy's sort buttons to the same handlers as the pinned bar, so both copies
     * change sort the same way.
     */
    private void conditionType() {
        holder.tvDefault.setOnClickListener(v -> clickDefault());
        holder.tvSaleVolume.setOnClickListener(v -> clickVolume());
        holder.tvPrice.setOnClickListener(v -> clickPrice());
    }

    /**
     * Screen position of the pinned sort bar, filled once by the pre-draw listener. Index 1 is the
     * y that the header copy is compared with while scrolling.
     */
    private int[] ll_location = new int[2];

    /**
     * Holds the header's banner and its copy of the sort bar; ButterKnife binds it to the inflated
     * header view.
     */
    static class ViewHolder {
        @BindView(R.id.iv_banner)
        ImageView ivBanner;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.tv_sale_volume)
        TextView tvSaleVolume;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_filt)
        TextView tvFilt;
        @BindView(R.id.ll_selector)
        LinearLayout llSelector;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Current sort key: "new", "hot", "price_desc" or "price_asc", starting at "new".
     */
    String sort = "new";
    /**
     * Index of the initially chosen brand in sh_brands before the extra entry is inserted; 0 on
     * the first-page path.
     */
    private int position;
    private String cid;
    /**
     * Brand id sent by getGoodsFirstPage; updated on each tab selection.
     */
    private String brandId = "0";
    /**
     * Category ids sent with getBrandGoodList, taken from the intent or from the brand response.
     */
    private String cids;
    /**
     * Cleared after initViews schedules the initial tab selection, so that selection happens only
     * once.
     */
    private boolean isFirst = true;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    PagerAdapter pagerAdapter;

    private void checkBrand(@IdRes int position) {

    }

}
