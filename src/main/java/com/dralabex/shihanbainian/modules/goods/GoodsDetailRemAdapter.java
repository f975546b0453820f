/*
 * Binds recommended products to item_goods_rem cells: name, a ¥-prefixed price, and a picture
 * loaded through the app's shared Picasso instance. Tapping a cell opens GoodsDetailActivity with
 * the product id in the "id" extra.
 */
package com.dralabex.shihanbainian.modules.goods;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.goods.beans.GoodDetailBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;

/**
 * Horizontal strip of the shop's recommended products: image, name and price. Tapping a card
 * opens that product.
 */
public class GoodsDetailRemAdapter extends BaseQuickAdapter<GoodDetailBean.DataBean.ShProductsBean, BaseViewHolder> {
    public GoodsDetailRemAdapter() {
        super(R.layout.item_goods_rem);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailBean.DataBean.ShProductsBean item) {
        helper.setText(R.id.tv_name, item.getSh_name());
        // The price string is shown as received, with only the ¥ sign added in front.
        helper.setText(R.id.tv_price, "¥" + item.getSh_show_price());
        // Resizing to 100dp square keeps the decoded bitmaps small, and the same default image is
        // shown while loading and on failure.
        App.picasso.load(item.getSh_image()).resize(ScreenUtils.dp2px(100), ScreenUtils.dp2px(100))
                .placeholder(R.mipmap.defaults_1).error(R.mipmap.defaults_1)
                .into((ImageView) helper.getView(R.id.iv_goods));
        // The listener is set again on every bind, so a recycled cell opens the product it
        // currently shows.
        helper.itemView.setOnClickListener(v -> mContext.startActivity(
                new Intent(mContext, GoodsDetailActivity.class).putExtra("id", item.getSh_id())));
    }
}
