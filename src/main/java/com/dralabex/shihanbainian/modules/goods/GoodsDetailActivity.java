/*
 * Shows one product's detail page. onResume asks the presenter for the product and its first
 * comments, and the presenter calls back into showGoodDetail, showGoodsComment, showTeamList and
 * the other view methods, which fill the bound views. showGoodDetail keeps the received bean in
 * goodsDetail, which every click handler and buyNow read afterwards; onClick does nothing until
 * that field is set. The purchase buttons set is_group_buy, is_miao and team_id before calling
 * buyNow; its SKU dialog callback stores product_id and buy_num and asks the presenter to buy, and
 * confirmCartSuccess forwards those same fields to the order screen. Countdowns run on RxJava
 * intervals whose subscriptions are handed to the presenter's mRxManager.
 */
package com.dralabex.shihanbainian.modules.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.MainActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.FrozenDialog;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.base.ShareDialog;
import com.dralabex.shihanbainian.customerservice.CustomerService;
import com.dralabex.shihanbainian.modules.goods.adapter.CuXiaoAdapter;
import com.dralabex.shihanbainian.modules.goods.adapter.ManBaoYouAdapter;
import com.dralabex.shihanbainian.modules.goods.adapter.ServiceAdapter;
import com.dralabex.shihanbainian.modules.goods.beans.GoodDetailBean;
import com.dralabex.shihanbainian.modules.goods.beans.GoodsCommentBean;
import com.dralabex.shihanbainian.modules.goods.beans.ProductTeamBean;
import com.dralabex.shihanbainian.modules.goods.beans.ProductTeamViewBean;
import com.dralabex.shihanbainian.modules.goods.contract.GoodsDetailContract;
import com.dralabex.shihanbainian.modules.goods.contract.GoodsDetailPresenter;
import com.dralabex.shihanbainian.modules.groupbuy.GroupBuyDialog;
import com.dralabex.shihanbainian.modules.login.LoginActivity;
import com.dralabex.shihanbainian.modules.order.ConfirmOrderActivity;
import com.dralabex.shihanbainian.modules.shopcart.ShopCartActivity;
import com.dralabex.shihanbainian.modules.shopcart.beans.ConfirmCartBean;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.utils.TimeUtil;
import com.dralabex.shihanbainian.widget.CircleTransform;
import com.dralabex.shihanbainian.widget.MarqueeLayout;
import com.dralabex.shihanbainian.widget.PicassoImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.vp_goods)
    Banner vpGoods;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.marqueeLayout)
    MarqueeLayout marqueeLayout;
    @BindView(R.id.tv_goods_subname)
    TextView tvGoodsSubname;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_older_price)
    TextView tvOlderPrice;
    @BindView(R.id.tv_show_price)
    TextView tvShowPrice;
    @BindView(R.id.tv_sale_off)
    TextView tvSaleOff;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.rl_time_activity)
    RelativeLayout rlTimeActivity;
    @BindView(R.id.iv_activity)
    ImageView ivActivity;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.rl_cu)
    RelativeLayout rlCu;
    @BindView(R.id.rl_cu_song)
    RelativeLayout rlCuSong;
    @BindView(R.id.rl_cu_bao)
    RelativeLayout rlCuBao;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.iv_arrow_1)
    ImageView ivArrow1;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_comment_all)
    TextView tvCommentAll;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_founder)
    TextView tvFounder;
    @BindView(R.id.tv_main_busy)
    TextView tvMainBusy;
    @BindView(R.id.tv_shop_desc)
    TextView tvShopDesc;
    @BindView(R.id.iv_arrow_2)
    ImageView ivArrow2;
    @BindView(R.id.ll_zheng)
    LinearLayout llZheng;
    @BindView(R.id.iv_sqr)
    ImageView ivSqr;
    @BindView(R.id.ll_maio)
    LinearLayout llMaio;
    @BindView(R.id.ll_buy_alone)
    LinearLayout llBuyAlone;
    @BindView(R.id.ll_buy_group)
    LinearLayout llBuyGroup;
    @BindView(R.id.ll_buy_showprice)
    LinearLayout llBuyShowprice;
    @BindView(R.id.ll_buy_miao)
    LinearLayout llBuyMiao;
    @BindView(R.id.tv_miao_tip)
    TextView tvMiaoTip;

    @BindView(R.id.gridLayout)
    GridLayout gridLayout;
    @BindView(R.id.tv_tag_cu)
    TextView tvTagCu;
    @BindView(R.id.tv_poor_num1)
    TextView tvPoorNum1;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_groupbuy_num)
    TextView tvGroupbuyNum;
    @BindView(R.id.tv_groupbuy_tag)
    TextView tvGroupbuyTag;
    @BindView(R.id.tv_group_tip)
    TextView tvGroupTip;
    @BindView(R.id.tv_tag_fu)
    TextView tvTagFu;
    @BindView(R.id.tv_cu)
    TextView tvCu;
    @BindView(R.id.tv_cu_song)
    TextView tvCuSong;
    @BindView(R.id.iv_add_favorite)
    ImageView ivAddFavorite;
    @BindView(R.id.tv_add_favorite)
    TextView tvAddFavorite;
    @BindView(R.id.tv_groupbuy_all)
    TextView tvGroupbuyAll;
    @BindView(R.id.rl_rule)
    RelativeLayout rlRule;
    @BindView(R.id.tv_group_rule)
    TextView tvGroupRule;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.ll_partner)
    LinearLayout llPartner;
    @BindView(R.id.tv_partner)
    TextView tvPartner;
    @BindView(R.id.ll_partner_list)
    LinearLayout llPartnerList;
    @BindView(R.id.v_line_partner)
    View vLinePartner;
    @BindView(R.id.iv_arrow_service)
    ImageView ivArrowService;
    @BindView(R.id.rl_fu)
    RelativeLayout rlFu;
    @BindView(R.id.v_activity_line)
    View vActivityLine;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    @BindView(R.id.v_bottom)
    View vBottom;
    @BindView(R.id.iv_arrow_3)
    ImageView ivArrow3;
    @BindView(R.id.ll_arrow)
    LinearLayout llArrow;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_add_share)
    LinearLayout llAddShare;
    @BindView(R.id.tv_buy_group_price)
    TextView tvBuyGroupPrice;
    @BindView(R.id.tv_buy_miao_price)
    TextView tvBuyMiaoPrice;
    @BindView(R.id.tv_poor_num)
    TextView tvPoorNum;
    @BindView(R.id.rl_partner)
    RelativeLayout rlPartner;
    @BindView(R.id.tv_foot)
    TextView tvFoot;
    @BindView(R.id.tv_foot2)
    TextView tvFoot2;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_groupbuy)
    LinearLayout llGroupbuy;
    @BindView(R.id.ll_recommend_products)
    LinearLayout llRecommendProducts;
    @BindView(R.id.recommendRecycler)
    RecyclerView recommendRecycler;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_money_earn)
    TextView tvMoneyEarn;
    @BindView(R.id.ll_earn)
    LinearLayout llEarn;
    @BindView(R.id.tv_buy_show_price)
    TextView tvBuyShowPrice;
    @BindView(R.id.ll_group_price)
    LinearLayout llGroupPrice;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.tv_buy_alone_price)
    TextView tvBuyAlonePrice;
    @BindView(R.id.ll_groupbuy_con)
    LinearLayout llGroupbuyCon;
    @BindView(R.id.rl_see_more)
    RelativeLayout rlSeeMore;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_group_price)
    TextView tvGroupPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_remain_time)
    TextView tvRemainTime;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_goods_img)
    LinearLayout llShareImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;
    @BindView(R.id.tv_share_desc)
    TextView tvShareDesc;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.iv_share_goods)
    ImageView ivShareGoods;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.goodsRecycler)
    GridLayout goodsGridLayout;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Null until the first showGoodDetail call and replaced on every reload. The favourite and
     * promotion-list callbacks change its flags in place, so later taps see the updated state
     * without a new request.
     */
    GoodDetailBean.DataBean goodsDetail;
    /**
     * First child of the ScrollView, captured once in onCreate. doOnBorderListener compares its
     * measured height with the scroll position to detect the bottom of the page.
     */
    private View contentView;

    Typeface iconfont;
    private ImageGalleryDialog imageGallery;
    private String product_id;
    /**
     * Set together with product_id in the buy-now SKU callback and read back in
     * confirmCartSuccess. Both hold whatever the last confirmed dialog returned.
     */
    private String buy_num;
    /**
     * Prefixed earn text such as "赚5-8", set only when the partner commission is non-zero. While
     * it is null or empty, the SKU dialogs skip showPartner.
     */
    private String earn_price;
    /**
     * Prefixed sell price shown beside earn_price in the SKU dialog. showGoodDetail sets it first,
     * and buyNow overwrites it with the price of the chosen purchase mode.
     */
    private String sell_price;
    private String show_price;
    /**
     * Written by handleStop with the ScrollView position at the moment scrolling came to rest.
     */
    private int scrollY = 0;
    /**
     * Purchase mode flags that buyNow reads. "1" means group buy, "0" means buying alone, and ""
     * means a plain purchase. is_miao "1" selects the flash-sale price. team_id stays "" unless
     * the user joins an existing team.
     */
    private String is_group_buy;
    private String is_miao;
    private String team_id;
    /**
     * Decided in buyNow: "0" for group or flash-sale purchases and "1" otherwise. It is sent with
     * buyRightNow and forwarded to the order screen.
     */
    private String is_original_price;
    private SelectSkuDialog selectSkuDialog;
    private List<ProductTeamBean.DataBean.ShTeamListBean> shTeamListBeanList;
    /**
     * Team list from the last showTeamList call. The rule link and the "see all teams" dialog read
     * it, so both need the team request to have answered first.
     */
    ProductTeamBean.DataBean productTeamBean;

    RxBus rxBus;

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind; otherwise every bound field would
        // resolve to nothing.
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        WebSettings webSettings = webView.getSettings();

        // JavaScript and window opening are turned on for the product description HTML, which
        // showGoodDetail loads into this WebView later.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        // Wide viewport plus overview mode let pages declare their own width and start zoomed out
        // to fit. SINGLE_COLUMN reflows content into the view's width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // A plain WebViewClient keeps navigation inside this WebView. showGoodDetail replaces it
        // with one that also checks the content height.
        webView.setWebViewClient(new WebViewClient());

        rxBus = RxBus.$();

        if (contentView == null) {
            contentView = scrollView.getChildAt(0);
        }
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger lift the ScrollView may still be flinging, so a message carrying the
                // view is posted 5 ms later to begin polling its position. Returning false leaves
                // normal scroll handling untouched.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
                }
                return false;
            }

            private int lastY = 0;
            // Value of Message.what that marks these polling messages, so handleMessage ignores
            // any other message.
            private int touchEventId = -9983761;

            @SuppressLint("HandlerLeak")
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // Two equal samples in a row mean scrolling has stopped. Example: samples
                        // 400, 520, 520 call handleStop on the third. lastY starts at 0, so a
                        // release at the top stops on the first check. Otherwise the handler polls
                        // again in 5 ms and records the new position.
                        if (lastY == scroller.getScrollY()) {
                            handleStop(scroller);
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scroller), 5);
                            lastY = scroller.getScrollY();
                        }
                    }
                }
            };

            // Runs once per gesture after the scroll settles. It records the final position and
            // updates the back-to-top button.
            private void handleStop(Object scroller) {
                ScrollView sv = (ScrollView) scroller;
                scrollY = sv.getScrollY();
                doOnBorderListener();
            }
        });

        // Tapping back-to-top jumps to the start and hides the button immediately rather than
        // waiting for the next scroll check.
        ivBackTop.setOnClickListener(v -> {
            scrollView.fullScroll(ScrollView.FOCUS_UP);//内容快速返回至顶部,获得焦点
            ivBackTop.setVisibility(View.GONE);
        });

        // The bottom-bar labels hold glyph characters drawn by this icon font. The favourite
        // callbacks apply the typeface again after each setText on the collect label.
        iconfont = Typeface.createFromAsset(mContext.getAssets(), "fonts/iconfont.ttf");
        tvHome.setTypeface(iconfont);
        tvShare.setTypeface(iconfont);
        tvCart.setTypeface(iconfont);
        tvKefu.setTypeface(iconfont);
        tvCollect.setTypeface(iconfont);
    }

    /**
     * Shows back-to-top at the bottom of the page or more than 1.5 screen heights down, and hides
     * it at the top. Example: on a 1920 px screen the threshold is 2880. Positions above 30 that
     * meet neither condition hide it, and positions from 1 to 30 leave it unchanged. The bottom
     * test runs first, so a short page shows the button once its end is reached.
     */
    private void doOnBorderListener() {
        // The bottom is reached when content height is at most scroll offset plus viewport height.
        // Example: content 5000, viewport 1700 and scroll 3300 give 5000 ≤ 5000, so the button
        // shows.
        if (contentView != null && contentView.getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {
            ivBackTop.setVisibility(View.VISIBLE);
        } else if (scrollView.getScrollY() > ScreenUtils.getScreenHeight() * 3 / 2) {
            ivBackTop.setVisibility(View.VISIBLE);
        } else if (scrollView.getScrollY() == 0) {
            ivBackTop.setVisibility(View.GONE);
        } else if (scrollView.getScrollY() > 30) {
            ivBackTop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        //友盟统计商品详情页
        MobclickAgent.onEvent(mContext, "page_product_detail");
        // Both requests run on every resume, so the page refreshes after returning from login or
        // the cart. They use the "id" string from the launching bundle, and an analytics event is
        // logged each time.
        mPresenter.getGoodsDetail(getBundleString("id"));
        mPresenter.getCommentList("", "1", "2", getBundleString("id"));

        super.onResume();
    }

    @SuppressLint({"SetTextI18n", "RtlHardcoded"})
    @Override
    public void showGoodDetail(GoodDetailBean.DataBean dataBean) {
        goodsDetail = dataBean;
        // The horizontal recommendation strip appears only with more than three products. A null
        // list or three or fewer items hide it.
        if (dataBean.getSh_seller_recom_products() != null && dataBean.getSh_seller_recom_products().size() > 3) {
            llRecommendProducts.setVisibility(View.VISIBLE);
            GoodsDetailRemAdapter adapter = new GoodsDetailRemAdapter();
            recommendRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recommendRecycler.setAdapter(adapter);
            adapter.setNewData(dataBean.getSh_seller_recom_products());
        } else {
            llRecommendProducts.setVisibility(View.GONE);
        }

        // For a group-buy product the team list (page "1", up to "20") is requested, and the group
        // bar shows the group price against the price without promotion. The answer arrives in
        // showTeamList, or in showTeamFailed, which hides the section.
        if ("1".equals(goodsDetail.getSh_is_group_buy())) {
            llGroupbuy.setVisibility(View.VISIBLE);
            mPresenter.productTeam(goodsDetail.getSh_id(), "1", "20");

            llGroup.setVisibility(View.VISIBLE);
            llNormal.setVisibility(View.GONE);
            llMaio.setVisibility(View.GONE);

            tvBuyGroupPrice.setText("¥" + dataBean.getSh_show_price());
            tvBuyAlonePrice.setText("¥" + dataBean.getSh_no_promotion_show_price());

            tvPoorNum.setVisibility(View.VISIBLE);
        } else {
            llGroupbuy.setVisibility(View.GONE);

            llGroup.setVisibility(View.GONE);
            llNormal.setVisibility(View.VISIBLE);
            llMaio.setVisibility(View.GONE);
        }

        // The label bitmap is decoded at the server's pixel size, while the view is sized to half
        // that size in dp. Example: width "120" gives a 60 dp view. A location matching none of
        // the four cases adds no alignment rule and keeps the existing margins.
        if (dataBean.getSh_label() != null) {
            App.picasso.load(dataBean.getSh_label().getSh_icon())
                    .resize(Integer.valueOf(dataBean.getSh_label().getSh_icon_width())
                            , Integer.valueOf(dataBean.getSh_label().getSh_icon_height()))
                    .into(ivActivity);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivActivity.getLayoutParams();
            layoutParams.height = ScreenUtils.dp2px(Integer.valueOf(dataBean.getSh_label().getSh_icon_height()) / 2);
            layoutParams.width = ScreenUtils.dp2px(Integer.valueOf(dataBean.getSh_label().getSh_icon_width()) / 2);
            //提示类型 right_bottom right_top left_top left_bottom
            switch (dataBean.getSh_label().getSh_location()) {
                case "right_bottom":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.setMargins(0, 0, ScreenUtils.dp2px(7), ScreenUtils.dp2px(7));
                    break;
                case "left_bottom":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.setMargins(ScreenUtils.dp2px(7), 0, 0, ScreenUtils.dp2px(7));
                    break;
                case "left_top":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.setMargins(ScreenUtils.dp2px(7), ScreenUtils.dp2px(7), 0, 0);
                    break;
                case "right_top":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.setMargins(0, ScreenUtils.dp2px(7), ScreenUtils.dp2px(7), 0);
                    break;
            }
            ivActivity.setLayoutParams(layoutParams);
        }


        // Text from the server shows the partner banner and also reveals the promotion block rlCu.
        // Tapping the banner opens the partner text URL.
        if (TextUtils.isEmpty(dataBean.getSh_join_partner_text())) {
            llPartner.setVisibility(View.GONE);
        } else {
            rlCu.setVisibility(View.VISIBLE);

            llPartner.setVisibility(View.VISIBLE);
            tvPartner.setText(dataBean.getSh_join_partner_text());
            llPartner.setOnClickListener(v -> startActivitry(QualifyDetailActivity.class, new String[][]{{"url", dataBean.getSh_partner_text_url()}}));
        }

        // The collect label's text and colour follow the favourite flag. The typeface is set again
        // after setText so the icon glyph still renders.
        if ("1".equals(dataBean.getSh_is_favorite())) {//已收藏
            tvCollect.setText(R.string.collected);
            tvCollect.setTextColor(-3393988);
            tvCollect.setTypeface(iconfont);
        } else {
            tvCollect.setText(R.string.uncollect);
            tvCollect.setTextColor(-10066330);
            tvCollect.setTypeface(iconfont);
        }

        if ("1".equals(dataBean.getSh_partner_favorite())) {//已加入推广清单
            ivAddFavorite.setImageResource(R.mipmap.jr_ok_icon);
            tvAddFavorite.setText("已加入推广清单");
        } else {
            ivAddFavorite.setImageResource(R.mipmap.jr_addlist_icon);
            tvAddFavorite.setText("加入推广清单");
        }

        // The gallery plays automatically every 5000 ms. Each image loads at screen width by 355
        // dp.
        vpGoods.setImages(dataBean.getSh_galleries());
        vpGoods.setBannerStyle(1);
        vpGoods.setImageLoader(new PicassoImageLoader(ScreenUtils.getScreenWidth(), ScreenUtils.dp2px(355)));
        vpGoods.setBannerAnimation(Transformer.DepthPage);
        vpGoods.isAutoPlay(true);
        vpGoods.setDelayTime(5000);
        vpGoods.setIndicatorGravity(6);
        vpGoods.start();

        // Tapping an image opens a full-screen gallery over the same image list. setCurrentPage
        // runs after show, so the gallery opens on the tapped image.
        vpGoods.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Log.i("TAG", "OnBannerClick: " + position);
                imageGallery = new ImageGalleryDialog(mContext, dataBean.getSh_galleries());
                imageGallery.show();
                imageGallery.setCurrentPage(position);
            }
        });

        // Status "0" makes collect, add to cart and buy now unclickable, dims their text and shows
        // the sale-off marker. The else branch only hides the marker and does not set
        // clickability.
        if ("0".equals(dataBean.getSh_status())) {
            rlCollect.setClickable(false);
            tvAddCart.setClickable(false);
            tvBuyNow.setClickable(false);
            tvAddCart.setTextColor(0xAAFFFFFF);
            tvBuyNow.setTextColor(0xAAFFFFFF);
            tvSaleOff.setVisibility(View.VISIBLE);
        } else {
            tvSaleOff.setVisibility(View.GONE);
        }
        // Concatenating with "" turns a null name or subname into the text "null" instead of
        // failing.
        tvGoodsName.setText("" + dataBean.getSh_name());
        tvGoodsSubname.setText("" + dataBean.getSh_subname());

        // Without a max price one price is shown, and the struck-through list price appears only
        // if it exists and differs numerically. Example: show "99" and line "99.00" parse to equal
        // doubles, so it is hidden. With a max price a range "¥min-max" is shown and the list
        // price is always hidden.
        if (TextUtils.isEmpty(dataBean.getSh_max_price())) {
            show_price = "¥" + dataBean.getSh_show_price();
            tvShowPrice.setText(show_price);

            if (TextUtils.isEmpty(dataBean.getSh_line_price())) {
                tvOlderPrice.setVisibility(View.INVISIBLE);
            } else if (Double.valueOf(dataBean.getSh_line_price()).doubleValue() == Double.valueOf(dataBean.getSh_show_price()).doubleValue()) {
                tvOlderPrice.setVisibility(View.INVISIBLE);
            } else {
                tvOlderPrice.setText("¥" + dataBean.getSh_line_price());
            }
        } else {
            tvOlderPrice.setVisibility(View.INVISIBLE);
            show_price = "¥" + dataBean.getSh_show_price() + "-" + dataBean.getSh_max_price();
            tvShowPrice.setText(show_price);
        }

        // A zero partner commission shows the shopper layout and hides the partner list. Any other
        // value shows the partner layout with price and earnings. Here the old price is hidden
        // only when the two price strings match exactly, so "99" against "99.00" still shows it.
        if (0 == Double.valueOf(dataBean.getSh_partner_commission())) {
            llUser.setVisibility(View.VISIBLE);
            llEarn.setVisibility(View.GONE);

            vLinePartner.setVisibility(View.GONE);
            llPartnerList.setVisibility(View.GONE);
            tvOldPrice.setVisibility(View.GONE);
        } else {
            vLinePartner.setVisibility(View.VISIBLE);
            llPartnerList.setVisibility(View.VISIBLE);
            llUser.setVisibility(View.GONE);
            llEarn.setVisibility(View.VISIBLE);

            if (dataBean.getSh_show_price().equals(dataBean.getSh_line_price())) {
                tvOldPrice.setVisibility(View.GONE);
            } else {
                tvOldPrice.setVisibility(View.VISIBLE);
            }
            tvOldPrice.setText("¥" + dataBean.getSh_line_price());
            tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            if (TextUtils.isEmpty(dataBean.getSh_max_price())) {
                tvPrice.setText("¥" + dataBean.getSh_show_price());
                sell_price = "¥" + dataBean.getSh_show_price();
            } else {
                tvPrice.setText("¥" + dataBean.getSh_show_price() + "-" + dataBean.getSh_max_price());
                sell_price = "¥" + dataBean.getSh_show_price() + "-" + dataBean.getSh_max_price();
            }
            // The earn text becomes a range only when both a max commission and a max price exist.
            // Example: commission 5, max commission 8 and max price 199 give "赚5-8". Without a max
            // price it stays "赚5".
            if (TextUtils.isEmpty(dataBean.getSh_max_partner_commission())) {
                tvMoneyEarn.setText("赚" + dataBean.getSh_partner_commission());
                earn_price = "赚" + dataBean.getSh_partner_commission();
            } else {
                if (TextUtils.isEmpty(dataBean.getSh_max_price())) {
                    tvMoneyEarn.setText("赚" + dataBean.getSh_partner_commission());
                    earn_price = "赚" + dataBean.getSh_partner_commission();
                } else {
                    tvMoneyEarn.setText("赚" + dataBean.getSh_partner_commission() + "-" +
                            dataBean.getSh_max_partner_commission());
                    earn_price = "赚" + dataBean.getSh_partner_commission() + "-" +
                            dataBean.getSh_max_partner_commission();
                }
            }
        }

        tvOlderPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Only the first free-shipping or gift rule title is shown inline. The dialogs opened from
        // these rows list every rule.
        if (dataBean.getShipping_promotion() != null && dataBean.getShipping_promotion().size() > 0) {
            rlCu.setVisibility(View.VISIBLE);
            rlCuBao.setVisibility(View.VISIBLE);
            tvCu.setText(dataBean.getShipping_promotion().get(0).getSh_title());
        }
        if (dataBean.getSalesrule_give() != null && dataBean.getSalesrule_give().size() > 0) {
            rlCu.setVisibility(View.VISIBLE);
            rlCuSong.setVisibility(View.VISIBLE);
            tvCuSong.setText(dataBean.getSalesrule_give().get(0).getSh_title());
        }

        // The divider between the two promotion rows appears only when both rows are filled.
        if (dataBean.getShipping_promotion() != null && dataBean.getShipping_promotion().size() > 0
                && dataBean.getSalesrule_give() != null && dataBean.getSalesrule_give().size() > 0) {
            vActivityLine.setVisibility(View.VISIBLE);
        } else {
            vActivityLine.setVisibility(View.GONE);
        }
        // The grid is cleared first because each onResume reload calls this method again. Without
        // clearing, service tiles would be appended once more on every return.
        if (dataBean.getSh_service() != null) {
            gridLayout.removeAllViews();
            for (GoodDetailBean.DataBean.ShServiceBean service : dataBean.getSh_service()) {
                View view = View.inflate(mContext, R.layout.item_service, null);
                TextView tvServiceName = (TextView) view.findViewById(R.id.tv_service_name);
                tvServiceName.setText(service.getSh_title());

                gridLayout.addView(view);
            }
        }

        // Brand logo, name, detail and the founder and business-scope lines appear only when the
        // response includes a brand. Otherwise the layout defaults stay.
        if (dataBean.getSh_brand() != null) {
            App.picasso.load(dataBean.getSh_brand().getSh_logo()).resize(ScreenUtils.dp2px(90), ScreenUtils.dp2px(90)).into(ivShopLogo);
            tvShopName.setText(dataBean.getSh_brand().getSh_name());
            tvShopDesc.setText(dataBean.getSh_brand().getSh_detail());
            tvFounder.setText("创始人：" + dataBean.getSh_brand().getSh_originator_name());
            tvMainBusy.setText("主营：" + dataBean.getSh_brand().getSh_business_scope());
        }

        // This client replaces the plain one from onCreate. The fixed 7000 px height applies only
        // when the page reports zero content height once loaded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // getContentHeight 返回0时给 webview 一个固定高度
                int webViewContentHeight = webView.getContentHeight();

                if (webViewContentHeight == 0) {
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    param.height = 7000;
                    webView.setLayoutParams(param);
                }
            }
        });
        // Page wrapper that sets a fixed, non-zoomable device-width viewport and makes every image
        // full width with no margins. The base element gives relative URLs in the description a
        // fixed root.
        String des1 = "<head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width," +
                " initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"><title></title><style>" +
                "body{margin:0;padding:0}p{margin:0}img{display:inline-block;width:100%;line-height:0;}</style></head>" +
                "<body><base href=\"http://www.mall.example/\"/></body>";
        // The description is spliced into the body by exact text replacement. If the body fragment
        // in the template changes, the replacement matches nothing and the page has no
        // description.
        String des2 = des1.replace("<body><base href=\"http://www.mall.example/\"/></body>",
                "<body><base href=\"http://www.mall.example/\"/>" + dataBean.getSh_description() + "</body>");
        // The load is posted to the WebView's queue 1000 ms later with a null base URL, UTF-8
        // encoding and no history URL.
        webView.postDelayed(() -> webView.loadDataWithBaseURL(null, des2, "text/html", "utf-8", null), 1000);

        // Promotion type decides the timer bar. "2" is a special-offer countdown, "0" hides the
        // bar, "3" is a group-buy window, "1" is a flash sale, and any other value hides the bar.
        if ("2".equals(dataBean.getSh_promotion_type())) {
            tvActivityName.setText("特惠");
            initTimeCount(dataBean.getSh_promotion_start_at(), dataBean.getSh_promotion_end_at());
        } else if ("0".equals(dataBean.getSh_promotion_type())) {
            rlTimeActivity.setVisibility(View.GONE);
        } else if ("3".equals(dataBean.getSh_promotion_type())) {
            rlTimeActivity.setVisibility(View.VISIBLE);
            // Inside the group-buy window a live countdown runs, and its completion switches the
            // page to the ended state.
            if (TimeUtil.isBeforeNow(dataBean.getSh_promotion_start_at())
                    && !TimeUtil.isBeforeNow(dataBean.getSh_promotion_end_at())) {
                tvActivityName.setText("该商品拼团结束还剩");
                rlTimeActivity.setBackgroundResource(R.mipmap.check_time_bg);
                tvRemainTime.setCompoundDrawables(null, null, null, null);
                // Remaining seconds are truncated from milliseconds. take(N) emits ticks 0 to N-1,
                // so shown time is N minus tick. Example: N 3600 shows 3600 s first and 1 s last,
                // then onComplete runs. N 0 completes at once and shows the ended state. The
                // disposable goes to the presenter's mRxManager.
                long END_TIME1 = TimeUtil.timeRemain2(dataBean.getSh_promotion_end_at()) / 1000;
                Log.i("TAG", "showGoodDetail: " + END_TIME1);
                long finalEND_TIME = END_TIME1;
                Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                        .take(END_TIME1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mPresenter.mRxManager.add(d);
                            }

                            @Override
                            public void onNext(Long aLong) {
                                long millisUntilFinished = finalEND_TIME - aLong;
                                String time = TimeUtil.getShowTimeStr(millisUntilFinished * 1000);
                                tvRemainTime.setText(time);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                rlTimeActivity.setBackgroundResource(R.mipmap.check_time_bg);
                                tvActivityName.setText("拼团已结束");
                                tvRemainTime.setVisibility(View.GONE);
                                llBuyGroup.setVisibility(View.GONE);
                                tvGroupTip.setVisibility(View.VISIBLE);
                            }
                        });

            } else if (!TimeUtil.isBeforeNow(dataBean.getSh_promotion_start_at())) {
                // Before the window opens, the start time is shown and the team section is hidden.
                // The group button is greyed out, made unclickable and shows the promotion price.
                tvActivityName.setText("拼团即将开始");
                rlTimeActivity.setBackgroundResource(R.mipmap.wait_time_bg);

                tvRemainTime.setText("拼团时间 " + TimeUtil.formatTime2(goodsDetail.getSh_promotion_start_at()));
                tvRemainTime.setCompoundDrawables(null, null, null, null);
                llGroupbuyCon.setVisibility(View.GONE);

                llBuyGroup.setBackgroundColor(0xFFCCCCCC);
                tvBuyGroupPrice.setText("¥" + dataBean.getSh_promotion_price());
                llBuyGroup.setClickable(false);
            } else {
                // Once the window has passed, the timer and group button are hidden and a tip is
                // shown instead.
                rlTimeActivity.setBackgroundResource(R.mipmap.check_time_bg);
                tvActivityName.setText("拼团已结束");
                tvRemainTime.setVisibility(View.GONE);
                llBuyGroup.setVisibility(View.GONE);
                tvGroupTip.setVisibility(View.VISIBLE);
            }
        } else if ("1".equals(goodsDetail.getSh_promotion_type())) {
            // Flash-sale layout. The bottom bar switches to the flash-sale pair, showing the
            // regular price against the flash price, and the timer bar links to the flash-sale
            // activity page.
            tvActivityName.setText("限时秒杀抢购中");
            tvBuyShowPrice.setText("¥" + dataBean.getSh_no_promotion_show_price());
            tvBuyMiaoPrice.setText("¥" + dataBean.getSh_show_price());
            llMaio.setVisibility(View.VISIBLE);
            llNormal.setVisibility(View.GONE);
            llGroup.setVisibility(View.GONE);
            if ("1".equals(goodsDetail.getSh_promotion_type())) {
                tvActivityName.setVisibility(View.VISIBLE);
                rlTimeActivity.setOnClickListener(v -> startActivitry(QualifyDetailActivity.class, new String[][]{{"url", dataBean.getSh_seconds_activity_url()}}));
            } else {
                tvActivityName.setVisibility(View.GONE);
                tvRemainTime.setCompoundDrawables(null, null, null, null);
            }
            //初始化秒杀定时器
            initTimeMiaoCount(dataBean.getSh_promotion_start_at(), dataBean.getSh_promotion_end_at());
        } else {
            rlTimeActivity.setVisibility(View.GONE);
        }

        // Related products go into a two-column grid cleared on each load. Each cell is (screen
        // width minus 15 dp) / 2 wide. Example: on a 1080 px screen where 15 dp is 45 px, cells
        // are 517 px. Even indexes align left and odd ones right.
        if (dataBean.getSh_products() != null) {
            List<GoodDetailBean.DataBean.ShProductsBean> sh_products = dataBean.getSh_products();
            goodsGridLayout.removeAllViews();
            int sh_products_size = sh_products.size();

            for (int i = 0; i < sh_products_size; i++) {
                GoodDetailBean.DataBean.ShProductsBean shProductsBean = sh_products.get(i);
                View inflate = View.inflate(mContext, R.layout.item_search_good, null);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_goods);
                App.picasso.load(sh_products.get(i).getSh_image())
                        .resize(ScreenUtils.dp2px(100), ScreenUtils.dp2px(100))
                        .placeholder(R.mipmap.defaults)
                        .error(R.mipmap.defaults)
                        .into(imageView);

                GridLayout.LayoutParams param = new GridLayout.LayoutParams(new ViewGroup
                        .LayoutParams((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(15)) / 2, -2));

                if (i % 2 == 0) {
                    param.setGravity(Gravity.LEFT);
                } else if (i % 2 == 1) {
                    param.setGravity(Gravity.RIGHT);
                }
                //设置组件之间的下边距
                param.bottomMargin = ScreenUtils.dp2px(5);

                TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
                TextView tvSubTitle = (TextView) inflate.findViewById(R.id.tv_sub_title);
                TextView tvPrice = (TextView) inflate.findViewById(2131756097);
                TextView tvPriceOlder = (TextView) inflate.findViewById(R.id.tv_price_older);
                ImageView ivGoodsActivity = (ImageView) inflate.findViewById(R.id.iv_activity);

                tvTitle.setText(shProductsBean.getSh_name());
                tvSubTitle.setText(shProductsBean.getSh_subname());
                tvPrice.setText("¥" + shProductsBean.getSh_show_price());
                // Same list-price rule as the main price: hidden when empty or numerically equal
                // to the show price.
                if (TextUtils.isEmpty(shProductsBean.getSh_line_price())) {
                    tvPriceOlder.setVisibility(View.INVISIBLE);
                } else if (Double.valueOf(shProductsBean.getSh_line_price()).doubleValue() == Double.valueOf(shProductsBean.getSh_show_price()).doubleValue()) {
                    tvPriceOlder.setVisibility(View.INVISIBLE);
                } else {
                    tvPriceOlder.setVisibility(View.VISIBLE);
                    tvPriceOlder.setText("¥" + shProductsBean.getSh_line_price());
                }

                LinearLayout llItemUser = inflate.findViewById(R.id.ll_user);
                LinearLayout llItemEarn = inflate.findViewById(R.id.ll_earn);
                TextView tvItemPrice = inflate.findViewById(R.id.tv_price);
                TextView tvItemEarn = inflate.findViewById(R.id.tv_money_earn);
                // Each cell switches between shopper and partner layouts on its own commission, as
                // the main price block does.
                if (0 == Double.valueOf(shProductsBean.getSh_partner_commission())) {
                    llItemUser.setVisibility(View.VISIBLE);
                    llItemEarn.setVisibility(View.GONE);
                } else {
                    tvItemPrice.setText("¥" + shProductsBean.getSh_show_price());
                    tvItemEarn.setText("赚" + shProductsBean.getSh_partner_commission());
                    llItemUser.setVisibility(View.GONE);
                    llItemEarn.setVisibility(View.VISIBLE);
                }

                ImageView ivItemNew = (ImageView) inflate.findViewById(R.id.iv_new);
                ImageView ivItemShouqing = (ImageView) inflate.findViewById(R.id.iv_shouqing);
                // Stock "0" shows the sold-out badge, and is_new "1" shows the new badge. Any
                // other value hides them.
                if ("0".equals(shProductsBean.getSh_in_stock())) {
                    ivItemShouqing.setVisibility(View.VISIBLE);
                } else {
                    ivItemShouqing.setVisibility(View.GONE);
                }

                if ("1".equals(shProductsBean.getSh_is_new())) {
                    ivItemNew.setVisibility(View.VISIBLE);
                } else {
                    ivItemNew.setVisibility(View.GONE);
                }

                tvPriceOlder.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // A cell label is drawn only when both icon dimensions are present, at half their
                // value in dp. Bottom positions align with the product image's bottom edge. Top
                // positions only pick a side and keep default margins.
                if (shProductsBean.getSh_label() != null) {
                    if (!TextUtils.isEmpty(shProductsBean.getSh_label().getSh_icon_height())
                            && !TextUtils.isEmpty(shProductsBean.getSh_label().getSh_icon_width())) {
                        App.picasso.load(shProductsBean.getSh_label().getSh_icon()).fit().into(ivGoodsActivity);
                        ivGoodsActivity.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) ivGoodsActivity.getLayoutParams();
                        param1.height = ScreenUtils.dp2px(Integer.valueOf(shProductsBean.getSh_label().getSh_icon_height()) / 2);
                        param1.width = ScreenUtils.dp2px(Integer.valueOf(shProductsBean.getSh_label().getSh_icon_width()) / 2);
                        //提示类型 right_bottom right_top left_top left_bottom
                        switch (shProductsBean.getSh_label().getSh_location()) {
                            case "right_bottom":
                                param1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                param1.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                                param1.setMargins(0, 0, ScreenUtils.dp2px(7), ScreenUtils.dp2px(7));
                                break;
                            case "left_bottom":
                                param1.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                                param1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                param1.setMargins(ScreenUtils.dp2px(7), 0, 0, ScreenUtils.dp2px(7));
                                break;
                            case "left_top":
                                param1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                break;
                            case "right_top":
                                param1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                break;
                        }
                        ivGoodsActivity.setLayoutParams(param1);
                    }
                }

                // Tapping a cell opens another detail page for that product id rather than reusing
                // this one. Each view is inserted at index i, keeping response order.
                inflate.setLayoutParams(param);
                inflate.setOnClickListener(v -> startActivitry(GoodsDetailActivity.class, new String[][]{{"id", shProductsBean.getSh_id()}}));
                goodsGridLayout.addView(inflate, i);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void initTimeMiaoCount(String startTime, String endTime) {
        if (TimeUtil.isBeforeNow(startTime) && !TimeUtil.isBeforeNow(endTime)) {
            llBuyShowprice.setVisibility(View.VISIBLE);
            if (Integer.valueOf(goodsDetail.getSh_all_stock()) <= 0) {
                llBuyMiao.setVisibility(View.GONE);
                tvMiaoTip.setVisibility(View.VISIBLE);
                rlTimeActivity.setVisibility(View.VISIBLE);

                tvMiaoTip.setText("已抢光");
            } else {
                llBuyMiao.setVisibility(View.VISIBLE);
                tvMiaoTip.setVisibility(View.GONE);
                rlTimeActivity.setVisibility(View.VISIBLE);
            }
            rlTimeActivity.setBackgroundResource(R.mipmap.check_time_bg);
            // The countdown uses the same tick math as the group-buy timer. It has no completion
            // handler, so the text stays at its last value, "还剩" followed by one second.
            long END_TIME = TimeUtil.timeRemain2(endTime) / 1000;
            mPresenter.mRxManager.add(
                    Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                            .take(END_TIME)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    long millisUntilFinished = END_TIME - aLong;
                                    String time = TimeUtil.getShowTimeStr(millisUntilFinished * 1000);
                                    tvRemainTime.setText("还剩 " + time);
                                }
                            }));
        } else if (!TimeUtil.isBeforeNow(startTime)) {//秒杀还没开始
            rlTimeActivity.setVisibility(View.VISIBLE);
            tvActivityName.setText("秒杀价");
            llBuyMiao.setBackgroundColor(0xFFCCCCCC);
            llBuyMiao.setClickable(false);
            tvBuyMiaoPrice.setText("¥" + goodsDetail.getSh_promotion_price());
            rlTimeActivity.setBackgroundResource(R.mipmap.wait_time_bg);

            tvState.setText("¥" + goodsDetail.getSh_show_price());
            tvRemainTime.setText("开抢时间 " + TimeUtil.formatTime2(goodsDetail.getSh_promotion_start_at()));
        } else {
            rlTimeActivity.setVisibility(View.VISIBLE);
            tvActivityName.setText("秒杀已结束");
            rlTimeActivity.setBackgroundResource(R.mipmap.check_time_bg);
            tvState.setVisibility(View.GONE);
            tvRemainTime.setVisibility(View.GONE);
            llBuyMiao.setVisibility(View.GONE);
            tvMiaoTip.setVisibility(View.VISIBLE);
            rlTimeActivity.setVisibility(View.VISIBLE);
            tvMiaoTip.setText("秒杀已结束");
        }
    }

    /**
     * Special-offer countdown, shown only while the offer window is open. Outside the window,
     * before or after, the bar is hidden. As in the flash-sale timer, the last displayed value is
     * one second remaining.
     */
    private void initTimeCount(String startTime, String endTime) {
        if (TimeUtil.isBeforeNow(startTime) && !TimeUtil.isBeforeNow(endTime)) {
            rlTimeActivity.setVisibility(View.VISIBLE);
            tvState.setText("抢购中");
            rlTimeActivity.setBackgroundColor(0xFFF49423);
            long END_TIME = TimeUtil.timeRemain2(endTime) / 1000;
            mPresenter.mRxManager.add(
                    Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                            .take(END_TIME)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    String showTimeStr = TimeUtil.getShowTimeStr((END_TIME - aLong) * 1000);
                                    tvRemainTime.setText("还剩 " + showTimeStr);
                                }
                            }));
        } else {
            rlTimeActivity.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy, then loading is stopped and
        // JavaScript, history and child views are cleared. super.onDestroy runs last, after all of
        // this.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void showCollectSuccess() {
        showToast("收藏成功");
        tvCollect.setText(R.string.collected);
        tvCollect.setTextColor(-3393988);
        tvCollect.setTypeface(iconfont);

        goodsDetail.setSh_is_favorite("1");
    }

    @Override
    public void showRemoveCollectSuccess() {
        showToast("移除收藏成功");
        tvCollect.setText(R.string.uncollect);
        tvCollect.setTypeface(iconfont);
        tvCollect.setTextColor(-10066330);

        goodsDetail.setSh_is_favorite("0");
    }

    @Override
    public void addCartSuccess() {
        showToast("加入购物车成功！");
    }

    @Override
    public void buyRightNowSuccess(String message) {
        showToast(message);
    }

    @Override
    public void confirmCartSuccess(ConfirmCartBean.DataBean dataBean) {
        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
        intent.putExtra("confirm_info", dataBean);
        intent.putExtra("type", "fromquick");
        intent.putExtra("productId", product_id);
        intent.putExtra("buy_num", buy_num);
        intent.putExtra("is_group_buy", is_group_buy);
        intent.putExtra("is_original_price", is_original_price);
        intent.putExtra("team_id", team_id);
        startActivity(intent);
    }

    @Override
    public void showGoodsComment(GoodsCommentBean.DataBean dataBean) {

        // The total count is always shown, but only the first comment is previewed, with a round
        // 36 dp avatar.
        tvCommentNum.setText("评价(" + dataBean.getSh_total_rows() + ")");
        if (dataBean.getSh_data() != null && dataBean.getSh_data().size() > 0) {
            App.picasso.load(dataBean.getSh_data().get(0).getSh_headimgurl())
                    .resize(ScreenUtils.dp2px(36), ScreenUtils.dp2px(36))
                    .transform(new CircleTransform())
                    .into(ivHead);
            tvUsername.setText(dataBean.getSh_data().get(0).getSh_nick_name());
            tvComment.setText(dataBean.getSh_data().get(0).getSh_detail());
            // The date is cut to its first 10 characters, and only when the text has at least 10.
            // Text of fewer than 10 characters is not set at all. An empty comment list hides the
            // preview and the link to all comments.
            if (!TextUtils.isEmpty(dataBean.getSh_data().get(0).getSh_show_at()) &&
                    dataBean.getSh_data().get(0).getSh_show_at().length() >= 10) {
                tvTime.setText(dataBean.getSh_data().get(0).getSh_show_at().substring(0, 10));
            }
        } else {
            llComment.setVisibility(View.GONE);
            tvCommentNum.setText("暂无评价");
            tvCommentAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMsg(String s) {
        showToast(s);
    }

    @Override
    public void addFavoriteSuccess(String from) {
        if ("add".equals(from)) {
            ivAddFavorite.setImageResource(R.mipmap.jr_ok_icon);
            tvAddFavorite.setText("已加入推广清单");
            goodsDetail.setSh_partner_favorite("1");
            showToast("已加入推广清单");
        } else if ("del".equals(from)) {
            goodsDetail.setSh_partner_favorite("0");
            ivAddFavorite.setImageResource(R.mipmap.jr_addlist_icon);
            tvAddFavorite.setText("加入推广清单");
            showToast("已撤出推广清单");
        }
    }

    @Override
    public void addFavoriteFailed() {
        goodsDetail.setSh_partner_favorite("0");
        ivAddFavorite.setImageResource(R.mipmap.jr_addlist_icon);
        tvAddFavorite.setText("加入推广清单");
    }

    @Override
    public void showTeamList(ProductTeamBean.DataBean dataBean) {

        tvPoorNum.setVisibility(View.VISIBLE);
        tvPoorNum.setText(dataBean.getSh_number() + "人团");
        tvPoorNum1.setVisibility(View.VISIBLE);
        tvPoorNum1.setText(dataBean.getSh_number() + "人团");
        if (Integer.valueOf(dataBean.getSh_row_nums()) > 2) {
            tvGroupbuyAll.setVisibility(View.VISIBLE);
        } else {
            tvGroupbuyAll.setVisibility(View.GONE);
        }

        if (Integer.valueOf(dataBean.getSh_row_nums()) <= 0) {
            llGroupbuyCon.setVisibility(View.GONE);
        } else {
            llGroupbuyCon.setVisibility(View.VISIBLE);
        }

        productTeamBean = dataBean;

        // The marquee is cleared before refilling, since every reload calls this method. Its share
        // action requests the team view, which ends in showProductViewBean. Its buy action joins
        // that team as a group purchase.
        marqueeLayout.removeAllViews();
        marqueeLayout.setViews(dataBean.getSh_team_list());
        marqueeLayout.setOnButtonClickListener(new MarqueeLayout.OnButtonClickListener() {
            @Override
            public void share(String id) {

                mPresenter.productTeamView(id);
            }

            @Override
            public void buyNow(String id) {
                Log.i("team_id", "marqueeLayout: " + id);
                team_id = id;
                is_group_buy = "1";
                is_miao = "0";
                GoodsDetailActivity.this.buyNow();
            }
        });

        tvGroupbuyNum.setText("目前有" + dataBean.getSh_team_list().size() + "在发起拼团，可直接参与");
        // With fewer than three teams the marquee shows its rows without flipping.
        if (dataBean.getSh_team_list().size() >= 3) {
            marqueeLayout.startFlipping();
        }
    }

    @Override
    public void showTeamFailed() {
        llGroupbuy.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    @Override
    public void showProductViewBean(ProductTeamViewBean.DataBean dataBean) {

        tvUserName.setText(dataBean.getSh_nick_name());
        tvShareTitle.setText(dataBean.getSh_share_data().getSh_title());
        tvShareDesc.setText(dataBean.getSh_share_data().getSh_desc());
        tvGroupPrice.setText(goodsDetail.getSh_show_price());
        tvOriginalPrice.setText("¥" + goodsDetail.getSh_line_price());
        tvOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        App.picasso.load(dataBean.getSh_share_data().getSh_image())
                .error(R.mipmap.defaults)
                .into(ivShareGoods);

        App.picasso.load(dataBean.getSh_headimgurl()).error(R.mipmap.defaults).into(ivUserHead);

        llShareImg.setVisibility(View.VISIBLE);

        llShareImg.postDelayed(new Runnable() {
            @Override
            public void run() {
                llShareImg.setDrawingCacheEnabled(true);

                Bitmap finalTBitmap = Bitmap.createBitmap(llShareImg.getDrawingCache());

                llShareImg.setDrawingCacheEnabled(false);
                shareDialog = new ShareDialog(mContext, dataBean.getSh_share_data().getSh_program_url(), dataBean.getSh_share_data().getSh_image(), dataBean.getSh_share_data().getSh_title(), dataBean.getSh_share_data().getSh_desc());
                shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener());
                shareDialog.setWxPragram(1);
                shareDialog.show();
                shareDialog.setWxPyqBitmap(1, finalTBitmap);
                shareDialog.setEarn();
                llShareImg.setVisibility(View.GONE);
            }
        }, 1000);

    }

    @Override
    public void showProductViewBeanFail() {

    }

    /**
     * One handler for every bound click. It returns while goodsDetail is null, so any tap before
     * the first product response does nothing, the back arrow included.
     */
    @OnClick({2131755527, 2131755525, 2131755519, 2131755521, 2131755262, 2131755485, 2131755468, 2131755471,
            2131755440, 2131755462, 2131755463, 2131755509, 2131755516, 2131755439, 2131755466, 2131755502, 2131755479,
            2131755511, 2131755517, 2131755497, 2131755441, 2131755513, 2131755495, 2131755489, 2131755501})
    void onClick(View view) {
        if (goodsDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_rule://拼团规则
                // Reads productTeamBean, which is set only after showTeamList has run.
                startActivitry(QualifyDetailActivity.class, new String[][]{{"url", productTeamBean.getSh_rule_url()}});
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_home://首页
                MobclickAgent.onEvent(mContext, "click_back_shop");
                // The bus event is posted before the main screen opens with position "0".
                rxBus.post("switch", "go_recomment");
                startActivitry(MainActivity.class, new String[][]{{"position", "0"}});
                break;
            case R.id.tv_share://分享
                share();
                break;
            case R.id.ll_share:
                share();
                break;
            case R.id.ll_add_share://加入推广清单
                // Without a customer id the user is sent to login first.
                if (TextUtils.isEmpty(Config.CUSTOMER_ID)) {
                    startActivitry(LoginActivity.class, null);
                } else {
                    if ("1".equals(goodsDetail.getSh_partner_favorite())) {
                        mPresenter.addFavorite(goodsDetail.getSh_id());
                    } else {
                        mPresenter.addFavorite(goodsDetail.getSh_id());
                    }
                }
                break;
            case R.id.rl_cu_bao://商品活动--满包邮
                if (goodsDetail == null) {
                    return;
                }
                //友盟埋点点击商品优惠
                MobclickAgent.onEvent(mContext, "click_commodity_promotion");

                // The row shows only the first rule. This dialog lists every free-shipping rule
                // from the loaded product.
                new ActivityDialog(mContext, "促销", new ManBaoYouAdapter(mContext, goodsDetail.getShipping_promotion())).show();
                break;
            case R.id.rl_cu_song://商品活动--满送
                if (goodsDetail == null) {
                    return;
                }
                //友盟埋点点击商品优惠
                MobclickAgent.onEvent(mContext, "click_commodity_promotion");

                new ActivityDialog(mContext, "促销", new CuXiaoAdapter(mContext, goodsDetail.getSalesrule_give())).show();
                break;
            case R.id.rl_fu://商品服务

                if (goodsDetail == null) {
                    return;
                }
                //友盟埋点点击商品服务
                MobclickAgent.onEvent(mContext, "click_commodity_service");

                new ActivityDialog(mContext, "服务", new ServiceAdapter(mContext, goodsDetail.getSh_service())).show();
                break;

            case R.id.tv_groupbuy_all:
                GroupBuyDialog groupDialog = new GroupBuyDialog(productTeamBean.getSh_team_list(), mContext);
                groupDialog.setOnClickListener(new GroupBuyDialog.OnMyClickListener() {

                    @Override
                    public void joinGroup(@NotNull String team) {
                        team_id = team;
                        is_group_buy = "1";
                        is_miao = "";
                        buyNow();
                    }

                    @Override
                    public void share(@NotNull String teamId) {
                        mPresenter.productTeamView(teamId);
                    }
                });
                groupDialog.show();
                break;
            case R.id.tv_comment_all://全部评价
                if (goodsDetail == null) {
                    return;
                }
                startActivitry(AllCommentActivity.class, new String[][]{{"id", goodsDetail.getSh_id()}});
                break;
            case R.id.rl_shop://店铺
                if (goodsDetail == null) {
                    return;
                }
                startActivitry(ShopActivity.class, new String[][]{{"brand_id", goodsDetail.getSh_brand_id()}});
                break;
            case R.id.ll_zheng:
                Intent intent = new Intent(mContext, LicenseActivity.class);
                intent.putExtra("images", (Serializable) goodsDetail.getSh_seller().getSh_license());
                startActivity(intent);
                break;
            case R.id.tv_shop_desc:
                if (goodsDetail == null) {
                    return;
                }
                startActivitry(ShopActivity.class, new String[][]{{"brand_id", goodsDetail.getSh_brand_id()}});
                break;
            case R.id.rl_see_more:
                if (goodsDetail == null) {
                    return;
                }
                startActivitry(ShopActivity.class, new String[][]{{"brand_id", goodsDetail.getSh_brand_id()}});
                break;
            case R.id.rl_kefu://客服
                // Opens the customer service session from the product detail page.
                CustomerService.getInstance(mContext).connectService("商品详情", null, Config.CUSTOMER);
                break;
            case R.id.rl_collect://收藏

                // Collect checks the frozen account state, then login. It then toggles on the
                // local flag that showCollectSuccess and showRemoveCollectSuccess keep in sync.
                if ("2".equals(Config.FROZEN)) {
                    FrozenDialog.showFrozen(mContext);
                    return;
                }

                if (TextUtils.isEmpty(Config.CUSTOMER_ID)) {
                    startActivitry(LoginActivity.class, null);
                    return;
                }

                if ("1".equals(goodsDetail.getSh_is_favorite())) {
                    mPresenter.removeFavorite(Config.CUSTOMER_ID, goodsDetail.getSh_id(), "1");
                } else {
                    mPresenter.addFavorite(Config.CUSTOMER_ID, goodsDetail.getSh_id(), "1");
                }
                break;

            case R.id.rl_cart://购物车

                if ("2".equals(Config.FROZEN)) {
                    FrozenDialog.showFrozen(mContext);
                    return;
                }
                if (TextUtils.isEmpty(Config.CUSTOMER_ID)) {
                    startActivitry(LoginActivity.class, null);
                } else {
                    startActivitry(ShopCartActivity.class, null);
                }
                break;

            // Add to cart has the same frozen, product and login checks as buying. The SKU dialog
            // confirms with the chosen product id and quantity, and partner pricing is shown only
            // when earn_price was set.
            case R.id.tv_add_cart://加入购物车

                if ("2".equals(Config.FROZEN)) {
                    FrozenDialog.showFrozen(mContext);
                    return;
                }

                if (goodsDetail == null) {
                    showToast("商品不存在");
                    return;
                }

                if (TextUtils.isEmpty(Config.CUSTOMER_ID)) {
                    startActivitry(LoginActivity.class, null);
                    return;
                }

                selectSkuDialog = new SelectSkuDialog(this, goodsDetail.getSh_attributes(),
                        goodsDetail.getSh_childs(), goodsDetail.getSh_galleries().get(0), goodsDetail.getSh_show_price(), "", false);
                selectSkuDialog.setAddCartClickListerner(new SelectSkuDialog.AddCartClickListerner() {
                    @Override
                    public void addCart(String productId, String num) {
                        mPresenter.addToCart(productId, num, Config.CUSTOMER_ID);
                        //友盟统计添加购物车
                        MobclickAgent.onEvent(mContext, "click_add_cart");
                        selectSkuDialog.dismiss();
                    }
                });
                selectSkuDialog.show();
                selectSkuDialog.setConfirmButtonName("加入购物车");
                if (!TextUtils.isEmpty(earn_price)) {
                    selectSkuDialog.showPartner(sell_price, earn_price);
                }
                break;
            // Each purchase button sets the mode before buyNow. Plain buy clears all three fields,
            // "alone" sets group "0", "group" sets group "1", show-price sets miao "0", and flash
            // sale sets miao "1". team_id is cleared in each case, so only the marquee and team
            // dialog join an existing team.
            case R.id.tv_buy_now:
                is_group_buy = "";
                is_miao = "";
                team_id = "";
                buyNow();
                break;
            case R.id.ll_buy_alone:
                is_group_buy = "0";
                is_miao = "";
                team_id = "";
                buyNow();
                break;
            case R.id.ll_buy_group:
                is_group_buy = "1";
                is_miao = "";
                team_id = "";
                buyNow();
                break;
            case R.id.ll_buy_showprice:
                is_group_buy = "";
                is_miao = "0";
                team_id = "";
                buyNow();
                break;
            case R.id.ll_buy_miao:
                is_group_buy = "";
                is_miao = "1";
                team_id = "";
                buyNow();
                break;

        }
    }

    /**
     * Checks run in order: frozen account, login, loaded product. The dialog then needs at least
     * one gallery image, because the first is passed to it; with none, nothing happens. Group mode
     * is checked before flash sale. Example: the marquee's group "1" with miao "0" takes the group
     * branch.
     */
    private void buyNow() {
        if ("2".equals(Config.FROZEN)) {
            FrozenDialog.showFrozen(mContext);
            return;
        }

        if (TextUtils.isEmpty(Config.CUSTOMER_ID)) {
            startActivitry(LoginActivity.class, null);
            return;
        }

        if (goodsDetail == null) {
            showToast("商品不存在");
            return;
        }
        if (goodsDetail != null && goodsDetail.getSh_galleries() != null
                && goodsDetail.getSh_galleries().size() > 0) {
            Log.i("TAG", "buyNow: " + is_group_buy + "::" + is_miao + "::" + goodsDetail.getSh_no_promotion_show_price());
            if ("1".equals(is_group_buy)) {
                is_original_price = "0";
                selectSkuDialog = new SelectSkuDialog(this, goodsDetail.getSh_attributes(),
                        goodsDetail.getSh_childs(), goodsDetail.getSh_galleries().get(0), goodsDetail.getSh_no_promotion_show_price(), goodsDetail.getSh_show_price(), true);
                sell_price = "¥" + goodsDetail.getSh_show_price();
            } else if ("1".equals(is_miao)) {
                is_original_price = "0";
                selectSkuDialog = new SelectSkuDialog(this, goodsDetail.getSh_attributes(),
                        goodsDetail.getSh_childs(), goodsDetail.getSh_galleries().get(0), goodsDetail.getSh_show_price(), "", true);
                sell_price = "¥" + goodsDetail.getSh_show_price();
                selectSkuDialog.setMiao(true);
            } else {
                is_original_price = "1";
                selectSkuDialog = new SelectSkuDialog(this, goodsDetail.getSh_attributes(),
                        goodsDetail.getSh_childs(), goodsDetail.getSh_galleries().get(0), goodsDetail.getSh_no_promotion_show_price(), "", false);
                sell_price = "¥" + goodsDetail.getSh_no_promotion_show_price();
            }
            // product_id and buy_num are stored before buyRightNow, so confirmCartSuccess can
            // forward the confirmed choice when the presenter answers.
            selectSkuDialog.setAddCartClickListerner(new SelectSkuDialog.AddCartClickListerner() {
                @Override
                public void addCart(String productId, String num) {
                    product_id = productId;
                    buy_num = num;
                    mPresenter.buyRightNow("", productId, num, is_group_buy, is_original_price, team_id);
                    //友盟统计立即购买
                    MobclickAgent.onEvent(mContext, "立即购买");
                    selectSkuDialog.dismiss();
                }
            });
            selectSkuDialog.show();
            selectSkuDialog.setConfirmButtonName("立即购买");
            // Group and flash-sale purchases show the stored earn text. Plain purchases show the
            // maximum commission without promotion.
            if (!TextUtils.isEmpty(earn_price)) {
                if ("1".equals(is_group_buy) || "1".equals(is_miao)) {
                    selectSkuDialog.showPartner(sell_price, earn_price);
                } else {
                    selectSkuDialog.showPartner(sell_price, "赚" + goodsDetail.getSh_max_no_promotion_partner_commission());
                }
            }
        }
    }

    private void share() {
        String share_url = "1".equals(goodsDetail.getSh_partner_commission()) ? goodsDetail.getSh_partner_share_url() : goodsDetail.getSh_share_url();

        shareDialog = new ShareDialog(mContext, share_url, goodsDetail.getSh_share_img(),
                goodsDetail.getSh_name(), goodsDetail.getSh_share_desc());
        // The share is recorded with the presenter just before sharing, and only for flash-sale
        // products (type "1").
        shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void beforeShare() {
                super.beforeShare();
                if ("1".equals(goodsDetail.getSh_promotion_type())) {
                    mPresenter.addShareInfo(goodsDetail.getSh_id());
                }
            }
        });
        shareDialog.show();
        // The commission range is passed to the dialog after show.
        shareDialog.setConmission(goodsDetail.getSh_partner_commission(), goodsDetail.getSh_max_partner_commission());
    }

    @Override
    public void addShareSuccess() {

    }
}
