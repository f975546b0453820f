/*
 * Drives the personal-centre screen: it shows the account header, order-count badges, wallet
 * figures and a grid of entries, and sends each tap to the matching screen or to login. Data
 * arrives through the presenter: getCustomerInfo feeds showCustomerInfo, which stores the profile
 * in global and shared-preference state, and customerOrderInfo feeds showCustomerOrderInfo, which
 * fills badges and figures and keeps the response in dataBean. Both requests go out on every
 * onResume, on a pull release when a customer id is set, and on the login_success bus event, while
 * logout_success resets the views. Most taps check the global FROZEN value first and then isLogin,
 * and settings and share also wait for dataBean. Config globals such as CUSTOMER, SERVICE_PHONE
 * and the refresh flags are both read and written here, so other screens see what this fragment
 * sets.
 */
package com.dralabex.shihanbainian.modules.personal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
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

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.FrozenDialog;
import com.dralabex.shihanbainian.base.ShareDialog;
import com.dralabex.shihanbainian.customerservice.CustomerService;
import com.dralabex.shihanbainian.modules.address.ManageAddressActivity;
import com.dralabex.shihanbainian.modules.aftersale.AfterSaleListActivity;
import com.dralabex.shihanbainian.modules.cash.CashAccountActivity;
import com.dralabex.shihanbainian.modules.consumercard.MyConsumerCardActivity;
import com.dralabex.shihanbainian.modules.coupon.CouponActivity;
import com.dralabex.shihanbainian.modules.coupon.RedPackedActivity;
import com.dralabex.shihanbainian.modules.groupbuy.GroupBuyOrderActivity;
import com.dralabex.shihanbainian.modules.login.LoginActivity;
import com.dralabex.shihanbainian.modules.order.CustomerOrderActivity;
import com.dralabex.shihanbainian.modules.partner.PartnerFragment;
import com.dralabex.shihanbainian.modules.personal.beans.CustomerBean;
import com.dralabex.shihanbainian.modules.personal.beans.CustomerOrderInfo;
import com.dralabex.shihanbainian.modules.personal.contract.PersonalContract;
import com.dralabex.shihanbainian.modules.personal.contract.PersonalPresenter;
import com.dralabex.shihanbainian.modules.setting.SettingActivity;
import com.dralabex.shihanbainian.utils.SPUtils;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.BezierPullToZoomScrollView;
import com.dralabex.shihanbainian.widget.CircleTransform;
import com.dralabex.shihanbainian.widget.MaterialBadgeTextView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import static com.dralabex.shihanbainian.Config.CUSTOMER;
import static com.dralabex.shihanbainian.Config.CUSTOMER_ID;
import static com.dralabex.shihanbainian.Config.FROZEN;
import static com.dralabex.shihanbainian.Config.GIFT_NEED_REFRESH;
import static com.dralabex.shihanbainian.Config.ID_CARD_NO;
import static com.dralabex.shihanbainian.Config.LOGIN_STATUS_CHANGE;
import static com.dralabex.shihanbainian.Config.REAL_NAME;
import static com.dralabex.shihanbainian.Config.RECOMMENT_NEED_REFRESH;
import static com.dralabex.shihanbainian.Config.SERVICE_PHONE;
import static com.dralabex.shihanbainian.Config.TOKEN;

public class PersonalFragment extends BaseFragment<PersonalPresenter> implements PersonalContract.View {
    public static String TAG = "PersonalFragment";
    @BindView(R.id.roundImage)
    ImageView roundImage;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_dong_title)
    TextView tvDongTitle;
    @BindView(R.id.tv_dong_desc)
    TextView tvDongDesc;
    @BindView(R.id.ll_dong)
    LinearLayout llDong;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.ll_dfk)
    LinearLayout llDfk;
    @BindView(R.id.ll_dfh)
    LinearLayout llDfh;
    @BindView(R.id.ll_dsh)
    LinearLayout llDsh;
    @BindView(R.id.ll_sh)
    LinearLayout llSh;
    @BindView(R.id.ll_redpack)
    LinearLayout llRedpack;
    @BindView(R.id.tv_redpack_money)
    TextView tvRedpackMoney;
    @BindView(R.id.ll_yhq)
    LinearLayout llYhq;
    @BindView(R.id.tv_yhq_no)
    TextView tvYhqNo;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.ll_cash)
    LinearLayout llCash;
    @BindView(R.id.ll_xfk)
    LinearLayout llXfk;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;

    @BindView(R.id.dfkBadge)
    MaterialBadgeTextView dfkBadge;
    @BindView(R.id.dfhBadge)
    MaterialBadgeTextView dfhBadge;
    @BindView(R.id.dshBadge)
    MaterialBadgeTextView dshBadge;
    @BindView(R.id.dpjBadge)
    MaterialBadgeTextView dpjBadge;
    @BindView(R.id.shBadge)
    MaterialBadgeTextView shBadge;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.zoom_layout)
    BezierPullToZoomScrollView zoomLayout;
    @BindView(R.id.ll_dpj)
    LinearLayout llDpj;
    @BindView(R.id.ll_partner)
    RelativeLayout llPartner;
    @BindView(R.id.rl_groupbuy)
    RelativeLayout rlGroupbuy;
    @BindView(R.id.ll_coop_partner)
    LinearLayout llCoopPartner;
    /**
     * Hosts a PartnerFragment; ll_partner makes it visible and that fragment's hide callback makes
     * it gone again.
     */
    @BindView(R.id.fl_partner)
    FrameLayout flPartner;
    @BindView(R.id.tv_arrow_hehuo)
    TextView tvArrowHehuo;
    @BindView(R.id.tv_tag_hehuo)
    TextView tvTagHehuo;
    @BindView(R.id.rl_my_collection)
    RelativeLayout rlMyCollection;

    private boolean refresh = false;

    RxPermissions rxPermissions;
    Gson gson;
    /**
     * Last order-info response, kept whatever its login state; null until showCustomerOrderInfo
     * first runs, and the settings and share taps do nothing while it is null.
     */
    private CustomerOrderInfo.DataBean dataBean;
    /**
     * Replaced by a new dialog on every share tap.
     */
    private ShareDialog shareDialog;

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    protected View getRootView(LayoutInflater inflater) {
        // With a null parent, the layout_* attributes on the XML root are not applied at
        // inflation.
        return inflater.inflate(R.layout.fragment_person, null);
    }

    @Override
    protected void initOnlyOnce() {
        // Both helpers must exist before any response or tap uses them: connectPhone needs
        // rxPermissions, and showCustomerInfo serialises with gson.
        rxPermissions = new RxPermissions(getActivity());
        gson = new Gson();
        //处理角标显示
        initBadges();
        //下拉刷新call back
        zoomLayout.setOnSizeChangeListerner(new BezierPullToZoomScrollView.OnSizeChangeListerner() {
            @Override
            public void onRelease() {
                // A release with no customer id only shows a toast; otherwise the progress dialog
                // opens and both requests go out. The dialog is closed by onEnd when the gesture
                // finishes, not when the responses arrive.
                if (!TextUtils.isEmpty(Config.CUSTOMER_ID)) {
                    pDialog.show();
                    mPresenter.getCustomerInfo(CUSTOMER_ID, TOKEN);
                    mPresenter.customerOrderInfo();
                } else {
                    showToast("刷新信息请先登录");
                }
            }

            @Override
            public void onEnd() {
                pDialog.dismiss();
            }
        });
        //初始化header头像
        if (isLogin())
            if (CUSTOMER != null) {
                // Runs when isLogin() holds and a cached CUSTOMER exists, so the header shows the
                // stored avatar and nickname before any network reply; the picture is resized to
                // 80 dp square, cropped to a circle, and falls back to the default avatar if
                // loading fails.
                App.picasso.load(CUSTOMER.getSh_headimgurl())
                        .resize(ScreenUtils.dp2px(80),
                                ScreenUtils.dp2px(80))
                        .transform(new CircleTransform())
                        .error(R.mipmap.touxiang_me)
                        .into(roundImage);
                tvUsername.setText(CUSTOMER.getSh_nick_name());
                // showCustomerOrderInfo sets the 14 sp size again but never this white background.
                tvUsername.setBackgroundColor(0xffffffff);
                tvUsername.setTextSize(14);
                tvLogin.setVisibility(View.GONE);
            }

        // Refetches profile and order info for the new session, then sets the three global flags
        // that other pages read to learn that they must reload.
        mPresenter.mRxManager.mRxBus.OnEvent(mPresenter.mRxManager.mRxBus.register("login_success"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                Log.i(TAG, "accept: " + o);
                mPresenter.getCustomerInfo(CUSTOMER_ID, TOKEN);
                mPresenter.customerOrderInfo();
                //登录成功设置推荐和赠品页面刷新
                LOGIN_STATUS_CHANGE = true;
                RECOMMENT_NEED_REFRESH = true;
                GIFT_NEED_REFRESH = true;
            }
        });

        // Puts every account field that showCustomerOrderInfo fills back to its logged-out default,
        // so no data from the previous account remains; the shop's own texts (cooperation block,
        // share and about links, service hours and phone) stay. It also raises the same refresh
        // flags as login.
        mPresenter.mRxManager.mRxBus.OnEvent(mPresenter.mRxManager.mRxBus.register("logout_success"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                //退出登录,更改状态
                roundImage.setImageResource(R.mipmap.touxiang_me);
                tvUsername.setText("未登录");
                tvLogin.setVisibility(View.VISIBLE);
                //所有角标从新出使化
                initBadges();
                // Figures go back to the zero texts "0.00" and "0" rather than being blanked.
                tvRedpackMoney.setText("0.00");
                tvYhqNo.setText("0");
                tvCard.setText("0");
                tvCash.setText("0.00");
                // These two blocks are shown again only by a logged-in order-info response.
                llPartner.setVisibility(View.GONE);
                llDong.setVisibility(View.GONE);

                //退出后设置推荐和赠品页面刷新
                LOGIN_STATUS_CHANGE = true;
                RECOMMENT_NEED_REFRESH = true;
                GIFT_NEED_REFRESH = true;
            }
        });

        // getAppInfo returns "" on failure, so the label can read just "V".
        tvVersion.setText("V" + getAppInfo());
        tvTagHehuo.setTypeface(iconfont);
        tvArrowHehuo.setTypeface(iconfont);
        // The base setup runs last, after every listener and bus subscription above is in place.
        super.initOnlyOnce();
    }

    @Override
    public void onDestroy() {
        // Releases the login_success registration made in initOnlyOnce before the base class tears
        // down.
        mPresenter.mRxManager.mRxBus.unregister("login_success");
        super.onDestroy();
    }

    /**
     * Zeroes all five order badges with the two-argument form; used at startup, on logout, and for
     * counts that are not positive.
     */
    private void initBadges() {
        dfkBadge.setBadgeCount(0, true);
        dfhBadge.setBadgeCount(0, true);
        dshBadge.setBadgeCount(0, true);
        dpjBadge.setBadgeCount(0, true);
        shBadge.setBadgeCount(0, true);
    }

    @OnClick({R.id.rl_share, R.id.ll_cash, R.id.tv_login, R.id.tv_all_order, R.id.ll_dfk, R.id.ll_dfh,
            R.id.ll_dsh, R.id.ll_sh, R.id.roundImage, R.id.ll_redpack, R.id.ll_yhq, R.id.ll_xfk, R.id.rl_kefu,
            R.id.rl_address, R.id.ll_dpj, R.id.ll_partner, R.id.rl_groupbuy,
            R.id.rl_my_collection, R.id.rl_setting})
    void onClick(View view) {
        // Guarded cases return straight out of onClick when frozen; the others fall to break, and
        // nothing runs after the switch either way.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_setting:
                // A FROZEN value of "2" shows the frozen dialog and stops the tap before the login
                // check. Settings then needs login, and with login but no dataBean yet the tap
                // does nothing.
                if ("2".equals(FROZEN)) {
                    FrozenDialog.showFrozen(mContext);
                    return;
                }
                if (!isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    break;
                }
                if (dataBean == null) return;
                intent = new Intent(mContext, SettingActivity.class);
                // The about and help-centre values come from the last order-info response.
                intent.putExtra("about_url", dataBean.getSh_about_url());
                intent.putExtra("help", dataBean.getSh_helpcenter());
                startActivity(intent);
                break;
            // Opens login with no frozen or login check.
            case R.id.tv_login:
                intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_address:
                if ("2".equals(FROZEN)) {
                    FrozenDialog.showFrozen(mContext);
                    return;
                }
                if (isLogin()) {
                    intent = new Intent(mContext, ManageAddressActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_partner:
                if ("2".equals(FROZEN)) {
                    FrozenDialog.showFrozen(mContext);
                    return;
                }
                // A new PartnerFragment is made on each tap; replace swaps out any earlier one in
                // fl_partner, and the hide callback only hides the container.
                PartnerFragment partnerFragment = new PartnerFragment();
                partnerFragment.setVisibleListerner(new PartnerFragment.VisibleListerner() {
                    @Override
                    public void hide() {
                        flPartner.setVisibility(View.GONE);
                    }
                });
                flPartner.setVisibility(View.VISIBLE);
                // commit() schedules the transaction, so the fragment is attached on a later
                // main-thread pass, not during this call.
                getChildFragmentManager().beginTransaction().replace(R.id.fl_partner, partnerFragment, "PartnerFragment").commit();
                break;
            case R.id.rl_kefu:
                // The service hours are null until a logged-in order-info response has set them;
                // SERVICE_PHONE is the global that showCustomerOrderInfo also writes.
                final ConnectDialog connectDialog = new ConnectDialog(mContext, sh_online_custom_service_time, sh_tel_custom_service_time, SERVICE_PHONE);
                connectDialog.setOnChooseListerner(new ConnectDialog.OnChooseListerner() {
                    @Override
                    public void connectOnline() {
                        // Opens online service with the label "个人中心" and the current global
                        // CUSTOMER.
                        CustomerService.getInstance(mContext).connectService("个人中心", null, CUSTOMER);
                        connectDialog.dismiss();
                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public void connectPhone() {
                        // An empty or null phone just closes the dialog. Otherwise requestEach
                        // emits a result for CALL_PHONE; a granted result dials at once with
                        // ACTION_CALL, which itself needs that permission, and each of the three
                        // outcomes closes the dialog.
                        if (!TextUtils.isEmpty(SERVICE_PHONE)) {
                            rxPermissions
                                    .requestEach(Manifest.permission.CALL_PHONE)
                                    .subscribe(permission -> {
                                        if (permission.granted) {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + SERVICE_PHONE));
                                            startActivity(intent);
                                            connectDialog.dismiss();
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            connectDialog.dismiss();
                                        } else {
                                            connectDialog.dismiss();
                                        }
                                    });
                        } else {
                            connectDialog.dismiss();
                        }
                    }
                });
                connectDialog.show();
                break;
            case R.id.rl_share:
                if ("2".equals(FROZEN)) {
                    FrozenDialog.showFrozen(mContext);
                    return;
                }
                // Share needs dataBean for its link, title and subtitle, and logs the
                // click_center_share analytics event before showing.
                if (dataBean == null) return;
                shareDialog = new ShareDialog(mContext, dataBean.getSh_share_link(),
                        "http://www.store.example/static/img/logo_03.png",
                        dataBean.getSh_share_title(), dataBean.getSh_share_subname());
                shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener());
                MobclickAgent.onEvent(mContext, "click_center_share");
                shareDialog.show();
                break;
            // Opens the order list at position "2"; the full position list is at the all-orders
            // case.
            case R.id.ll_dfh:
                if (isLogin()) {
                    startActivitryWithBundle(CustomerOrderActivity.class, new String[][]{{"position", "2"}});
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // After-sale list; checks login but not FROZEN.
            case R.id.ll_sh:
                if (isLogin()) {
                    intent = new Intent(mContext, AfterSaleListActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Avatar tap: login when logged out, user info when logged in; no frozen check.
            case R.id.roundImage:
                if (!isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, UserInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_cash:
                if ("2".equals(FROZEN)) {
                    FrozenDialog.showFrozen(mContext);
                    return;
                }

                // Cash account opens only after both the frozen and login checks pass.
                if (isLogin()) {
                    startActivitryWithBundle(CashAccountActivity.class, (String[][]) null);
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_redpack:
                if ("2".equals(FROZEN)) {
                    FrozenDialog.showFrozen(mContext);
                    return;
                }
                if (isLogin()) {
                    startActivitryWithBundle(RedPackedActivity.class, (String[][]) null);
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_yhq:
                if ("2".equals(FROZEN)) {
                    FrozenDialog.showFrozen(mContext);
                    return;
                }
                if (isLogin()) {
                    startActivitryWithBundle(CouponActivity.class, (String[][]) null);
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_xfk:
                if ("2".equals(FROZEN)) {
                    FrozenDialog.showFrozen(mContext);
                    return;
                }
                if (isLogin()) {
                    intent = new Intent(mContext, MyConsumerCardActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Order-list tabs by position: all orders "0", dfk "1", dfh "2", dsh "3", dpj "4".
            // These order taps check login but never FROZEN.
            case R.id.tv_all_order:
                if (isLogin()) {
                    startActivitryWithBundle(CustomerOrderActivity.class, new String[][]{{"position", "0"}});
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_dfk:
                if (isLogin()) {
                    startActivitryWithBundle(CustomerOrderActivity.class, new String[][]{{"position", "1"}});
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_dsh:
                if (isLogin()) {
                    startActivitryWithBundle(CustomerOrderActivity.class, new String[][]{{"position", "3"}});
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_dpj:
                if (isLogin()) {
                    startActivitryWithBundle(CustomerOrderActivity.class, new String[][]{{"position", "4"}});
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            // Group-buy orders open at position "0" with neither a frozen nor a login check.
            case R.id.rl_groupbuy:
                startActivitryWithBundle(GroupBuyOrderActivity.class, new String[][]{{"position", "0"}});
                break;
            case R.id.rl_my_collection:
                if ("2".equals(FROZEN)) {
                    FrozenDialog.showFrozen(mContext);
                    return;
                }

                // Collection needs the frozen check to pass and then login.
                if (isLogin()) {
                    intent = new Intent(mContext, MyCollectionActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Service hours copied from the last logged-in order-info response and passed to
     * ConnectDialog; null until then.
     */
    private String sh_online_custom_service_time;
    private String sh_tel_custom_service_time;
    private String sh_custom_service_tel;

    /**
     * Reads versionName for this app's own package from the package manager; any exception is
     * printed and "" is returned.
     */
    private String getAppInfo() {
        try {
            String pkName = mContext.getPackageName();
            String versionName = mContext.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            int versionCode = mContext.getPackageManager()
                    .getPackageInfo(pkName, 0).versionCode;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onResume() {
        // Each resume logs the page event and requests profile and order info, so coming back from
        // any screen opened here refreshes badges and figures. Unlike onRelease, no customer-id
        // check is made before the requests.
        MobclickAgent.onEvent(mContext, "page_customer_index");
        mPresenter.getCustomerInfo(CUSTOMER_ID, TOKEN);
        mPresenter.customerOrderInfo();
        super.onResume();
    }

    @Override
    public void showCustomerInfo(CustomerBean.DataBean info) {
        // Same 80 dp circular avatar load as the cached header in initOnlyOnce, now from the fresh
        // profile.
        App.picasso.load(info.getSh_headimgurl()).resize(ScreenUtils.dp2px(80),
                ScreenUtils.dp2px(80))
                .transform(new CircleTransform()).error(R.mipmap.touxiang_me).into(roundImage);
        // The profile is saved as JSON under "customer_sp" and copied into the CUSTOMER, REAL_NAME
        // and ID_CARD_NO globals, which other code reads, such as the online-service call in
        // onClick.
        SPUtils.getInstance().put("customer_sp", gson.toJson(info));
        CUSTOMER = info;
        REAL_NAME = info.getSh_real_name();
        ID_CARD_NO = info.getSh_id_card_no();
    }

    @Override
    public void showCustomerOrderInfo(CustomerOrderInfo.DataBean info) {
        // Stored before any check, so a logged-out response still gives share its link, title and
        // subtitle.
        this.dataBean = info;
        // The cooperation block follows the switch in every login state: shown for "1", hidden for
        // anything else.
        if ("1".equals(info.getSh_cooperation_module_switch())) {
            //显示
            llCoopPartner.setVisibility(View.VISIBLE);
        } else {
            llCoopPartner.setVisibility(View.GONE);
        }

        // Account views change only when sh_is_login is "1"; any other value just shows the login
        // prompt and leaves badges, figures and service hours as they were.
        if ("1".equals(info.getSh_is_login())) {
            tvLogin.setVisibility(View.GONE);
            // Status "1" hides the status block and "2" shows it with the server's title and
            // label; any other value leaves its visibility unchanged.
            if ("1".equals(info.getSh_status())) {
                //正常显示
                llDong.setVisibility(View.GONE);
            } else if ("2".equals(info.getSh_status())) {
                llDong.setVisibility(View.VISIBLE);
                tvDongTitle.setText(info.getSh_status_title());
                tvDongDesc.setText(info.getSh_status_label());
            }

            /*"sh_is_partner": "1", //是否显示我是推荐人  1显示 2不显示 */
            if ("1".equals(info.getSh_is_partner())) {
                // With sh_is_partner "1" the partner entry is shown; any other value hides it.
                llPartner.setVisibility(View.VISIBLE);
                tvLogin.setVisibility(View.GONE);
            } else {
                llPartner.setVisibility(View.GONE);
            }

            // Each count is a string parsed by Integer.valueOf, which throws NumberFormatException
            // on null or non-integer text. A positive count becomes the badge number, e.g. "3"
            // gives 3, while "0" or a negative resets it as initBadges does. Mapping: no_shipped
            // to dfhBadge, pending to dfkBadge, shipped to dshBadge, no_review to dpjBadge, refund
            // to shBadge.
            if (Integer.valueOf(info.getSh_no_shipped_num()) > 0)
                dfhBadge.setBadgeCount(Integer.valueOf(info.getSh_no_shipped_num()));
            else dfhBadge.setBadgeCount(0, true);

            if (Integer.valueOf(info.getSh_pending_num()) > 0)
                dfkBadge.setBadgeCount(Integer.valueOf(info.getSh_pending_num()));
            else dfkBadge.setBadgeCount(0, true);

            if (Integer.valueOf(info.getSh_shipped_num()) > 0)
                dshBadge.setBadgeCount(Integer.valueOf(info.getSh_shipped_num()));
            else dshBadge.setBadgeCount(0, true);

            if (Integer.valueOf(info.getSh_no_review_num()) > 0)
                dpjBadge.setBadgeCount(Integer.valueOf(info.getSh_no_review_num()));
            else dpjBadge.setBadgeCount(0, true);

            if (Integer.valueOf(info.getSh_refund_num()) > 0)
                shBadge.setBadgeCount(Integer.valueOf(info.getSh_refund_num()));
            else shBadge.setBadgeCount(0, true);

            // Money and counts are shown exactly as the server sends them, with no formatting,
            // unlike the fixed "0.00" and "0" set on logout.
            tvRedpackMoney.setText(info.getSh_bupiao());
            tvUsername.setTextSize(14);
            tvUsername.setText(info.getSh_nick_name());
            tvYhqNo.setText(info.getSh_salesrule_num());
            tvCash.setText(info.getSh_balance());
            tvCard.setText(info.getSh_consumer_card_num());

            //客服电话在线时间给项目全局变量赋值
            sh_online_custom_service_time = info.getSh_online_custom_service_time();
            sh_tel_custom_service_time = info.getSh_tel_custom_service_time();
            SERVICE_PHONE = info.getSh_custom_service_tel();
        } else {
            // A logged-out response shows the login prompt but clears nothing; the logout_success
            // handler does the reset.
            tvLogin.setVisibility(View.VISIBLE);
        }
    }
}
