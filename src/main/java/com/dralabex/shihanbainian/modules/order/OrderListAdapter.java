/*
 * Binds one customer order card for each list entry, in one of two modes. An entry with a trade
 * shows the trade header and one shop block per seller order inside it. Otherwise an entry with a
 * single order shows that order's header and one block of goods. In both modes the card's views
 * are rebuilt on every bind, and then up to six action buttons are switched on by the entry's
 * button flags. Button taps, most behind a confirm dialog, go to the one OnButtonClickListener
 * registered through setOnButtonClickListener. An entry with neither a trade nor an order leaves
 * the holder's views as they were.
 */
package com.dralabex.shihanbainian.modules.order;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ConfirmDialog;
import com.dralabex.shihanbainian.base.FrozenDialog;
import com.dralabex.shihanbainian.modules.order.beans.OrderListBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;

/**
 * List adapter for the customer order list, using layout item_customer_order for every row; the
 * data list itself is held and managed by BaseQuickAdapter.
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ShDataBean, BaseViewHolder> {
    /**
     * Single receiver for every action button; it may be null, and each tap handler checks it
     * before calling, so until it is set most buttons do nothing when tapped.
     */
    private OnButtonClickListener onButtonClickListener;

    /**
     * Passes the row layout id to the base class, which inflates it for each holder and then calls
     * convert.
     */
    public OrderListAdapter() {
        super(R.layout.item_customer_order);
    }

    /**
     * Called by BaseQuickAdapter for each visible row; because holders are reused, every branch
     * sets or resets each view it touches so no state leaks from the previous entry.
     */
    @Override
    protected void convert(BaseViewHolder helper, final OrderListBean.DataBean.ShDataBean item) {
        // ll_op is hidden at the start of each branch, and each button that is turned on shows it
        // again, so the operation row appears only when at least one of the six flags equals "1".
        LinearLayout ll_op = helper.getView(R.id.ll_op);
        //有sh_trade时按交易展示其下各店铺订单，否则按单个订单展示
        if (item.getSh_trade()!=null){
            ll_op.setVisibility(View.GONE);
            helper.setText(R.id.tv_order_no, "交易编号：" + item.getSh_trade().getSh_trade_no());
            helper.setText(R.id.tv_status, item.getSh_trade().getSh_status_label());
            helper.setText(R.id.tv_goods_price, "¥" + item.getSh_trade().getSh_subtotal());
            // The shipping and discount line is written only when the first seller order entry is
            // non-null.
            if (item.getSh_trade().getSh_orders().get(0)!=null){
                String sh_discount = "";
                // Float.valueOf parses the discount string: "5.00" gives 5.0 > 0 and so the suffix
                // " 已优惠：¥5.00", while "0.00" leaves it empty; a null or non-numeric value throws.
                if (Float.valueOf(item.getSh_trade().getSh_discount_total())>0){
                    sh_discount = " 已优惠：¥"+item.getSh_trade().getSh_discount_total();
                }else {
                    sh_discount = "";
                }
                // Example: shipping "10.00" and discount "5.00" give "(含运费：¥10.00 已优惠：¥5.00)", and
                // a zero discount gives "(含运费：¥10.00)".
                helper.setText(R.id.tv_discount, "(含运费：¥" + item.getSh_trade().getSh_shipping_total() + sh_discount + ")");
            }
            helper.setText(R.id.tv_goods_num, "共" + item.getSh_product_num() + "件商品  合计：");
            RelativeLayout rl_title = helper.getView(R.id.rl_title);
            // Both branches set a colour, pale pink for the "trade" order type and white
            // otherwise, so a reused holder never keeps the tint from a different entry.
            if ("trade".equals(item.getSh_order_type())) {
                rl_title.setBackgroundColor(0xfffdf7f7);
            } else {
                rl_title.setBackgroundColor(0xffffffff);
            }
            final LinearLayout ll_container = helper.getView(R.id.ll_container);
            // Clears the shop blocks added on the last bind of this holder; without it, the blocks
            // of every entry shown in this row would pile up.
            ll_container.removeAllViews();
            // One shop block per seller order, each inflated fresh with its store name and its own
            // goods rows.
            for (final OrderListBean.DataBean.ShDataBean.ShTradeBean.ShOrdersBean order : item.getSh_trade().getSh_orders()) {
                View item_order = View.inflate(mContext, R.layout.item_customer_order_shop, null);
                TextView tv_shop_name = item_order.findViewById(R.id.tv_shop_name);
                tv_shop_name.setText(order.getSh_seller().getSh_store_name());
                LinearLayout ll_shop_container = item_order.findViewById(R.id.ll_shop_container);
                // The lambda captures this loop's order, so tapping a block opens
                // OrderDetailActivity for that seller's order number, passed in the "order_no"
                // extra.
                ll_shop_container.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("order_no", order.getSh_order_no());
                    mContext.startActivity(intent);
                });
                // Clears any children declared by the inflated layout before the goods rows are
                // added.
                ll_shop_container.removeAllViews();
                // Counts goods rows so the divider shows only between rows: with three goods the
                // dividers are GONE, VISIBLE, VISIBLE.
                int index = 0;
                for (OrderListBean.DataBean.ShDataBean.ShTradeBean.ShOrdersBean.ShProductsBeanX good : order.getSh_products()) {
                    View item_shop_good = View.inflate(mContext, R.layout.item_customer_order_shop_goods, null);
                    View v_divide = item_shop_good.findViewById(R.id.v_divide);
                    ImageView iv_good = item_shop_good.findViewById(R.id.iv_good);
                    TextView tv_title = item_shop_good.findViewById(R.id.tv_title);
                    TextView tv_skus = item_shop_good.findViewById(R.id.tv_skus);
                    TextView tv_goods_price = item_shop_good.findViewById(R.id.tv_goods_price);
                    TextView tv_gos_num = item_shop_good.findViewById(R.id.tv_gos_num);
                    TextView tv_after_sale = item_shop_good.findViewById(R.id.tv_after_sale);//售后状态
                    // Loads the product image through the shared Picasso instance, resized to 90dp
                    // square after conversion to pixels.
                    App.picasso.load(good.getSh_image()).resize(ScreenUtils.dp2px(90), ScreenUtils.dp2px(90)).into(iv_good);
                    tv_title.setText(good.getSh_name());
                    if (index == 0) {
                        v_divide.setVisibility(View.GONE);
                    } else {
                        v_divide.setVisibility(View.VISIBLE);
                    }
                    index++;
                    // An after-sale status of exactly "0" hides the label, and any other value,
                    // null included, shows the status label text.
                    if ("0".equals(good.getSh_aftersale_status())) {
                        tv_after_sale.setVisibility(View.GONE);
                    } else {
                        tv_after_sale.setText(good.getSh_aftersale_status_label());
                        tv_after_sale.setVisibility(View.VISIBLE);
                    }
                    String skuStr = "";
                    // Joins the alias names of the spec properties in curly quotes: aliases Red
                    // and XL give “Red”“XL”, and an empty list leaves just "规格：".
                    for (OrderListBean.DataBean.ShDataBean.ShTradeBean.ShOrdersBean.ShProductsBeanX.ShPropertyBeanX sku : good.getSh_property()) {
                        skuStr += "“" + sku.getSh_alias_name() + "”";
                    }
                    tv_skus.setText("规格：" + skuStr);
                    tv_goods_price.setText("¥" + good.getSh_price());
                    tv_gos_num.setText("x" + good.getSh_buy_qty());
                    ll_shop_container.addView(item_shop_good);
                }
                ll_container.addView(item_order);
            }

            // The six buttons below all follow one pattern: flag "1" shows the button and attaches
            // its handler, and any other value hides it.
            TextView tv_cancle_order = helper.getView(R.id.tv_cancle_order);
            if ("1".equals(item.getSh_button().getSh_cancel_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_cancle_order.setVisibility(View.VISIBLE);
                tv_cancle_order.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        // The dialog is built on each tap, and only when a listener is set; its
                        // cancel callback just dismisses it.
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "确定取消该订单？", "取消", "确定");
                        confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                // In trade mode the cancel callback gets an empty first argument
                                // and the trade number as the second, while single mode passes the
                                // order number instead.
                                onButtonClickListener.cancleOrder("",item.getSh_trade().getSh_trade_no());
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                    }
                });
            } else {
                tv_cancle_order.setVisibility(View.GONE);
            }

            TextView tv_delete_order = helper.getView(R.id.tv_delete_order);
            if ("1".equals(item.getSh_button().getSh_delete_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_delete_order.setVisibility(View.VISIBLE);
                tv_delete_order.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "确定删除该订单？", "取消", "确定");
                        confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                // Deleting in trade mode sends only the first seller order's
                                // number, even when the trade holds several orders.
                                onButtonClickListener.removeOrder(item.getSh_trade().getSh_orders().get(0) .getSh_order_no());
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                    }
                });
            } else {
                tv_delete_order.setVisibility(View.GONE);
            }

            TextView tv_delivery = helper.getView(R.id.tv_delivery);
            // The logistics button sends the first seller order's order number here, while
            // single-order mode sends the order's id.
            if ("1".equals(item.getSh_button().getSh_trade_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_delivery.setVisibility(View.VISIBLE);
                tv_delivery.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        // A trade with an empty order list throws at get(0) when the button is
                        // tapped, not when the card is bound.
                        onButtonClickListener.getLogistInfo(item.getSh_trade().getSh_orders().get(0).getSh_order_no());
                    }
                });
            } else {
                tv_delivery.setVisibility(View.GONE);
            }

            TextView tv_pay = helper.getView(R.id.tv_pay);
            if ("1".equals(item.getSh_button().getSh_payment_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_pay.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        // Payment in trade mode is keyed by the trade number; single mode passes
                        // the order's trade id.
                        onButtonClickListener.payNow(item.getSh_trade().getSh_trade_no());
                    }
                });
            } else {
                tv_pay.setVisibility(View.GONE);
            }

            TextView tv_confirm_order = helper.getView(R.id.tv_confirm_order);
            if ("1".equals(item.getSh_button().getSh_confirm_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_confirm_order.setVisibility(View.VISIBLE);
                tv_confirm_order.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "您是否已经收到货了？", "取消", "确定");
                        confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                // Confirming receipt sends the first seller order's id, not its
                                // order number.
                                onButtonClickListener.recieverOrder(item.getSh_trade().getSh_orders().get(0).getSh_id());
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                    }
                });
            } else {
                tv_confirm_order.setVisibility(View.GONE);
            }

            TextView mTvComment = helper.getView(R.id.tv_comment);
            if ("1".equals(item.getSh_button().getSh_review_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                mTvComment.setVisibility(View.VISIBLE);
                mTvComment.setOnClickListener(v -> {
                    // When Config.FROZEN equals "2", the frozen-account dialog is shown and the
                    // tap ends there; this check comes before the listener check, so it shows even
                    // when no listener is set.
                    if ("2".equals(Config.FROZEN)){
                        FrozenDialog.showFrozen(mContext);
                        return;
                    }
                    if (onButtonClickListener != null) {
                        // Review is keyed by the first seller order's number.
                        onButtonClickListener.toComment(item.getSh_trade().getSh_orders().get(0).getSh_order_no());
                    }
                });
            } else {
                mTvComment.setVisibility(View.GONE);
            }
        }else if (item.getSh_order()!=null){
            ll_op.setVisibility(View.GONE);
            helper.setText(R.id.tv_order_no, "订单编号：" + item.getSh_order().getSh_order_no());
            helper.setText(R.id.tv_status, item.getSh_order().getSh_status_label());
            helper.setText(R.id.tv_goods_price, "¥" + item.getSh_order().getSh_subtotal());
            if (item.getSh_order()!=null){
                String sh_discount = "";
                // Single orders read discount_amount and shipping_amount, not the trade's
                // discount_total and shipping_total fields.
                if (Float.valueOf(item.getSh_order().getSh_discount_amount())>0){
                    sh_discount = " 已优惠：¥"+item.getSh_order().getSh_discount_amount();
                }else {
                    sh_discount = "";
                }
                helper.setText(R.id.tv_discount, "(含运费：¥" + item.getSh_order().getSh_shipping_amount() + sh_discount + ")");
            }
            // Goods count comes from the entry itself, not from the order, in both modes.
            helper.setText(R.id.tv_goods_num, "共" + item.getSh_product_num() + "件商品  合计：");
            RelativeLayout rl_title = helper.getView(R.id.rl_title);
            if ("trade".equals(item.getSh_order_type())) {
                rl_title.setBackgroundColor(0xfffdf7f7);
            } else {
                rl_title.setBackgroundColor(0xffffffff);
            }
            final LinearLayout ll_container = helper.getView(R.id.ll_container);
            ll_container.removeAllViews();
                // Only one block is inflated here, and its ll_shop section is hidden for single
                // orders; the store name is still written into tv_shop_name.
                View item_order = View.inflate(mContext, R.layout.item_customer_order_shop, null);
                LinearLayout ll_shop = item_order.findViewById(R.id.ll_shop);
                ll_shop.setVisibility(View.GONE);
                TextView tv_shop_name = item_order.findViewById(R.id.tv_shop_name);
                tv_shop_name.setText(item.getSh_order().getSh_seller().getSh_store_name());
                LinearLayout ll_shop_container = item_order.findViewById(R.id.ll_shop_container);
                // The tap opens the detail screen for this entry's own order number.
                ll_shop_container.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("order_no", item.getSh_order().getSh_order_no());
                    mContext.startActivity(intent);
                });
                ll_shop_container.removeAllViews();
                // Same divider rule as trade mode: the divider is hidden above the first goods row
                // only.
                int index = 0;
                for (OrderListBean.DataBean.ShDataBean.ShOrderBean.ShProductsBean good : item.getSh_order().getSh_products()) {
                    View item_shop_good = View.inflate(mContext, R.layout.item_customer_order_shop_goods, null);
                    View v_divide = item_shop_good.findViewById(R.id.v_divide);
                    ImageView iv_good = item_shop_good.findViewById(R.id.iv_good);
                    TextView tv_title = item_shop_good.findViewById(R.id.tv_title);
                    TextView tv_skus = item_shop_good.findViewById(R.id.tv_skus);
                    TextView tv_goods_price = item_shop_good.findViewById(R.id.tv_goods_price);
                    TextView tv_gos_num = item_shop_good.findViewById(R.id.tv_gos_num);
                    TextView tv_after_sale = item_shop_good.findViewById(R.id.tv_after_sale);//售后状态
                    App.picasso.load(good.getSh_image()).resize(ScreenUtils.dp2px(90), ScreenUtils.dp2px(90)).into(iv_good);
                    tv_title.setText(good.getSh_name());
                    if (index == 0) {
                        v_divide.setVisibility(View.GONE);
                    } else {
                        v_divide.setVisibility(View.VISIBLE);
                    }
                    index++;
                    String skuStr = "";
                    // Same quoted alias join as trade mode, using the single-order property type.
                    for (OrderListBean.DataBean.ShDataBean.ShOrderBean.ShProductsBean.ShPropertyBean sku : good.getSh_property()) {
                        skuStr += "“" + sku.getSh_alias_name() + "”";
                    }
                    tv_skus.setText("规格：" + skuStr);
                    // The after-sale label follows the same rule: "0" hides it, and anything else
                    // shows the status label.
                    if ("0".equals(good.getSh_aftersale_status())){
                        tv_after_sale.setVisibility(View.GONE);
                    }else {
                        tv_after_sale.setText(good.getSh_aftersale_status_label());
                        tv_after_sale.setVisibility(View.VISIBLE);
                    }

                    tv_goods_price.setText("¥" + good.getSh_price());
                    tv_gos_num.setText("x" + good.getSh_buy_qty());
                    ll_shop_container.addView(item_shop_good);
                }
                // Exactly one shop block is added in this mode, whatever number of goods it holds.
                ll_container.addView(item_order);

            TextView tv_cancle_order = helper.getView(R.id.tv_cancle_order);
            if ("1".equals(item.getSh_button().getSh_cancel_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_cancle_order.setVisibility(View.VISIBLE);
                tv_cancle_order.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "确定取消该订单？", "取消", "确定");
                        confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                // Single-order cancel sends an empty first argument and this
                                // order's number as the second.
                                onButtonClickListener.cancleOrder("",item.getSh_order().getSh_order_no());
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                    }
                });
            } else {
                tv_cancle_order.setVisibility(View.GONE);
            }

            TextView tv_delete_order = helper.getView(R.id.tv_delete_order);
            if ("1".equals(item.getSh_button().getSh_delete_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_delete_order.setVisibility(View.VISIBLE);
                tv_delete_order.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "确定删除该订单？", "取消", "确定");
                        confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                // Deletion sends this order's own number.
                                onButtonClickListener.removeOrder(item.getSh_order().getSh_order_no());
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                    }
                });
            } else {
                tv_delete_order.setVisibility(View.GONE);
            }

            TextView tv_delivery = helper.getView(R.id.tv_delivery);
            if ("1".equals(item.getSh_button().getSh_trade_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_delivery.setVisibility(View.VISIBLE);
                tv_delivery.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        // Single-order logistics sends the order id, where trade mode sends an
                        // order number through the same callback.
                        onButtonClickListener.getLogistInfo(item.getSh_order().getSh_id());
                    }
                });
            } else {
                tv_delivery.setVisibility(View.GONE);
            }

            TextView tv_pay = helper.getView(R.id.tv_pay);
            if ("1".equals(item.getSh_button().getSh_payment_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.VISIBLE);
                tv_pay.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        // Payment sends the order's trade id, where trade mode sends the trade
                        // number.
                        onButtonClickListener.payNow(item.getSh_order().getSh_trade_id());
                    }
                });
            } else {
                tv_pay.setVisibility(View.GONE);
            }

            TextView tv_confirm_order = helper.getView(R.id.tv_confirm_order);
            if ("1".equals(item.getSh_button().getSh_confirm_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                tv_confirm_order.setVisibility(View.VISIBLE);
                tv_confirm_order.setOnClickListener(v -> {
                    if (onButtonClickListener != null) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, "您是否已经收到货了？", "取消", "确定");
                        confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                            @Override
                            public void cancel() {
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void confirm() {
                                // Receipt confirmation sends this order's id, as in trade mode.
                                onButtonClickListener.recieverOrder(item.getSh_order().getSh_id());
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                    }
                });
            } else {
                tv_confirm_order.setVisibility(View.GONE);
            }

            TextView mTvComment = helper.getView(R.id.tv_comment);
            if ("1".equals(item.getSh_button().getSh_review_btn())) {
                ll_op.setVisibility(View.VISIBLE);
                mTvComment.setVisibility(View.VISIBLE);
                // Behaves the same as the trade-mode review handler: the frozen check comes first,
                // then the listener is called with this order's number.
                mTvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("2".equals(Config.FROZEN)){
                            FrozenDialog.showFrozen(mContext);
                            return;
                        }
                        if (onButtonClickListener != null) {
                            onButtonClickListener.toComment(item.getSh_order().getSh_order_no());
                        }
                    }
                });
            } else {
                mTvComment.setVisibility(View.GONE);
            }
       }
    }

    /**
     * Replaces any earlier listener; passing null turns the button actions off again, though the
     * frozen check on review still runs.
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * Callbacks for the card's action buttons; the adapter only passes identifiers, and the
     * receiver carries out each action.
     */
    public interface OnButtonClickListener {
        /**
         * Receives the order id of the order whose receipt was confirmed, which is the first
         * seller order's id in trade mode.
         */
        void recieverOrder(String order_id);

        /**
         * Receives the trade number in trade mode and the order's trade id in single mode.
         */
        void payNow(String sh_trade_id);

        /**
         * The first argument is always an empty string here, and the second is a trade number or
         * an order number depending on the mode.
         */
        void cancleOrder(String order_id,String sn);

        /**
         * Always receives an order number: the first seller order's in trade mode, or the single
         * order's own.
         */
        void removeOrder(String order_no);

        /**
         * Receives an order number in trade mode but an order id in single mode.
         */
        void getLogistInfo(String order_id);

        /**
         * Always receives an order number, and is never called while Config.FROZEN equals "2".
         */
        void toComment(String order_id);
    }
}
