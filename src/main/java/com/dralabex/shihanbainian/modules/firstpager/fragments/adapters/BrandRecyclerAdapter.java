/*
 * Binds recommended brands to recycler rows. Each row has a city, a name, a new-brand tag, a round
 * logo and a product image.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.adapters;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.BrandsRecommendBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.CircleBorderTransform;

public class BrandRecyclerAdapter extends BaseQuickAdapter<BrandsRecommendBean.DataBean.ShBrandListBean.ShItemsBean, BaseViewHolder> {
    public BrandRecyclerAdapter() {
        super(R.layout.view_brand_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandsRecommendBean.DataBean.ShBrandListBean.ShItemsBean item) {
        helper.setText(R.id.tv_location,item.getSh_city_name());
        helper.setText(R.id.tv_shop_name,item.getSh_name());
        // The tag shows only when sh_is_new is exactly "1". Other values hide it, which also
        // resets recycled rows.
        if ("1".equals(item.getSh_is_new())){
            helper.getView(R.id.iv_new_brand_tag).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_new_brand_tag).setVisibility(View.GONE);
        }
        // Resizes the logo to 60dp square and draws a 1dp grey circular border. The product image
        // then uses fit() to match its view.
        App.picasso.load(item.getSh_logo())
                .resize(ScreenUtils.dp2px(60),ScreenUtils.dp2px(60))
                .transform(new CircleBorderTransform(ScreenUtils.dp2px(1),R.color.bg_gray))
                .into((ImageView) helper.getView(R.id.ci_shop_logo));
        App.picasso.load(item.getSh_image()).fit().into((ImageView)helper.getView(R.id.iv_goods));

        item.getSh_products();
    }
}
