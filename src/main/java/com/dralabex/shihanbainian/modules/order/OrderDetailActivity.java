/*
 * Shows the details of one order, whose number comes from the launching intent. Each onResume asks
 * the presenter for the order, and the presenter answers through showOrderDetail. That method
 * fills the status header, address, totals, remark and invoice rows, then inflates one row per
 * product with its after-sale buttons. While an order awaits payment, a CountDownTimer shows the
 * time left and refetches when it runs out. A bus subscription on "msg_unread" toggles the unread
 * badge. onDestroy cancels the timer and removes that subscription.
 */
package com.dralabex.shihanbainian.modules.order;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.FrozenDialog;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.customerservice.CustomerService;
import com.dralabex.shihanbainian.modules.aftersale.AfterSaleDetailActivity;
import com.dralabex.shihanbainian.modules.aftersale.ChooseAfterSaleActivity;
import com.dralabex.shihanbainian.modules.aftersale.ReturnMoneyActivity;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.order.beans.OrderDetailBean;
import com.dralabex.shihanbainian.modules.order.contract.OrderDetailContract;
import com.dralabex.shihanbainian.modules.order.contract.OrderDetailPresenter;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Iterator;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    RxPermissions rxPermissions;
    String order_no;
    private RxBus rxBus;
    /**
     * Last order received from the presenter; it stays null until the first answer, and the shop
     * click depends on it.
     */
    OrderDetailBean.DataBean dataBean;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_good_info)
    TextView tvGoodInfo;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.ll_invoice_taitou)
    LinearLayout llInvoiceTaitou;
    @BindView(R.id.tv_invoice_name)
    TextView tvInvoiceName;
    @BindView(R.id.ll_invoice_company)
    LinearLayout llInvoiceCompany;
    @BindView(R.id.tv_invoice_company)
    TextView tvInvoiceCompany;
    @BindView(R.id.ll_invoice_email)
    LinearLayout llInvoiceEmail;
    @BindView(R.id.tv_invoice_email)
    TextView tvInvoiceEmail;
    @BindView(R.id.ll_invoice_id)
    LinearLayout llInvoiceId;
    @BindView(R.id.tv_invoice_id)
    TextView tvInvoiceId;
    @BindView(R.id.ll_invoice_address)
    LinearLayout llInvoiceAddress;
    @BindView(R.id.tv_invoice_address)
    TextView tvInvoiceAddress;
    @BindView(R.id.ll_invoice_bank)
    LinearLayout llInvoiceBank;
    @BindView(R.id.tv_invoice_bank)
    TextView tvInvoiceBank;
    @BindView(R.id.ll_bank_num)
    LinearLayout llBankNum;
    @BindView(R.id.tv_invoice_bank_num)
    TextView tvInvoiceBankNum;
    @BindView(R.id.ll_shop_container)
    LinearLayout llShopContainer;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.iv_unread)
    ImageView ivUnread;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_remain_time)
    TextView tvRemainTime;
    /**
     * At most one countdown is kept here, so a refresh can cancel the previous one before starting
     * another.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        rxBus = RxBus.$();
        rxPermissions = new RxPermissions(this);
        // The event payload is ignored; the badge follows the shared Config.UNREAD count, shown
        // when positive and kept in the layout (INVISIBLE) otherwise.
        rxBus.OnEvent(rxBus.register("msg_unread"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                if (Config.UNREAD > 0) {
                    ivUnread.setVisibility(View.VISIBLE);
                } else {
                    ivUnread.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Read once on create and reused for every fetch, including the refetch when the countdown
        // ends.
        order_no = getIntent().getStringExtra("order_no");
    }


    @Override
    protected void onResume() {
        // Fetching on each resume refreshes refund and after-sale states after the user returns
        // from the screens this activity opens.
        mPresenter.getOrderDetail(order_no);
        super.onResume();
    }

    @Override
    public void showOrderDetail(OrderDetailBean.DataBean dataBean) {
        this.dataBean = dataBean;
        // The whole status block is skipped when there is no tip, leaving the header views as they
        // were.
        if (dataBean.getSh_tip() != null) {
            tvOrderStatus.setText(dataBean.getSh_tip().getSh_text());
            tvRemainTime.setText(dataBean.getSh_tip().getSh_subtext());
            // showOrderDetail runs again on every resume and after each countdown end; without
            // this cancel, an older timer would keep overwriting tvRemainTime and trigger its own
            // refetch.
            if (timer != null) {
                timer.cancel();
            }
            // Only the pending-payment label starts a countdown; any other label shows its
            // subtext, or hides the line when the subtext is empty.
            if (!"待付款".equals(dataBean.getSh_tip().getSh_label())) {
                if (!TextUtils.isEmpty(dataBean.getSh_tip().getSh_subtext())) {
                    tvRemainTime.setText(dataBean.getSh_tip().getSh_subtext());
                } else {
                    tvRemainTime.setVisibility(View.GONE);
                }

            } else {
                //待支付
                if (!TextUtils.isEmpty(dataBean.getSh_tip().getSh_time())) {
                    // sh_time is taken as whole seconds: "900" becomes 900000 ms with one tick per
                    // second. A non-numeric value makes Long.valueOf throw NumberFormatException.
                    timer = new CountDownTimer(Long.valueOf(dataBean.getSh_tip().getSh_time()) * 1000, 1000) {
                        @Override
                        public void onTick(long l) {
                            // Splits the remaining milliseconds into minutes and seconds, e.g. l =
                            // 125500 gives minute 2 and second (125500 - 120000) / 1000 = 5.
                            long minute = l / 60000;
                            long second = (l - minute * 60000) / 1000;
                            tvRemainTime.setText("还剩" + minute + "分" + second + "秒自动关闭");
                        }

                        @Override
                        public void onFinish() {
                            tvRemainTime.setText("订单已关闭");
                            // Refetching after expiry lets the server's closed status replace the
                            // countdown text.
                            mPresenter.getOrderDetail(order_no);
                        }
                    };

                    timer.start();
                }

            }
            // The state icon is only loaded when a logo URL is present and is scaled to 105 by 95
            // dp.
            if (!TextUtils.isEmpty(dataBean.getSh_tip().getSh_logo())) {
                App.picasso.load(dataBean.getSh_tip().getSh_logo()).resize
                        (ScreenUtils.dp2px(105), ScreenUtils.dp2px(95)).into(ivState);
            }
        }
        if (dataBean.getSh_address() != null) {
            tvUserName.setText("收货人：" + dataBean.getSh_address().getSh_receiver_name());
            tvAddress.setText("收货地址：" + dataBean.getSh_address().getSh_receiver_address());
            tvTel.setText(dataBean.getSh_address().getSh_receiver_phone());
        }
        // An empty remark hides the whole remark row instead of showing an empty label.
        if (TextUtils.isEmpty(dataBean.getSh_remark())) {
            llRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setText("买家留言：\n" + dataBean.getSh_remark());
        }

        // Summary line built from product count and subtotal, e.g. 3 and 59.00 give "共3件商品
        // 合计：¥59.00".
        tvGoodInfo.setText("共" + dataBean.getSh_product_num() + "件商品  " + "合计：¥" + dataBean.getSh_subtotal());
        String discount = "";
        // The discount part is appended only for a positive amount, so "0" leaves just the
        // shipping part, e.g. "(含运费¥10)".
        if (Float.valueOf(dataBean.getSh_discount_amount()) > 0) {
            discount = " 已优惠：¥" + dataBean.getSh_discount_amount();
        }
        tvDiscount.setText("(含运费¥" + dataBean.getSh_shipping_amount() + discount + ")");
        tvRemark.setText("买家留言：\n" + dataBean.getSh_remark());
        tvOrderTime.setText(dataBean.getSh_create_at());
        tvOrderNo.setText(dataBean.getSh_order_no());
        tvShopName.setText(dataBean.getSh_seller().getSh_store_name());
        tvPayWay.setText(dataBean.getSh_payment());
        // Each optional invoice field hides its own row when empty; a missing invoice hides the
        // whole invoice section.
        if (dataBean.getSh_invoice() != null) {
            tvInvoiceType.setText(dataBean.getSh_invoice().getSh_type_label());
            tvInvoiceName.setText(dataBean.getSh_invoice().getSh_name_type_label());
            if (TextUtils.isEmpty(dataBean.getSh_invoice().getSh_name())) {
                llInvoiceCompany.setVisibility(View.GONE);
            } else {
                tvInvoiceCompany.setText(dataBean.getSh_invoice().getSh_name());
            }
            if (TextUtils.isEmpty(dataBean.getSh_invoice().getSh_email())) {
                llInvoiceEmail.setVisibility(View.GONE);
            } else {
                tvInvoiceEmail.setText(dataBean.getSh_invoice().getSh_email());
            }
            if (TextUtils.isEmpty(dataBean.getSh_invoice().getSh_duty_paragraph())) {
                llInvoiceId.setVisibility(View.GONE);
            } else {
                tvInvoiceId.setText(dataBean.getSh_invoice().getSh_duty_paragraph());
            }
            if (TextUtils.isEmpty(dataBean.getSh_invoice().getSh_address())) {
                llInvoiceAddress.setVisibility(View.GONE);
            } else {
                tvInvoiceAddress.setText(dataBean.getSh_invoice().getSh_address());
            }
            if (TextUtils.isEmpty(dataBean.getSh_invoice().getSh_bank_name())) {
                llInvoiceBank.setVisibility(View.GONE);
            } else {
                tvInvoiceBank.setText(dataBean.getSh_invoice().getSh_bank_name());
            }
            if (TextUtils.isEmpty(dataBean.getSh_invoice().getSh_bank_number())) {
                llBankNum.setVisibility(View.GONE);
            } else {
                tvInvoiceBankNum.setText(dataBean.getSh_invoice().getSh_bank_number());
            }
        } else {
            llInvoice.setVisibility(View.GONE);
        }
        // Clearing first keeps repeated calls from stacking duplicate product rows.
        llShopContainer.removeAllViews();
        for (int index = 0; index < dataBean.getSh_products().size(); index++) {
            OrderDetailBean.DataBean.ShProductsBean bean = dataBean.getSh_products().get(index);
            // Rows are inflated without a parent and attached by addView at the end of each pass.
            View itemView = View.inflate(mContext, R.layout.item_good_order_detail, null);
            ViewHolder holder = new ViewHolder(itemView);
            App.picasso.load(bean.getSh_image()).resize(ScreenUtils.dp2px(90), ScreenUtils.dp2px(90)).into(holder.ivGood);
            holder.tvGosNum.setText("x" + bean.getSh_buy_qty());
            holder.tvPrice.setText("¥" + bean.getSh_price());
            holder.tvTitle.setText(bean.getSh_name());
            View divide = itemView.findViewById(R.id.v_divide);
            // The divider is hidden on the first row only, so lines appear between products but
            // not above the first.
            if (index == 0) {
                divide.setVisibility(View.GONE);
            } else {
                divide.setVisibility(View.VISIBLE);
            }
            // Property aliases are joined in list order, each wrapped in curly quotes, e.g. Red
            // and XL give “Red”“XL”.
            String skuStr = "";
            Iterator<OrderDetailBean.DataBean.ShProductsBean.ShPropertyBean> iterator = bean.getSh_property().iterator();
            while (iterator.hasNext()) {
                OrderDetailBean.DataBean.ShProductsBean.ShPropertyBean p = iterator.next();
                skuStr += "“" + p.getSh_alias_name() + "”";
            }
            holder.tvSkus.setText("规格：" + skuStr);
            // Tapping a product opens its goods page, except for orders of type "1", where the tap
            // does nothing.
            itemView.setOnClickListener(v -> {
                if (!"1".equals(dataBean.getSh_order_type())) {
                    startActivitry(GoodsDetailActivity.class, new String[][]{{"id", bean.getSh_product_main_id()}});
                }
            });
            // A refund flag of "1" shows the apply button; a flag of "0" with a non-"0" after-sale
            // status shows the in-progress label with its description instead.
            if ("1".equals(bean.getSh_is_refund())) {
                holder.tvApplyAftersale.setVisibility(View.VISIBLE);
            } else if ("0".equals(bean.getSh_is_refund())) {
                if (!"0".equals(bean.getSh_aftersale_status())) {
                    holder.tvInAftersale.setVisibility(View.VISIBLE);
                    holder.tvInAftersale.setText(bean.getSh_aftersale_status_desc());
                }
            }
            // The checks run in a fixed order. A frozen account (Config.FROZEN "2") always gets
            // the frozen dialog. Type "1" orders get an exchange-only dialog. A refundable product
            // in order status "8" gets a notice with the server's no-refund text. Everything else
            // goes to the refund or after-sale screens.
            holder.tvApplyAftersale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("2".equals(Config.FROZEN)) {
                        FrozenDialog.showFrozen(mContext);
                    } else if ("1".equals(dataBean.getSh_order_type())) {
                        //该类型订单不支持退货，换货需联系客服
                        IntroNewDialog dialog = new IntroNewDialog(mContext, "提示",
                                "该商品无法申请退货，只支持换货。了解详情，请咨询客服。");
                        // The contact button opens the customer service chat before dismissing the
                        // dialog.
                        dialog.setContactListerner(() -> {
                            CustomerService.getInstance(mContext).connectService("首页", null, Config.CUSTOMER);
                            dialog.dismiss();
                        });
                        dialog.show();
                    } else if ("1".equals(bean.getSh_is_refund()) &&
                            "8".equals(dataBean.getSh_status())) {
                        //订单商品不支持退款
                        NoticeDialog dialog = new NoticeDialog(mContext, dataBean.getSh_no_refund_label());
                        dialog.show();
                    } else {
                        //待发货时直接跳转退款页面，不需要选择售后类型
                        if (dataBean.getSh_tip() != null
                                && "待发货".equals(dataBean.getSh_tip().getSh_label())) {
                            startActivitry(ReturnMoneyActivity.class, new String[][]{{"product_id", bean.getSh_order_product_id()}});
                        } else {
                            //申请售后-选择类型页面
                            startActivitry(ChooseAfterSaleActivity.class, new String[][]{{"product_id", bean.getSh_order_product_id()}});
                        }
                    }
                }
            });
            // An after-sale that is already open is shown by its detail screen, keyed by the same
            // order-line id.
            holder.tvInAftersale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivitry(AfterSaleDetailActivity.class,
                            new String[][]{{"product_id", bean.getSh_order_product_id()}});

                }
            });
            llShopContainer.addView(itemView);

        }
    }


    /**
     * One handler serves back, the customer service entry and the shop row, chosen by the clicked
     * view's id.
     */
    @OnClick({R.id.rl_back, R.id.rl_message, R.id.ll_shop})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.rl_message://联系客服
                CustomerService.getInstance(mContext).connectService("订单详情", null, Config.CUSTOMER);
                break;
            case R.id.ll_shop://店铺
                // Until the first order arrives, taps on the shop row are ignored, because the
                // seller id comes from dataBean.
                if (dataBean != null) {
                    startActivitry(ShopActivity.class, new String[][]{{"seller_id", dataBean.getSh_seller().getSh_id()}});
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to views of a destroyed activity and stops a
        // late refetch; unregistering ends the unread-badge subscription made in onCreate.
        if (timer != null) {
            timer.cancel();
        }
        rxBus.unregister("msg_unread");
        super.onDestroy();
    }

    /**
     * Holds the widgets of one inflated product row; a new holder is bound for each row in
     * showOrderDetail and is not kept afterwards.
     */
    static class ViewHolder {
        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_skus)
        TextView tvSkus;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_gos_num)
        TextView tvGosNum;
        @BindView(R.id.tv_apply_aftersale)
        TextView tvApplyAftersale;
        @BindView(R.id.tv_in_aftersale)
        TextView tvInAftersale;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
