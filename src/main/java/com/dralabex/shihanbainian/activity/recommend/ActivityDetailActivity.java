/*
 * Shows one activity record from the server and lets the user share it, collect it, collect its
 * shop or open the shop. getActivityInfo_2 fetches the record, keeps it in activityBean and passes
 * it to bindData, which fills the images, title, HTML content, shop details and both collection
 * states. Swipe-to-refresh and the Config.Collection event repeat that fetch. The onClick and
 * share handlers read activityBean and refuse to act while it is still null. The screen registers
 * on the default EventBus in onCreate and unregisters in onDestroy, so handleEvent only runs
 * between those calls.
 */
package com.dralabex.shihanbainian.activity.recommend;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.BaseActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.ActivityBean;
import com.dralabex.shihanbainian.dataModle.CommenBean;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.tools.MyClickableSpan;
import com.dralabex.shihanbainian.view.HeadLayout;
import com.dralabex.shihanbainian.widget.RoundImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityDetailActivity extends BaseActivity {

    @BindView(R.id.head)
    HeadLayout head;

    @BindView(R.id.image_large)
    ImageView imageLarge;

    @BindView(R.id.image_small)
    RoundImageView imageSmall;

    @BindView(R.id.text_title)
    TextView tvTitle;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.iv_shop)
    ImageView ivShop;//店铺头像

    @BindView(R.id.tv_shop_name_time)
    TextView tvShopNameTime;

    @BindView(R.id.tv_main_business)
    TextView tvMainBusiness;

    @BindView(R.id.tv_shop_content)
    TextView tvShopContent;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.btn_collect)
    Button btnShopCollect;

    /**
     * Null until the first successful fetch and replaced by each later one. The shop collection
     * calls also flip its iscollectionshop flag in place, so the next click on the collect button
     * takes the other branch.
     */
    private ActivityBean activityBean;//活动信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set; every annotated field is null before this line.
        ButterKnife.bind(this);

        // Registration is what lets handleEvent receive the Config.Collection posts made after
        // collecting or uncollecting the activity.
        EventBus.getDefault().register(this);

        // The first load does not go through the refresh listener, which is why the callbacks
        // check isRefreshing before stopping the spinner.
        getActivityInfo_2();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getActivityInfo_2();
            }
        });
        /**
         * 收藏活动
         */
        head.setOnCollectionClickListener(new HeadLayout.OnCollectionClickListener() {
            @Override
            public void onClick(boolean isCollected) {
                // isCollected is the header's current state, so a collected activity is
                // uncollected and an uncollected one is collected; nothing happens unless
                // isLogin(true) returns true.
                if (isLogin(true)) {
                    if (isCollected) {
                        getActivityUnCollect();  // 取消收藏
                        EventBus.getDefault().post("活动详情取消收藏");
                    } else {
                        getActivityCollect();// 添加收藏
                        EventBus.getDefault().post("活动详情取消收藏");
                    }
                }
            }
        });

        /**
         * 分享活动
         */
        head.setOnShareClickListener(new HeadLayout.OnShareClickListener() {
            @Override
            public void onClick() {
                // The share callback reads title, intro and image from activityBean when the sheet
                // calls back, so data must already be loaded.
                if (activityBean == null) {
                    setToastShow("当前数据为空，请刷新");
                    return;
                }
                // The share SDK is initialised with this screen before the OnekeyShare sheet is
                // built and shown.
                ShareSDK.initSDK(getActivity());
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                oks.setSite(getActivity().getString(R.string.app_name));
                // The callback fills parameters per target by comparing platform.getName() with
                // four fixed names; any other platform gets no parameters from this callback.
                oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                        //微信朋友圈分享
                        if ("WechatMoments".equals(platform.getName())) {
                            // The two chat platforms are given the webpage share type, while the
                            // other two branches set text and image without one.
                            paramsToShare.setShareType(Platform.SHARE_WEBPAGE);//非常重要：一定要设置分享属性
                            paramsToShare.setText(activityBean.getIntro());   //分享文本
                            paramsToShare.setTitle(activityBean.getTitle());  //分享标题
                        }

                        //qq好友分享
                        if ("QQ".equals(platform.getName())) {
                            paramsToShare.setText(activityBean.getIntro());
                            paramsToShare.setTitle(activityBean.getTitle());
                            paramsToShare.setImageUrl(activityBean.getImg());
                            paramsToShare.setTitleUrl("www.baidu.com");
                        }

                        //新浪微博分享
                        if ("SinaWeibo".equals(platform.getName())) {
                            // On this platform the intro and the link are joined into the text,
                            // and no title is set.
                            paramsToShare.setText(activityBean.getIntro() + "www.baidu.com");
                            paramsToShare.setImageUrl(activityBean.getImg());
                        }

                        //微信好友分享
                        if ("Wechat".equals(platform.getName())) {
                            paramsToShare.setShareType(Platform.SHARE_WEBPAGE);//非常重要：一定要设置分享属性
                            paramsToShare.setText(activityBean.getIntro());   //分享文本
                            paramsToShare.setTitle(activityBean.getTitle());  //分享标题
                            paramsToShare.setUrl("www.baidu.com");   //网友点进链接后，可以看到分享的详情
                            //分享图片
                            paramsToShare.setImageUrl(activityBean.getImg());
                        }
                    }
                });
                oks.show(getActivity());
            }
        });
    }


    @OnClick({R.id.btn_collect, R.id.rl_goto_shop, R.id.ll_shop})
    public void onClick(View view) {
        // Every bound click needs activityBean, since both branches read its shop id or its shop
        // collection flag.
        if (activityBean == null) {
            setToastShow("当前数据为空，请刷新");
            return;
        }
        switch (view.getId()) {
            // The shop block and the go-to-shop row share one case and open ShopActivity. The shop
            // id is appended to an empty string so it is passed as text.
            case R.id.ll_shop://进入店铺
            case R.id.rl_goto_shop:
                setIntents(ShopActivity.class, activityBean.getShopid() + "");
                break;
            case R.id.btn_collect://收藏店铺
                if (isLogin(true)) {
                    // The shop collection flag is a string, so only the exact value "true" counts
                    // as collected; any other value adds the shop.
                    if (activityBean.getIscollectionshop().equals("true")) {
                        getShopCollectionDelete();
                    } else {
                        getShopCollectionAdd();
                    }
                }
                break;
        }
    }

    /**
     * 获取活动信息
     */
    public void getActivityInfo_2() {
        getApiData().getActivityInfo(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The TypeToken keeps the generic argument that erasure would drop, so Gson builds
                // the data as an ActivityBean instead of a generic map.
                SingleModle<ActivityBean> singleModle = gson.fromJson(result,
                        new TypeToken<SingleModle<ActivityBean>>() {
                        }.getType());

                // On a server error only a toast is shown; activityBean and the views keep
                // whatever the previous fetch left.
                if (singleModle.isError()) {
                    setToastShow(singleModle.getError());
                } else {
                    // activityBean is set before bindData so that handlers fired after this point
                    // see the same record the views show.
                    activityBean = singleModle.getData();
                    bindData(singleModle.getData());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // A failed request only stops the spinner; no message is shown and the old data
                // stays.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }, getArrayAction()[0]);
    }

    /**
     * 绑定数据
     */
    private void bindData(ActivityBean data) {
        //顶部图片
        String img = data.getImg();
        // An empty URL skips loading, so the view keeps its previous image. Otherwise Picasso
        // scales the image to the view's bounds and shows the default image while loading or on
        // error.
        if (!TextUtils.isEmpty(img)) {
            App.picasso
                    .load(img)
                    .fit()
                    .error(R.mipmap.defaults)
                    .placeholder(R.mipmap.defaults)
                    .into(imageLarge);
        }

        //商铺头像
        String shoplogo = data.getShoplogo();
        // The shop logo goes into both the round image and the shop block's avatar, as two
        // separate Picasso requests.
        if (!TextUtils.isEmpty(shoplogo)) {
            App.picasso
                    .load(shoplogo)
                    .fit()
                    .error(R.mipmap.defaults)
                    .placeholder(R.mipmap.defaults)
                    .into(imageSmall);

            App.picasso
                    .load(shoplogo)
                    .fit()
                    .error(R.mipmap.defaults)
                    .placeholder(R.mipmap.defaults)
                    .into(ivShop);
        }

        //标题
        tvTitle.setText(data.getTitle());

        //活动详情
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // The encoding is given as UTF-8 so that non-ASCII content is decoded correctly.
        webView.loadDataWithBaseURL(null, data.getContent(), "text/html", "UTF-8", null);

        //商铺信息
        tvShopNameTime.setText(data.getShopname() + "·" + data.getShopfoundingtime());

        //主营项目
        tvMainBusiness.setText(data.getShopmain());

        //商铺介绍
        String shopintro = data.getShopintro();
        // When the intro is empty the TextView is left untouched and keeps any earlier text.
        if (!TextUtils.isEmpty(shopintro)) {
            // Texts longer than 33 characters are cut to their first 32 and followed by an
            // ellipsis and a four-character tappable tail; a text of exactly 33 characters is
            // shown whole.
            if (shopintro.length() > 33) {
                shopintro = shopintro.substring(0, 32);
                shopintro = shopintro += "...了解更多";
                SpannableString spannableString = new SpannableString(shopintro);
                MyClickableSpan clickableSpan = new MyClickableSpan(this);
                // The cut text is 32 + 3 + 4 = 39 characters, so the span from 35 to 39 covers
                // exactly the four tail characters. Changing the cut length requires moving these
                // indexes with it.
                spannableString.setSpan(clickableSpan, 35, 39, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvShopContent.setText(spannableString);
                // Without LinkMovementMethod the TextView would not pass taps to the clickable
                // span.
                tvShopContent.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                tvShopContent.setText(shopintro);
            }
        }

        //收藏店铺
        if (data.getIscollectionshop().equals("true")) {
            // The button label follows the same string flag that onClick reads to choose between
            // adding and deleting.
            btnShopCollect.setText("取消收藏");
        } else {
            btnShopCollect.setText("收藏店铺");
        }

        //收藏
        if (data.getIscollection().equals("true")) {
            // The header's collection state is set from the record's iscollection flag on every
            // load, replacing whatever a previous tap set.
            head.setCollection(true);
        } else {
            head.setCollection(false);
        }
    }

    /**
     * 添加对商铺的关注
     */
    private void getShopCollectionAdd() {
        // Unlike the activity calls, a successful shop add updates the button and activityBean
        // locally and does not refetch.
        getApiData().ShowDialog("正在添加收藏...");
        getApiData().getCollectionShopAdd(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Map<String, String>> singleModle = gson.fromJson(result,
                        new TypeToken<SingleModle<Map<String, String>>>() {
                        }.getType());
                if (singleModle.isError()) {
                    setToastShow(singleModle.getError());
                } else {
                    setToastShow("收藏成功");
                    btnShopCollect.setText("取消收藏");
                    activityBean.setIscollectionshop("true");
                }
            }
        }, activityBean.getShopid() + "");
    }

    /**
     * 删除商铺关注信息
     */
    private void getShopCollectionDelete() {
        getApiData().ShowDialog("正在删除收藏...");
        getApiData().getCollectionShopDelete(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<CommenBean> singleModle = gson.fromJson(result,
                        new TypeToken<SingleModle<CommenBean>>() {
                        }.getType());
                if (singleModle.isError()) {
                    setToastShow(singleModle.getError());
                } else {
                    CommenBean data = singleModle.getData();
                    // The delete response is checked twice: the error field first, then the
                    // success flag inside CommenBean. The label and flag change only when both
                    // pass.
                    if (data.isSuccess()) {
                        setToastShow("删除收藏成功");
                        btnShopCollect.setText("收藏店铺");
                        activityBean.setIscollectionshop("false");
                    } else {
                        setToastShow("操作失败");
                    }
                }
            }
        }, activityBean.getShopid() + "");
    }

    /**
     * 添加活动收藏
     */
    private void getActivityCollect() {
        // Both activity collection calls pass the first element of getArrayAction(), the same
        // value used to fetch the record, along with "3".
        getApiData().ShowDialog("添加收藏中...");
        getApiData().getCollectionInfoCollect(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Map<String, String>> single = gson.fromJson(result,
                        new TypeToken<SingleModle<Map<String, String>>>() {
                        }.getType());
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    setToastShow("添加收藏成功");
                    // The header is updated at once; the event posted next then resets it from the
                    // server's flag when the refetch arrives.
                    head.setCollection(true);
                    // Posting Config.Collection also reaches this screen's handleEvent, which
                    // refetches the whole activity.
                    EventBus.getDefault().post(Config.Collection);
                }
            }
        }, getArrayAction()[0], "3");
    }

    /**
     * 取消活动收藏
     */
    private void getActivityUnCollect() {
        getApiData().ShowDialog("正在删除收藏...");
        getApiData().getCollectionInfoUnCollect(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<CommenBean> single = gson.fromJson(result,
                        new TypeToken<SingleModle<CommenBean>>() {
                        }.getType());
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    CommenBean data = single.getData();
                    if (data.isSuccess()) {
                        setToastShow("删除收藏成功");
                        head.setCollection(false);
                        EventBus.getDefault().post(Config.Collection);
                    } else {
                        setToastShow("操作失败");
                    }
                }
            }
        }, getArrayAction()[0], "3");
    }

    @Subscribe
    public void handleEvent(String key) {
        // Every String event on the default bus arrives here, including those from other screens;
        // only one equal to Config.Collection triggers a refetch.
        if (key.equals(Config.Collection)) {
            getActivityInfo_2();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the destroyed screen and
        // releases the bus's reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
