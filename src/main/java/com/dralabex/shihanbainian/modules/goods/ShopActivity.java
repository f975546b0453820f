/*
 * Shows one shop's page as a two-column product grid whose header holds the shop banner, logo,
 * name, description WebView, a recommended-products strip and a paged new-products carousel.
 * onCreate wires the views and listeners and asks the presenter for page 1. Each presenter reply
 * arrives in getSellerResult, which fills the header and appends that page to productsBeenList.
 * Pull-to-refresh clears the list and starts again, and load-more asks for the next page until
 * total_row items are held. The collect button calls the presenter, whose success callbacks flip
 * collect_state and the button look, and onDestroy detaches and destroys the header WebView.
 */
package com.dralabex.shihanbainian.modules.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.MainActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.FrozenDialog;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.base.ShareDialog;
import com.dralabex.shihanbainian.modules.goods.adapter.NewGoodPagerAdapter;
import com.dralabex.shihanbainian.modules.goods.adapter.ShopGoodRecyclerAdapter;
import com.dralabex.shihanbainian.modules.goods.adapter.ZhengAdapter;
import com.dralabex.shihanbainian.modules.goods.beans.ShopBean;
import com.dralabex.shihanbainian.modules.goods.contract.ShopContract;
import com.dralabex.shihanbainian.modules.goods.contract.ShopPresenter;
import com.dralabex.shihanbainian.modules.login.LoginActivity;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.GoodsItemDecoration;
import com.dralabex.shihanbainian.widget.MaterialBadgeTextView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 店铺信息
public class ShopActivity extends BaseActivity<ShopPresenter> implements ShopContract.View {


    /**
     * ButterKnife.bind(this) in onCreate fills these view fields, so they are only usable after
     * setContentView and bind have both run.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Latest seller payload from getSellerResult and null until the first reply, which is why the
     * collect, licence and share handlers check it before use.
     */
    ShopBean.DataBean dataBean;
    private ShopGoodRecyclerAdapter recyclerAdapter;
    /**
     * Total product count reported with each reply; paging stops once productsBeenList holds this
     * many items.
     */
    private int total_row;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    RxBus rxBus;
    /**
     * Header layout inflated once and added to the grid adapter, so it scrolls with the products
     * and sits at adapter position 0.
     */
    private View viewHead;
    private ViewHolder holder;
    /**
     * Lets the shop description load into the WebView only on the first reply, so later pages and
     * refreshes do not reload it.
     */
    private boolean isFirstWeb = true;
    private ZhengAdapter zhengAdapter;
    /**
     * Favourite flag as a string: "1" means collected, and the collect button removes the
     * favourite on "1" and adds one otherwise.
     */
    private String collect_state;
    /**
     * True while the description panel is expanded; the rlWeb click handler flips it.
     */
    private boolean isOpen = false;
    /**
     * When "1", the share dialog is switched to its earning mode with setEarn.
     */
    private String isPartner;
    /**
     * Accumulates products across pages. It stays null until the first reply with products, then
     * is reused and cleared on refresh. The adapter is given this same list instance, so clearing
     * it also empties the grid.
     */
    List<ShopBean.DataBean.ShProductsBean> productsBeenList;
    /**
     * Footer that is made visible once every product has been loaded.
     */
    private View footView;
    /**
     * brand_id and seller_id come from the launch extras and are passed unchanged on every
     * getSeller request.
     */
    private String brand_id;
    private String seller_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        // The header is inflated and bound before addHeaderView, and its views receive listeners
        // further down in this method.
        viewHead = View.inflate(mContext, R.layout.view_shop_head, null);
        holder = new ViewHolder(viewHead);
        footView = View.inflate(mContext, R.layout.view_foot3_view, null);
        recyclerAdapter = new ShopGoodRecyclerAdapter();
        // Two columns with a 5 dp item decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new GoodsItemDecoration(ScreenUtils.dp2px(5)));
        recyclerView.setAdapter(recyclerAdapter);
        // Gives the adapter its RecyclerView before the header, footer and load-more listener are
        // attached.
        recyclerAdapter.bindToRecyclerView(recyclerView);
        recyclerAdapter.addHeaderView(viewHead);
        recyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check ignores positions with no matching product, for example a click
                // before any page has arrived.
                if (productsBeenList != null && productsBeenList.size() > position)
                    startActivitry(GoodsDetailActivity.class,
                            new String[][]{{"id", productsBeenList.get(position).getSh_id()}});
            }
        });
        recyclerAdapter.setFooterView(footView);
        // Fixes the footer at full width and 20 dp high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(20));
        footView.setLayoutParams(params);
        rxBus = RxBus.$();
        brand_id = getBundleString("brand_id");
        seller_id = getBundleString("seller_id");
        // JavaScript is enabled for the description HTML; onDestroy turns it off again before
        // destroying the WebView.
        holder.webView.getSettings().setJavaScriptEnabled(true);

        holder.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A frozen account (Config.FROZEN equal to "2") only gets the frozen dialog;
                // otherwise a non-empty CUSTOMER_ID counts as logged in, and an empty one opens
                // the login screen.
                if ("2".equals(Config.FROZEN)) {
                    FrozenDialog.showFrozen(mContext);
                } else if (!TextUtils.isEmpty(Config.CUSTOMER_ID)) {
                    if (dataBean != null && dataBean.getSh_seller() != null) {
                        // The choice reads collect_state, which only changes in the presenter's
                        // success callbacks, so a failed call leaves the next tap making the same
                        // request.
                        if ("1".equals(collect_state)) {
                            MobclickAgent.onEvent(mContext,"click_shop_cancel");
                            mPresenter.removeCollect(dataBean.getSh_seller().getSh_id());
                        } else {
                            MobclickAgent.onEvent(mContext,"click_shop_collection");
                            mPresenter.collectShop(dataBean.getSh_seller().getSh_id());
                        }
                    } else {
                        showToast("店铺不存在");
                    }
                } else {//为登入，跳转登入
                    startActivitry(LoginActivity.class, null);
                }
            }
        });
        // getSellerResult appends, so the list must be cleared before page 1 is requested again,
        // or the refreshed items would be added after the old ones. Load-more is re-enabled and
        // the footer hidden because both may have been switched at the end of the previous
        // listing.
        swipeLayout.setOnRefreshListener(() -> {
            if (productsBeenList != null) {
                productsBeenList.clear();
                recyclerAdapter.notifyDataSetChanged();
            }
            recyclerAdapter.setEnableLoadMore(true);
            footView.setVisibility(View.GONE);
            mPresenter.getSeller(brand_id, seller_id, "1", "20");
        });
        // Opens the licence screen with the seller's licence data as the "images" extra; nothing
        // happens before seller data has arrived.
        holder.llShopInfo.setOnClickListener(view -> {
            if (dataBean == null || dataBean.getSh_seller() == null) return;
            Intent intent = new Intent(mContext, LicenseActivity.class);
            intent.putExtra("images", (Serializable) dataBean.getSh_seller().getSh_license());
            startActivity(intent);
        });
        recyclerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests more only while fewer than total_row items are held. The next page is
                // items held divided by 20, plus one: with 40 items and total_row 45 it asks for
                // page 40/20+1 = 3, and at 45 items no request is made.
                if (productsBeenList.size() < total_row) {
                    mPresenter.getSeller(brand_id, seller_id, String.valueOf(productsBeenList.size() / Integer.valueOf("20") + 1),
                            "20");
                }
            }
        }, recyclerView);
        if (productsBeenList != null) {
            productsBeenList.clear();
            recyclerAdapter.notifyDataSetChanged();
        }
        recyclerAdapter.setEnableLoadMore(true);
        // Initial load of page "1" with "20", the same page size the load-more arithmetic divides
        // by.
        mPresenter.getSeller(brand_id, seller_id, "1", "20");
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //获取LinearLayoutManager
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取第一个可见的view下标
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                // Position 0 is the header, so the back-to-top button is hidden while the header
                // is the first visible item and shown once it scrolls away.
                if (position == 0) {
                    ivBackTop.setVisibility(View.INVISIBLE);
                } else {
                    ivBackTop.setVisibility(View.VISIBLE);
                }
            }
        });
        ivBackTop.setOnClickListener(view -> {
            recyclerView.smoothScrollToPosition(0);
        });
    }

    @Override
    protected void onResume() {
        // Logs the page event on every resume, not only on the first display.
        MobclickAgent.onEvent(mContext,"page_product_detail");
        super.onResume();
    }

    /**
     * Holds the header's views. ButterKnife.bind(this, view) fills these fields through
     * ShopActivity$ViewHolder_ViewBinding, so they are usable right after construction.
     */
    static class ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.iv_shop_logo)
        ImageView ivShopLogo;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_time)
        TextView tvShopTime;
        @BindView(R.id.ll_shop_info)
        LinearLayout llShopInfo;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.tv_collect)
        TextView tvCollect;
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;
        @BindView(R.id.webView)
        WebView webView;
        @BindView(R.id.rl_web)
        RelativeLayout rlWeb;
        @BindView(R.id.rl_web_con)
        RelativeLayout rlWebCon;
        @BindView(R.id.tv_best_good)
        TextView tvBestGood;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.rl_zheng)
        LinearLayout rlZheng;
        @BindView(R.id.newGoodVp)
        ViewPager newGoodVp;
        @BindView(R.id.new_good_indicator)
        RadioGroup newGoodIndicator;
        @BindView(R.id.ll_new_good)
        LinearLayout llNewGood;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.tv_shou)
        TextView tvShou;
        @BindView(R.id.iv_gredient)
        ImageView ivGredient;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onDestroy() {
        // WebView.destroy is meant for a WebView already removed from the view hierarchy, so it is
        // detached from its parent first, then loading is stopped and its state cleared. This runs
        // before super.onDestroy.
        if (holder.webView != null) {
            ViewParent parent = holder.webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(holder.webView);
            }
            holder.webView.stopLoading();
            holder.webView.getSettings().setJavaScriptEnabled(false);
            holder.webView.clearHistory();
            holder.webView.clearView();
            holder.webView.removeAllViews();
            holder.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void getSellerResult(ShopBean.DataBean shopBean, String isPartner) {
        // Ends the pull-to-refresh spinner when this reply answers a refresh.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        this.isPartner = isPartner;
        // Every reply, including later pages, replaces dataBean and reruns the header setup below.
        dataBean = shopBean;
        if (dataBean.getSh_seller() != null) {
            App.picasso.load(dataBean.getSh_seller().getSh_banner()).fit().into(holder.ivHead);
            // Picasso rejects an empty path but accepts null, which starts no request, so an empty
            // logo is turned into null. The logo is resized to 70 dp square.
            App.picasso.load(TextUtils.isEmpty(dataBean.getSh_seller().getSh_logo()) ? null : dataBean.getSh_seller().getSh_logo()).resize(ScreenUtils.dp2px(70), ScreenUtils.dp2px(70)).into(holder.ivShopLogo);
            holder.tvShopName.setText(dataBean.getSh_seller().getSh_store_name());
            holder.tvShopTime.setText(dataBean.getSh_seller().getSh_create_time());
            // The server's favourite flag seeds collect_state, and the branch below gives the
            // button the same look as showCollectSuccess or removeCollectSuccess.
            collect_state = dataBean.getSh_seller().getSh_is_favorite();
            if ("1".equals(dataBean.getSh_seller().getSh_is_favorite())) {
                holder.llCollect.setBackgroundResource(R.drawable.order_btn_gray);
                holder.ivCollect.setImageResource(R.mipmap.gou_dianpu);
                holder.tvCollect.setText("已收藏");
                holder.tvCollect.setTextColor(0xff999999);
            } else {
                holder.llCollect.setBackgroundResource(R.drawable.order_btn_red);
                holder.ivCollect.setImageResource(R.mipmap.add_shop);
                holder.tvCollect.setText("收藏");
            }
            if (isFirstWeb) {
                // Wraps the description HTML in a page with a device-width viewport and CSS that
                // caps images and the body at 100% width, so content does not overflow sideways.
                holder.webView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                        "initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=no\" /><style>img{max-width:100% !important;height:auto " +
                        "!important;}</style><style>" +
                        "body{max-width:100" +
                        "% !important;}</style></head><body>" + dataBean.getSh_seller().getSh_description() + "</body></html>", "text/html"
                        ,
                        "UTF-8", null);
                isFirstWeb = false;
            }
            // Collapsing fixes the panel and WebView at 230 dp, shows the more label and, 200 ms
            // later, anchors the gradient above rl_web and shows it. Expanding lets both fill
            // their parent with a 40 dp bottom margin on the WebView and hides the gradient.
            holder.rlWeb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isOpen) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ScreenUtils.dp2px(230));
                        holder.rlWebCon.setLayoutParams(params);
                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(230));
                        holder.webView.setLayoutParams(params2);
                        holder.ivArrow.setImageResource(R.mipmap.red_arrow_down);
                        holder.tvMore.setVisibility(View.VISIBLE);
                        holder.tvShou.setVisibility(View.GONE);
                        holder.ivGredient.postDelayed(() -> {
                            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) holder.ivGredient.getLayoutParams();
                            params1.addRule(RelativeLayout.ABOVE, R.id.rl_web);
                            holder.ivGredient.setLayoutParams(params1);
                            holder.ivGredient.setVisibility(View.VISIBLE);
                        }, 200);
                        isOpen = false;
                    } else {
                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        params2.bottomMargin = ScreenUtils.dp2px(40);
                        holder.webView.setLayoutParams(params2);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        holder.rlWebCon.setLayoutParams(params);
                        holder.ivArrow.setImageResource(R.mipmap.red_arrow_up);
                        holder.tvMore.setVisibility(View.GONE);
                        holder.tvShou.setVisibility(View.VISIBLE);
                        holder.ivGredient.setVisibility(View.GONE);
                        isOpen = true;
                    }
                }
            });
        }

        // The recommended strip is shown only when the reply has at least one recommended product,
        // as a horizontal list.
        if (shopBean.getSh_product_recom() != null && shopBean.getSh_product_recom().size() > 0) {//推荐商品
            holder.rlZheng.setVisibility(View.VISIBLE);
            zhengAdapter = new ZhengAdapter();
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recyclerView.setLayoutManager(manager);
            holder.recyclerView.setAdapter(zhengAdapter);
            zhengAdapter.setNewData(shopBean.getSh_product_recom());
            zhengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MobclickAgent.onEvent(mContext,"click_Important_commodity");
                    // The click reads the product id from the same shopBean list the adapter was
                    // given, indexed by the clicked position.
                    startActivitry(GoodsDetailActivity.class,
                            new String[][]{{"id", shopBean.getSh_product_recom().get(position).getSh_product_id()}});
                }
            });
        }

        // The new-products carousel is shown only when the reply lists at least one new product.
        if (shopBean.getSh_new_products() != null && shopBean.getSh_new_products().size() > 0) {//新品
            holder.llNewGood.setVisibility(View.VISIBLE);
            List<ShopBean.DataBean.ShNewProductsBean> sh_new_products = shopBean.getSh_new_products();
            NewGoodPagerAdapter adapter = new NewGoodPagerAdapter(this);
            holder.newGoodVp.setAdapter(adapter);
            adapter.setList(sh_new_products);
            // Old indicator dots are removed first, so a repeated reply does not add a second set.
            holder.newGoodIndicator.removeAllViews();
            for (int i = 0; i < sh_new_products.size(); i++) {
                RadioButton radioCheckBox = (RadioButton) View.inflate(this, R.layout.radio_button, null);
                radioCheckBox.setLayoutParams(new LinearLayout.LayoutParams(MaterialBadgeTextView.dp2px(this, 6),
                        MaterialBadgeTextView.dp2px(this, 6)));
                // Each dot's id is its index, so check(position) in onPageSelected selects the dot
                // for that page; for example, page 2 checks the button with id 2.
                radioCheckBox.setId(i);
                holder.newGoodIndicator.addView(radioCheckBox);
                // RadioGroup is a LinearLayout, so its children take LinearLayout params; margins
                // are set after addView, giving each 6 dp dot 5 dp on either side.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioCheckBox.getLayoutParams();
                layoutParams.leftMargin = MaterialBadgeTextView.dp2px(this, 5);
                layoutParams.rightMargin = MaterialBadgeTextView.dp2px(this, 5);
                radioCheckBox.setLayoutParams(layoutParams);
            }
            // Checks the first dot to match the pager's initial page 0.
            holder.newGoodIndicator.check(0);
            holder.newGoodVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    holder.newGoodIndicator.check(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
        // A null or non-numeric total row value makes Integer.valueOf throw NumberFormatException
        // here.
        total_row = Integer.valueOf(shopBean.getSh_total_rows());

        if (shopBean.getSh_products() != null) {
            if (productsBeenList == null) {
                productsBeenList = new ArrayList<>();
            }
            // Appends this page and hands the same list back to the adapter. With total_row 45,
            // pages of 20, 20 and 5 bring the list to 45, so load-more is disabled and the footer
            // shown; at 40 it stays enabled.
            productsBeenList.addAll(shopBean.getSh_products());
            recyclerAdapter.setNewData(productsBeenList);
            if (productsBeenList.size() >= total_row) {
                recyclerAdapter.setEnableLoadMore(false);
                footView.setVisibility(View.VISIBLE);
            } else {
                recyclerAdapter.setEnableLoadMore(true);
                footView.setVisibility(View.GONE);
            }
        }
    }

    //顶部按钮
    @OnClick({R.id.iv_back, R.id.iv_home, R.id.iv_share})
    void onClick(View v) {
        // Handles the top bar's back, share and home buttons.
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_share://分享
                // Sharing needs seller data, so the tap is ignored until a reply with a seller has
                // arrived.
                if (dataBean == null || dataBean.getSh_seller() == null) return;
                shareDialog = new ShareDialog(mContext, dataBean.getSh_seller().getSh_share_url(), dataBean.getSh_seller().getSh_share_image(),
                        dataBean.getSh_seller().getSh_share_title(), dataBean.getSh_seller().getSh_share_description());
                shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener());
                MobclickAgent.onEvent(mContext, "click_shop_share");
                shareDialog.show();
                // setEarn is applied after show, and only for partners.
                if ("1".equals(isPartner)) {
                    shareDialog.setEarn();
                }
                break;
            case R.id.iv_home://首页
                // Posts a "switch" event carrying "go_recomment" on the bus before opening
                // MainActivity.
                rxBus.post("switch", "go_recomment");
                startActivitry(MainActivity.class, null);
                break;
        }
    }

    @Override
    public void showCollectSuccess() {
        // Presenter callback after a successful collect: sets the state the collect button checks
        // and the collected look used in getSellerResult.
        collect_state = "1";
        holder.llCollect.setBackgroundResource(R.drawable.order_btn_gray);
        holder.ivCollect.setImageResource(R.mipmap.gou_dianpu);
        holder.tvCollect.setText("已收藏");
        holder.tvCollect.setTextColor(0xff999999);
    }

    @Override
    public void removeCollectSuccess() {
        // Presenter callback after a successful removal: resets the state to "0" and restores the
        // red collect button with red text.
        collect_state = "0";
        holder.llCollect.setBackgroundResource(R.drawable.order_btn_red);
        holder.ivCollect.setImageResource(R.mipmap.add_shop);
        holder.tvCollect.setText("收藏");
        holder.tvCollect.setTextColor(getResources().getColor(R.color.text_red));
    }

    @Override
    public void finish() {
        super.finish();
    }
}
