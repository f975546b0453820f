/*
 * Binds home-page special collections to item_special rows: a 375 by 187 dp banner, a title and
 * subtitle, a time-honored tag, and a tap target whose destination depends on the collection's
 * target type. When a collection carries products, a nested horizontal list driven by
 * SpecialGoodsAdapter replaces the title block and subtitle. Otherwise those two show and the list
 * is hidden. Every visibility is set on both branches, so recycled rows carry nothing over.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.dralabex.shihanbainian.utils.ScreenUtils;

public class RecommendSpecialAdapter extends BaseQuickAdapter<RecommendPagerBean.DataBean.ShRemCollectionBean.ShCollectionsBean, BaseViewHolder> {
    public RecommendSpecialAdapter() {
        super(R.layout.item_special);

    }

    @Override
    protected void convert(final BaseViewHolder holder, final RecommendPagerBean.DataBean.ShRemCollectionBean.ShCollectionsBean bean) {
        //加载专场图片
        if (!TextUtils.isEmpty(bean.getSh_image())) {
            App.picasso.load(bean.getSh_image())
                    .resize(ScreenUtils.dp2px(375), ScreenUtils.dp2px(187))
                    .into((ImageView) holder.getView(R.id.iv_special));
        } else {
            // With no banner URL, any pending load is cancelled and the image cleared, so a
            // recycled row shows no earlier banner.
            App.picasso.cancelRequest((ImageView) holder.getView(R.id.iv_special));
            ((ImageView) holder.getView(R.id.iv_special)).setImageDrawable(null);
        }

        RecyclerView recyclerView = holder.getView(R.id.rv_special_goods);
        ImageView ivTimeHonored = holder.getView(R.id.iv_tag);
        LinearLayout llTitle = holder.getView(R.id.ll_title);
        LinearLayout llTarget = holder.getView(R.id.ll_target);
        TextView tvSpecialDesc = holder.getView(R.id.tv_special_desc);

        holder.setText(R.id.tv_special_title, bean.getSh_name());
        // The subtitle is set even when the product list below hides it.
        holder.setText(R.id.tv_special_desc, bean.getSh_subname());

        // The target type picks the screen. "seller" opens ShopActivity with target_val as
        // "seller_id". "theme" opens QualifyDetailActivity with the share url, image, title and
        // description. "product" opens GoodsDetailActivity with target_val as "id". Any other
        // type, or null, does nothing beyond the log line.
        llTarget.setOnClickListener(v -> {
            Log.i(TAG, "convert: " + bean.getSh_target_type());
            if ("seller".equals(bean.getSh_target_type())) {
                Intent intent = new Intent(mContext, ShopActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("seller_id", bean.getSh_target_val());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            } else if ("theme".equals(bean.getSh_target_type())) {
                Intent intent = new Intent(mContext, QualifyDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", bean.getSh_share_url());
                bundle.putString("share_image", bean.getSh_share_image());
                bundle.putString("title", bean.getSh_share_title());
                bundle.putString("desc", bean.getSh_share_desc());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            } else if ("product".equals(bean.getSh_target_type())) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getSh_target_val());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });


        // Only "1" shows the tag; null or any other string hides it.
        if ("1".equals(bean.getSh_is_time_honored())) {
            ivTimeHonored.setVisibility(View.VISIBLE);
        } else {
            ivTimeHonored.setVisibility(View.GONE);
        }
        if (bean.getSh_cms_products() != null && bean.getSh_cms_products().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            llTitle.setVisibility(View.GONE);
            tvSpecialDesc.setVisibility(View.GONE);
            // A fresh layout manager and adapter are attached on each bind, so the nested list
            // never shows the previous collection's products. setNewData hands over the products
            // after the adapter is attached.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager
                    .HORIZONTAL, false));
            SpecialGoodsAdapter adapter = new SpecialGoodsAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setNewData(bean.getSh_cms_products());
        } else {
            // With no products, whether null or empty, the title block and subtitle stand in for
            // the list.
            recyclerView.setVisibility(View.GONE);
            llTitle.setVisibility(View.VISIBLE);
            tvSpecialDesc.setVisibility(View.VISIBLE);
        }

    }
}
