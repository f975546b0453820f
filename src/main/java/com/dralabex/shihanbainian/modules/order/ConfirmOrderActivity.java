/*
 * Drives the order-confirmation screen. It renders the pre-order data passed in the launching
 * Intent: the shipping address, each seller with its products, the red-pack (bupiao) and balance
 * deductions, coupons and payment methods. When the user changes an option, it asks the presenter
 * to recompute the price. Submitting checks that a usable payment path exists, may show a payment
 * notice dialog, and then posts the order through the presenter. The presenter reports back
 * through the ConfirmContract.View methods, and payment outcomes arrive through mHandler or the
 * "pay_result" RxBus channel. Checkbox states are copied into "0"/"1" string flags, which every
 * price and order request reads, so a flag must be updated before its request is sent.
 */
package com.dralabex.shihanbainian.modules.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ConfirmDialog;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.modules.address.ChangeAddressActivity;
import com.dralabex.shihanbainian.modules.address.bean.AddressBean;
import com.dralabex.shihanbainian.modules.groupbuy.GroupBuyOrderActivity;
import com.dralabex.shihanbainian.modules.order.beans.AliPayInfoBean;
import com.dralabex.shihanbainian.modules.order.beans.ConfirmBean;
import com.dralabex.shihanbainian.modules.order.beans.ConfirmPriceBean;
import com.dralabex.shihanbainian.modules.order.beans.InvoiceBean;
import com.dralabex.shihanbainian.modules.order.beans.PayResult;
import com.dralabex.shihanbainian.modules.order.beans.WxPayInfoBean;
import com.dralabex.shihanbainian.modules.order.contract.ConfirmContract;
import com.dralabex.shihanbainian.modules.order.contract.ConfirmPresenter;
import com.dralabex.shihanbainian.modules.shopcart.beans.ConfirmCartBean;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderActivity extends BaseActivity<ConfirmPresenter> implements ConfirmContract.View {

    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.iv_map)
    ImageView ivMap;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_address_arrow)
    ImageView ivAddressArrow;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_partner_advice)
    TextView tvPartnerAdvice;
    @BindView(R.id.tv_partner_intro)
    TextView tvPartnerIntro;
    @BindView(R.id.tv_partner_agree)
    TextView tvPartnerAgree;
    @BindView(R.id.ll_partner_advice)
    LinearLayout llPartnerAdvice;
    @BindView(R.id.ll_shop_container)
    LinearLayout llShopContainer;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_hb_tag)
    TextView tvHbTag;
    @BindView(R.id.tv_hb)
    TextView tvHb;
    @BindView(R.id.iv_red_pack)
    ImageView ivRedPack;
    @BindView(R.id.iv_hb_question)
    ImageView ivHbQuestion;
    @BindView(R.id.iv_hb_mask)
    ImageView ivHbMask;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;
    @BindView(R.id.tv_tag_zfb)
    TextView tvTagZfb;
    @BindView(R.id.tv_tag_zfb2)
    TextView tvTagZfb2;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.iv_ck_zfb_block)
    ImageView ivCkZfbBlock;
    @BindView(R.id.checkBox_zfb)
    CheckBox checkBoxZfb;
    @BindView(R.id.tv_tag_wx)
    TextView tvTagWx;
    @BindView(R.id.tv_tag_wx2)
    TextView tvTagWx2;
    @BindView(R.id.iv_pay_wx)
    ImageView ivPayWx;
    @BindView(R.id.iv_ck_wx_block)
    ImageView ivCkWxBlock;
    @BindView(R.id.checkBox_wx)
    CheckBox checkBoxWx;
    @BindView(R.id.checkBox_hb)
    CheckBox checkBoxHb;
    @BindView(R.id.checkBox_balance)
    CheckBox checkBoxBalance;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.v_head)
    View vHead;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.v_bottom)
    View vBottom;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_yhq)
    ImageView ivYhq;
    @BindView(R.id.tv_yhq)
    TextView tvYhq;
    @BindView(R.id.tv_yhq_num)
    TextView tvYhqNum;
    @BindView(R.id.rl_yhq)
    RelativeLayout rlYhq;
    @BindView(R.id.iv_yhq_arrow)
    ImageView ivYhqArrow;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_red_pack)
    LinearLayout redpackDiscount;
    @BindView(R.id.tv_red_pack)
    TextView tvRedPack;
    @BindView(R.id.tv_cash_count)
    TextView tvCashCount;
    @BindView(R.id.ll_cash_count)
    LinearLayout llCashCount;
    @BindView(R.id.tv_yhq_discount)
    TextView tvYhqDiscount;
    @BindView(R.id.iv_balance_mask)
    ImageView ivBalanceMask;
    @BindView(R.id.tv_balance_tag)
    TextView tvBalanceTag;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_balance)
    ImageView ivBalance;
    @BindView(R.id.iv_balance_question)
    ImageView ivBalanceQuestion;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.view_pay_line)
    View viewPayLine;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_check_partner)
    LinearLayout llCheckPartner;
    @BindView(R.id.check_partner)
    CheckBox checkPartner;

    /**
     * Shared event bus. onCreate subscribes to the "pay_result" channel and onDestroy removes that
     * subscription.
     */
    RxBus rxBus;


    /**
     * Entry mode, compared against FROMCART and FROMQUICK to choose between cart requests and
     * buy-now requests. With any other value, refreshOrderMessage sends nothing and generateOrder
     * only runs its address check.
     */
    private String type;
    /**
     * Pre-order data that initViews renders. After an address change, confirmCartSuccess replaces
     * it as a whole, and the submit path reads its payment notice, sellers and remarks.
     */
    private ConfirmCartBean.DataBean confirmCartData;
    /**
     * Shipping address id sent with every price, reload and order request. It stays null until an
     * address is known, and generateOrder will not submit while it is empty.
     */
    private String address_id;
    /**
     * Latest recomputed price from confirmPriceSuccess. It is null until the first recomputation,
     * and the submit path then treats the payable amount as unknown and skips the payment-method
     * check when a deduction is ticked.
     */
    ConfirmPriceBean.DataBean dataBean;
    /**
     * Sent to the server as strings: "1" while the red-pack checkbox is ticked, otherwise "0". The
     * checkbox listener updates it before each price request.
     */
    private String redPackCheck = "0";
    /**
     * Same "0"/"1" convention as redPackCheck, driven by the balance checkbox.
     */
    private String balanceCheck = "0";
    /**
     * Result code the coupon chooser must return before onActivityResult applies a coupon. That
     * switch keys on the result code, not on the request code.
     */
    public static final int CHOOSEDISCOUNT = 109;
    public static final String FROMCART = "fromcart";
    public static final String FROMQUICK = "fromquick";
    /**
     * Quantity for buy-now requests, read from the Intent. Every price recomputation also sends
     * it.
     */
    private String buy_num;
    private String productId;
    private String default_address_id;
    /**
     * Product ids for cart-mode reloads and price requests, read from the Intent. In buy-now mode
     * this may be null.
     */
    private String[] productIds;
    /**
     * Product ids collected while the seller views are built, in display order. The list is
     * recreated on each initViews, sent as an array with cart orders, and its size decides whether
     * a buy-now order can be submitted.
     */
    List<String> product_id;
    private Map<String, String> products;
    /**
     * Maps seller id to buyer note. generateOrder rebuilds it from the seller beans just before
     * each submission.
     */
    private Map<String, String> remarks;
    /**
     * Maps seller id to chosen invoice. An entry is added when the invoice screen returns and
     * removed when that seller's invoice checkbox is unticked. The whole map is sent with the
     * order.
     */
    private Map<String, InvoiceBean> map;
    /**
     * Created in onCreate without an app id. setWxPrePayInfo registers the id once the server
     * supplies it.
     */
    IWXAPI iwxapi;
    /**
     * Set by confirmOrderResult, so that the payment callbacks and the bus subscriber can pass it
     * to the success screen.
     */
    private String trade_no;
    /**
     * "1" or "0", mirrored from the partner checkbox. It is assigned only while the partner offer
     * is shown, so otherwise it stays null when sent with the order.
     */
    private String is_join_partner;
    /**
     * Chosen coupon id, set from the coupon chooser result. confirmCartSuccess resets it to an
     * empty string, and confirmPriceSuccess uses an empty value to mean that no coupon is
     * selected.
     */
    private String salesrule_id;
    private String is_group_buy;
    private String team_id;
    private String is_original_price;
    private boolean isRuleFirst = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_good);
        ButterKnife.bind(this);

        // The Intent must carry "confirm_info", because initViews dereferences it right away. The
        // remaining extras depend on entry mode and may be null.
        confirmCartData = (ConfirmCartBean.DataBean) getIntent().getSerializableExtra("confirm_info");

        type = getIntent().getStringExtra("type");
        productId = getIntent().getStringExtra("productId");
        buy_num = getIntent().getStringExtra("buy_num");
        productIds = getIntent().getStringArrayExtra("productIds");
        is_group_buy = getIntent().getStringExtra("is_group_buy");
        is_original_price = getIntent().getStringExtra("is_original_price");
        team_id = getIntent().getStringExtra("team_id");
        remarks = new HashMap<>();
        map = new HashMap<>();
        // No app id is given here. The server's id is registered later in setWxPrePayInfo.
        iwxapi = WXAPIFactory.createWXAPI(mContext, null);
        rxBus = RxBus.$();
        // Payment outcomes posted as Strings on "pay_result" end this screen. "pay_success" opens
        // the success page with trade_no, "pay_failed" opens the order list at position 1, and any
        // other message is ignored. The cast means only String events may be posted on this
        // channel.
        rxBus.OnEvent(rxBus.register("pay_result"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object obj) throws Exception {
                String message = (String) obj;

                switch (message) {
                    case "pay_success":  //支付成功
                        startActivitry(PaySuccessActivity.class, new String[][]{{"trade_no", trade_no}, {"is_join_partner", is_join_partner}, {"is_group_buy", is_group_buy}});
                        finish();
                        break;
                    case "pay_failed":   //取消支付和支付失败状态
                        startActivitry(CustomerOrderActivity.class, new String[][]{{"position", "1"}});
                        finish();
                        break;
                }
            }
        });

        // Runs last, because the listeners it installs read the fields filled in above.
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Drops the subscription before the base teardown, so a late payment event cannot start
        // activities from a finished screen.
        rxBus.unregister("pay_result");
        super.onDestroy();
    }

    /**
     * Renders confirmCartData and wires the listeners. confirmCartSuccess calls it again after an
     * address change, so every section sets its own visibility explicitly and the seller list is
     * cleared before it is rebuilt. Setting a listener replaces the previous one, so repeated
     * calls do not stack handlers.
     */
    private void initViews() {
        ConfirmCartBean.DataBean.ShAddressBean sh_address = confirmCartData.getSh_address();
        // An address counts as present only when its street text is non-empty. Otherwise the
        // picker prompt is shown and address_id keeps its earlier value, which may be null.
        if (sh_address == null || TextUtils.isEmpty(sh_address.getSh_address())) {
            tvChooseAddress.setVisibility(View.VISIBLE);
            rlAddress.setVisibility(View.INVISIBLE);
        } else {
            address_id = sh_address.getSh_id();
            tvUserName.setText("收货人：" + sh_address.getSh_full_name());
            tvAddress.setText(sh_address.getSh_province() + " " + sh_address.getSh_city() + " " + sh_address.getSh_area() + " " + sh_address.getSh_address());
            tvTel.setText(sh_address.getSh_mobile());
            tvChooseAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
        }
        // The partner offer appears only when its show flag equals "1". A missing block or any
        // other value hides both the advice text and the checkbox.
        if (confirmCartData.getSh_join_partner() != null) {
            ConfirmCartBean.DataBean.ShJoinPartnerBean sh_join_partner = confirmCartData.getSh_join_partner();
            if ("1".equals(sh_join_partner.getSh_join_partner_show())) {
                // The flag follows the checkbox, which starts checked (joined).
                is_join_partner = checkPartner.isChecked() ? "1" : "0";
                // Keeps is_join_partner in step with later taps, so generateOrder sends the
                // current choice without reading the checkbox again.
                checkPartner.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            is_join_partner = "1";
                        }else {
                            is_join_partner = "0";
                        }
                    }
                });
                llPartnerAdvice.setVisibility(View.VISIBLE);
                llCheckPartner.setVisibility(View.VISIBLE);
                tvPartnerAdvice.setText(sh_join_partner.getSh_join_partner_text());
                // The intro and agreement links open the same detail screen with different URLs
                // taken from the partner block captured here.
                tvPartnerIntro.setOnClickListener(view -> {
                    startActivitry(QualifyDetailActivity.class, new String[][]{{"url", sh_join_partner.getSh_partner_text_url()}});
                });
                tvPartnerAgree.setOnClickListener(view -> {
                    startActivitry(QualifyDetailActivity.class, new String[][]{{"url", sh_join_partner.getSh_partner_agreement()}});
                });
            } else {
                llPartnerAdvice.setVisibility(View.GONE);
                llCheckPartner.setVisibility(View.GONE);
            }
        } else {
            llPartnerAdvice.setVisibility(View.GONE);
            llCheckPartner.setVisibility(View.GONE);
        }
        // Float.valueOf throws on null or non-numeric text, so the bupiao amount must be a number
        // string. At 0 or below the option is disabled and no listener is installed.
        if (Float.valueOf(confirmCartData.getSh_bupiao()) > 0) {
            tvMoney.setText("¥" + confirmCartData.getSh_bupiao());
            ivHbMask.setVisibility(View.GONE);
            // Each toggle updates redPackCheck first and then requests a recomputed price carrying
            // both deduction flags, the address and the selected coupon. The answer is applied in
            // confirmPriceSuccess.
            checkBoxHb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        redPackCheck = "1";
                        mPresenter.confirmOrderPrice(address_id, balanceCheck, redPackCheck, productId, buy_num, productIds, salesrule_id, is_group_buy, is_original_price, team_id);
                    } else {
                        redPackCheck = "0";
                        mPresenter.confirmOrderPrice(address_id, balanceCheck, redPackCheck, productId, buy_num, productIds, salesrule_id, is_group_buy, is_original_price, team_id);

                    }
                }
            });
        } else {
            // Disabled look: a mask covers the row and the checkbox is removed, so redPackCheck
            // stays "0".
            ivRedPack.setImageResource(R.mipmap.zfhb2_order_img);
            tvHb.setTextColor(0xffcccccc);
            tvHbTag.setTextColor(0xffcccccc);
            tvMoney.setTextColor(0xffcccccc);
            tvMoney.setText("¥0.00");
            ivHbQuestion.setImageResource(R.mipmap.question_img_gray);
            ivHbMask.setVisibility(View.VISIBLE);
            checkBoxHb.setVisibility(View.GONE);
        }
        // Mirrors the red-pack logic for the account balance. A positive amount enables the
        // toggle; zero or less disables the row.
        if (Float.valueOf(confirmCartData.getSh_balance()) > 0) {
            tvBalanceMoney.setText("¥" + confirmCartData.getSh_balance());
            ivBalanceMask.setVisibility(View.GONE);
            // Each toggle updates balanceCheck before requesting the price, so the request already
            // carries the new state.
            checkBoxBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        balanceCheck = "1";
                        mPresenter.confirmOrderPrice(address_id, balanceCheck, redPackCheck, productId, buy_num, productIds, salesrule_id, is_group_buy, is_original_price, team_id);
                    } else {
                        balanceCheck = "0";
                        mPresenter.confirmOrderPrice(address_id, balanceCheck, redPackCheck, productId, buy_num, productIds, salesrule_id, is_group_buy, is_original_price, team_id);
                    }
                }
            });
        } else {
            ivBalance.setImageResource(R.mipmap.xjzh2_order_img);
            tvBalance.setTextColor(0xffcccccc);
            tvBalanceTag.setTextColor(0xffcccccc);
            tvBalanceMoney.setTextColor(0xffcccccc);
            tvBalanceMoney.setText("¥0.00");
            ivBalanceQuestion.setImageResource(R.mipmap.question_img_gray);
            ivBalanceMask.setVisibility(View.VISIBLE);
            checkBoxBalance.setVisibility(View.GONE);
        }
        // The coupon row is active only when a salesrule block exists and its count is above zero.
        // A count of 3, for example, shows 平台优惠券3张.
        if (confirmCartData.getSh_salesrule() != null && confirmCartData.getSh_salesrule().getSh_count() > 0) {
            tvYhq.setText("平台优惠券" + confirmCartData.getSh_salesrule().getSh_count() + "张");
            rlYhq.setClickable(true);
            rlYhq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gives the chooser the same inputs a price recomputation uses. Its answer is
                    // handled in onActivityResult by result code CHOOSEDISCOUNT, not by this
                    // request code.
                    Intent intent = new Intent(mContext, DiscountChooseActivity.class);
                    intent.putExtra("cards", confirmCartData.getSh_salesrule().getSh_salesrules());
                    intent.putExtra("address_id", address_id);
                    intent.putExtra("balance", balanceCheck);
                    intent.putExtra("bupiao", redPackCheck);
                    intent.putExtra("productId", productId);
                    intent.putExtra("buy_num", buy_num);
                    intent.putExtra("product_id", productIds);
                    intent.putExtra("salesrule_id", salesrule_id);
                    intent.putExtra("is_original_price", is_original_price);
                    startActivityForResult(intent, 101);
                }
            });
        } else {
            // With no coupons the row is restyled and made non-clickable, so the chooser cannot
            // open.
            tvYhq.setText("您当前没有优惠券");
            tvYhq.setTextColor(0xffcccccc);
            ivYhqArrow.setVisibility(View.GONE);
            ivYhq.setImageResource(R.mipmap.yhq_order_img_gray);
            rlYhq.setClickable(false);
        }

        if (confirmCartData.getSh_sellers() != null) {
            // Clearing first prevents duplicate seller rows when initViews runs again, and
            // product_id is recreated for the same reason.
            llShopContainer.removeAllViews();

            product_id = new ArrayList<>();

            // Matches each seller's child index in llShopContainer. The invoice screen returns it
            // as "position", so the result can find the right row.
            int sellerIndex = 0;

            for (ConfirmCartBean.DataBean.ShSellersBean bean : confirmCartData.getSh_sellers()) {

                View view = View.inflate(mContext, R.layout.view_confirm_shop, null);
                TextView noGoods = (TextView) view.findViewById(R.id.tv_shop_freight);
                TextView tvFreight = (TextView) view.findViewById(R.id.tv_shop_freight_name);
                EditText etBuyerMessage = (EditText) view.findViewById(R.id.et_buyer_message);
                TextView tvShopGoodsNum = (TextView) view.findViewById(R.id.tv_shop_goods_num);
                TextView tvShopPrice = (TextView) view.findViewById(R.id.tv_shop_price);
                LinearLayout llGoodsContainer = (LinearLayout) view.findViewById(R.id.ll_goods_container);
                RelativeLayout rlInvoice = (RelativeLayout) view.findViewById(R.id.rl_invoice);
                CheckBox checkBoxInvoice = (CheckBox) view.findViewById(R.id.checkBox_invoice);
                TextView titleMsg = (TextView) view.findViewById(R.id.tv_invocie_msg);
                TextView shopName = (TextView) view.findViewById(R.id.tv_shop_name);
                RelativeLayout rl_clear = (RelativeLayout) view.findViewById(R.id.rl_clear);
                TextView titleName = (TextView) view.findViewById(R.id.tv_invocie_title);
                shopName.setText(bean.getSh_seller().getSh_store_name());
                // The user cannot tick the invoice box directly. It becomes clickable only after
                // onActivityResult stores an invoice, and then it can only be unticked.
                checkBoxInvoice.setClickable(false);
                // Sellers that offer no invoice types get no invoice row.
                if (bean.getSh_seller().getSh_invoice_type() == null || bean.getSh_seller().getSh_invoice_type().size() <= 0) {
                    rlInvoice.setVisibility(View.GONE);
                }
                // Unticking removes the seller's invoice from map, restores the prompt text and
                // locks the box again. Ticking happens only from onActivityResult, so this
                // listener does nothing on a check.
                checkBoxInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!isChecked) {
                            checkBoxInvoice.setClickable(false);
                            titleMsg.setText("我要开发票");
                            map.remove(bean.getSh_seller().getSh_id());
                        }
                    }
                });
                // Copy of the loop counter that the lambda below can capture.
                int finalSellerIndex = sellerIndex;
                rlInvoice.setOnClickListener(view1 -> {
                    Intent intent = new Intent(mContext, InvoiceActivity.class);
                    if (bean.getSh_seller().getSh_invoice_type() != null && bean.getSh_seller().getSh_invoice_type().size() > 0) {
                        intent.putExtra("invoice_type", (Serializable) bean.getSh_seller().getSh_invoice_type());
                        intent.putExtra("url", (Serializable) confirmCartData.getSh_invoice_introduce());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_id", bean.getSh_seller().getSh_id());
                    bundle.putString("position", String.valueOf(finalSellerIndex));
                    bundle.putString("label", confirmCartData.getSh_invoice_label());
                    bundle.putString("url", confirmCartData.getSh_invoice_introduce());
                    // Passes back any invoice already chosen for this seller so it can be edited.
                    // On the first visit this is null.
                    bundle.putSerializable("invoice", map.get(bean.getSh_seller().getSh_id()));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 101);
                });

                // Each edit is saved onto the seller bean, which survives until the data is
                // replaced. generateOrder later copies non-empty notes into remarks.
                etBuyerMessage.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        bean.setRemark(s.toString());
                        if (TextUtils.isEmpty(s.toString())) {
                            rl_clear.setVisibility(View.GONE);
                        } else {
                            rl_clear.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // Clears both the field and the bean. The TextWatcher also fires and hides this
                // button again.
                rl_clear.setOnClickListener(view1 -> {
                    etBuyerMessage.setText("");
                    bean.setRemark("");
                });

                tvFreight.setText(bean.getSh_freight().getSh_tip());
                noGoods.setText("¥" + bean.getSh_freight().getSh_price());
                tvShopGoodsNum.setText("共" + bean.getSh_count() + "件商品");
                tvShopPrice.setText("¥" + bean.getSh_price().getSh_pay_price());

                // Goods views are added in the same order as sh_products, so child j of
                // ll_goods_container matches product j. confirmPriceSuccess depends on that
                // pairing to place the coupon tips.
                for (ConfirmCartBean.DataBean.ShSellersBean.ShProductsBean bean2 : bean.getSh_products()) {
                    product_id.add(bean2.getSh_id());
                    View goods_view = View.inflate(mContext, R.layout.view_confirm_goods_view, null);
                    ImageView ivGood = (ImageView) goods_view.findViewById(R.id.iv_good);
                    TextView tvTitle = (TextView) goods_view.findViewById(R.id.tv_title);
                    TextView tvSkus = (TextView) goods_view.findViewById(R.id.tv_skus);
                    TextView tvPrice = (TextView) goods_view.findViewById(R.id.tv_price);
                    TextView tvGoodsNum = (TextView) goods_view.findViewById(R.id.tv_gos_num);
                    TextView tvDelivery = (TextView) goods_view.findViewById(R.id.tv_delivery);
                    ImageView iv_activity = (ImageView) goods_view.findViewById(R.id.iv_activity);

                    // A badge is drawn only when the label has an icon height. Height and width
                    // must parse as integers, and each is halved before conversion: a height of
                    // "60" becomes dp2px(30).
                    if (bean2.getSh_label() != null && !TextUtils.isEmpty(bean2.getSh_label().getSh_icon_height())) {
                        ConfirmCartBean.DataBean.ShLabelBean sh_label = bean2.getSh_label();
                        App.picasso.load(sh_label.getSh_icon()).fit().into(iv_activity);
                        iv_activity.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_activity.getLayoutParams();
                        layoutParams.height = ScreenUtils.dp2px(Integer.valueOf(sh_label.getSh_icon_height()) / 2);
                        layoutParams.width = ScreenUtils.dp2px(Integer.valueOf(sh_label.getSh_icon_width()) / 2);
                        // Each corner name adds its own alignment rules. A location not listed
                        // adds none, so the badge keeps the layout's default position.
                        switch (sh_label.getSh_location()) {
                            case "left_top":
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                break;
                            case "left_bottom":
                                // The bottom corners align to the goods image and get a 7dp inset
                                // from the two outer edges.
                                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                layoutParams.setMargins(ScreenUtils.dp2px(7), 0, 0, ScreenUtils.dp2px(7));
                                break;
                            case "right_top":
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                break;
                            case "right_bottom":
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                                layoutParams.setMargins(0, 0, ScreenUtils.dp2px(7), ScreenUtils.dp2px(7));
                                break;
                        }
                        iv_activity.setLayoutParams(layoutParams);
                    }


                    // INVISIBLE, not GONE, keeps the delivery label's space, so rows line up
                    // whether or not the text is present.
                    if (!TextUtils.isEmpty(bean2.getSh_is_delivery())) {
                        tvDelivery.setVisibility(View.VISIBLE);
                        tvDelivery.setText(bean2.getSh_is_delivery());
                    } else {
                        tvDelivery.setVisibility(View.INVISIBLE);
                    }
                    App.picasso.load(bean2.getSh_image()).fit().into(ivGood);
                    tvTitle.setText(bean2.getSh_name());
                    tvPrice.setText("¥" + bean2.getSh_show_price());

                    // Property names are wrapped in quotes and joined without a separator: "Red"
                    // and "L" give “Red”“L”. With no properties the label shows only the prefix.
                    String skus = "";
                    if (bean2.getSh_property() != null) {
                        for (ConfirmCartBean.DataBean.ShSellersBean.ShProductsBean.ShPropertyBean shPropertyBean : bean2.getSh_property()) {
                            skus += "“" + shPropertyBean.getSh_alias_name() + "”";
                        }
                    }
                    tvSkus.setText("规格：" + skus);
                    tvGoodsNum.setText("x" + bean2.getSh_buy_qty());

                    llGoodsContainer.addView(goods_view);
                }
                llShopContainer.addView(view);
                sellerIndex++;
            }
        }
        // Totals come straight from the pre-order data. confirmPriceSuccess later overwrites the
        // payable and freight values.
        tvAllPrice.setText("¥" + confirmCartData.getSh_products_price_total());
        tvFreight.setText("¥" + confirmCartData.getSh_freight_price());
        tvFinalPrice.setText("¥" + confirmCartData.getSh_pay_price());
        tvActualPrice.setText("¥" + confirmCartData.getSh_pay_price());
        // The discount row appears only when the total is non-empty and above zero. For example,
        // "5.00" shows -¥5.00 and "0" hides the row.
        if (!TextUtils.isEmpty(confirmCartData.getSh_discount_total()) && Float.valueOf(confirmCartData.getSh_discount_total()) > 0) {
            tvDiscount.setText("-¥" + confirmCartData.getSh_discount_total());
            llDiscount.setVisibility(View.VISIBLE);
        } else {
            llDiscount.setVisibility(View.GONE);
        }

        // Deduction rows start hidden. confirmPriceSuccess shows them once the server reports
        // amounts actually used.
        tvRedPack.setText("¥ 0.00");
        redpackDiscount.setVisibility(View.GONE);
        tvCashCount.setText("¥ 0.00");
        llCashCount.setVisibility(View.GONE);

        // Module id "1" shows the Alipay row and id "2" shows the WeChat row. zhbUse and wxUse are
        // only ever set to true, so they stay on for the life of the screen.
        if (confirmCartData.getSh_payment_modules() == null || confirmCartData.getSh_payment_modules().size() <= 0) {
            llPay.setVisibility(View.GONE);
        } else {
            List<ConfirmCartBean.DataBean.ShPaymentModulesBean> sh_payment_modules = confirmCartData.getSh_payment_modules();
            for (ConfirmCartBean.DataBean.ShPaymentModulesBean bean : sh_payment_modules) {
                if ("1".equals(bean.getSh_id())) {
                    zhbUse = true;
                    rlAlipay.setVisibility(View.VISIBLE);
                }
                if ("2".equals(bean.getSh_id())) {
                    wxUse = true;
                    rlWxpay.setVisibility(View.VISIBLE);
                }
            }
            // With exactly two modules, ticking one method unticks the other, so at most one is
            // checked. With a single module the separator line is hidden and no exclusivity is
            // needed.
            if (sh_payment_modules.size() == 2) {
                viewPayLine.setVisibility(View.VISIBLE);
                checkBoxZfb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        checkBoxWx.setChecked(false);
                    }
                });
                checkBoxWx.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        checkBoxZfb.setChecked(false);
                    }
                });
            } else if (sh_payment_modules.size() == 1) {
                viewPayLine.setVisibility(View.GONE);
            }
        }
    }

    private RedPackIntroDialog redIntroDialog;
    /**
     * Together with wxUse, records which payment modules the server offered. The submit checks
     * require both the flag and the matching checkbox.
     */
    private boolean zhbUse = false;
    private boolean wxUse = false;

    /**
     * Dispatches on resultCode, not requestCode: 103 carries a chosen address, 102 an invoice, and
     * CHOOSEDISCOUNT a coupon. Any other code does nothing, including RESULT_CANCELED from a plain
     * back press. Each handled branch reads data, so those results must come with an Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 103:
                AddressBean.DataBean.ShItemsBean default_address = (AddressBean.DataBean.ShItemsBean) data.getSerializableExtra("default_address");
                // Set before the reload, so refreshOrderMessage requests data for the new address.
                // It becomes null when no address is returned.
                address_id = default_address == null ? null : default_address.getSh_id();
                // The reloaded data is applied by confirmCartSuccess, which also clears the
                // selected coupon. The coupon labels below are reset to match.
                refreshOrderMessage();
                if (default_address == null || TextUtils.isEmpty(default_address.getSh_address())) {
                    tvChooseAddress.setVisibility(View.VISIBLE);
                    rlAddress.setVisibility(View.INVISIBLE);
                } else {
                    tvUserName.setText("收货人：" + default_address.getSh_full_name());
                    tvAddress.setText(default_address.getSh_province() + " " + default_address.getSh_city() + " " + default_address.getSh_area() + " " + default_address.getSh_address());
                    tvTel.setText("" + default_address.getSh_mobile());
                    tvChooseAddress.setVisibility(View.GONE);
                    rlAddress.setVisibility(View.VISIBLE);
                    default_address_id = default_address.getSh_id();
                    tvYhqNum.setVisibility(View.GONE);
                    tvYhqDiscount.setText("");
                    //清除优惠券
                }
                break;
            case 102:
                InvoiceBean invoiceBean = (InvoiceBean) data.getSerializableExtra("invoice");
                // Keyed by seller id, so a later choice for the same seller replaces the earlier
                // one, and the checkbox listener can remove it.
                map.put(data.getStringExtra("shop_id"), invoiceBean);

                // "position" is the seller index that was handed to the invoice screen, so it
                // points to the seller row built in initViews.
                View view = llShopContainer.getChildAt(Integer.valueOf(data.getStringExtra("position")));

                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox_invoice);
                // Made clickable before it is checked, so the user can untick it later. The
                // checked listener ignores checks, so the new map entry stays.
                checkBox.setClickable(true);
                checkBox.setChecked(true);

                TextView titleMsg = (TextView) view.findViewById(R.id.tv_invocie_msg);
                TextView titleName = (TextView) view.findViewById(R.id.tv_invocie_title);
                //发票类型：1个人，2公司
                String name_type = invoiceBean.getName_type();
                //发票种类：1增票，2普通
                String vat_type = invoiceBean.getVat_type();
                //发票内容类：1电子发票，2纸质发票
                String type = invoiceBean.getType();

                // The label comes from name_type and type, and vat_type is used only for a company
                // paper invoice. For example, name_type "2", type "2" and vat_type "1" give
                // 公司纸质专用发票. Any other combination leaves the label empty.
                String str = "";

                if ("1".equals(name_type) && "1".equals(type)) {
                    str = "个人电子发票";
                } else if ("1".equals(name_type) && "2".equals(type)) {
                    str = "个人纸质发票";
                } else if ("2".equals(name_type) && "1".equals(type)) {
                    str = "公司电子发票";
                } else if ("2".equals(name_type) && "2".equals(type)) {
                    if ("1".equals(vat_type)) {
                        str = "公司纸质专用发票";
                    } else if ("2".equals(vat_type)) {
                        str = "公司纸质普通发票";
                    }
                }

                titleMsg.setText(str);
                titleName.setText(invoiceBean.getName());
                break;
            case CHOOSEDISCOUNT:
                // The chooser returns the coupon id and a comma-separated list of names. "a,b,c"
                // shows 已选3张, and an empty name list hides the count.
                salesrule_id = data.getStringExtra("id");
                if (TextUtils.isEmpty(data.getStringExtra("name"))) {
                    tvYhqNum.setVisibility(View.GONE);
                } else {
                    tvYhqNum.setText("已选" + (data.getStringExtra("name").split(",")).length + "张");
                    tvYhqNum.setVisibility(View.VISIBLE);
                }
                tvYhq.setText("平台优惠券" + confirmCartData.getSh_salesrule().getSh_count() + "张");
                // Recomputes the price with the new coupon and the current deduction flags.
                // confirmPriceSuccess then marks the products the coupon does not cover.
                mPresenter.confirmOrderPrice(address_id, balanceCheck, redPackCheck, productId, buy_num, productIds, salesrule_id, is_group_buy, is_original_price, team_id);
                break;
        }
    }

    /**
     * Reloads the pre-order data for the current entry mode with the current address_id. The cart
     * path also sends Config.CUSTOMER_ID and productIds; buy-now sends the single product and its
     * quantity.
     */
    private void refreshOrderMessage() {
        if (FROMCART.equals(type)) {
            mPresenter.confirmGoods(Config.CUSTOMER_ID, address_id, productIds, is_group_buy, is_original_price, team_id);
        } else if (FROMQUICK.equals(type)) {
            mPresenter.buyRightNow(address_id, productId, buy_num, is_group_buy, is_original_price, team_id);
        }
    }


    /**
     * Handles the button clicks. Both address controls open the address picker, the question marks
     * show the balance and red-pack explanations, and submit runs the payment checks.
     */
    @OnClick({R.id.tv_submit_order, R.id.rl_back, R.id.tv_choose_address, R.id.rl_address, R.id.iv_balance_question, R.id.iv_hb_question})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_choose_address:
                startActivitryForResult(ChangeAddressActivity.class, null);
                break;
            case R.id.rl_address:
                startActivitryForResult(ChangeAddressActivity.class, null);
                break;
            case R.id.iv_balance_question:
                NewActivityDialog alertDialog = new NewActivityDialog(mContext, "", confirmCartData.getSh_balance_introduce());
                alertDialog.show();
                break;
            case R.id.iv_hb_question:
                NewActivityDialog alertDialog2 = new NewActivityDialog(mContext, "", confirmCartData.getSh_bupiao_introduce());
                alertDialog2.show();
                break;
            case R.id.tv_submit_order:
                // The button is disabled first to block double submits. Each branch that stops
                // before an order is requested turns it back on together with a toast, and the
                // dialog's cancel path does the same.
                tvSubmitOrder.setClickable(false);
                MobclickAgent.onEvent(mContext, "click_place_order");
                // With a deduction ticked, a payment method is needed only if the recomputed
                // payable is above zero. For example, a 50.00 order fully covered by the balance
                // gives a pay price of 0, and the flow goes straight to the notice dialog.
                if ((checkBoxHb.isChecked() || checkBoxBalance.isChecked())) {
                    if (dataBean != null && Float.valueOf(dataBean.getSh_pay_price()) > 0) {
                        // WeChat is checked before Alipay. The matching app must be present before
                        // the order is created, so a payment cannot start against a missing app.
                        if ((zhbUse && checkBoxZfb.isChecked()) || (wxUse && checkBoxWx.isChecked())) {
                            if (wxUse && checkBoxWx.isChecked()) {
                                if (iwxapi.isWXAppInstalled()) {
                                    showNoticeDialog();
                                } else {
                                    tvSubmitOrder.setClickable(true);
                                    showToast("检测到当前设备没有安装微信");
                                }
                            } else if (zhbUse && checkBoxZfb.isChecked()) {
                                // Alipay is detected by asking the package manager for an Activity
                                // that handles its URI scheme. If nothing resolves, the user gets
                                // a toast instead of an order.
                                Uri uri = Uri.parse("alipays://platformapi/startApp");
                                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                if (it.resolveActivity(App.context.getPackageManager()) != null) {
                                    showNoticeDialog();
                                } else {
                                    tvSubmitOrder.setClickable(true);
                                    showToast("检测到当前设备没有安装支付宝");
                                }

                            }
                        } else {
                            tvSubmitOrder.setClickable(true);
                            showToast("请至少选择一种付款方式");
                        }
                    } else {
                        showNoticeDialog();
                    }
                } else {
                    // Without any deduction, a payment method is always required, and the same app
                    // checks apply.
                    if ((zhbUse && checkBoxZfb.isChecked()) || (wxUse && checkBoxWx.isChecked())) {
                        if (wxUse && checkBoxWx.isChecked()) {
                            if (iwxapi.isWXAppInstalled()) {
                                showNoticeDialog();
                            } else {
                                tvSubmitOrder.setClickable(true);
                                showToast("检测到当前设备没有安装微信");
                            }
                        } else if (zhbUse && checkBoxZfb.isChecked()) {
                            Uri uri = Uri.parse("alipays://platformapi/startApp");
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            if (it.resolveActivity(App.context.getPackageManager()) != null) {
                                showNoticeDialog();
                            } else {
                                tvSubmitOrder.setClickable(true);
                                showToast("检测到当前设备没有安装支付宝");
                            }
                        }
                    } else {
                        tvSubmitOrder.setClickable(true);
                        showToast("请至少选择一种付款方式");
                    }
                }
                break;
        }
    }

    /**
     * A non-empty payment notice must be confirmed before the order is created. Cancelling closes
     * the dialog and re-enables submit, while an empty notice creates the order straight away.
     */
    private void showNoticeDialog() {
        if (TextUtils.isEmpty(confirmCartData.getSh_payment_notice())) {
            generateOrder();
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(mContext, confirmCartData.getSh_payment_notice(), "取消", "继续支付");
            confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                @Override
                public void cancel() {
                    confirmDialog.dismiss();
                    tvSubmitOrder.setClickable(true);
                }

                @Override
                public void confirm() {
                    generateOrder();
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * Builds and sends the order. Buyer notes are rebuilt fresh each time, and sellers with empty
     * notes are left out of remarks.
     */
    private void generateOrder() {
        remarks.clear();
        for (ConfirmCartBean.DataBean.ShSellersBean bean : confirmCartData.getSh_sellers()) {
            if (!TextUtils.isEmpty(bean.getRemark())) {
                remarks.put(bean.getSh_seller().getSh_id(), bean.getRemark());
            }
        }

        // No order is sent without an address. The button is re-enabled so the user can pick one
        // and try again.
        if (TextUtils.isEmpty(address_id)) {
            tvSubmitOrder.setClickable(true);
            showToast("请选择收货地址");
        } else {
            if (FROMCART.equals(type)) {
                tvSubmitOrder.setClickable(false);
                // Cart orders send every product id collected in initViews, along with the invoice
                // map, the notes and the deduction and coupon flags.
                mPresenter.generateOrder(is_join_partner, address_id, balanceCheck, redPackCheck, "", map, product_id.toArray(new String[product_id.size()]), remarks,
                        salesrule_id, is_group_buy, is_original_price, team_id);
            } else if (FROMQUICK.equals(type)) {
                // Buy-now orders send only the first product of the first seller, as
                // "&buy_product[<id>]=<qty>". Id "88" with quantity "2", for example, gives
                // "&buy_product[88]=2", and the id array is null.
                if (product_id.size() > 0) {
                    tvSubmitOrder.setClickable(false);
                    String buyProduct = "&buy_product[" + confirmCartData.getSh_sellers().get(0).getSh_products().get(0).getSh_id() + "]="
                            + confirmCartData.getSh_sellers().get(0).getSh_products().get(0).getSh_buy_qty();
                    mPresenter.generateOrder(is_join_partner, address_id, balanceCheck, redPackCheck, buyProduct, map, null, remarks, salesrule_id, is_group_buy, is_original_price, team_id);
                } else {
                    tvSubmitOrder.setClickable(true);
                    showToast("商品不存在");
                }
            }
        }

    }

    /**
     * Stores trade_no first, so every later payment callback can use it. "paid" means no external
     * payment was needed and goes straight to the success page, marked with type "redpack".
     * "unpaid" requests a prepay for whichever method is ticked, and any other status does
     * nothing.
     */
    @Override
    public void confirmOrderResult(ConfirmBean.DataBean bean) {
        trade_no = bean.getSh_trade_no();
        if ("paid".equals(bean.getSh_payment_status())) {
            startActivitry(PaySuccessActivity.class, new String[][]{{"trade_no", trade_no}, {"type", "redpack"}, {"is_join_partner", is_join_partner}, {"is_group_buy", is_group_buy}});
            finish();
        } else if ("unpaid".equals(bean.getSh_payment_status())) {
            if (checkBoxZfb.isChecked()) {
                mPresenter.aliPrepay(bean.getSh_trade_no());
            } else if (checkBoxWx.isChecked()) {
                mPresenter.wxPrepay(bean.getSh_trade_no());
            }
        }
    }

    /**
     * Registers the server-supplied app id, also stores it in Config.APP_ID, copies the prepay
     * fields into a PayReq and hands it to WeChat. This screen listens for the outcome only on the
     * "pay_result" bus channel.
     */
    @Override
    public void setWxPrePayInfo(WxPayInfoBean.DataBean bean) {
        iwxapi.registerApp(bean.getSh_appid());
        PayReq req = new PayReq();
        Config.APP_ID = bean.getSh_appid();
        req.appId = bean.getSh_appid();
        req.nonceStr = bean.getSh_noncestr();
        req.packageValue = bean.getSh_package();
        req.partnerId = bean.getSh_partnerid();
        req.prepayId = bean.getSh_prepayid();
        req.timeStamp = bean.getSh_timestamp();
        req.sign = bean.getSh_sign();
        iwxapi.sendReq(req);
    }

    /**
     * Message tag that marks Alipay results posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built as a field initializer while the activity is constructed, so it is bound to the main
     * looper. Alipay results from the background thread are therefore handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success shows a toast and opens the success page with trade_no. Any
                        // other status, cancellation included, leaves for the order list at
                        // position 1: the group-buy list when is_group_buy is "1", otherwise the
                        // customer list.
                        Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        startActivitry(PaySuccessActivity.class, new String[][]{{"trade_no", trade_no}, {"is_join_partner", is_join_partner}, {"is_group_buy", is_group_buy}});
                        finish();
                    } else {
                        if ("1".equals(is_group_buy)) {
                            startActivitry(GroupBuyOrderActivity.class, new String[][]{{"position", "1"}});
                        } else {
                            startActivitry(CustomerOrderActivity.class, new String[][]{{"position", "1"}});
                        }
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * wrapped in an SDK_PAY_FLAG message and posted to mHandler, which does the UI work.
     */
    @Override
    public void setAliPrePayInfo(final AliPayInfoBean.DataBean dataBean) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(dataBean.getSh_requestUrl(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Only shows the message. The screen keeps the data it already displays.
     */
    @Override
    public void confirmGoodsFailed(String msg) {
        showToast(msg);
    }

    /**
     * Adopts the reloaded data, clears the coupon id because the old selection may no longer
     * apply, and re-renders the whole screen through initViews.
     */
    @Override
    public void confirmCartSuccess(ConfirmCartBean.DataBean confirmCartData) {
        this.confirmCartData = confirmCartData;
        salesrule_id = "";
        initViews();
    }

    /**
     * Applies a recomputed price. It shows the coupon discount, tags products the coupon does not
     * cover, refreshes the partner offer, restores the enabled look on every payment and deduction
     * control, and then dims what the new payable amount makes unusable. Later blocks override
     * earlier ones, so the order of the sections matters.
     */
    @Override
    public void confirmPriceSuccess(ConfirmPriceBean.DataBean dataBean) {
        this.dataBean = dataBean;

        List<ConfirmCartBean.DataBean.ShSellersBean> sh_sellers = confirmCartData.getSh_sellers();
        if (!TextUtils.isEmpty(dataBean.getSh_discount_total()) && Float.valueOf(dataBean.getSh_discount_total()) > 0) {
            tvYhqDiscount.setText("-¥" + dataBean.getSh_discount_total());
        } else {
            tvYhqDiscount.setText("");
        }

        for (int i = 0; i < sh_sellers.size(); i++) {
            List<ConfirmCartBean.DataBean.ShSellersBean.ShProductsBean> sh_products = sh_sellers.get(i).getSh_products();
            for (int j = 0; j < sh_products.size(); j++) {
                // Tips appear only while a coupon is selected. A product whose id is missing from
                // the server's meet list gets the limit label, and every other product, including
                // all of them when no coupon is selected, has its tip hidden. Indexes i and j rely
                // on the row order built in initViews.
                if (!TextUtils.isEmpty(salesrule_id)) {
                    if (!dataBean.getSh_salesrule_meet_pro_id().contains(sh_products.get(j).getSh_id())) {
                        LinearLayout ll_goods_container = (LinearLayout) (llShopContainer.getChildAt(i)).findViewById(R.id.ll_goods_container);
                        ((TextView) ll_goods_container.getChildAt(j).findViewById(R.id.tv_tips)).setText(dataBean.getSh_salesrule_limit_label());
                        ll_goods_container.getChildAt(j).findViewById(R.id.tv_tips).setVisibility(View.VISIBLE);
                    } else {
                        LinearLayout ll_goods_container = (LinearLayout) (llShopContainer.getChildAt(i)).findViewById(R.id.ll_goods_container);
                        TextView tv_tips = (TextView) ll_goods_container.getChildAt(j).findViewById(R.id.tv_tips);
                        ll_goods_container.getChildAt(j).findViewById(R.id.tv_tips).setVisibility(View.INVISIBLE);
                    }
                } else {
                    LinearLayout ll_goods_container = (LinearLayout) (llShopContainer.getChildAt(i)).findViewById(R.id.ll_goods_container);
                    TextView tv_tips = (TextView) ll_goods_container.getChildAt(j).findViewById(R.id.tv_tips);
                    ll_goods_container.getChildAt(j).findViewById(R.id.tv_tips).setVisibility(View.INVISIBLE);
                }
            }
        }

        // Re-reads the partner offer from the price data. The checkbox listener set in initViews
        // still applies, so the flag is only re-synced from the current checkbox state here.
        if (dataBean.getSh_join_partner() != null) {
            ConfirmPriceBean.DataBean.ShJoinPartnerBean sh_join_partner = dataBean.getSh_join_partner();
            if ("1".equals(sh_join_partner.getSh_join_partner_show())) {
                is_join_partner = checkPartner.isChecked() ? "1" : "0";
                llPartnerAdvice.setVisibility(View.VISIBLE);
                llCheckPartner.setVisibility(View.VISIBLE);
                tvPartnerAdvice.setText(sh_join_partner.getSh_join_partner_text());
                tvPartnerIntro.setOnClickListener(view -> {
                    startActivitry(QualifyDetailActivity.class, new String[][]{{"url", sh_join_partner.getSh_partner_text_url()}});
                });
                tvPartnerAgree.setOnClickListener(view -> {
                    startActivitry(QualifyDetailActivity.class, new String[][]{{"url", sh_join_partner.getSh_partner_agreement()}});
                });
            } else {
                llPartnerAdvice.setVisibility(View.GONE);
                llCheckPartner.setVisibility(View.GONE);
            }
        } else {
            llPartnerAdvice.setVisibility(View.GONE);
            llCheckPartner.setVisibility(View.GONE);
        }
        // Resets every control to its enabled look first, so the dimming below reflects only the
        // newest price.
        ivPay.setImageResource(R.mipmap.zfb_order_img);
        tvTagZfb.setTextColor(0xff222222);
        tvTagZfb2.setTextColor(0xff999999);
        tvTagWx.setTextColor(0xff222222);
        tvTagWx2.setTextColor(0xff999999);
        ivPayWx.setImageResource(R.mipmap.wx_order_img);
        ivCkZfbBlock.setVisibility(View.INVISIBLE);
        checkBoxZfb.setVisibility(View.VISIBLE);
        checkBoxZfb.setClickable(true);
        ivCkWxBlock.setVisibility(View.INVISIBLE);
        checkBoxWx.setVisibility(View.VISIBLE);
        checkBoxWx.setClickable(true);
        ivRedPack.setImageResource(R.mipmap.zfhb_order_img);
        tvHb.setTextColor(0xff333333);
        tvHbTag.setTextColor(0xff333333);
        tvMoney.setTextColor(0xffcc363c);
        ivHbQuestion.setImageResource(R.mipmap.question_img);
        ivHbMask.setVisibility(View.GONE);
        checkBoxHb.setVisibility(View.VISIBLE);
        ivBalance.setImageResource(R.mipmap.xjzh_order_img);
        tvBalance.setTextColor(0xff333333);
        tvBalanceTag.setTextColor(0xff333333);
        tvBalanceMoney.setTextColor(0xffcc363c);
        ivBalanceQuestion.setImageResource(R.mipmap.question_img);
        ivBalanceMask.setVisibility(View.GONE);
        checkBoxBalance.setVisibility(View.VISIBLE);
        tvActualPrice.setText("¥" + dataBean.getSh_pay_price());
        tvFreight.setText("¥" + dataBean.getSh_freight_price());
        tvFinalPrice.setText("¥" + dataBean.getSh_pay_price());
        if (!TextUtils.isEmpty(dataBean.getSh_platform_discount_amount()) && Float.valueOf(dataBean.getSh_platform_discount_amount()) > 0) {
            tvDiscount.setText("-¥" + dataBean.getSh_platform_discount_amount());
            llDiscount.setVisibility(View.VISIBLE);
        } else {
            llDiscount.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getSh_use_bupiao()) && Float.valueOf(dataBean.getSh_use_bupiao()) > 0) {
            tvRedPack.setText("-¥" + dataBean.getSh_use_bupiao());
            redpackDiscount.setVisibility(View.VISIBLE);
        } else {
            redpackDiscount.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.getSh_use_balance()) && Float.valueOf(dataBean.getSh_use_balance()) > 0) {
            tvCashCount.setText("-¥" + dataBean.getSh_use_balance());
            llCashCount.setVisibility(View.VISIBLE);
        } else {
            llCashCount.setVisibility(View.GONE);
        }
        // When the payable is zero or less, both payment methods are locked. If exactly one
        // deduction is ticked, the other deduction is dimmed and its checkbox hidden, because it
        // has nothing left to cover. With both ticked, neither is locked.
        if (!(Float.valueOf(dataBean.getSh_pay_price()) > 0)) {
            ivPay.setImageResource(R.mipmap.zfb2_order_img);
            tvTagZfb.setTextColor(0xffcccccc);
            tvTagZfb2.setTextColor(0xffcccccc);
            tvTagWx.setTextColor(0xffcccccc);
            tvTagWx2.setTextColor(0xffcccccc);
            ivPayWx.setImageResource(R.mipmap.wx2_order_img);
            ivCkZfbBlock.setVisibility(View.VISIBLE);
            checkBoxZfb.setVisibility(View.INVISIBLE);
            checkBoxZfb.setClickable(false);
            ivCkWxBlock.setVisibility(View.VISIBLE);
            checkBoxWx.setVisibility(View.INVISIBLE);
            checkBoxWx.setClickable(false);
            if (checkBoxBalance.isChecked() && !checkBoxHb.isChecked()) {
                ivRedPack.setImageResource(R.mipmap.zfhb2_order_img);
                tvHb.setTextColor(0xffcccccc);
                tvHbTag.setTextColor(0xffcccccc);
                tvMoney.setTextColor(0xffcccccc);
                ivHbQuestion.setImageResource(R.mipmap.question_img_gray);
                ivHbMask.setVisibility(View.VISIBLE);
                checkBoxHb.setVisibility(View.GONE);
            } else if (checkBoxHb.isChecked() && !checkBoxBalance.isChecked()) {
                ivBalance.setImageResource(R.mipmap.xjzh2_order_img);
                tvBalance.setTextColor(0xffcccccc);
                tvBalanceTag.setTextColor(0xffcccccc);
                tvBalanceMoney.setTextColor(0xffcccccc);
                ivBalanceQuestion.setImageResource(R.mipmap.question_img_gray);
                ivBalanceMask.setVisibility(View.VISIBLE);
                checkBoxBalance.setVisibility(View.GONE);
            }
        }

        // A zero red-pack or balance amount in the pre-order data keeps that option disabled, even
        // after the enabled-look reset above.
        if (Float.valueOf(confirmCartData.getSh_bupiao()) <= 0) {
            ivRedPack.setImageResource(R.mipmap.zfhb2_order_img);
            tvHb.setTextColor(0xffcccccc);
            tvHbTag.setTextColor(0xffcccccc);
            tvMoney.setTextColor(0xffcccccc);
            tvMoney.setText("¥0.00");
            ivHbQuestion.setImageResource(R.mipmap.question_img_gray);
            ivHbMask.setVisibility(View.VISIBLE);
            checkBoxHb.setVisibility(View.GONE);
        }
        if (Float.valueOf(confirmCartData.getSh_balance()) <= 0) {
            ivBalance.setImageResource(R.mipmap.xjzh2_order_img);
            tvBalance.setTextColor(0xffcccccc);
            tvBalanceTag.setTextColor(0xffcccccc);
            tvBalanceMoney.setTextColor(0xffcccccc);
            tvBalanceMoney.setText("¥0.00");
            ivBalanceQuestion.setImageResource(R.mipmap.question_img_gray);
            ivBalanceMask.setVisibility(View.VISIBLE);
            checkBoxBalance.setVisibility(View.GONE);
        }
    }

    /**
     * Re-enables submit so the user can retry after the server rejects the order.
     */
    @Override
    public void generateOrderFailed(String msg) {
        tvSubmitOrder.setClickable(true);
        showToast(msg);
    }

    /**
     * Only shows the message. The current selections and display stay as they are.
     */
    @Override
    public void buyRightNowFail(String msg) {
        showToast(msg);
    }
}
