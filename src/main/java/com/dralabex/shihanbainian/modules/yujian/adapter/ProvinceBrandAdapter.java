/*
 * Binds one brand of a province into an item_yujian_2 row of a BaseQuickAdapter list. The brand
 * image goes to iv_shop through the shared App.picasso instance. The name, subtitle and city go to
 * three text views on every bind.
 */
package com.dralabex.shihanbainian.modules.yujian.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.yujian.beans.ProvinceBrandBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.NewPicassoRoundTransform;

public class ProvinceBrandAdapter extends BaseQuickAdapter<ProvinceBrandBean.DataBean.ShBrandsBean, BaseViewHolder> {

    public ProvinceBrandAdapter() {
        super(R.layout.item_yujian_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceBrandBean.DataBean.ShBrandsBean item) {
        // An empty image URL clears the image. Otherwise the image is decoded at 60dp square and
        // its corners are rounded by 4dp.
        if (!TextUtils.isEmpty(item.getSh_image()))
            App.picasso.load(item.getSh_image()).resize(ScreenUtils.dp2px(60F), ScreenUtils.dp2px(60F)).transform(new NewPicassoRoundTransform(ScreenUtils.dp2px(4F))).into((ImageView) helper.getView(R.id.iv_shop));
        else {
            // Cancelling first matters when this reused row still has a load pending for an
            // earlier item: without it, that load could fill the image after it has been cleared.
            App.picasso.cancelRequest((ImageView) helper.getView(R.id.iv_shop));
            ((ImageView) helper.getView(R.id.iv_shop)).setImageDrawable(null);
        }
        helper.setText(R.id.tv_shop_name, item.getSh_name());
        helper.setText(R.id.tv_goods_type,item.getSh_subname());
        helper.setText(R.id.tv_city, item.getSh_city_name());

    }
}
