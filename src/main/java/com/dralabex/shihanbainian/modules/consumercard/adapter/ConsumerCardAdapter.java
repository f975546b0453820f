/*
 * Binds each shop item of a card list into one row of the item_consumer_card layout. It loads a
 * round 60 dp logo and fills in the name, status label, amount and code text. It registers the
 * rl_con container as a clickable child, which BaseQuickAdapter reports through its item-child
 * click listener, and picks that container's background from the item's status.
 */
package com.dralabex.shihanbainian.modules.consumercard.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.consumercard.beans.CardListBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.CircleTransform;

/**
 * 消费卡适配器
 */

public class ConsumerCardAdapter extends BaseQuickAdapter<CardListBean.DataBean.ShItemsBean, BaseViewHolder>  {

    public ConsumerCardAdapter(){
        super(R.layout.item_consumer_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListBean.DataBean.ShItemsBean item) {
        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        TextView tvShopAddress = helper.getView(R.id.tv_address);
        TextView tvUseState = helper.getView(R.id.tv_use_state);
        TextView tvPrice = helper.getView(R.id.tv_money);
        TextView tvCode = helper.getView(R.id.tv_comsumer_id);
        // TextUtils.isEmpty is true for both null and "", so a missing logo loads the default
        // image directly; both branches then apply the same 60 dp resize, error fallback and
        // circle crop.
        if(!TextUtils.isEmpty(item.getSh_seller_logo()))
            App.picasso.load(item.getSh_seller_logo()).resize(ScreenUtils.dp2px(60),ScreenUtils.dp2px(60)).error(R.mipmap.defaults).transform(new CircleTransform()).into((ImageView) helper.getView(R.id.iv_logo_shop));
        else
            App.picasso.load(R.mipmap.defaults).resize(ScreenUtils.dp2px(60),ScreenUtils.dp2px(60)).error(R.mipmap.defaults).transform(new CircleTransform()).into((ImageView) helper.getView(R.id.iv_logo_shop));
        helper.setText(R.id.tv_shop_name,item.getSh_channel_name());
        helper.setText(R.id.tv_address,item.getSh_channel_name());
        helper.setText(R.id.tv_use_state,item.getSh_status_label());

        // The amount is shown as sent, after a yen sign, so "12.5" becomes "¥12.5".
        helper.setText(R.id.tv_money,"¥"+item.getSh_amount());

        helper.setText(R.id.tv_comsumer_id,"消费码："+item.getSh_code_num());
        helper.addOnClickListener(R.id.rl_con);
        // Status "0" gets top_round, while "1" and "2" share top_round_2. A null or other status
        // sets nothing, so a recycled row keeps the background it last had.
        if ("0".equals(item.getSh_status())) {
            helper.getView(R.id.rl_con).setBackgroundResource(R.drawable.top_round);
        } else if ("1".equals(item.getSh_status())) {
            helper.getView(R.id.rl_con).setBackgroundResource(R.drawable.top_round_2);
        } else if ("2".equals(item.getSh_status())) {
            helper.getView(R.id.rl_con).setBackgroundResource(R.drawable.top_round_2);
        }
    }

}
