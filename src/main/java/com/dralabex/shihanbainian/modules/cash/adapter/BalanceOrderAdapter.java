/*
 * Fills the same item_view_cash_get row layout as BalanceGainAdapter, but from BalanceOrderBean
 * items, and shows each amount as a debit.
 */
package com.dralabex.shihanbainian.modules.cash.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceOrderBean;
import com.dralabex.shihanbainian.utils.cookie.StringUtils;

public class BalanceOrderAdapter extends BaseQuickAdapter<BalanceOrderBean.DataBean.ShItemsBean, BaseViewHolder> {
	public BalanceOrderAdapter() {
		super(R.layout.item_view_cash_get);
	}

	@Override
	protected void convert(BaseViewHolder helper, BalanceOrderBean.DataBean.ShItemsBean item) {
		helper.setText(R.id.tv_type, item.getSh_type_reason());
		helper.setText(R.id.tv_num, item.getSh_detail_no());
		helper.setText(R.id.tv_time, item.getSh_create_at());
		// Unlike the gain list, the amount goes through StringUtils.keep2num before the minus sign
		// is prepended.
		helper.setText(R.id.tv_money, "-" + StringUtils.keep2num(item.getSh_amount()));
	}
}
