/*
 * Shows one order that was paid with red packets. onCreate loads the layout, binds the views and
 * asks the presenter for the order whose trade number arrived in the "trade_no" extra, and the
 * presenter answers through getDetailSuccess. That callback fills the summary rows and hides the
 * coupon and red-packet rows when their totals are not above zero. It then rebuilds one card per
 * shop order, and each card holds one row per product with its image, title, specs, price and
 * quantity.
 */
package com.dralabex.shihanbainian.modules.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.coupon.beans.RedPackedDetailBean;
import com.dralabex.shihanbainian.modules.coupon.contract.RedPackedDetailContract;
import com.dralabex.shihanbainian.modules.coupon.contract.RedPackedDetailPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RedPackedDetailActivity extends BaseActivity<RedPackedDetailPresenter> implements RedPackedDetailContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_red_pack_pay)
    TextView tvRedPackPay;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_red_pack)
    TextView tvRedPack;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;
    /**
     * Filled with each product's id while the cards are built, and recreated empty on every
     * getDetailSuccess.
     */
    private List<String> product_id;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_repack)
    LinearLayout llRepack;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacked_detail);
        ButterKnife.bind(this);
        // The trade number is the one RedPackedPayforFragment puts under "trade_no". The request
        // runs after binding because the reply writes into the bound views.
        mPresenter.getRedPackedOrderDetail(getBundleString("trade_no"));
    }

    @OnClick(R.id.rl_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void getDetailSuccess(RedPackedDetailBean.DataBean data) {
        // The pattern "#0.00" keeps two decimals and at least one integer digit, so a total of
        // "3.5" shows as "-3.50" and "0.456" as "-0.46".
        DecimalFormat decimalFormat=new DecimalFormat("#0.00");
        //设置红包支付
        tvRedPackPay.setText("-" + decimalFormat.format(Float.valueOf(data.getSh_bupiao_total())));
        //设置支付方式
        tvPayWay.setText(data.getSh_payment());
        //设置支付时间
        tvPayTime.setText(data.getSh_create_at());
        //设置商品总价
        tvAllPrice.setText("¥"+data.getSh_procuct_price());
        //设置运费
        tvFreight.setText("¥"+data.getSh_shipping_total());
        //设置优惠券优惠
        if (Float.valueOf(data.getSh_discount_total())>0){
            // The discount string is shown as received. Float.valueOf is used only for the sign
            // test, and a non-numeric value makes it throw NumberFormatException.
            tvDiscount.setText("-¥" + data.getSh_discount_total());
        }else {
            // A zero or negative discount hides the whole row rather than showing an empty amount;
            // the red-packet row below follows the same rule.
            llDiscount.setVisibility(View.GONE);
        }
        //设置红包优惠
        if (Float.valueOf(data.getSh_bupiao_total())>0){
            tvRedPack.setText("-¥" + data.getSh_bupiao_total());
        }else {
            llRepack.setVisibility(View.GONE);
        }
        //实付款
        tvFinalPrice.setText("¥"+data.getSh_subtotal());

        if (data.getSh_orders() != null) {
            // Cleared first so that a repeated callback replaces the cards instead of appending a
            // second set.
            llContainer.removeAllViews();
            product_id = new ArrayList<>();
            for (RedPackedDetailBean.DataBean.ShOrdersBean shOrdersBean : data.getSh_orders()) {
                // Inflated with no parent and added to the page later, so each order gets its own
                // card and the lookups below search only inside it.
                View itemView = View.inflate(mContext, R.layout.view_confirm_redpacked, null);
                EditText etBuyerMessage = (EditText) itemView.findViewById(R.id.et_buyer_message);
                LinearLayout llGoodsContainer = (LinearLayout) itemView.findViewById(R.id.ll_goods_container);
                TextView tvOrderNo = (TextView) itemView.findViewById(R.id.tv_order_no);
                TextView tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
                tvShopName.setText(shOrdersBean.getSh_seller().getSh_store_name());
                // The Chinese label reads "order number:".
                tvOrderNo.setText("订单编号："+ shOrdersBean.getSh_order_no());
                for (RedPackedDetailBean.DataBean.ShOrdersBean.ShProductsBean shProductsBean : shOrdersBean.getSh_products()) {
                    product_id.add(shProductsBean.getSh_id());
                    View goodsView = View.inflate(mContext, R.layout.view_redpacked_goods_view, null);
                    //设置图片
                    ImageView ivGood = (ImageView) goodsView.findViewById(R.id.iv_good);
                    //商品标题
                    TextView tvTitle = (TextView) goodsView.findViewById(R.id.tv_title);
                    //规格
                    TextView tvSkus = (TextView) goodsView.findViewById(R.id.tv_skus);
                    //价格
                    TextView tvPrice = (TextView) goodsView.findViewById(R.id.tv_price);
                    //数量
                    TextView tvGosNum = (TextView) goodsView.findViewById(R.id.tv_gos_num);

                    App.picasso
                            .load(shProductsBean.getSh_image())
                            .fit()
                            .into(ivGood);
                    tvTitle.setText(shProductsBean.getSh_name());
                    tvPrice.setText("¥" + shProductsBean.getSh_price());
                    String property = "";
                    // Each spec alias is wrapped in curly quotes and appended, so aliases Red and
                    // XL give “Red”“XL”; an empty property list leaves only the label.
                    for (RedPackedDetailBean.DataBean.ShOrdersBean.ShProductsBean.ShPropertyBean shPropertyBean : shProductsBean.getSh_property()) {
                        property += "“" + shPropertyBean.getSh_alias_name() + "”";
                    }
                    tvSkus.setText("规格：" + property);
                    tvGosNum.setText("x" + shProductsBean.getSh_buy_qty());
                    goodsView.setOnClickListener(view -> {

                    });
                    // Product rows go into this order's own goods container, and the filled card
                    // is added to the page only after all its products are in.
                    llGoodsContainer.addView(goodsView);
                }
                llContainer.addView(itemView);
            }
        }
    }
}
