/*
 * Shows one reward record per row of item_reward_list: a month, a sold amount and a reward amount,
 * each set exactly as received.
 */
package com.dralabex.shihanbainian.modules.partner.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.partner.bean.RewardListBean;

public class CumulativeAdapter extends BaseQuickAdapter<RewardListBean.DataBean.ShItemsBean, BaseViewHolder>{
    public CumulativeAdapter() {
        super(R.layout.item_reward_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RewardListBean.DataBean.ShItemsBean shItemsBean) {
        // This raw id must match a TextView in item_reward_list for the month to show.
        baseViewHolder.setText(2131755493,shItemsBean.getSh_month());
        baseViewHolder.setText(R.id.tv_sell,shItemsBean.getSh_already_price());
        baseViewHolder.setText(R.id.tv_reward,shItemsBean.getSh_reward_price());

    }
}
