/*
 * Shop home page: it loads one shop's details, its recommended goods and its full goods list, and
 * builds the page from the responses. onCreate takes the shop id from getArrayAction, fires the
 * three requests, and fades the title bar in as the scroll view moves. getShopInfo stores the
 * returned Shop in the shop field and calls setView; the collection toggle and the share popup
 * then read that field. The flag ischeck and the field popupWindow together track whether the
 * top-right menu popup is open; scrolling, tapping the menu again and choosing any menu item all
 * close it and reset the flag.
 */
package com.dralabex.shihanbainian.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.dralabex.shihanbainian.activity.MainActivity;
import com.dralabex.shihanbainian.adapter.NewGoodPagerAdapter;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.Goods;
import com.dralabex.shihanbainian.dataModle.PageModel;
import com.dralabex.shihanbainian.dataModle.Shop;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.fragment.mian.RecommendFragment;
import com.dralabex.shihanbainian.function_business.CustomerService;
import com.dralabex.shihanbainian.tools.AppConfig;
import com.dralabex.shihanbainian.tools.Utils;
import com.dralabex.shihanbainian.view.HeScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺首页
 */
public class ShopActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_shop_cart)
    RelativeLayout rl_shop_cart;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.dianpu_logo)
    ImageView dianpu_logo;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_time)
    TextView tv_shop_time;
    @BindView(R.id.hot_goods_container)
    LinearLayout hotGoodsContainer;
    @BindView(R.id.all_goods_container)
    LinearLayout allGoodsContainer;
    @BindView(R.id.scrollView)
    HeScrollView scrollView;
    @BindView(R.id.rl_head_title)
    RelativeLayout rl_head_title;
    @BindView(R.id.ll_shop_history)
    LinearLayout ll_shop_history;
    @BindView(R.id.rl_more)
    RelativeLayout rl_more;
    @BindView(R.id.ll_shipin)
    LinearLayout ll_shipin;
    @BindView(R.id.tv_best_good)
    TextView tv_best_good;
    @BindView(R.id.ll_shop_info)
    LinearLayout ll_shop_info;
    /**
     * Set in onCreate and used by addRecommendGoods and addAllGoods to inflate item layouts.
     */
    private LayoutInflater inflater;
    @BindView(R.id.ll_new_good)
    LinearLayout llNewGood;
    @BindView(R.id.newGoodVp)
    ViewPager newGoodVp;
    @BindView(R.id.new_good_indicator)
    RadioGroup newGoodIndicator;
    private PopupWindow popupWindow;//弹出窗口
    /**
     * True while no menu popup is showing; rl_shop_cart clicks open the popup when true and close
     * it when false.
     */
    private boolean ischeck = true;
    private CustomerService cservice;
    /**
     * Null until getShopInfo succeeds; the collection click guards against that, and the share
     * callback reads slogan, name and logo from it.
     */
    private Shop shop;
    /**
     * Taken from the first action argument in onCreate and passed to both goods requests, the shop
     * info page and the share links.
     */
    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since binding looks the views up in
        // the inflated layout.
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        // shopId has to be set before getRecommendGoods and getAllGoods are called, because both
        // pass it as a request argument.
        shopId = getArrayAction()[0];
        getShopInfo(getArrayAction()[0]);
        // The goods callbacks inflate items with this inflater, so it must be set before any of
        // them runs.
        inflater = LayoutInflater.from(this);
        getRecommendGoods();
        getAllGoods();
        scrollView.setScrollViewListener(new HeScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(HeScrollView scrollView, int x, int y, int oldx, int oldy) {

                // Closing the popup here also resets ischeck, so the next tap on rl_shop_cart
                // opens a fresh popup rather than trying to close one.
                if (popupWindow != null) {//滑动时pupwindow会卡掉
                    ischeck = true;
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                // The alpha rises linearly from 0 to 255 over the first height pixels of scroll;
                // for example, with height 336 px and y 84, scale is 0.25 and alpha is 63 after
                // truncating 63.75. Past height the bar is solid white, and at y 0 or less it is
                // fully transparent white.
                int height = (int) getResources().getDimension(R.dimen.dimen_168_dip);
                if (y <= 0) {
                    rl_head_title.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));//AGB由相关工具获得，或者美工提供
                } else if (y > 0 && y <= height) {
                    float scale = (float) y / height;
                    float alpha = (255 * scale);
                    rl_head_title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {
                    rl_head_title.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getRecommendGoods() {
        // Same request as getAllGoods except for the sixth argument, which is "1" here and empty
        // there; the response is parsed as a page of goods.
        getApiData().getGoodsList(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<PageModel<Goods>> single = gson.fromJson(result, new TypeToken<SingleModle<PageModel<Goods>>>() {
                }.getType());
                // On a server error a toast shows the message; a failed request does nothing at
                // all, so the recommended section simply stays as laid out.
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    // The outer getData is the page model and the inner getData is its list of
                    // goods.
                    addRecommendGoods(single.getData().getData());
                }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        }, "0", "", "", shopId, "", "1", "");
    }

    /**
     * 添加推荐商品
     */
    private void addRecommendGoods(List<Goods> data) {
        // A null or empty list leaves tv_best_good's visibility and the container untouched. The
        // container is not cleared first, so each call appends after any items already present.
        if (data != null && data.size() > 0) {
            tv_best_good.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.size(); i++) {
                Goods goods = data.get(i);
                // Inflated with a null parent, so the item root's XML layout params are not
                // applied; the explicit full-width, dimen_320_dip-high params below supply them.
                View hotGoodsLayout = inflater.inflate(R.layout.item_shop_home_hot_goods, null);
                RelativeLayout rl_item_main = (RelativeLayout) hotGoodsLayout.findViewById(R.id.rl_item_main);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) getResources().getDimension(R.dimen.dimen_320_dip));
                hotGoodsLayout.setLayoutParams(layoutParams);

                ImageView ivImage = (ImageView) hotGoodsLayout.findViewById(R.id.iv_image);

                List<String> images = goods.getImages();
                // Only the first image is shown; goods with no images keep whatever the layout
                // shows in iv_image.
                if (images != null && images.size() > 0) {
                    Picasso.with(this).load(images.get(0)).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(ivImage);
                }
                // The goods id is stored as a String, because clickGoods casts tags to String
                // before opening the detail page.
                hotGoodsLayout.setTag(goods.getGoodsid() + "");
                rl_item_main.setOnClickListener(clickGoods);
                hotGoodsContainer.addView(hotGoodsLayout);
            }
        }
    }

    private void getAllGoods() {
        getApiData().getGoodsList(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<PageModel<Goods>> single = gson.fromJson(result, new TypeToken<SingleModle<PageModel<Goods>>>() {
                }.getType());
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    addAllGoods(single.getData().getData());
                }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        }, "0", "", "", shopId, "", "", "");
    }

    /**
     * 添加所有商品
     */
    private void addAllGoods(List<Goods> data) {
        // A null or empty list leaves earlier content in place. Otherwise the container is cleared
        // and rebuilt in this order: a header label, a divider line, a spacer, and a two-column
        // grid of goods.
        if (data != null && data.size() != 0) {
            allGoodsContainer.removeAllViews();
            TextView tvHead = new TextView(this);
            tvHead.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_40_dip)));
            tvHead.setText("全部商品");
            tvHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_13_dip));
            tvHead.setTextColor(getResources().getColor(R.color.mainGray));
            tvHead.setGravity(Gravity.CENTER);
            allGoodsContainer.addView(tvHead);
            TextView tvXian = new TextView(this);
            tvXian.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_1_dip)));
            tvXian.setBackgroundColor(getResources().getColor(R.color.back_eee));
            allGoodsContainer.addView(tvXian);

            TextView tvKong = new TextView(this);
            tvKong.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_10_dip)));
            tvKong.setBackgroundColor(getResources().getColor(R.color.white));
            allGoodsContainer.addView(tvKong);
            GridLayout gridLayout = new GridLayout(this);
            gridLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            gridLayout.setColumnCount(2);

            allGoodsContainer.addView(gridLayout);

            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // Each cell gets half of the screen width minus two dimen_10_dip gaps; for example, a
            // 1080 px screen with a 30 px gap gives (1080 - 60) / 2 = 510 px.
            int width = (int) ((windowManager.getDefaultDisplay().getWidth() - 2 * getResources().getDimension(R.dimen.dimen_10_dip)) / 2);

            for (int i = 0; i < data.size(); i++) {
                Goods goods = data.get(i);
                View goodsLayout = inflater.inflate(R.layout.item_goods, null);

                LinearLayout ll_item_click = (LinearLayout) goodsLayout.findViewById(R.id.ll_item_click);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, (int) getResources().getDimension(R.dimen.dimen_222_dip));
                layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.dimen_9_dip);
                // The grid fills row by row, so odd indices sit in the right column and get a 4dip
                // left and 9dip right margin, while even indices sit on the left with a 9dip left
                // margin; for example, i = 3 lands on the right.
                if (i % 2 == 1) {
                    layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.dimen_4_dip);
                    layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dimen_9_dip);
                } else {
                    layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.dimen_9_dip);
                }
                ImageView ivImage = (ImageView) goodsLayout.findViewById(R.id.iv_image);
                TextView tvTitle = (TextView) goodsLayout.findViewById(R.id.tv_title);
                TextView tvPrice = (TextView) goodsLayout.findViewById(R.id.tv_price);
                // Wrapping the LinearLayout params in GridLayout.LayoutParams copies their width,
                // height and margins into a type the grid accepts.
                goodsLayout.setLayoutParams(new GridLayout.LayoutParams(layoutParams));

                List<String> images = goods.getImages();
                if (images != null && images.size() > 0) {
                    Picasso.with(this).load(images.get(0)).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(ivImage);
                }
                tvTitle.setText(goods.getTitle());
                // The minimum price is shown as its plain string form, with no formatting or
                // currency sign added.
                tvPrice.setText(goods.getMinprice() + "");
                goodsLayout.setTag(goods.getGoodsid() + "");

                ll_item_click.setOnClickListener(clickGoods);
                gridLayout.addView(goodsLayout);
            }
        }
    }

    /**
     * The switch only picks which analytics event to log: hot items and grid items log different
     * events, and any other id logs none. Every click then opens GoodsDetailActivity with the
     * clicked view's tag as the goods id.
     */
    private View.OnClickListener clickGoods = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_item_main://热销几款
                    Log.i("shop", "onClick: hotgoods");
                    MobclickAgent.onEvent(ShopActivity.this, "shop_treasure_goodsDetail");//店铺页热销商品点击率
                    break;
                case R.id.ll_item_click:
                    Log.i("shop", "onClick: goods");
                    MobclickAgent.onEvent(ShopActivity.this, "shop_goodsDetail");//店铺页所有商品点击率
                    break;
            }
            String tag = (String) view.getTag();
            setIntents(GoodsDetailActivity.class, tag);
        }
    };

    @OnClick({R.id.rl_back, R.id.rl_shop_cart, R.id.tv_collection, R.id.ll_shop_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_info:
                // The shop info page opens only when isLogin(true) returns true.
                if (isLogin(true)) {
                    setIntents(ShopInfoActivity.class, String.valueOf(shopId));
                }
                break;
            case R.id.tv_collection:
                if (isLogin(true)) {
                    // shop stays null until getShopInfo succeeds, so tapping before then or after
                    // a failed load only shows a toast.
                    if (shop == null) {
                        setToastShow("数据加载失败，请刷新后重试");
                        return;
                    }
                    // The collection state arrives as the string "true"; any other value takes the
                    // add path.
                    if (shop.getIscollection().equals("true")) {//已收藏
                        getCollectionShopDelete();
                    } else {
                        getCollectionShopAdd();
                    }
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_shop_cart:
                // The first tap builds and shows the popup and clears the flag; a second tap goes
                // to the else branch and closes it.
                if (ischeck) {
                    ischeck = false;
                    View pupView = View.inflate(this, R.layout.window2, null);
                    TextView tv_share = (TextView) pupView.findViewById(R.id.tv_share);
                    TextView tv_backhome = (TextView) pupView.findViewById(R.id.tv_backhome);
                    TextView tv_kefu = (TextView) pupView.findViewById(R.id.tv_kefu);
                    // Each menu item is wired only if window2 contains it, so the layout can leave
                    // any of the three out.
                    if (tv_share != null) {
                        tv_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MobclickAgent.onEvent(ShopActivity.this, "shop_share");
                                ischeck = true;
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                    popupWindow = null;
                                }
                                // The popup is closed and the flag reset before the share sheet
                                // opens, so the sheet does not stack on top of the menu.
                                ShareSDK.initSDK(ShopActivity.this);
                                OnekeyShare oks = new OnekeyShare();
                                //关闭sso授权
                                oks.disableSSOWhenAuthorize();
                                oks.setSite(getString(R.string.app_name));
                                //可以通过setShareContentCustomizeCallback 在分享回调事件中，定制不同渠道的分享内容。
                                oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                                    @Override
                                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                                        // Only these four platform names get content: both WeChat
                                        // targets are set to a web page share, while QQ and Sina
                                        // Weibo keep the default type. All four use the shop's
                                        // slogan, name and logo and a share link ending in shopId.
                                        // Any other platform gets no custom content.
                                        if ("WechatMoments".equals(platform.getName())) {        //微信朋友圈
                                            paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                                            paramsToShare.setText(shop.getSlogan());
                                            paramsToShare.setTitle(shop.getName());
                                            paramsToShare.setImageUrl(shop.getLogo());
                                            paramsToShare.setUrl("http://www.mall-app.example/share/index.html?target=shop&&target_id=" + shopId);
                                            paramsToShare.setTitleUrl("http://www.mall-app.example/share/index.html?target=shop&&target_id=" + shopId);

                                        }
                                        if ("QQ".equals(platform.getName())) {        //QQ 好友
                                            paramsToShare.setText(shop.getSlogan());
                                            paramsToShare.setTitle(shop.getName());
                                            paramsToShare.setImageUrl(shop.getLogo());
                                            paramsToShare.setUrl("http://www.mall-app.example/share/index.html?target=shop&&target_id=" + shopId);
                                            paramsToShare.setTitleUrl("http://www.mall-app.example/share/index.html?target=shop&&target_id=" + shopId);

                                        }
                                        if ("SinaWeibo".equals(platform.getName())) {        //新浪微博
                                            paramsToShare.setText(shop.getSlogan());
                                            paramsToShare.setTitle(shop.getName());
                                            paramsToShare.setImageUrl(shop.getLogo());
                                            paramsToShare.setUrl("http://www.mall-app.example/share/index.html?target=shop&&target_id=" + shopId);
                                            paramsToShare.setTitleUrl("http://www.mall-app.example/share/index.html?target=shop&&target_id=" + shopId);

                                        }
                                        if ("Wechat".equals(platform.getName())) {        //微信好友
                                            paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                                            paramsToShare.setText(shop.getSlogan());
                                            paramsToShare.setTitle(shop.getName());
                                            paramsToShare.setImageUrl(shop.getLogo());
                                            paramsToShare.setUrl("http://www.mall-app.example/share/index.html?target=shop&&target_id=" + shopId);
                                            paramsToShare.setTitleUrl("http://www.mall-app.example/share/index.html?target=shop&&target_id=" + shopId);

                                        }
                                    }
                                });

                                oks.show(ShopActivity.this);
                            }
                        });
                    }
                    //返回首页
                    if (tv_backhome != null) {
                        tv_backhome.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MobclickAgent.onEvent(ShopActivity.this, "shop_backhome");
                                ischeck = true;
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                    popupWindow = null;
                                }
                                // The two static calls run before MainActivity starts, and finish
                                // then removes this shop page from the back stack.
                                MainActivity.checkHome();
                                RecommendFragment.setFragmentHome();
                                Intent intent = new Intent(ShopActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                    //客服
                    if (tv_kefu != null) {
                        tv_kefu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MobclickAgent.onEvent(ShopActivity.this, "shop_customer");
                                ischeck = true;
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                    popupWindow = null;
                                }
                                // The CustomerService is created on first use and reused for later
                                // taps on this page.
                                if (cservice == null) {
                                    cservice = new CustomerService(getActivity());
                                }
                                cservice.consultService("http://www.mall-app.example/", "店铺页面", null, getApiData().getMember());
                            }
                        });
                    }
                    pupView.setBackgroundResource(R.mipmap.pupwindow);
                    // showAtLocation uses rl_shop_cart only to find the window; with RIGHT | TOP
                    // gravity the popup sits 5dip from the right edge and 50dip from the top.
                    popupWindow = new PopupWindow(pupView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    popupWindow.showAtLocation(rl_shop_cart, Gravity.RIGHT | Gravity.TOP, (int) getResources().getDimension(R.dimen.dimen_5_dip), (int) getResources().getDimension(R.dimen.dimen_50_dip));
                } else {
                    ischeck = true;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
                break;
        }
    }

    /**
     * 获取店铺信息
     */
    private void getShopInfo(String shopid) {
        // The Shop is stored before setView runs, so the collection and share handlers can read it
        // as soon as the views show it.
        getApiData().getShopInfo(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Shop> single = gson.fromJson(result, new TypeToken<SingleModle<Shop>>() {
                }.getType());
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    shop = single.getData();
                    setView(single.getData());
                }
            }
        }, shopid);
    }

    /**
     * 动态布局的view
     */
    public void setView(Shop shop) {
        //新品
        final List<Shop.LatestGoodsBean> list = shop.getLatest_goods();
        // The new goods block is shown only for a non-empty latest goods list; otherwise its
        // visibility stays as in the layout.
        if (list != null && list.size() > 0) {
            llNewGood.setVisibility(View.VISIBLE);
            NewGoodPagerAdapter pagerAdapter = new NewGoodPagerAdapter(this);
            newGoodVp.setAdapter(pagerAdapter);
            pagerAdapter.setList(list);
            //添加指示器
            newGoodIndicator.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                RadioButton radioButton = (RadioButton) RadioButton.inflate(this, R.layout.radio_button, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.dp2px(this, 6), Utils.dp2px(this, 6));
                radioButton.setLayoutParams(layoutParams);
                // The dot's id is its page index, so check(position) in onPageSelected selects the
                // matching dot; for example, page 2 checks the button with id 2.
                radioButton.setId(i);
                newGoodIndicator.addView(radioButton);
                // The params are read back after addView because the group may replace the params
                // object when the view is added, so margins set on the earlier object could be
                // lost.
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
                layoutParams1.leftMargin = Utils.dp2px(this, 5);
                layoutParams1.rightMargin = Utils.dp2px(this, 5);
                radioButton.setLayoutParams(layoutParams1);
            }
            newGoodIndicator.check(0);
            newGoodVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    newGoodIndicator.check(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
            // Only the first banner's image is used, and only when it is non-empty.
            if (shop.getBanner() != null && shop.getBanner().size() > 0 && !TextUtils.isEmpty(shop.getBanner().get(0).getBannerimage())) {
                Picasso.with(this).load(shop.getBanner().get(0).getBannerimage()).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(ivHead);
            }
            if (!TextUtils.isEmpty(shop.getLogo())) {
                Picasso.with(this).load(shop.getLogo()).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(dianpu_logo);
            }
            // The video area is always cleared; a player is added only when both the video URL and
            // its thumbnail are present.
            ll_shipin.removeAllViews();
            if (!TextUtils.isEmpty(shop.getVideourl()) && !TextUtils.isEmpty(shop.getVideoimg())) {//判断是否存在视频
                JCVideoPlayerStandard jc_video = new JCVideoPlayerStandard(this);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_200_dip));
                jc_video.setLayoutParams(layoutParams);
                String videoeurl = shop.getVideourl();
                jc_video.setUp(videoeurl, "");
                Picasso.with(this).load(shop.getVideoimg()).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(jc_video.thumbImageView);
                ll_shipin.addView(jc_video);
            }
            if (!TextUtils.isEmpty(shop.getHistory())) {
                final WebView webView = new WebView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_180_dip));
                webView.setLayoutParams(layoutParams);
                // The header sets a device-width viewport and CSS that caps images and the body at
                // full width, so the shop history HTML fits inside the 180dip-high WebView.
                String sHead = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes\" /><style>img{max-width:100% !important;height:auto !important;}</style><style>body{max-width:100% !important;}</style></head><body>";
                webView.loadDataWithBaseURL(null, sHead + shop.getHistory() + "</body></html>", "text/html", "utf-8", null);
                ll_shop_history.removeAllViews();
                ll_shop_history.addView(webView);
                // Tapping rl_more lets the WebView grow from 180dip to match its parent; nothing
                // here shrinks it again. The listener is set only when history text exists.
                rl_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        webView.setLayoutParams(layoutParams);
                    }
                });
            }
            tv_shop_name.setText(shop.getName());
            tv_shop_time.setText("创始于" + shop.getFoundingtime() + "年");
            // The label is set from the same "true" string that the collection click tests.
            if (shop.getIscollection().equals("true")) {//已收藏
                tv_collection.setText("已收藏");
            } else {
                tv_collection.setText("+ 收藏");
            }
    }

    /**
     * 收藏
     */
    private void getCollectionShopAdd() {
        // The id comes from getArrayAction()[0], the same value stored in shopId in onCreate.
        getApiData().getCollectionShopAdd(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Map<String, String>> singleModle = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
                }.getType());
                if (singleModle.isError()) {
                    setToastShow(singleModle.getError());
                } else {
                    setToastShow("收藏成功");
                    // Setting the flag to "true" makes the next tap on tv_collection take the
                    // delete branch. The event posted on the default EventBus lets any subscriber
                    // to AppConfig.Collection refresh. A failed request changes nothing and shows
                    // nothing.
                    shop.setIscollection("true");
                    tv_collection.setText("已收藏");
                    EventBus.getDefault().post(AppConfig.Collection);
                }
            }

            @Override
            public void onFailure(String code, String message) {

            }
        }, getArrayAction()[0]);
    }

    /**
     * 取消收藏
     */
    private void getCollectionShopDelete() {
        getApiData().getCollectionShopDelete(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Map<String, String>> singleModle = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
                }.getType());
                if (singleModle.isError()) {
                    setToastShow(singleModle.getError());
                } else {
                    setToastShow("已取消");
                    // This mirrors the add path: the flag becomes "false" so the next tap adds the
                    // shop again, and the same event is posted so subscribers refresh.
                    shop.setIscollection("false");
                    tv_collection.setText("+ 收藏");
                    EventBus.getDefault().post(AppConfig.Collection);
                }
            }

            @Override
            public void onFailure(String code, String message) {

            }
        }, getArrayAction()[0]);
    }
}
