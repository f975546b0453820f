/*
 * Lays out sales orders as a table grouped by month and expects orders of the same month to sit
 * next to each other in the data. Each row shows nickname, creation time and amount. A row that
 * starts a month also shows the table head and the month. A row that ends a month shows that
 * month's total, summed over the whole list.
 */
package com.dralabex.shihanbainian.modules.partner.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.partner.bean.SellListBean;
import com.dralabex.shihanbainian.utils.cookie.StringUtils;

public class SellListAdapter extends BaseQuickAdapter<SellListBean.DataBean.ShOrderBean, BaseViewHolder> {
    public SellListAdapter() {
        super(R.layout.item_sell_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SellListBean.DataBean.ShOrderBean shOrderBean) {
        RelativeLayout rlTableHead = (RelativeLayout) baseViewHolder.getView(R.id.rl_table_head);
        TextView tvDate = (TextView) baseViewHolder.getView(R.id.tv_date);
        TextView tvNickName = (TextView) baseViewHolder.getView(R.id.tv_nick_name);
        // This raw id must match a TextView in item_sell_list, or the setText below fails.
        TextView tvCreateAt = (TextView) baseViewHolder.getView(2131755493);
        TextView tvMoney = (TextView) baseViewHolder.getView(R.id.tv_money);
        TextView tvSum = (TextView) baseViewHolder.getView(R.id.tv_sum);

        tvNickName.setText(shOrderBean.getSh_nick_name());
        tvCreateAt.setText(shOrderBean.getSh_create_at());
        tvMoney.setText(shOrderBean.getSh_subtotal());

        // Both headers are hidden first because a recycled row may have shown them for another
        // position.
        rlTableHead.setVisibility(View.GONE);
        tvDate.setVisibility(View.GONE);
        // The layout position is used as an index into getData(), which matches only while no
        // header views shift the positions.
        if (baseViewHolder.getLayoutPosition() == 0) {
            rlTableHead.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(shOrderBean.getSh_months());
        } else {
            // getSh_months() must not be null. For months A, A, B, the head and month show on rows
            // 0 and 2.
            if (!shOrderBean.getSh_months().equals(getData().get(baseViewHolder.getLayoutPosition() - 1).getSh_months())) {
                rlTableHead.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(shOrderBean.getSh_months());
            }
        }

        // The total is reset to hidden first for the same recycling reason as the headers.
        tvSum.setVisibility(View.GONE);
        // For months A, A, B, the total shows on rows 1 and 2, the last row of each month.
        if(baseViewHolder.getLayoutPosition()==getData().size()-1){
            tvSum.setVisibility(View.VISIBLE);
        }else{
            if (!shOrderBean.getSh_months().equals(getData().get(baseViewHolder.getLayoutPosition() + 1).getSh_months())) {
                tvSum.setVisibility(View.VISIBLE);
            }
        }

        if(tvSum.getVisibility() == View.VISIBLE) {
            double money = 0.;
            // Every order of the same month in the whole list is added, not only neighbours. For
            // example, subtotals "10.5" and "4.5" give 15.0, shown through keep2num. A null or
            // non-numeric subtotal makes Double.valueOf throw.
            for(SellListBean.DataBean.ShOrderBean item : getData()){
                if(shOrderBean.getSh_months().equals(item.getSh_months())){
                    money = money + Double.valueOf(item.getSh_subtotal());
                }
            }
            tvSum.setText("合计¥" + StringUtils.keep2num(String.valueOf(money)));
        }

    }
}
