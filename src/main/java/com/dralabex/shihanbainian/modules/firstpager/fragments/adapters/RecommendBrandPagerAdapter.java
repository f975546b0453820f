/*
 * Shows recommended brands as ViewPager pages, inflating each page view when it is created and
 * removing it when destroyed. A normal entry shows the brand logo, image, name, location and
 * subtitle. An entry with neither image nor name becomes an "all brands" card with a local image.
 * Tapping a page opens the brand's shop, or the all-brands screen when the entry has no id. The
 * isViewFromObject check matches a page by view identity.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.AllBrandsActivity;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.RecommendPagerBean;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.CircleBorderTransform;

import java.util.List;

public class RecommendBrandPagerAdapter extends PagerAdapter {
    private List<RecommendPagerBean.DataBean.ShBrandBean.ShBrandsBean> list;
    Context context;
    ViewPager vp;

    public RecommendBrandPagerAdapter(Context context, List<RecommendPagerBean.DataBean.ShBrandBean.ShBrandsBean> list, ViewPager vp) {
        this.context = context;
        this.list = list;
        this.vp = vp;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating against the container without attaching gives the view the right layout
        // params. It is attached on its own further down.
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_recommend_brand, container, false);
        ImageView ivGoods = itemView.findViewById(R.id.iv_goods);
        ImageView ivShop = itemView.findViewById(R.id.iv_shop);
        ImageView ivGradient = itemView.findViewById(R.id.iv_gredient);
        TextView tvShopName = itemView.findViewById(R.id.tv_shop_name);
        TextView tvLocation = itemView.findViewById(R.id.tv_location);
        TextView tvBrandDesc = itemView.findViewById(R.id.tv_brand_desc);
        LinearLayout llTitle = itemView.findViewById(R.id.ll_title);
        RecommendPagerBean.DataBean.ShBrandBean.ShBrandsBean bean = list.get(position);
        tvShopName.setText(bean.getSh_name());
        // Province and city names are joined with no separator.
        tvLocation.setText(bean.getSh_province_name() + bean.getSh_city_name());

        // Each image is loaded only when its URL is non-empty. Page views are freshly inflated, so
        // nothing stale has to be cleared.
        if (!TextUtils.isEmpty(bean.getSh_logo()))
            App.picasso.load(bean.getSh_logo())
                    .resize(ScreenUtils.dp2px(65), ScreenUtils.dp2px(65))
                    .transform(new CircleBorderTransform(ScreenUtils.dp2px(1), R.color.bg_gray))
                    .into(ivShop);
        if (!TextUtils.isEmpty(bean.getSh_image()))
            App.picasso.load(bean.getSh_image())
                    .resize(ScreenUtils.dp2px(310),ScreenUtils.dp2px(170))
                    .into(ivGoods);

        // Both image and name must be empty to count as the all-brands card. INVISIBLE keeps the
        // logo and title space so the card's layout matches the others.
        if (TextUtils.isEmpty(bean.getSh_image()) && (TextUtils.isEmpty(bean.getSh_name()))) {
            ivShop.setVisibility(View.INVISIBLE);
            llTitle.setVisibility(View.INVISIBLE);
            ivGoods.setImageResource(R.mipmap.img_all_brands);
        }else {
            ivShop.setVisibility(View.VISIBLE);
            llTitle.setVisibility(View.VISIBLE);
        }

        tvBrandDesc.setText(bean.getSh_subname());
        // The gradient overlay shows only for entries that have a brand id.
        if (TextUtils.isEmpty(bean.getSh_id())) {
            ivGradient.setVisibility(View.GONE);
        }else {
            ivGradient.setVisibility(View.VISIBLE);
        }

        container.addView(itemView);

        itemView.setOnClickListener(v -> {
            // An empty id sends the tap to the all-brands list. Otherwise the id is passed to
            // ShopActivity as "brand_id".
            if (TextUtils.isEmpty(bean.getSh_id())) {
                context.startActivity(new Intent(context, AllBrandsActivity.class));
            } else {
                Intent intent = new Intent(context, ShopActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("brand_id", bean.getSh_id());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added and returned for this page.
        container.removeView((View) object);
    }
}
