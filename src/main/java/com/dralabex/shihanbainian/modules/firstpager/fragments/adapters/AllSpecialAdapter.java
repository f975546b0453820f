/*
 * Binds each topic item to a recycler row with an image, a title and a subtitle.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.AllSpecailBean;

public class AllSpecialAdapter extends BaseQuickAdapter<AllSpecailBean.DataBean.ShItemsBean, BaseViewHolder> {

    public AllSpecialAdapter() {
        super(R.layout.view_special_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllSpecailBean.DataBean.ShItemsBean item) {
        // fit() makes Picasso wait for the ImageView's measured size and scale the image to it.
        App.picasso.load(item.getSh_image()).fit().into((ImageView) helper.getView(R.id.iv_special));
        helper.setText(R.id.tv_special_title, item.getSh_name());
        helper.setText(R.id.tv_special_desc, item.getSh_subname());
    }
}
