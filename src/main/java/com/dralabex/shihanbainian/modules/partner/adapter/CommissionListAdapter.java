/*
 * Renders one order per row of a commission list, showing its order number, status, total,
 * shipping and discount, and a label for whether it was a fans purchase. It then builds one child
 * view per product inside ll_container. Each child is bound through the nested ViewHolder and
 * shows image, quantity, price, name, properties and commission, with the commission area hidden
 * when the value is zero or less. Tapping the delivery text opens LogistInfoActivity and tapping a
 * product opens OrderDetailActivity, both keyed by the order number.
 */
package com.dralabex.shihanbainian.modules.partner.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.aftersale.LogistInfoActivity;
import com.dralabex.shihanbainian.modules.order.OrderDetailActivity;
import com.dralabex.shihanbainian.modules.partner.bean.AllOrderBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;

public class CommissionListAdapter extends BaseQuickAdapter<AllOrderBean.DataBean.ShOrderBean, BaseViewHolder> {
    public CommissionListAdapter() {
        super(R.layout.item_commission_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, AllOrderBean.DataBean.ShOrderBean item) {


        holder.setText(R.id.tv_order_no, "订单编号：" + item.getSh_order_no());
        holder.setText(R.id.tv_status, item.getSh_status_label());
        holder.setText(R.id.tv_price, "¥" + item.getSh_subtotal());


        TextView tvDelivery = holder.getView(R.id.tv_delivery);
        // The listener is replaced on every bind, so a recycled row opens logistics for the order
        // it currently shows. The order number travels under the "order_id" key.
        tvDelivery.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, LogistInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("order_id", item.getSh_order_no());
            intent.putExtras(bundle);
            mContext.startActivity(intent);

        });

        // Only the exact string "1" shows ll_op; any other value, including null, hides it.
        if ("1".equals(item.getSh_trade_btn())) {
            holder.getView(R.id.ll_op).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_op).setVisibility(View.GONE);
        }

        // Float.valueOf throws when the discount amount is null or not numeric. For example,
        // shipping "10" with discount "5" gives (含运费：¥10 已优惠：¥5), while discount "0" leaves out
        // the discount part.
        boolean hasDiscount = Float.valueOf(item.getSh_discount_amount()) > 0;
        holder.setText(R.id.tv_discount, "(含运费：¥" + item.getSh_shipping_amount() +
                (hasDiscount ? " 已优惠：¥" + item.getSh_discount_amount() : "") + ")");

        holder.setText(R.id.tv_goods_num, "共" + item.getSh_product_num() + "件商品" + "  合计：");

        TextView tvFansOrder = holder.getView(R.id.tv_fans);
        // The same "1" flag selects the fans label on red; anything else gets the self-purchase
        // label on black.
        if ("1".equals(item.getSh_is_fans())) {
            tvFansOrder.setText("粉丝购");
            tvFansOrder.setBackgroundColor(Color.rgb(196, 0, 0));
        } else {
            tvFansOrder.setText("自购");
            tvFansOrder.setBackgroundColor(Color.BLACK);
        }


        LinearLayout llContainer = holder.getView(R.id.ll_container);
        // Clearing is required because rows are recycled. Without it, a reused row would keep the
        // previous order's products and append the new ones after them.
        llContainer.removeAllViews();
        // getSh_products() must not be null. An empty list leaves the container empty.
        for (int i = 0; i < item.getSh_products().size(); i++) {
            AllOrderBean.DataBean.ShOrderBean.ShProductsBean shProductsBean = item.getSh_products().get(i);
            // Inflating with a null parent drops the layout_ attributes of the item's root, so
            // addView applies the container's default layout params.
            View view = View.inflate(mContext, R.layout.item_commission_detail, null);

            TextView tvReturnStatus = (TextView) view.findViewById(R.id.tv_return_status);
            tvReturnStatus.setText(shProductsBean.getSh_aftersale_status_label());

            // A new holder is made for each product on each bind and is never reused. Binding it
            // requires all twelve ids in item_commission_detail.
            ViewHolder vh = new ViewHolder(view);

            App.picasso.load(shProductsBean.getSh_image())
                    .resize(ScreenUtils.dp2px(90), ScreenUtils.dp2px(90))
                    .into(vh.ivGood);
            vh.tvGosNum.setText("x" + shProductsBean.getSh_buy_qty());
            vh.tvPrice.setText("¥" + shProductsBean.getSh_price());
            vh.tvTitle.setText(shProductsBean.getSh_name());


            // The commission text is set before the check, so it is filled in even when llEarn
            // ends up hidden.
            vh.tvEarn.setText(shProductsBean.getSh_partner_commission());

            // Double.valueOf throws on a null or non-numeric commission. For example, "0" hides
            // llEarn and "1.5" shows it.
            if (Double.valueOf(shProductsBean.getSh_partner_commission()) <= 0) {
                vh.llEarn.setVisibility(View.GONE);
            } else {
                vh.llEarn.setVisibility(View.VISIBLE);
            }

            View vDivide = (View) view.findViewById(R.id.v_divide);
            // The first product gets no divider, so dividers appear only between products. With
            // three products, they show above the second and third.
            if(i==0){
                vDivide.setVisibility(View.GONE);
            }else{
                vDivide.setVisibility(View.VISIBLE);
            }
            // The fans flag also picks the word shown before the commission.
            if ("1".equals(item.getSh_is_fans())) {
                vh.tvZhuan.setText("赚");
            } else {
                vh.tvZhuan.setText("省");
            }
            vh.tvSkus.setText(shProductsBean.getSh_property());
            // Opening details uses an "order_no" extra set directly on the intent, not the bundle
            // key used by the delivery link.
            view.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("order_no",item.getSh_order_no());
                mContext.startActivity(intent);
            });
            llContainer.addView(view);
        }

    }

    /**
     * Holds the views of a single product child view, not of a whole adapter row.
     */
    static class ViewHolder {
        @BindView(R.id.v_divide)
        View vDivide;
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
        @BindView(R.id.rl_goods_info)
        RelativeLayout rlGoodsInfo;
        @BindView(R.id.tv_apply_aftersale)
        TextView tvApplyAftersale;
        @BindView(R.id.tv_in_aftersale)
        TextView tvInAftersale;
        @BindView(R.id.tv_earn)
        TextView tvEarn;
        @BindView(R.id.tv_zhuan)
        TextView tvZhuan;
        @BindView(R.id.ll_earn)
        LinearLayout llEarn;

        ViewHolder(View view) {
            // Fills the annotated fields through the matching ViewBinding class, which throws if
            // any id is missing.
            ButterKnife.bind(this, view);
        }
    }
}
