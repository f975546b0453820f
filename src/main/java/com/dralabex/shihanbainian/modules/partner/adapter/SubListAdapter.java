/*
 * Binds each promotion topic item to a row, setting the name and subtitle text and loading the
 * share image through the app-wide Picasso instance.
 */
package com.dralabex.shihanbainian.modules.partner.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.partner.bean.SubBean;

/**
 * Promotion topic row: share image, name and subtitle.
 */
public class SubListAdapter extends BaseQuickAdapter<SubBean.DataBean.ShItemsBean, BaseViewHolder> {
    public SubListAdapter() {
        super(R.layout.item_sub_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubBean.DataBean.ShItemsBean item) {
        helper.setText(R.id.tv_title, item.getSh_name());
        helper.setText(R.id.tv_sub_title, item.getSh_subname());
        // fit and centerCrop scale the image to fill the view. The same default picture stands in
        // while the image loads and after a load fails.
        App.picasso.load(item.getSh_share_image()).fit().centerCrop()
                .placeholder(R.mipmap.defaults_1).error(R.mipmap.defaults_1)
                .into((ImageView) helper.getView(R.id.iv_image));
    }
}
