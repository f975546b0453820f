/*
 * Binds red-packet income entries to item_red_packed rows. The spending adapter uses the same
 * layout, and only the sign before the amount differs.
 */
package com.dralabex.shihanbainian.modules.coupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.coupon.beans.RedPackedListBean;

/**
 * Red-packet income row: description, time and the amount gained.
 */
public class RedPackedFromAdapter extends BaseQuickAdapter<RedPackedListBean.DataBean.ShItemsBean, BaseViewHolder> {
    public RedPackedFromAdapter() {
        super(R.layout.item_red_packed);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPackedListBean.DataBean.ShItemsBean item) {
        helper.setText(R.id.tv_title, item.getSh_description());
        helper.setText(R.id.tv_time, item.getSh_create_at());
        // The sign comes from this adapter and not from the data, so an amount of 5.00 shows as
        // +5.00.
        helper.setText(R.id.tv_money, "+" + item.getSh_amount());
    }
}
