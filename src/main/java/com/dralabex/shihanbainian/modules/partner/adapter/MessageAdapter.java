package com.dralabex.shihanbainian.modules.partner.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.partner.bean.MsgBean;

/**
 * Partner message row: title and time. The content opens in a dialog on tap.
 */
public class MessageAdapter extends BaseQuickAdapter<MsgBean.DataBean.ShItemsBean, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.DataBean.ShItemsBean item) {
        helper.setText(R.id.tv_title, item.getSh_title());
        helper.setText(R.id.tv_time, item.getSh_create_at());
    }
}
