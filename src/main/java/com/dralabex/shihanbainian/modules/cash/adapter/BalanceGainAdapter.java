/*
 * Fills one item_view_cash_get row per BalanceGainBean item, showing type, number and time as
 * given and the amount with a leading plus sign.
 */
package com.dralabex.shihanbainian.modules.cash.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceGainBean;

public class BalanceGainAdapter extends BaseQuickAdapter<BalanceGainBean.DataBean.ShItemsBean, BaseViewHolder> {
	public BalanceGainAdapter() {
		super(R.layout.item_view_cash_get);
	}

	@Override
	protected void convert(BaseViewHolder helper, BalanceGainBean.DataBean.ShItemsBean item) {
		helper.setText(R.id.tv_type, item.getSh_type_reason());
		helper.setText(R.id.tv_num, item.getSh_detail_no());
		helper.setText(R.id.tv_time, item.getSh_create_at());
		// The sign is added to the raw string, so a null amount displays as "+null".
		helper.setText(R.id.tv_money, "+" + item.getSh_amount());
	}
}
