/*
 * Drives the member's personal-center screen: it shows the avatar and name, badge counts for
 * coupons, order stages and the cart, a menu of personal items and a list of recommended shops,
 * and routes each tap to an activity after logging a MobclickAgent event. Server data arrives
 * through getApiData() callbacks, whose results are parsed with Gson and then written straight
 * into the bound views. Login, logout and profile changes come in as String events on the default
 * EventBus and trigger reloads or a reset. frameLayout holds one swappable area, filled from two
 * views that are inflated once and cached. The inflater captured in getChildView is what builds
 * those views, and the EventBus registration made in initView is removed in onDestroyView.
 */
package com.dralabex.shihanbainian.fragment.mian;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.order.CustomerOrderActivity;
import com.dralabex.shihanbainian.modules.address.ManageAddressActivity;
import com.dralabex.shihanbainian.activity.personal.InnerMailActivity;
import com.dralabex.shihanbainian.modules.personal.MyCollectionActivity;
import com.dralabex.shihanbainian.modules.coupon.CouponActivity;
import com.dralabex.shihanbainian.activity.personal.MyEvaluationActivity;
import com.dralabex.shihanbainian.activity.personal.MyFootPrintActivity;
import com.dralabex.shihanbainian.activity.personal.PersonInfoActivity;
import com.dralabex.shihanbainian.modules.setting.SettingActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.activity.shop.ShopCartActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.Member;
import com.dralabex.shihanbainian.dataModle.PageModel;
import com.dralabex.shihanbainian.dataModle.Shop;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.fragment.BaseFragment;
import com.dralabex.shihanbainian.function_business.CustomerService;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.view.HeadZoomScrollView;
import com.dralabex.shihanbainian.widget.RoundImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Relies on BaseFragment for the getChildView, initView and InitLoad hooks and for the helpers it
 * calls, such as isLogin, setIntents, getApiData, setToastShow, mContext and mRootView.
 */
public class PersonFragment extends BaseFragment {

    /**
     * Created on the first customer-message tap and reused on later taps.
     */
    private CustomerService cservice;
    /**
     * ButterKnife fills each BindView field from the inflated layout by resource id, so each id
     * must exist in fragment_person.
     */
    @BindView(R.id.scrollView)
    HeadZoomScrollView scrollView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.iv_portrait)
    RoundImageView ivPortrait;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.rl_all_orders)
    RelativeLayout rlAllOrders;
    /**
     * Each badge TextView is changed only through setRedDot, which hides it for zero and shortens
     * large counts.
     */
    @BindView(R.id.tv_red_dot_youhuiquan)
    TextView tvRedDotYouhuiquan;
    @BindView(R.id.tv_red_dot_daifukuan)
    TextView tvRedDotDaifukuan;
    @BindView(R.id.tv_red_dot_daifahuo)
    TextView tvRedDotDaifahuo;
    @BindView(R.id.tv_red_dot_daishouhuo)
    TextView tvRedDotDaishouhuo;
    @BindView(R.id.tv_red_dot_shouhou)
    TextView tvRedDotShouhou;
    @BindView(R.id.tv_red_dot_gouwuche)
    TextView tvRedDotGouwuche;
    @BindView(R.id.rl_message)
    RelativeLayout rl_message;

    /**
     * Captured in getChildView and reused by addPersonItems and addRecommendGoods, so those two
     * must not run before getChildView.
     */
    private LayoutInflater inflater;
    /**
     * Inflated on the first addPersonItems call and re-added afterwards, so its click listeners
     * are attached exactly once.
     */
    private View viewPersonItems;
    /**
     * Built once by addRecommendGoods and re-added to frameLayout after logout if it exists.
     */
    private View viewRecommendGoods;
    /**
     * Lives inside viewPersonItems, so it is only assigned after addPersonItems has run once.
     */
    private ImageView ivRedDotEvaluation;
    private LinearLayout recommendGoodsContainer;
    /**
     * Cached login result, set in initView and again when the username is tapped.
     */
    private boolean isLogined = false;

    @Override
    protected View getChildView(LayoutInflater inflater) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.fragment_person, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Registration is paired with the unregister in onDestroyView; EventBus rejects registering
     * the same subscriber twice without it.
     */
    @Override
    protected void initView(View mRootView) {
        EventBus.getDefault().register(this);
        // Only a member who is already logged in gets the personal-items menu at start-up.
        isLogined = isLogin(false);
        if (isLogined) {
            addPersonItems();
        }
        // The message row is wired by hand rather than through the OnClick list, so it works
        // without the isLogin(true) gate.
        rl_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "contact_customer");
                if(cservice ==null)
                    cservice=new CustomerService(getActivity());
                // Passes the currently stored member along with the fixed page label and link.
                cservice.consultService("http://www.shop.example/","个人中心",null,getApiData().getMember());
            }
        });
    }

    /**
     * Every String posted on the default bus reaches both getInfo and handleMessage, so the string
     * value alone decides what runs; posting "IMAGE" while logged in reloads both the badges and
     * the profile.
     */
    @Subscribe
    public void getInfo(String info) {
        if ((info.equals("IMAGE") || info.equals("NICKNAME")) && isLogin(false)) {
            getMemberData();
            getMemberInfo();
        }
    }

    /**
     * Refreshes the badge counts and the profile together, and only for a logged-in member.
     */
    @Override
    protected void InitLoad() {
        if (isLogin(false)) {
            getMemberData();
            getMemberInfo();
        }
    }

    /**
     * Only logs, so showing the fragment again does not reload anything.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.i("setUserVisibleHint", "onHiddenChanged: hidden");
    }

    /**
     * removeAllViews comes first because a cached view that still has a parent cannot be added
     * again; addView would throw IllegalStateException.
     */
    private void addPersonItems() {
        frameLayout.removeAllViews();
        if (viewPersonItems == null) {
            viewPersonItems = inflater.inflate(R.layout.personal_items, null);
            ivRedDotEvaluation = (ImageView) viewPersonItems.findViewById(R.id.iv_red_dot_evaluation);
            viewPersonItems.findViewById(R.id.rl_address).setOnClickListener(itemOnClickListener);
            viewPersonItems.findViewById(R.id.rl_my_evaluation).setOnClickListener(itemOnClickListener);
            viewPersonItems.findViewById(R.id.rl_my_collection).setOnClickListener(itemOnClickListener);
            viewPersonItems.findViewById(R.id.rl_my_footprint).setOnClickListener(itemOnClickListener);
            viewPersonItems.findViewById(R.id.rl_inner_mail).setOnClickListener(itemOnClickListener);
            viewPersonItems.findViewById(R.id.rl_share).setOnClickListener(itemOnClickListener);
        }
        frameLayout.addView(viewPersonItems);
    }

    /**
     * Shared by every menu row in viewPersonItems and dispatched by view id; each branch logs an
     * analytics event before navigating.
     */
    private View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_address:
                    MobclickAgent.onEvent(mContext, "mycenter_address");
                    setIntents(ManageAddressActivity.class);
                    break;
                case R.id.rl_my_evaluation:
                    MobclickAgent.onEvent(mContext, "mycenter_comment");
                    setIntents(MyEvaluationActivity.class);
                    break;
                case R.id.rl_my_collection:
                    MobclickAgent.onEvent(mContext, "mycenter_collection");
                    setIntents(MyCollectionActivity.class);
                    break;
                case R.id.rl_my_footprint:
                    MobclickAgent.onEvent(mContext, "mycenter_footer");
                    setIntents(MyFootPrintActivity.class);
                    break;
                case R.id.rl_inner_mail:
                    MobclickAgent.onEvent(mContext, "mycenter_mail");
                    setIntents(InnerMailActivity.class);
                    break;
                case R.id.rl_share:
                    MobclickAgent.onEvent(mContext, "mycenter_share");
                    // The SDK is initialised before OnekeyShare is built so that the share sheet
                    // can list platforms.
                    ShareSDK.initSDK(getActivity());
                    OnekeyShare oks = new OnekeyShare();
                    //关闭sso授权
                    oks.disableSSOWhenAuthorize();
                    // site是分享此内容的网站名称，仅在QQ空间使用
                    oks.setSite(getActivity().getString(R.string.app_name));
                    // 按平台设置分享内容
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            if ("WechatMoments".equals(platform.getName())) {
                                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                                paramsToShare.setText("示例商城");
                                paramsToShare.setTitle("示例商城");
                                paramsToShare.setImageUrl("http://www.shop.example/static/img/logo_03.png");
                                paramsToShare.setUrl("http://www.shop.example/share.php");
                                paramsToShare.setTitleUrl("http://www.shop.example/share.php");
                            }
                            if ("QQ".equals(platform.getName())) {
                                paramsToShare.setText("示例商城");
                                paramsToShare.setImageUrl("http://www.shop.example/static/img/logo_03.png");
                                paramsToShare.setUrl("http://www.shop.example/share.php");
                                paramsToShare.setTitle("示例商城");
                                paramsToShare.setTitleUrl("http://www.shop.example/share.php");
                            }
                            if ("SinaWeibo".equals(platform.getName())) {
                                paramsToShare.setUrl("http://www.shop.example/share.php");
                                paramsToShare.setImageUrl("http://www.shop.example/static/img/logo_03.png");
                                // This platform gets the link appended to the text itself, since
                                // only text, URL and image are set for it.
                                paramsToShare.setText("示例商城" + "http://www.shop.example/share.php");
                            }
                            if ("Wechat".equals(platform.getName())) {
                                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                                paramsToShare.setImageUrl("http://www.shop.example/static/img/logo_03.png");
                                paramsToShare.setText("示例商城");
                                paramsToShare.setTitle("示例商城");
                                paramsToShare.setUrl("http://www.shop.example/share.php");
                            }
                        }
                    });
                    // Opens the share sheet over the current activity; the sharing itself runs
                    // inside the SDK.
                    oks.show(getActivity());
                    break;
            }
        }
    };

    /**
     * The shop list is read only on the first call, while viewRecommendGoods is null; later calls
     * re-add the already built view without looking at shopList.
     */
    private void addRecommendGoods(List<Shop> shopList) {
        frameLayout.removeAllViews();
        if (viewRecommendGoods == null) {
            viewRecommendGoods = inflater.inflate(R.layout.person_recommend_goods, null);
            recommendGoodsContainer = (LinearLayout) viewRecommendGoods.findViewById(R.id.ll_recommend_goods);
            for (Shop shop : shopList) {
                View itemRecommendGoods = inflater.inflate(R.layout.item_recommend_goods, null);
                String photo = shop.getMycenterimg();
                // With an empty image URL the item keeps its layout image, and Picasso is not
                // called.
                if (!TextUtils.isEmpty(photo)) {
                    App.picasso.load(photo)
                            .error(R.mipmap.defaults)
                            .placeholder(R.mipmap.defaults)
                            .into((ImageView) itemRecommendGoods.findViewById(R.id.iv_image));
                }
                ((TextView) itemRecommendGoods.findViewById(R.id.tv_ad)).setText(shop.getSlogan());
                ((TextView) itemRecommendGoods.findViewById(R.id.tv_shop_name)).setText(shop.getShopname());
                // The image and the go-to-shop button both open ShopActivity with the shop id as a
                // string, so a shopid of 42 is passed as "42".
                itemRecommendGoods.findViewById(R.id.rl_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        setIntents(ShopActivity.class, shop.getShopid() + "");
                    }
                });
                itemRecommendGoods.findViewById(R.id.tv_goto_shop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setIntents(ShopActivity.class, shop.getShopid() + "");
                    }
                });
                recommendGoodsContainer.addView(itemRecommendGoods);
            }
        }
        frameLayout.addView(viewRecommendGoods);
    }

    /**
     * Every bound tap first passes isLogin(true); when that returns false nothing is opened. Some
     * cases start an activity through setIntents, while the order cases build an Intent carrying a
     * "state" extra.
     */
    @OnClick({R.id.iv_portrait, R.id.rl_set, R.id.tv_username, R.id.rl_all_orders,
            R.id.ll_to_pay, R.id.ll_to_send_goods, R.id.ll_to_receive_goods,
            R.id.ll_shop_cart, R.id.ll_coupon, R.id.ll_customer_service})
    public void onClick(View view) {
        if (isLogin(true)) {
            Intent intent = null;
            switch (view.getId()) {
                case R.id.iv_portrait:
                    MobclickAgent.onEvent(mContext, "mycenter_userinfor");
                    setIntents(PersonInfoActivity.class);
                    break;
                case R.id.rl_set:
                    MobclickAgent.onEvent(mContext, "mycenter_setting");
                    setIntents(SettingActivity.class);

                    break;
                case R.id.tv_username:
                    // Tapping the name only re-runs the login check and stores its result.
                    isLogined = isLogin(true);
                    break;
                case R.id.rl_all_orders:
                    MobclickAgent.onEvent(mContext, "mycenter_AllOrder");
                    intent = new Intent(mContext, CustomerOrderActivity.class);
                    // The state values follow the cases: 0 for all orders, 1 to pay, 2 to send, 3
                    // to receive and 4 for after-sale.
                    intent.putExtra("state", 0);
                    break;
                case R.id.ll_to_pay:
                    MobclickAgent.onEvent(mContext, "mycenter_waitpay");
                    intent = new Intent(mContext, CustomerOrderActivity.class);
                    intent.putExtra("state", 1);
                    break;
                case R.id.ll_to_send_goods:
                    MobclickAgent.onEvent(mContext, "mycenter_waitsend");
                    intent = new Intent(mContext, CustomerOrderActivity.class);
                    intent.putExtra("state", 2);
                    break;
                case R.id.ll_to_receive_goods:
                    MobclickAgent.onEvent(mContext, "mycenter_waitreceive");
                    intent = new Intent(mContext, CustomerOrderActivity.class);
                    intent.putExtra("state", 3);
                    break;
                case R.id.ll_shop_cart:
                    MobclickAgent.onEvent(mContext, "shop_car");
                    setIntents(ShopCartActivity.class);
                    break;
                case R.id.ll_coupon:
                    MobclickAgent.onEvent(mContext, "mycenter_priceoff");
                    setIntents(CouponActivity.class);
                    break;
                case R.id.ll_customer_service:
                    MobclickAgent.onEvent(mContext, "mycenter_saleafter");
                    intent = new Intent(mContext, CustomerOrderActivity.class);
                    intent.putExtra("state", 4);
                    break;
                default:
                    break;
            }
            // Only the order cases set intent, and they get the custom transition animation.
            if (intent != null) {
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.push_out_right, R.anim.push_out_left);
            }
        }
    }

    /**
     * Each key is compared against the three Config constants on its own, so the checks do not
     * exclude one another.
     */
    @Subscribe
    public void handleMessage(String key) {
        // The mRootView check keeps a login event that arrives before the view exists from
        // touching frameLayout.
        if (key.equals(Config.HeadNin_Succeed) && mRootView != null) {
            addPersonItems();
            InitLoad();
        }
        if (key.equals(Config.Count_Succeed)) {
            getMemberData();
        }
        // Resets the screen to the logged-out state; passing "0" makes setRedDot hide each badge.
        if (key.equals(Config.Cancellation_Login)) {
            ivPortrait.setImageResource(R.mipmap.portrait);
            tvUsername.setText("点击登录");
            tvUsername.setEnabled(true);
            setRedDot(tvRedDotYouhuiquan, "0");
            setRedDot(tvRedDotDaifukuan, "0");
            setRedDot(tvRedDotDaifahuo, "0");
            setRedDot(tvRedDotDaishouhuo, "0");
            setRedDot(tvRedDotShouhou, "0");
            setRedDot(tvRedDotGouwuche, "0");
            ivRedDotEvaluation.setVisibility(View.INVISIBLE);
            // After logout frameLayout shows the recommendation view if it was ever built, and is
            // left empty otherwise.
            frameLayout.removeAllViews();
            if (viewRecommendGoods != null) {
                frameLayout.addView(viewRecommendGoods);
            }
        }
    }

    /**
     * Parses the response as a map of numeric strings, one key per badge, and sends each value
     * through setRedDot.
     */
    private void getMemberData() {
        getApiData().getMemberData(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Map<String, String>> singleModle = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
                }.getType());
                if (singleModle.isError()) {
                    setToastShow(singleModle.getError());
                } else {
                    setRedDot(tvRedDotYouhuiquan, singleModle.getData().get("couponnnum"));
                    setRedDot(tvRedDotDaifukuan, singleModle.getData().get("waittopayordernum"));
                    setRedDot(tvRedDotDaifahuo, singleModle.getData().get("waittosendordernum"));
                    setRedDot(tvRedDotDaishouhuo, singleModle.getData().get("waittoreceiptordernum"));
                    setRedDot(tvRedDotShouhou, singleModle.getData().get("waittorefundordernum"));
                    setRedDot(tvRedDotGouwuche, singleModle.getData().get("cartnum"));
                    // The evaluation count is shown only as a visible or invisible dot, never as a
                    // number.
                    if (Integer.valueOf(singleModle.getData().get("waittoevaluationordernum")) != 0) {
                        ivRedDotEvaluation.setVisibility(View.VISIBLE);
                    } else {
                        ivRedDotEvaluation.setVisibility(View.INVISIBLE);
                    }

                }
            }
        });
    }

    /**
     * On success, the fresh profile replaces the stored member, but it keeps the stored memberid
     * and pwd. An error response shows the message, removes the stored member and calls
     * isLogin(true) again.
     */
    private void getMemberInfo() {
        getApiData().getMemberInfo(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Member> singleModle = gson.fromJson(result, new TypeToken<SingleModle<Member>>() {
                }.getType());
                if (singleModle.isError()) {
                    setToastShow(singleModle.getError());
                    getApiData().getRemoveMember();
                    isLogin(true);
                } else {
                    Member member = singleModle.getData();
                    // These two fields are copied before setMember so that the saved member keeps
                    // its stored id and password rather than the values in the response.
                    member.memberid=getApiData().getMember().memberid;
                    member.pwd = getApiData().getMember().pwd;
                    App.picasso.load(member.headimage)
                            .error(R.mipmap.portrait).placeholder(R.mipmap.portrait)
                            .fit().into(ivPortrait);
                    // Falls back to the mobile number when the nickname is empty.
                    if (!TextUtils.isEmpty(member.nickname)) {
                        tvUsername.setText(member.nickname);
                    } else {
                        tvUsername.setText(member.mobile);
                    }
                    getApiData().setMember(member);
                    Log.e("personfragment", "个人fragment的用户信息保存");
                }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    /**
     * "0" hides the badge, "7" shows "7" and "12" shows "...". Text that is not a number throws
     * NumberFormatException from Integer.valueOf.
     */
    private void setRedDot(TextView tv, String numStr) {
        // The numeric value decides visibility, while the original string is what gets displayed
        // for counts below ten.
        int num = Integer.valueOf(numStr);
        if (num == 0) {
            tv.setVisibility(View.INVISIBLE);
        } else {
            tv.setVisibility(View.VISIBLE);
            if (num < 10) {
                tv.setText(numStr);
            } else {
                tv.setText("...");
            }
        }
    }

    /**
     * Requests the shop list with three fixed arguments and passes the inner list of the paged
     * result to addRecommendGoods; an error response only shows a toast.
     */
    private void getRecommendShopList() {
        getApiData().getShopList(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<PageModel<Shop>> single = gson.fromJson(result, new TypeToken<SingleModle<PageModel<Shop>>>() {
                }.getType());
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    addRecommendGoods(single.getData().getData());
                }
            }

            @Override
            public void onFailure(String code, String message) {
            }
        }, "0", "1", "2");
    }

    /**
     * Unregisters before the view is torn down so that later bus events cannot reach views that no
     * longer exist.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
