/*
 * Binds one product of a special collection into a row of the nested horizontal list: its name, a
 * 100dp square image, a price shown alone or with a commission, and sold-out and new badges.
 * Tapping the row opens GoodsDetailActivity with the product id under "id". The badges and price
 * blocks are set visible or gone on every bind, so recycled rows reset.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.RecommendPagerBean;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.utils.ScreenUtils;

public class SpecialGoodsAdapter extends BaseQuickAdapter<RecommendPagerBean.DataBean.ShRemCollectionBean.ShCollectionsBean.ShCmsProductsBean, BaseViewHolder> {
    public SpecialGoodsAdapter() {
        super(R.layout.item_specail_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, final RecommendPagerBean.DataBean.ShRemCollectionBean.ShCollectionsBean.ShCmsProductsBean bean) {
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(bean.getSh_name());
        //加载专场商品图片
        ImageView ivGood = holder.getView(R.id.iv_good);
        if (!TextUtils.isEmpty(bean.getSh_image())) {
            App.picasso.load(bean.getSh_image())
                    .resize(ScreenUtils.dp2px(100), ScreenUtils.dp2px(100))
                    .into(ivGood);
        } else {
            // Cancelling first keeps a pending load for the row's previous product from landing
            // after the clear.
            App.picasso.cancelRequest(ivGood);
            ivGood.setImageDrawable(null);
        }
        ImageView ivNew = holder.getView(R.id.iv_new);
        ImageView ivSoldOut = holder.getView(R.id.iv_shouqing);
        LinearLayout llCommission = holder.getView(R.id.ll_commission);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvShowPrice = holder.getView(R.id.tv_show_price);
        TextView tvCommission = holder.getView(R.id.tv_commission);
        LinearLayout ll_good = holder.getView(R.id.ll_good);
        ll_good.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getSh_id());
            intent.putExtras(bundle);
            mContext.startActivity(intent);

        });


        // tv_show_price is filled on every bind but stays visible only when the commission is
        // zero.
        tvShowPrice.setText("¥" + bean.getSh_show_price());
        // The commission must be a non-null numeric string, because Double.valueOf throws
        // otherwise. "0" or "0.0" shows the plain price, while "5" shows the ¥ price beside "赚5".
        if (0.0 == Double.valueOf(bean.getSh_partner_commission())) {
            tvShowPrice.setVisibility(View.VISIBLE);
            llCommission.setVisibility(View.GONE);
        } else {
            tvPrice.setText("¥" + bean.getSh_show_price());
            tvCommission.setText("赚" + bean.getSh_partner_commission());
            tvShowPrice.setVisibility(View.GONE);
            llCommission.setVisibility(View.VISIBLE);
        }

        // Stock must parse as an integer; "0" or any negative count shows the sold-out badge.
        if (Integer.valueOf(bean.getSh_stock()) <= 0) {
            ivSoldOut.setVisibility(View.VISIBLE);
        } else {
            ivSoldOut.setVisibility(View.GONE);
        }

        // Only "1" shows the new badge.
        if ("1".equals(bean.getSh_is_new())) {
            ivNew.setVisibility(View.VISIBLE);
        } else {
            ivNew.setVisibility(View.GONE);
        }

    }
}
