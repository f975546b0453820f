/*
 * Fills one item_view_cash_ti row per BalanceCashBean item. It copies five text fields, prefixes
 * the amount with a minus sign, and colors or hides the status label according to its exact text.
 */
package com.dralabex.shihanbainian.modules.cash.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.cash.bean.BalanceCashBean;

public class BalanceCashAdapter extends BaseQuickAdapter<BalanceCashBean.DataBean.ShItemsBean, BaseViewHolder> {
	public BalanceCashAdapter() {
		super(R.layout.item_view_cash_ti);
	}

	@Override
	protected void convert(BaseViewHolder helper, BalanceCashBean.DataBean.ShItemsBean item) {
		helper.setText(R.id.tv_ti_num, item.getSh_cash_no());
		helper.setText(R.id.tv_pay_num, item.getSh_acount());
		helper.setText(R.id.tv_time, item.getSh_create_at());
		helper.setText(R.id.tv_money, "-" + item.getSh_amount());
		helper.setText(R.id.tv_status, item.getSh_status());

		TextView textView = helper.getView(R.id.tv_status);

		// Exact string match: the failed and rejected values get opaque gray, and every other
		// value, null included, gets opaque orange.
		if ("失败".equals(item.getSh_status()) || "已拒绝".equals(item.getSh_status()))//失败
			textView.setTextColor(0xffb1b1b1);
		else
			textView.setTextColor(0xffff8000);

		// Paid-out rows hide the status label. Rows are recycled, so the else branch must restore
		// visibility.
		if ("已打款".equals(item.getSh_status()))//打款隐藏
			textView.setVisibility(View.GONE);
		else
			textView.setVisibility(View.VISIBLE);
	}
}
