/*
 * Shows new promoted products as ViewPager pages. Each page is inflated anew in instantiateItem
 * and removed in destroyItem. setList triggers notifyDataSetChanged. The adapter then reports each
 * existing page as POSITION_NONE, one count per item, so the pager rebuilds those pages with the
 * new data instead of keeping the stale views. Tapping a page opens the product's detail screen.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.RecommendPagerBean;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.PicassoRoundTransform;

import java.util.List;

public class NewGoodsPromotionPagerAdapter extends PagerAdapter {
    private List<RecommendPagerBean.DataBean.ShNewProductBean.ShProductsBeanX> list;
    private Context context;

    public NewGoodsPromotionPagerAdapter(Context context, List<RecommendPagerBean.DataBean.ShNewProductBean.ShProductsBeanX> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Counts how many pages still have to be reported as gone after the last notifyDataSetChanged.
     */
    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        // Sets the countdown before the base call, because the ViewPager asks getItemPosition
        // during that call.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // With 3 items, the first 3 queries after a refresh return POSITION_NONE and the counter
        // falls to 0. Later queries fall back to the base result, so untouched pages are no longer
        // rebuilt.
        if ( mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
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
        RecommendPagerBean.DataBean.ShNewProductBean.ShProductsBeanX productsBeanX = list.get(position);
        // Every page is a freshly inflated view, so a view set to GONE below never carries over to
        // another product.
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_new_goods, null);
        ImageView ivNewGoods = itemView.findViewById(R.id.iv_new_goods);
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        TextView tvGoodsSubname = itemView.findViewById(R.id.tv_goods_subname);
        TextView tvGoodsDesc = itemView.findViewById(R.id.tv_goods_desc);
        TextView tvPromotionPrice = itemView.findViewById(R.id.tv_promotion_price);
        TextView tvLinePrice = itemView.findViewById(R.id.tv_line_price);

        LinearLayout llUser = itemView.findViewById(R.id.ll_user);
        LinearLayout llCommission = itemView.findViewById(R.id.ll_commission);
        TextView tvPriceN = itemView.findViewById(R.id.tv_price_n);
        TextView tvCommission = itemView.findViewById(R.id.tv_commission);
        // A commission of zero shows the user block. Any other value shows the commission block
        // with the show price and the "赚" text.
        if ( 0 == Double.valueOf(productsBeanX.getSh_partner_commission()) ) {
            llCommission.setVisibility(View.GONE);
            llUser.setVisibility(View.VISIBLE);
        }else {
            llCommission.setVisibility(View.VISIBLE);
            llUser.setVisibility(View.GONE);
            tvPriceN.setText("¥" + productsBeanX.getSh_show_price());
            tvCommission.setText("赚" + productsBeanX.getSh_partner_commission());
        }

        // Loads a 165dp square image with rounded corners, showing the default image while loading
        // and on error.
        App.picasso.load(productsBeanX.getSh_image())
                .resize(ScreenUtils.dp2px(165),ScreenUtils.dp2px(165))
                .placeholder(R.mipmap.defaults)
                .error(R.mipmap.defaults)
                .transform(new PicassoRoundTransform()).into(ivNewGoods);
        tvTitle.setText(productsBeanX.getSh_name());
        tvGoodsSubname.setText(productsBeanX.getSh_subname());
        if (TextUtils.isEmpty(productsBeanX.getSh_description())) {
            tvGoodsDesc.setVisibility(View.GONE);
        }else {
            tvGoodsDesc.setText(productsBeanX.getSh_description());
        }
        tvLinePrice.setText("¥" + productsBeanX.getSh_line_price());
        // setPaintFlags replaces every flag, leaving only strikethrough and anti-aliasing on the
        // original price.
        tvLinePrice.setPaintFlags( Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        tvPromotionPrice.setText("¥" + productsBeanX.getSh_show_price());
        // The view is added to the container and also returned as the page key, which
        // isViewFromObject matches by identity.
        container.addView(itemView);

        itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            // The clicked product's id goes to GoodsDetailActivity under the "id" key.
            bundle.putString("id", productsBeanX.getSh_id());
            intent.putExtras(bundle);
            context.startActivity(intent);
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem returned as the key.
        container.removeView((View) object);
    }

    /**
     * Goes through the overridden notifyDataSetChanged, so every current page is rebuilt with the
     * new list.
     */
    public void setList(List<RecommendPagerBean.DataBean.ShNewProductBean.ShProductsBeanX> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
