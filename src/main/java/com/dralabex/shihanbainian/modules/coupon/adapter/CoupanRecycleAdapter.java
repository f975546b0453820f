/*
 * Fills coupon list rows from CouponBean items. The list type is fixed when the adapter is built
 * and sets one opacity for every row, so each coupon list needs its own adapter instance.
 */
package com.dralabex.shihanbainian.modules.coupon.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.coupon.CouponFragment;
import com.dralabex.shihanbainian.modules.coupon.beans.CouponBean;

/**
 * Coupon row: amount, name and validity. Used and expired coupons (any type but UNUSE) are
 * shown faded.
 */
public class CoupanRecycleAdapter extends BaseQuickAdapter<CouponBean.DataBean.ShItemsBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's life and compared with CouponFragment.UNUSE on every bind.
     */
    private final String type;

    public CoupanRecycleAdapter(String type) {
        super(R.layout.item_coupon);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.DataBean.ShItemsBean item) {
        helper.setText(R.id.tv_money, "¥" + item.getSh_discount_amount());
        helper.setText(R.id.tv_name, item.getSh_name());
        helper.setText(R.id.tv_time, item.getSh_validity_time());
        // Hidden on every bind, so no row in this list shows the checkbox.
        helper.getView(R.id.cb_check).setVisibility(View.GONE);
        // Alpha is set in both branches on every bind, so a recycled row never keeps an old value.
        // A null type is not equal to UNUSE and gives the faded 0.5.
        helper.getView(R.id.ll_bg).setAlpha(CouponFragment.UNUSE.equals(type) ? 1f : 0.5f);
    }
}
