/*
 * Displays one product and handles what a shopper can do with it. getGoodsInfo fetches the record
 * into the shared goods field and fills prices, activity, shop, evaluation, banner and an HTML
 * description; onClick ignores every button except back until that field is set. Spec data
 * (goods.portlist) arrives separately from getGoodsInfoSku, and the cart, buy and spec buttons
 * only open the SquBodyPopup once it is present. Coupon clicks store couponid, ruleBeanCopy and
 * tvReceiveCouponCopy before their request, and the asynchronous reply uses those fields to mark
 * the right row as received. Favourite, shop-favourite and cart calls update goods flags and post
 * EventBus events on success.
 */
package com.dralabex.shihanbainian.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.activity.LargerViewPagerActivity;
import com.dralabex.shihanbainian.activity.MainActivity;
import com.dralabex.shihanbainian.activity.order.DetermineOrderActivity;
import com.dralabex.shihanbainian.adapter.PropertieAdapter;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.CouponList;
import com.dralabex.shihanbainian.dataModle.CouponListBean;
import com.dralabex.shihanbainian.dataModle.DiscountCoupon;
import com.dralabex.shihanbainian.dataModle.Goods;
import com.dralabex.shihanbainian.dataModle.ReduceCoupon;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.dataModle.Sku;
import com.dralabex.shihanbainian.fragment.mian.RecommendFragment;
import com.dralabex.shihanbainian.function_business.CustomerService;
import com.dralabex.shihanbainian.function_business.ShareCustomPop;
import com.dralabex.shihanbainian.function_business.SquBodyPopup;
import com.dralabex.shihanbainian.tools.AppConfig;
import com.dralabex.shihanbainian.tools.Utility;
import com.dralabex.shihanbainian.view.MyScrollView;
import com.dralabex.shihanbainian.view.NoScrollListView;
import com.dralabex.shihanbainian.view.PullUpToLoadMore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiyukf.unicorn.api.ProductDetail;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills every BindView field, and unbinding sets them back to
     * null. The views can be used only in between.
     */
    @BindView(R.id.ll_container_down)
    LinearLayout ll_container_down;
    @BindView(R.id.scrollViewContainer)
    PullUpToLoadMore scrollViewContainer;//大布局
    @BindView(R.id.scrollView_up)//上面大布局scrollView
            MyScrollView scrollViewUp;
    @BindView(R.id.scrollView_down)//下面商品详情布局
            MyScrollView scrollView_down;
    @BindView(R.id.head)
    RelativeLayout rlHead;//head布局
    @BindView(R.id.rl_banner_container)//商品轮播图容器
            RelativeLayout rlBannerContainer;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_dots_container)
    LinearLayout llDotsContainer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.ll_head_text)
    LinearLayout ll_head_text;
    @BindView(R.id.ll_underline)
    LinearLayout ll_underline;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.underline_left)
    View underlineLeft;
    @BindView(R.id.underline_right)
    View underlineRight;
    @BindView(R.id.tv_graphic_detail)
    TextView tvGraphicDetail;
    @BindView(R.id.tv_properties_detail)
    TextView tvPropertiesDetail;
    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;
    @BindView(R.id.tv_activity_tag)
    TextView tvActivityTag;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    @BindView(R.id.iv_activity)
    ImageView ivActivity;
    @BindView(R.id.view_youhui)
    View view_youhui;//优惠劵布局上面的横线
    @BindView(R.id.rl_coupon_discount)
    RelativeLayout rlCouponDiscount;
    @BindView(R.id.tv_get_coupon_discount)
    TextView tvGetCouponDiscount;
    @BindView(R.id.tv_can_receive_coupon)
    TextView tv_can_receive_coupon;//暂时没有可以领取的优惠劵提示
    @BindView(R.id.ll_coupon_reduce_container)
    LinearLayout llCouponReduceContainer;
    @BindView(R.id.tv_coupon_discount)
    TextView tvCouponDiscount;
    @BindView(R.id.frameLayout_evaluation_container)
    FrameLayout frameLayout_evaluation_container;
    @BindView(R.id.iv_collection)
    ImageView ivCollectionGoods;
    @BindView(R.id.tv_yang2)
    TextView tv_yang2;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.rl_kefu)
    RelativeLayout rl_kefu;
    @BindView(R.id.ll_down_detail)
    LinearLayout ll_down_detail;
    @BindView(R.id.rl_cart)
    RelativeLayout rl_cart;
    @BindView(R.id.rl_collection)
    RelativeLayout rl_collection;
    @BindView(R.id.jc_video)
    JCVideoPlayerStandard jc_video;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.btn_add_cart)
    Button btn_add_cart;
    @BindView(R.id.btn_buy)
    Button btn_buy;
    @BindView(R.id.btn_collect_shop)
    Button btnCollectShop;


    /**
     * Index of the banner dot currently drawn filled. onPageSelected reads it to turn the old dot
     * back into a ring before filling the new one.
     */
    private int currentSelectedPosition = 0;
    /**
     * Inflated once by initScrollDown. The same view is then moved in and out of ll_container_down
     * each time the properties tab is chosen.
     */
    private View detailProperties;
    /**
     * Stays null until getGoodsInfo succeeds. Almost every handler dereferences it, which is why
     * onClick checks it first.
     */
    private Goods goods;
    private View evaluationView;
    private Handler handler;
    private PopupWindow popupRuleChoose;
    /**
     * The receive button that was tapped last. A coupon reply greys it and disables it, so it must
     * be set before getCouponReceive is called.
     */
    private TextView tvReceiveCouponCopy;
    /**
     * Id of the coupon tapped last. It is passed as the first request argument to both receive
     * endpoints.
     */
    private int couponid;
    /**
     * The rule shown in the reduce row tapped last, or null for the discount coupon. A successful
     * reply marks it received, so reopening the rule chooser shows it as taken.
     */
    private ReduceCoupon.RuleBean ruleBeanCopy;
    private int currentDetailIndex = 0; //当前选中图文详情或商品属性  0 为图文详情，1为商品属性
    /**
     * Created in onCreate, but not used anywhere else in this class.
     */
    private ShareCustomPop shareCustomPop;
    private CustomerService cservice;

    /**
     * A single popup helper is reused for the cart, buy and spec buttons. Confirm handlers read
     * its strsqu (chosen spec), z_count (stock) and jcount (quantity).
     */
    private SquBodyPopup abp = null;

    /**
     * The share menu. It is non-null only while shown, and every path that closes it also sets it
     * back to null.
     */
    private PopupWindow popupWindow;
    private TextView tv_backhome;
    private TextView tv_kefu;
    private TextView tv_share;
    /**
     * True while the share menu is closed. The share button opens the menu when this is true and
     * closes it when false; any scroll or menu tap resets it to true.
     */
    boolean ischeck = true;

    /**
     * Binding has to happen right after setContentView, because every line that follows touches a
     * bound view. getGoodsInfo runs last, so its callbacks find all listeners and popups ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.bind(this);
        shareCustomPop = new ShareCustomPop(this);
        // Makes the banner container square, as wide as the screen. For example, a 1080 px wide
        // display gives a 1080×1080 banner.
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        rlBannerContainer.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth));

        // Inflates the properties view in advance, so that switching to the properties tab only
        // has to fill and attach it.
        initScrollDown();

        // ------- 根据当前显示的是上面还是下面的布局，决定隐藏或显示头布局文字 --------
        scrollViewContainer.setOnShowViewChangedListener(new PullUpToLoadMore.OnShowViewChangedListener() {
            @Override
            public void showViewChanged(int showView) {
                // The tab titles and underline are hidden while the upper part is shown. Any other
                // showView value reveals them.
                if (showView == 0) {   //如果显示上面布局
                    ll_head_text.setVisibility(View.INVISIBLE);
                    ll_underline.setVisibility(View.INVISIBLE);
                } else {
                    ll_head_text.setVisibility(View.VISIBLE);
                    ll_underline.setVisibility(View.VISIBLE);
                }
            }
        });


        // 查看全部评价
        evaluationView = LayoutInflater.from(this).inflate(R.layout.goods_detail_evaluation, null);

        evaluationView.findViewById(R.id.rl_see_all_evaluation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(GoodsDetailActivity.this, "goodsDetail_comment");
                // Passes the goods id as a string. This listener can only run after getGoodsInfo
                // has set goods and attached this view.
                setIntents(GoodsDetailEvaluationActivity.class, goods.getGoodsid() + "");
            }
        });


        scrollViewUp.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                Log.e("滚动的值:", y + "");
                // Any scroll closes an open share menu. Resetting ischeck makes the next share tap
                // open the menu again instead of trying to close it.
                if (popupWindow != null) {
                    ischeck = true;
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                //判断上面的scrollview滚动一定的高度时设置标题栏的背景色
                int headerHeight = (int) getResources().getDimension(R.dimen.dimen_141_dip);

                // At the top, or when overscrolled to a negative y, the header is fully
                // transparent.
                if (y <= 0) {
                    rlHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
                } else if (y > 0 && y <= headerHeight) {
                    // The alpha grows linearly with scroll. For example, with headerHeight 200 and
                    // y 50, scale is 0.25 and alpha is 63.75, which the cast truncates to 63.
                    float scale = (float) y / headerHeight;
                    float alpha = (255 * scale);
                    // 只是layout背景透明
                    rlHead.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    // Past the header height the colour is solid white, so alpha stays at 255
                    // however far the view scrolls.
                    rlHead.setBackgroundColor(getResources().getColor(R.color.white));//设置标题栏背景色
                }
            }
        });

        // The lower scroll view has no header effect. It only closes the share menu in the same
        // way as the upper one.
        scrollView_down.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (popupWindow != null) {
                    ischeck = true;
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });


        //商品规格
        abp = new SquBodyPopup();
        //初始化
        getGoodsInfo();
    }

    /**
     * Called once from onCreate. initDataProperties later fills this view's list, so the view must
     * exist before the properties tab is first tapped.
     */
    private void initScrollDown() {
        detailProperties = LayoutInflater.from(this).inflate(R.layout.fragment_goods_detail_properties, null);
    }

    /**
     * Receives all twelve ids that the binder wires up. The back button works without goods, and
     * every other id relies on goods being loaded.
     */
    @OnClick({R.id.rl_kefu, R.id.rl_cart, R.id.rl_collection, R.id.rl_back, R.id.rl_share, R.id.tv_graphic_detail,
            R.id.tv_properties_detail, R.id.btn_collect_shop, R.id.rl_goto_shop, R.id.btn_add_cart, R.id.btn_buy, R.id.rl_choose_spe_and_num})
    public void onClick(View v) {
        // Every action below except back needs loaded goods. Until they are loaded, any other tap
        // only restarts the load and asks the user to try again.
        if (goods == null && v.getId() != R.id.rl_back) {
            getGoodsInfo();
            setToastShow("已刷新数据，请重试");
        } else {
            switch (v.getId()) {
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.btn_collect_shop:

                    // Taps alternate between delete and add, because each successful reply flips
                    // goods' iscollectionshop flag.
                    if (isLogin(true)) {

                        if ("true".equals(goods.getIscollectionshop())) {
                            Log.e("detail", "取消收藏-------------------");
                            MobclickAgent.onEvent(GoodsDetailActivity.this, "goodsDetail_collection");
                            getCollectionShopDelete();
                        } else {
                            Log.e("detail", "添加收藏-------------------");
                            MobclickAgent.onEvent(GoodsDetailActivity.this, "goodsDetail_uncollection");
                            getCollectionShopAdd();
                        }
                    }

                    break;
                case R.id.tv_graphic_detail://图文详情被点击
                    // Acts only when switching away from the properties tab. Tapping the tab that
                    // is already selected does nothing.
                    if (currentDetailIndex == 1) {//如果当前选中为商品属性
                        currentDetailIndex = 0;
                        tvGraphicDetail.setTextColor(getResources().getColor(R.color.mainRed));
                        tvPropertiesDetail.setTextColor(getResources().getColor(R.color.mainGray));
                        //图文详情下面显示红色的线
                        underlineLeft.setBackgroundColor(getResources().getColor(R.color.mainRed));
                        underlineRight.setBackgroundColor(Color.parseColor("#00ffffff"));
                        ll_down_detail.setVisibility(View.VISIBLE);
                        // Detaches the properties view so that ll_down_detail, the graphic detail,
                        // is the only content shown below.
                        ll_container_down.removeAllViews();
                    }
                    break;
                case R.id.tv_properties_detail://商品属性被点击
                    if (currentDetailIndex == 0) {//如果当前选中为图文详情
                        currentDetailIndex = 1;
                        tvGraphicDetail.setTextColor(getResources().getColor(R.color.mainGray));
                        tvPropertiesDetail.setTextColor(getResources().getColor(R.color.mainRed));
                        underlineLeft.setBackgroundColor(Color.parseColor("#00ffffff"));
                        underlineRight.setBackgroundColor(getResources().getColor(R.color.mainRed));
                        // The properties list is rebuilt from goods on every switch to this tab.
                        initDataProperties();
                        ll_down_detail.setVisibility(View.GONE);
                        // A View can have only one parent. Clearing the container first lets the
                        // same detailProperties instance be added again on each switch.
                        ll_container_down.removeAllViews();
                        ll_container_down.addView(detailProperties);

                    }
                    break;
                case R.id.rl_collection:

                    MobclickAgent.onEvent(GoodsDetailActivity.this, "goodsDetail_collection");
                    // Which request is sent depends on goods' iscollection flag, which the replies
                    // flip. The EventBus message is posted as soon as the request is sent, not
                    // when it succeeds.
                    if (isLogin(true))
                        if (goods.getIscollection().equals("true")) {
                            getCollectionDelete();
                            EventBus.getDefault().post("收藏");
                        } else {
                            getCollectionAdd();
                            EventBus.getDefault().post("收藏");
                        }

                    break;
                case R.id.rl_cart:
                    MobclickAgent.onEvent(GoodsDetailActivity.this, "goodsDetail_shopcar");
                    if (isLogin(true)) {
                        setIntents(ShopCartActivity.class);

                    }
                    break;
                case R.id.rl_share:
                    MobclickAgent.onEvent(GoodsDetailActivity.this, "goodsDetail_share");
                    // Builds a new menu on each open. When ischeck is false, the branch below only
                    // closes the existing menu.
                    if (ischeck) {
                        ischeck = false;
                        View contentView = View.inflate(GoodsDetailActivity.this, R.layout.window, null);
                        tv_backhome = (TextView) contentView.findViewById(R.id.tv_backhome);
                        tv_kefu = (TextView) contentView.findViewById(R.id.tv_kefu);
                        tv_share = (TextView) contentView.findViewById(R.id.tv_share);
                        if (tv_backhome != null) {
                            tv_backhome.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each menu item closes the menu first and resets ischeck,
                                    // so the next share tap opens the menu again.
                                    ischeck = true;
                                    if (popupWindow != null) {
                                        popupWindow.dismiss();
                                        popupWindow = null;
                                    }
                                    MainActivity.checkHome();
                                    RecommendFragment.setFragmentHome();
                                    Intent intent = new Intent(GoodsDetailActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }

                        if (tv_kefu != null) {
                            tv_kefu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MobclickAgent.onEvent(GoodsDetailActivity.this, "goodsDetail_customer");
                                    ischeck = true;
                                    if (popupWindow != null) {
                                        popupWindow.dismiss();
                                        popupWindow = null;
                                    }
                                    if (cservice == null) {
                                        cservice = new CustomerService(getActivity());
                                    }
                                    // The support card shows the title, a price note built from
                                    // the minimum and maximum price (for example "￥9--￥20"), the
                                    // shop name and the first goods image.
                                    ProductDetail pd = new ProductDetail.Builder()
                                            .setDesc(goods.getTitle())
                                            .setNote("￥" + goods.getMinprice() + "--￥" + goods.getMaxprice())
                                            .setTitle(goods.getShopname())
                                            .setUrl("www.mall.example")
                                            .setPicture(goods.getImages().get(0))
                                            .setShow(1)
                                            .setAlwaysSend(true)
                                            .create();
                                    cservice.consultService("http://www.mall.example/", "示例商城客服", pd, getApiData().getMember());
                                }
                            });
                        }

                        if (tv_share != null) {
                            tv_share.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MobclickAgent.onEvent(GoodsDetailActivity.this, "goodsDetail_share");
                                    ischeck = true;
                                    if (popupWindow != null) {
                                        popupWindow.dismiss();
                                        popupWindow = null;
                                    }
                                    // The share SDK is initialised on each tap before a new
                                    // OnekeyShare is configured and shown.
                                    ShareSDK.initSDK(GoodsDetailActivity.this);
                                    OnekeyShare oks = new OnekeyShare();
                                    //关闭sso授权
                                    oks.disableSSOWhenAuthorize();
                                    // site是分享此内容的网站名称
                                    oks.setSite(getString(R.string.app_name));

                                    // Fills the share parameters according to the platform name. A
                                    // platform that matches none of the four names keeps
                                    // OnekeyShare's defaults.
                                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                                        @Override
                                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                                            // This branch and the last one set the share type to
                                            // web page and give text, title, image and the
                                            // goods-specific share URL.
                                            if ("WechatMoments".equals(platform.getName())) {
                                                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);//设置分享类型为网页
                                                paramsToShare.setText(goods.getSummary());
                                                paramsToShare.setTitle(goods.getTitle());
                                                paramsToShare.setImageUrl(goods.getImages().get(0));
                                                paramsToShare.setUrl("http://www.mall.example/share/index.html?target=goods&&target_id=" + goods.getGoodsid());
                                                paramsToShare.setTitleUrl("http://www.mall.example/share/index.html?target=goods&&target_id=" + goods.getGoodsid());
                                            }
                                            if ("QQ".equals(platform.getName())) {

                                                paramsToShare.setText(goods.getSummary());
                                                paramsToShare.setTitle(goods.getTitle());
                                                paramsToShare.setImageUrl(goods.getImages().get(0));
                                                paramsToShare.setUrl("http://www.mall.example/share/index.html?target=goods&&target_id=" + goods.getGoodsid());
                                                paramsToShare.setTitleUrl("http://www.mall.example/share/index.html?target=goods&&target_id=" + goods.getGoodsid());
                                            }
                                            // This platform gets no title. The share URL is
                                            // appended to the summary text instead.
                                            if ("SinaWeibo".equals(platform.getName())) {

                                                paramsToShare.setUrl("http://www.mall.example/share/index.html?target=goods&&target_id=" + goods.getGoodsid());
                                                paramsToShare.setText(goods.getSummary() + "http://www.mall.example/share/index.html?target=goods&&target_id=" + goods.getGoodsid());
                                                paramsToShare.setImageUrl(goods.getImages().get(0));
                                            }

                                            if ("Wechat".equals(platform.getName())) {
                                                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);//设置分享类型为网页
                                                paramsToShare.setText(goods.getSummary());
                                                paramsToShare.setTitle(goods.getTitle());
                                                paramsToShare.setUrl("http://www.mall.example/share/index.html?target=goods&&target_id=" + goods.getGoodsid());
                                                paramsToShare.setTitleUrl("http://www.mall.example/share/index.html?target=goods&&target_id=" + goods.getGoodsid());
                                                paramsToShare.setImageUrl(goods.getImages().get(0));
                                            }
                                        }
                                    });

                                    // 启动分享GUI
                                    oks.show(GoodsDetailActivity.this);

                                }
                            });
                        }

                        contentView.setBackgroundResource(R.mipmap.pupwindow);
                        // 设置好参数之后再show
                        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Anchors the menu to the window's top-right corner, offset by the 5-dip
                        // and 50-dip dimension values.
                        popupWindow.showAtLocation(rl_share, Gravity.RIGHT | Gravity.TOP, (int) getResources().getDimension(R.dimen.dimen_5_dip), (int) getResources().getDimension(R.dimen.dimen_50_dip));

                    } else {
                        // A second tap on share closes the menu and re-arms ischeck.
                        ischeck = true;
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    }

                    break;
                case R.id.rl_kefu://客服
                    // Unlike the menu entry, this path does not touch ischeck or the share menu.
                    // Only the label passed to consultService differs.
                    MobclickAgent.onEvent(GoodsDetailActivity.this, "goodsDetail_customer");
                    if (cservice == null) {
                        cservice = new CustomerService(getActivity());
                    }
                    ProductDetail pd = new ProductDetail.Builder()
                            .setDesc(goods.getTitle())
                            .setNote("￥" + goods.getMinprice() + "--￥" + goods.getMaxprice())
                            .setTitle(goods.getShopname())
                            .setUrl("www.mall.example")
                            .setPicture(goods.getImages().get(0))
                            .setShow(1)
                            .setAlwaysSend(true)
                            .create();
                    cservice.consultService("http://www.mall.example/", "商品详情页", pd, getApiData().getMember());
                    break;

                case R.id.rl_goto_shop:
                    setIntents(ShopActivity.class, goods.getShopid() + "");
                    MobclickAgent.onEvent(GoodsDetailActivity.this, "goodsDetail_go_shop");
                    break;
                case R.id.btn_add_cart://加入购物车
                    MobclickAgent.onEvent(GoodsDetailActivity.this, "goodsDetail_add_shopcar");
                    // Status "2" disables this button. getGoodsInfo also greys it and makes it
                    // unclickable for that status.
                    if (!"2".equals(goods.getStatus())) {
                        if (isLogin(true)) {
                            // Without spec data, the tap only starts the spec fetch and returns.
                            // The popup opens on a later tap, once getGoodsInfoSku has set
                            // portlist.
                            if (goods.portlist == null) {
                                getApiData().ShowDialog(null);
                                getGoodsInfoSku();
                                return;
                            }
                            abp.InitSquBodyPopup(getActivity(), goods, "加入购物车", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (isLogin(true)) {
                                        // Checks are made in order: no spec chosen, zero stock,
                                        // then quantity above stock. For example, with z_count 3
                                        // and jcount 5 the user is told the stock is insufficient,
                                        // and nothing is sent.
                                        if (abp.strsqu.length() == 0) {
                                            setToastShow("请选择商品属性");
                                        } else {
                                            if (abp.z_count == 0) {
                                                setToastShow("暂无库存");
                                            } else if (abp.jcount > abp.z_count) {
                                                setToastShow("库存不足");
                                            } else {
                                                getCartAdd(goods.getGoodsid() + "", abp.strsqu, abp.jcount + "");
                                                // The popup stores itself as the confirm view's tag.
                                                // That lets this handler close it after the cart
                                                // request has been sent.
                                                PopupWindow thispw = (PopupWindow) view.getTag();
                                                thispw.dismiss();
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }

                    break;
                case R.id.btn_buy://立即购买
                    MobclickAgent.onEvent(GoodsDetailActivity.this, "goodsDetail_buy");
                    if (!"2".equals(goods.getStatus())) {
                        if (isLogin(true)) {
                            if (goods.portlist == null) {
                                getApiData().ShowDialog(null);
                                getGoodsInfoSku();
                                return;
                            }
                            // The same validation as the cart path. A valid choice opens the order
                            // screen with the goods id, quantity and spec string, and the popup is
                            // not closed here.
                            abp.InitSquBodyPopup(getActivity(), goods, "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (isLogin(true)) {
                                        if (abp.strsqu.length() == 0) {
                                            setToastShow("请选择商品属性");
                                        } else if (abp.z_count == 0) {
                                            setToastShow("暂无库存");
                                        } else if (abp.jcount > abp.z_count) {
                                            setToastShow("库存不足");
                                        } else {
                                            Log.e("sku------------", abp.strsqu);

                                            // A spec containing "+" is passed through
                                            // URLEncoder.encode and then URLDecoder.decode before
                                            // use. Other specs are passed as they are.
                                            if (abp.strsqu.contains("+")) {
                                                try {
                                                    String sku = URLDecoder.decode(URLEncoder.encode(abp.strsqu, "UTF-8"), "UTF-8");
                                                    setIntents(DetermineOrderActivity.class, goods.getGoodsid() + "", abp.jcount + "", sku);

                                                } catch (UnsupportedEncodingException e) {
                                                }
                                            } else {
                                                setIntents(DetermineOrderActivity.class, goods.getGoodsid() + "", abp.jcount + "", abp.strsqu);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }

                    break;
                case R.id.rl_choose_spe_and_num://选择商品规格
                    // Status "2" stops this path as it does the cart and buy buttons. Login is
                    // not checked before opening the popup, only on confirm.
                    if ("2".equals(goods.getStatus())) {
                        break;
                    }
                    // The same lazy spec fetch as the cart and buy buttons. Nothing opens until
                    // portlist has arrived.
                    if (goods.portlist == null) {
                        getApiData().ShowDialog(null);
                        getGoodsInfoSku();
                        return;
                    }
                    // Validates like the buy button, but closes the popup before starting the
                    // order screen.
                    abp.InitSquBodyPopup(getActivity(), goods, "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isLogin(true)) {
                                if (abp.strsqu.length() == 0) {
                                    setToastShow("请选择商品属性");
                                } else if (abp.z_count == 0) {
                                    setToastShow("暂无库存");
                                } else if (abp.jcount > abp.z_count) {
                                    setToastShow("库存不足");
                                } else {
                                    PopupWindow thispw = (PopupWindow) view.getTag();
                                    thispw.dismiss();
                                    Log.e("sku------------", abp.strsqu);

                                    if (abp.strsqu.contains("+")) {
                                        try {
                                            String sku = URLDecoder.decode(URLEncoder.encode(abp.strsqu, "UTF-8"), "UTF-8");
                                            setIntents(DetermineOrderActivity.class, goods.getGoodsid() + "", abp.jcount + "", sku);

                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        setIntents(DetermineOrderActivity.class, goods.getGoodsid() + "", abp.jcount + "", abp.strsqu);
                                    }
                                }
                            }
                        }
                    });
                    break;
            }

        }

    }


    /**
     * Fills the properties list from goods' attribute map. The height helper from Utility runs
     * after the adapter is set, so it measures the new rows.
     */
    private void initDataProperties() {
        NoScrollListView lv_goods_shuxing = (NoScrollListView) detailProperties.findViewById(R.id.lv_goods_shuxing);
        Map<String, String> attr = goods.getAttrrelateddata();
        PropertieAdapter pa = new PropertieAdapter(GoodsDetailActivity.this, attr);
        if (pa != null) {
            lv_goods_shuxing.setAdapter(pa);
            Utility.setListViewHeightBasedOnChildren(lv_goods_shuxing);
        }
    }

    /**
     * Sets the adapter and adds one dot per image. For example, three images give one filled dot
     * followed by two rings, and each ring has a left margin.
     */
    private void initBanner(final List<String> images) {
        viewPager.setAdapter(new BannerAdapter(images));

        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.dimen_10_dip), (int) getResources().getDimension(R.dimen.dimen_10_dip));

            if (i == 0) {
                imageView.setImageResource(R.drawable.round_bbbbbb);
            } else {
                imageView.setImageResource(R.drawable.ring_bbbbbb);
                layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.dimen_4_dip);
            }
            imageView.setLayoutParams(layoutParams);
            llDotsContainer.addView(imageView);
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((ImageView) llDotsContainer.getChildAt(currentSelectedPosition)).setImageResource(R.drawable.ring_bbbbbb);
                ((ImageView) llDotsContainer.getChildAt(position)).setImageResource(R.drawable.round_bbbbbb);
                currentSelectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Builds each banner page on demand from a list of image URLs. Tapping a page opens the
     * full-size viewer at that index.
     */
    class BannerAdapter extends PagerAdapter {
        private List<String> images;

        public BannerAdapter(List<String> images) {
            this.images = images;
        }


        @Override
        public int getCount() {
            // A null list gives zero pages instead of failing.
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(GoodsDetailActivity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            image.setLayoutParams(layoutParams);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Picasso shows the default image while loading and also when loading fails.
            Picasso.with(getActivity()).load(images.get(position)).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(image);

            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), LargerViewPagerActivity.class);
                    LargerViewPagerActivity.LargerImage largerImage = new LargerViewPagerActivity.LargerImage();
                    // The viewer gets goods' image list, which is the list this adapter was built
                    // from. The tapped position becomes its starting index.
                    largerImage.imgurl = goods.getImages();
                    largerImage.index = position;
                    intent.putExtra("imgurl", largerImage);
                    startActivity(intent);
                }
            });
            // The same ImageView is added to the container and returned. isViewFromObject can
            // therefore match pages by identity.
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Shows a short-lived notice at the top of the screen. This local popupWindow hides the
     * share-menu field of the same name, so the share menu is not affected.
     */
    private void showPopupGetCoupon(View parent) {
        View couponView = LayoutInflater.from(this).inflate(R.layout.popup_get_coupon, null);
        final PopupWindow popupWindow = new PopupWindow(couponView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.get_coupon_popup_anim_style);
        popupWindow.showAtLocation(parent, Gravity.TOP, 0, 40);

        // A fresh Handler is created on each call. Every notice dismisses itself 2000 ms after it
        // is shown.
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        };

        //延时指定时间后关闭弹窗
        handler.postDelayed(runnable, 2000);
    }


    /**
     * Shows the loading dialog, then fetches the goods record. The success callback parses
     * SingleModle<Goods>; an error result only shows a toast and leaves goods unchanged.
     */
    private void getGoodsInfo() {
        getApiData().ShowDialog(null);
        getApiData().getGoodsInfo(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Goods> modle = gson.fromJson(result, new TypeToken<SingleModle<Goods>>() {
                }.getType());
                if (modle.isError()) {
                    setToastShow(modle.getError());
                } else {
                    // The spec fetch starts here, in parallel with filling the views, so that
                    // portlist is usually ready before the user taps cart or buy.
                    getGoodsInfoSku();
                    if (!isLogin(false)) {
                        EventBus.getDefault().post(AppConfig.Count_Succeed);
                    }
                    // goods is assigned before any view is filled, because every later line reads
                    // through it.
                    goods = modle.getData();
                    tvTitle.setText(goods.getTitle());
                    // With no summary, the name line is hidden and its previous text is left as it
                    // was.
                    if (TextUtils.isEmpty(goods.getSummary())) {
                        tvName.setVisibility(View.GONE);
                    } else {
                        tvName.setText(goods.getSummary());
                    }
                    DecimalFormat dft1 = new DecimalFormat("##0.00");
                    // The minimum price is always shown with two decimals. For example, "9"
                    // becomes "9.00" and "1234.5" becomes "1234.50".
                    String nprice = dft1.format(Double.valueOf(goods.getMinprice()));
                    tvPrice.setText(nprice + "");

                    // The prices are compared as strings. When they are equal, the second price
                    // and its separator are hidden.
                    if ((goods.getMinprice() + "").equals(goods.getMaxprice() + "")) {
                        tv_yang2.setVisibility(View.GONE);
                    } else {
                        tv_yang2.setVisibility(View.VISIBLE);
                        DecimalFormat dft2 = new DecimalFormat("##0.00");
                        String nprice2 = dft2.format(Double.valueOf(goods.getMaxprice()));
                        tvPrice2.setText(nprice2 + "");

                    }
                    // Each value is the attribute map of one variant. Only its "oprice" entry is
                    // read, to work out the struck-through old price range.
                    Map<String, Map<String, String>> map = goods.getPortattr();

                    if (map != null && map.size() > 0) {
                        Collection<Map<String, String>> collection = map.values();
                        // -0.1 marks an unset minimum or maximum, so the first variant seeds both
                        // values.
                        double min_price = -0.1;
                        double max_price = -0.1;

                        // For example, oprice values "12.5", "9" and "20" give min 9 and max 20,
                        // which are formatted as "9.00" and "20.00".
                        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
                            Map<String, String> map1 = (Map<String, String>) iterator.next();
                            Log.i("map", "onSuccess: ." + map1.get("oprice"));
                            if (min_price == -0.1) {
                                min_price = Double.valueOf(map1.get("oprice"));
                            } else {
                                if (min_price > Double.valueOf(map1.get("oprice"))) {
                                    min_price = Double.valueOf(map1.get("oprice"));
                                }
                            }

                            if (max_price == -0.1) {
                                max_price = Double.valueOf(map1.get("oprice"));
                            } else {
                                if (max_price < Double.valueOf(map1.get("oprice"))) {
                                    max_price = Double.valueOf(map1.get("oprice"));
                                }
                            }
                        }

                        DecimalFormat dft = new DecimalFormat("##0.00");
                        String omin = dft.format(Double.valueOf(min_price));
                        String omax = dft.format(Double.valueOf(max_price));

                        // When the current price is a single value, only the highest old price is
                        // shown. Otherwise the old prices are shown as a min--max range.
                        if ((goods.getMinprice() + "").equals(goods.getMaxprice() + "")) {
                            tvOldPrice.setText("¥ " + omax);
                        } else {
                            tvOldPrice.setText("¥ " + omin + "--" + "¥" + omax);
                        }
                    } else {
                        // Without variant data, the old price falls back to the current minimum
                        // price.
                        DecimalFormat dft = new DecimalFormat("##0.00");
                        String oprice = dft.format(Double.valueOf(goods.getMinprice()));
                        tvOldPrice.setText("¥ " + oprice);
                    }
                    // Status "2" shows the tip and greys both action buttons and makes them
                    // unclickable. Other statuses only hide the tip.
                    if ("2".equals(goods.getStatus() + "")) {
                        tv_tip.setVisibility(View.VISIBLE);
                        btn_add_cart.setTextColor(0xff999999);
                        btn_add_cart.setClickable(false);
                        btn_buy.setTextColor(0xffffffff);
                        btn_buy.setBackgroundColor(0xff999999);
                        btn_buy.setClickable(false);
                    } else {
                        tv_tip.setVisibility(View.GONE);
                    }

                    // Draws the old price struck through, whichever branch set its text.
                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    DecimalFormat dft = new DecimalFormat("##0.00");

                    List<String> shop_active = goods.getShop_activities();

                    // Only the first shop activity is shown. With none, the tag and icon are
                    // hidden and placeholder text is shown.
                    if (shop_active == null || shop_active.size() == 0) {
                        tvActivityTag.setVisibility(View.GONE);
                        ivActivity.setVisibility(View.GONE);
                        tvActivityName.setText("暂无活动");
                    } else {
                        tvActivityTag.setVisibility(View.VISIBLE);
                        ivActivity.setVisibility(View.VISIBLE);
                        tvActivityName.setText(shop_active.get(0));
                    }

                    String evaluateusername = goods.getEvaluateusername();//评价用户的名字
                    // Clearing the container first means that a repeated load attaches
                    // evaluationView only once.
                    if (!TextUtils.isEmpty(evaluateusername)) {//如果有人评价
                        frameLayout_evaluation_container.removeAllViews();
                        frameLayout_evaluation_container.addView(evaluationView);
                        bindEvaluationView(goods);
                    }

                    // The shop logo is loaded only for a non-empty URL. The portrait image is used
                    // both as placeholder and on error.
                    if (goods.getShoplogo() != null && !TextUtils.isEmpty(goods.getShoplogo()))
                        Picasso.with(getActivity()).load(goods.getShoplogo()).fit().centerInside().placeholder(R.mipmap.portrait).error(R.mipmap.portrait).into((ImageView) findViewById(R.id.iv_shop_brand));
                    setText(R.id.tv_brand_and_time, goods.getShopname());
                    setText(R.id.tv_main_shopfounder, goods.getShopfounder());
                    setText(R.id.tv_main_business, goods.getShopmain());
                    String ad = goods.getShopintro();
                    // A missing intro is shown as empty text rather than passed on as null.
                    if (TextUtils.isEmpty(ad))
                        ad = "";
                    tvAd.setText(ad);

                    // Both flags are compared with the literal "true", which sets the initial
                    // state of the shop button label and the favourite icon.
                    if (goods.getIscollectionshop().equals("true")) {
                        btnCollectShop.setText("取消收藏");
                    } else {
                        btnCollectShop.setText("收藏店铺");
                    }

                    if (goods.getIscollection().equals("true")) {
                        ivCollectionGoods.setImageResource(R.mipmap.collection_red);
                    } else {
                        ivCollectionGoods.setImageResource(R.mipmap.collection);
                    }
                    // Banner and web content are set up last, after all the text fields are
                    // filled.
                    getInitViewPage(goods);

                }
            }

            // No action is taken on failure. goods keeps its previous value, and onClick's null
            // check retries the load on the next tap.
            @Override
            public void onFailure(String errno, String strMsg) {
            }
        }, getArrayAction());
    }

    //获取优惠券列表
    private void getGoodsCouponList() {
        // Parses the coupon list and passes it to bindCoupon. An error result only shows a toast.
        getApiData().getGoodsCouponList(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<CouponList> singleModle = gson.fromJson(result, new TypeToken<SingleModle<CouponList>>() {
                }.getType());
                if (singleModle.isError()) {
                    setToastShow(singleModle.getError());
                } else {
                    bindCoupon(singleModle.getData());
                }
            }

            @Override
            public void onFailure(String errno, String strMsg) {
                super.onFailure(errno, strMsg);
            }
        }, getArrayAction());
    }

    //优惠券领取
    private void getCouponReceive(String... paramater) {
        // Login is checked before any request. The number of arguments picks the endpoint: two
        // mean a discount coupon (id, action), four mean a reduce coupon (id, shop id, full
        // amount, reduce amount).
        if (isLogin(true)) {

            getApiData().ShowDialog("优惠券领取中...");

            if (paramater.length == 2) {
                getApiData().getCouponReceiveDiscount(new IOAuthReturnCallBack() {

                    @Override
                    public void onSuccess(String result, Gson gson) {
                        SingleModle singleModle = gson.fromJson(result, SingleModle.class);
                        if (singleModle.isError()) {
                            setToastShow(singleModle.getError());
                        } else {
                            // A data value of "0" or "false" counts as not received, and nothing
                            // on screen changes.
                            if (!(singleModle.getData().equals("0") || singleModle.getData().equals("false"))) {
                                // On success, the notice is shown, the tapped button saved in
                                // tvReceiveCouponCopy is greyed and disabled, and the saved rule
                                // is marked received.
                                showPopupGetCoupon(tvTitle);
                                tvReceiveCouponCopy.setTextColor(Color.parseColor("#FF999999"));
                                tvReceiveCouponCopy.setText("已领取");
                                tvReceiveCouponCopy.setEnabled(false);
                                if (ruleBeanCopy != null) {
                                    ruleBeanCopy.setIsreceive("true");
                                }
                            }
                        }

                    }
                }, paramater);
            } else {
                // The reduce-coupon path handles its reply in the same way as the discount path.
                getApiData().getCouponReceiveReduce(new IOAuthReturnCallBack() {
                    @Override
                    public void onSuccess(String result, Gson gson) {
                        SingleModle singleModle = gson.fromJson(result, SingleModle.class);
                        if (singleModle.isError()) {
                            setToastShow(singleModle.getError());
                        } else {
                            if (!(singleModle.getData().equals("0") || singleModle.getData().equals("false"))) {
                                showPopupGetCoupon(tvTitle);
                                tvReceiveCouponCopy.setTextColor(Color.parseColor("#FF999999"));
                                tvReceiveCouponCopy.setText("已领取");
                                tvReceiveCouponCopy.setEnabled(false);
                                if (ruleBeanCopy != null) {
                                    ruleBeanCopy.setIsreceive("true");
                                }
                            }
                        }
                    }
                }, paramater);
            }
        }
    }

    /**
     * Fills the coupon area from the first CouponListBean only. It shows at most one discount
     * coupon and one row per reduce coupon that has rules, and shows the empty notice when neither
     * exists.
     */
    private void bindCoupon(CouponList data) {
        boolean hasDiscount = true;
        boolean hasReduce = true;
        List<CouponListBean> coupon = data.getCoupon();
        // With no coupon data at all, the discount row and the divider are hidden, and the method
        // returns before any row is built.
        if (coupon == null || coupon.size() == 0) {//没有优惠券
            rlCouponDiscount.setVisibility(View.GONE);
            tv_can_receive_coupon.setText("暂时没有可以领取的优惠券");
            view_youhui.setVisibility(View.GONE);
            return;
        }
        CouponListBean couponListBean = coupon.get(0);
        List<DiscountCoupon> discountCouponList = couponListBean.getDiscountcoupon();//折扣券列表
        if (discountCouponList != null && discountCouponList.size() != 0) {//有折扣券
            // The discount is multiplied by ten and truncated. For example, "0.85" gives 8.5,
            // which is shown as 8.
            int disount = (int) (Float.valueOf(discountCouponList.get(0).getDiscount()) * 10);
            tvCouponDiscount.setText(disount + "折单品优惠券");
            // An already received coupon starts greyed and disabled. Its listener is still
            // attached.
            if (discountCouponList.get(0).getIsreceive().equals("true")) {//已领取
                tvGetCouponDiscount.setTextColor(Color.parseColor("#FF999999"));//设置颜色
                tvGetCouponDiscount.setText("已领取");
                tvGetCouponDiscount.setEnabled(false);
            }
            tvGetCouponDiscount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLogin(true)) {
                        // The discount coupon has no rule, so ruleBeanCopy is cleared; this keeps
                        // the reply from marking a reduce rule by mistake.
                        couponid = discountCouponList.get(0).getCouponid();
                        ruleBeanCopy = null;
                        tvReceiveCouponCopy = (TextView) v;
                        getCouponReceive(couponid + "", getArrayAction()[0]);
                    }
                }
            });
        } else {
            hasDiscount = false;
            rlCouponDiscount.setVisibility(View.GONE);
        }

        List<ReduceCoupon> reduceCouponList = couponListBean.getReducecoupon();
        // Old rows are removed so that a repeated bind does not duplicate them.
        llCouponReduceContainer.removeAllViews();
        if (reduceCouponList != null && reduceCouponList.size() > 0) {//有满减，循环添加布局
            for (final ReduceCoupon reduceCoupon : reduceCouponList) {
                View reduceCouponLayout = LayoutInflater.from(this).inflate(R.layout.goods_detail_reduce_coupon, null);
                View underline = reduceCouponLayout.findViewById(R.id.underline);
                ImageView ivArrow = (ImageView) reduceCouponLayout.findViewById(R.id.iv_arrow);
                final TextView tvReceiveCoupon = (TextView) reduceCouponLayout.findViewById(R.id.tv_get_coupon_shop);
                final TextView tvCouponReduceContent = (TextView) reduceCouponLayout.findViewById(R.id.tv_coupon_shop);
                RelativeLayout rlReduceChoose = (RelativeLayout) reduceCouponLayout.findViewById(R.id.rl_reduce_choose);
                final List<ReduceCoupon.RuleBean> ruleList = reduceCoupon.getRule();
                // A reduce coupon with no rules gets no row at all.
                if (ruleList != null && ruleList.size() != 0) {
                    final ReduceCoupon.RuleBean ruleBean = ruleList.get(0);
                    tvCouponReduceContent.setText("店内消费满" + ruleBean.getFullmoney() + "减" + ruleBean.getReducemoney() + "元");
                    // The tag holds the rule currently shown in this row. showPopCoupon replaces
                    // it, and the receive listener reads it at click time, so it sends the rule
                    // the user chose.
                    tvCouponReduceContent.setTag(ruleBean);
                    if (ruleBean.getIsreceive().equals("true")) {
                        tvReceiveCoupon.setText("已领取");
                        tvReceiveCoupon.setTextColor(Color.parseColor("#FF999999"));
                        tvReceiveCoupon.setEnabled(false);
                    }
                    tvReceiveCoupon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isLogin(true)) {
                                couponid = reduceCoupon.getCouponid();
                                ReduceCoupon.RuleBean tag = (ReduceCoupon.RuleBean) tvCouponReduceContent.getTag();
                                ruleBeanCopy = tag;
                                tvReceiveCouponCopy = (TextView) v;
                                // The four arguments send the request to the reduce endpoint, with
                                // the amounts taken from the rule selected at the time of the
                                // click.
                                getCouponReceive(couponid + "", goods.getShopid() + "", tag.getFullmoney(), tag.getReducemoney());
                            }
                        }
                    });

                    // With a single rule there is nothing to choose, so the divider and arrow are
                    // hidden and no chooser listener is attached.
                    if (ruleList.size() == 1) {
                        underline.setVisibility(View.GONE);
                        ivArrow.setVisibility(View.GONE);
                    } else {
                        rlReduceChoose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPopCoupon(ruleList, v, tvReceiveCoupon, tvCouponReduceContent);
                            }
                        });
                    }
                    llCouponReduceContainer.addView(reduceCouponLayout);
                }
            }
        } else {
            hasReduce = false;
        }

        // Both the discount and reduce flags are cleared above when their lists are missing, and
        // only then is the empty notice shown.
        if (!hasDiscount && !hasReduce) {//既没有折扣券又没有满减券
            tv_can_receive_coupon.setText("暂时没有可以领取的优惠券");
            view_youhui.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a drop-down listing every rule of one reduce coupon. Picking a rule rewrites that
     * row's content text and tag, and updates the state of its receive button.
     */
    private void showPopCoupon(List<ReduceCoupon.RuleBean> ruleList, View rlReduceChoose, final TextView tvReceiveCoupon, final TextView tvCouponContent) {
        Log.e("goodsDetail", "ruleList.size=" + ruleList.size());
        // The window is created once and reused. Focusable and outside-touchable let a tap
        // elsewhere close it.
        if (popupRuleChoose == null) {
            popupRuleChoose = new PopupWindow(this);
            popupRuleChoose.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupRuleChoose.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupRuleChoose.setFocusable(true);
            popupRuleChoose.setOutsideTouchable(true);
            popupRuleChoose.setBackgroundDrawable(new BitmapDrawable());
        }
        // The content is inflated again on each call, so the list always matches the ruleList
        // passed in.
        View popupChooseRuleView = LayoutInflater.from(this).inflate(R.layout.popup_coupon_reduce_choose, null);
        LinearLayout llRuleContainer = (LinearLayout) popupChooseRuleView.findViewById(R.id.ll_rule_container);
        final int textWidth = (int) getResources().getDimension(R.dimen.dimen_128_dip);
        int textHeight = (int) getResources().getDimension(R.dimen.dimen_34_dip);
        for (int i = 0; i < ruleList.size(); i++) {
            // Divider lines go between rows only. For example, three rules produce two dividers.
            if (i != 0) {
                View line = new View(this);
                line.setLayoutParams(new LinearLayout.LayoutParams(textWidth, 1));
                line.setBackgroundColor(Color.parseColor("#ffeeeeee"));
                llRuleContainer.addView(line);
            }
            TextView tvRule = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textWidth, textHeight);
            tvRule.setLayoutParams(layoutParams);
            tvRule.setGravity(Gravity.CENTER);
            final ReduceCoupon.RuleBean ruleBean = ruleList.get(i);
            final String ruleContent = "店内消费满" + ruleBean.getFullmoney() + "减" + ruleBean.getReducemoney() + "元";
            tvRule.setText(ruleContent);
            tvRule.setTextColor(getResources().getColor(R.color.mainGray));
            tvRule.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_10_dip));

            tvRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updating the tag is what makes the next receive tap send this rule's
                    // amounts.
                    tvCouponContent.setTag(ruleBean);
                    tvCouponContent.setText(ruleContent);
                    if (ruleBean.getIsreceive().equals("true")) {
                        tvReceiveCoupon.setText("已领取");
                        tvReceiveCoupon.setTextColor(Color.parseColor("#FF999999"));
                        tvReceiveCoupon.setEnabled(false);
                    } else {
                        tvReceiveCoupon.setText("立即领取");
                        tvReceiveCoupon.setTextColor(getResources().getColor(R.color.mainRed));
                        tvReceiveCoupon.setEnabled(true);
                    }
                    popupRuleChoose.dismiss();
                }

            });
            llRuleContainer.addView(tvRule);
        }
        popupRuleChoose.setContentView(popupChooseRuleView);
        popupRuleChoose.showAsDropDown(rlReduceChoose);
        Log.e("goodsDetail", "pop弹出了");
    }

    /**
     * Fills the evaluation card. The text goes through setText by id, and the portrait is loaded
     * into the view inside evaluationView.
     */
    private void bindEvaluationView(Goods goods) {
        setText(R.id.tv_username, goods.getEvaluateusername());
        setText(R.id.tv_evaluation, goods.getEvaluatecontent());

        String timeAndQuality = goods.getEvaluatedatetime();
        // 只显示日期部分
        if (!TextUtils.isEmpty(timeAndQuality) && timeAndQuality.length() > 10)
            timeAndQuality = timeAndQuality.substring(0, 10);
        setText(R.id.tv_time, timeAndQuality);
        Picasso.with(getActivity()).load(goods.getEvaluateheadimg()).fit().centerInside()
                .placeholder(R.mipmap.portrait).error(R.mipmap.portrait).into((ImageView) evaluationView.findViewById(R.id.iv_portrait));
    }


    //获取商品规格属性
    public void getGoodsInfoSku() {
        // Only portlist is copied from the reply into goods. The cart, buy and spec buttons test
        // that field before opening the popup.
        getApiData().getGoodsInfoSku(new IOAuthReturnCallBack() {

            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Sku> single = gson.fromJson(result, new TypeToken<SingleModle<Sku>>() {
                }.getType());
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    if (single.getData() != null) {
                        goods.portlist = single.getData().portlist;
                    }
                }
            }
        }, getArrayAction());
    }

    /**
     * Sets up the banner, then renders goods' HTML content in the WebView, with a video player
     * above it when a video URL exists.
     */
    private void getInitViewPage(Goods goods) {
        initBanner(goods.getImages());

        WebSettings setting = web_view.getSettings();
        // JavaScript, wide viewport and overview mode are enabled so that the content can run
        // scripts and fit the screen width.
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);

        String text = "<head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\"><title></title><style>body{margin:0;padding:0}p{margin:0}" +
                "img{display:block;margin:0 auto;vertical-align:top;max-width:100%}</style></head><body><base href=\"http://www.mall.example/\"/></body>";
        String contents = goods.getContent();
        // The goods content is inserted right after the base element in the template, so relative
        // links in the content resolve against that base.
        String contentHtml = text.replace("<body><base href=\"http://www.mall.example/\"/></body>", "<body><base href=\"http://www.mall.example/\"/>" + contents + "</body>");

        // A plain WebViewClient makes links load inside this WebView.
        web_view.setWebViewClient(new WebViewClient());
        // A non-empty video URL shows the player, with the thumbnail loaded by Picasso. Otherwise
        // the player is hidden. Both branches load the same HTML.
        if (!TextUtils.isEmpty(goods.getGoodvideo())) {
            jc_video.setVisibility(View.VISIBLE);
            String videoeurl = goods.getGoodvideo();
            jc_video.setUp(videoeurl, "");
            Picasso.with(this).load(goods.getGoodvideoimg()).error(R.mipmap.defaults).
                    placeholder(R.mipmap.defaults).into(jc_video.thumbImageView);
            web_view.loadDataWithBaseURL(null, contentHtml, "text/html", "utf-8", null);
        } else {
            jc_video.setVisibility(View.GONE);
            web_view.loadDataWithBaseURL(null, contentHtml, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every player when the activity pauses, so no video keeps playing in the
        // background.
        JCVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * 添加收藏
     */
    private void getCollectionAdd() {
        // On success, posts Count_Succeed, turns the icon red and sets iscollection to "true", so
        // the next tap takes the delete branch.
        getApiData().getCollectionAdd(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Map<String, String>> singleModle = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
                }.getType());
                if (singleModle.isError()) {
                    setToastShow(singleModle.getError());
                } else {
                    EventBus.getDefault().post(AppConfig.Count_Succeed);
                    setToastShow("收藏成功");
                    ivCollectionGoods.setImageResource(R.mipmap.collection_red);
                    goods.setIscollection("true");
                }
            }

            @Override
            public void onFailure(String errno, String strMsg) {

            }
        }, goods.getGoodsid()+"");


    }

    /**
     * 删除收藏
     */
    private void getCollectionDelete() {
        // Mirrors getCollectionAdd: it restores the plain icon and sets iscollection back to
        // "false".
        getApiData().getCollectionDelete(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Map<String, String>> singleModle = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
                }.getType());
                if (singleModle.isError()) {
                    setToastShow(singleModle.getError());
                } else {
                    EventBus.getDefault().post(AppConfig.Count_Succeed);
                    setToastShow("已取消");
                    ivCollectionGoods.setImageResource(R.mipmap.collection);
                    goods.setIscollection("false");
                }
            }

            @Override
            public void onFailure(String errno, String strMsg) {

            }
        }, goods.getGoodsid()+"");
    }

    /**
     * 添加收藏的店铺
     */
    private void getCollectionShopAdd() {
        // On success, sets iscollectionshop to "true" and relabels the button, so the next tap in
        // onClick calls getCollectionShopDelete.
        getApiData().getCollectionShopAdd(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Map<String, String>> singleModle = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
                }.getType());
                if (singleModle.isError()) {
                    setToastShow(singleModle.getError());
                } else {
                    EventBus.getDefault().post(AppConfig.Count_Succeed);
                    setToastShow("收藏成功");
                    goods.setIscollectionshop("true");
                    btnCollectShop.setText("取消收藏");
                }
            }

            @Override
            public void onFailure(String errno, String strMsg) {

            }
        }, goods.getShopid() + "");

    }

    /**
     * 取消收藏的店铺
     */
    private void getCollectionShopDelete() {
        // Mirrors getCollectionShopAdd, switching the flag and the label back.
        getApiData().getCollectionShopDelete(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Map<String, String>> singleModle = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
                }.getType());
                if (singleModle.isError()) {
                    setToastShow(singleModle.getError());
                } else {
                    EventBus.getDefault().post(AppConfig.Count_Succeed);
                    goods.setIscollectionshop("false");
                    btnCollectShop.setText("收藏店铺");
                    setToastShow("已取消");
                }
            }

            @Override
            public void onFailure(String errno, String strMsg) {

            }
        }, goods.getShopid() + "");

    }

    /**
     * 添加购物车
     */
    private void getCartAdd(String goodsid, final String strsqu, String count) {
        // Sends the goods id, the spec string and the quantity. On success it posts both
        // Cart_Succeed and Count_Succeed before showing the toast.
        getApiData().getCartAdd(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Map<String, String>> singleModle = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
                }.getType());
                if (singleModle.isError()) {
                    setToastShow(singleModle.getError());
                } else {
                    EventBus.getDefault().post(AppConfig.Cart_Succeed);
                    EventBus.getDefault().post(AppConfig.Count_Succeed);
                    setToastShow("添加购物车成功");
                }
            }

            @Override
            public void onFailure(String errno, String strMsg) {

            }
        }, goodsid, strsqu, count);
    }


}
