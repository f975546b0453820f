/*
 * Binds each collected-video item to item_video_collect: three text fields come straight from the
 * bean, and the cover loads through the shared App.picasso instance.
 */
package com.dralabex.shihanbainian.modules.personal.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.personal.beans.CollectVideoBean;

/**
 * Collected video row: cover, name, brand and length.
 */
public class VideoCollectAdapter extends BaseQuickAdapter<CollectVideoBean.DataBean.ShVideosBean, BaseViewHolder> {
    public VideoCollectAdapter() {
        super(R.layout.item_video_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectVideoBean.DataBean.ShVideosBean item) {
        helper.setText(R.id.tv_video_name, item.getSh_name());
        helper.setText(R.id.tv_brand_name, item.getSh_brand_name());
        helper.setText(R.id.tv_video_long, item.getSh_time_length());
        // fit() with centerCrop() scales the cover to the ImageView's laid-out size and crops the
        // overflow; defaults_1 shows while loading and again if the load fails.
        App.picasso.load(item.getSh_image()).fit().centerCrop()
                .placeholder(R.mipmap.defaults_1).error(R.mipmap.defaults_1)
                .into((ImageView) helper.getView(R.id.iv_video));
    }
}
