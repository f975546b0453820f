/*
 * Binds recommended goods to view_awesome_goods_item rows: a circular brand logo that opens the
 * brand's shop, title and subtitle, a show price and a struck-through line price, the brand name
 * and start value, and a paged image gallery with a position indicator. The partner commission
 * decides whether the commission block or the user block shows. On each bind the row's pager gets
 * a fresh image adapter and a new page listener. The current listener is kept in the pager's tag,
 * so a recycled row never keeps a listener bound to an earlier item.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.adapters;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.GoodProduct;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.CircleBorderTransform;
import com.dralabex.shihanbainian.widget.WrapContentHeightViewPager;

/**
 * Single-layout quick adapter. The library calls convert with the row's holder and item on each
 * bind, so each view must be set on every branch to clear values left in a recycled row.
 */
public class RecommendRecyclerAdapter extends BaseQuickAdapter<GoodProduct.DataBean.ShItemsBean, BaseViewHolder> {
    public RecommendRecyclerAdapter() {
        super(R.layout.view_awesome_goods_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodProduct.DataBean.ShItemsBean item) {
        if (!TextUtils.isEmpty(item.getSh_brand_logo())) {
            // The logo is resized to 60dp square before the circular border transform, so the
            // transform works on the reduced bitmap.
            App.picasso.load(item.getSh_brand_logo()).resize(ScreenUtils.dp2px(60), ScreenUtils.dp2px(60)).transform(new CircleBorderTransform(1, R.color.bg_gray)).into((ImageView) helper.getView(R.id.iv_brand_logo));

        } else {
            // Cancelling first stops a load still pending for the row's previous item from filling
            // this view after it has been cleared.
            App.picasso.cancelRequest((ImageView) helper.getView(R.id.iv_brand_logo));
            ((ImageView) helper.getView(R.id.iv_brand_logo)).setImageDrawable(null);
        }
        // The listener is replaced on each bind, so a tap reads the current item's brand id, which
        // ShopActivity receives under "brand_id".
        helper.getView(R.id.iv_brand_logo).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ShopActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("brand_id", item.getSh_brand_id());
            intent.putExtras(bundle);
            mContext.startActivity(intent);

        });
        LinearLayout ll_user = helper.getView(R.id.ll_user);
        LinearLayout ll_commission = helper.getView(R.id.ll_commission);
        TextView tv_priceN = helper.getView(R.id.tv_price_n);
        TextView tv_commission = helper.getView(R.id.tv_commission);
        // Only a non-empty commission that parses to zero, such as "0" or "0.00", shows the user
        // block. An empty commission falls to the else branch and shows the commission block with
        // just the 赚 prefix. A non-empty value must be numeric, because Double.valueOf throws on
        // anything else.
        if (!TextUtils.isEmpty(item.getSh_product().getSh_partner_commission()) && 0.0 == Double.valueOf(item.getSh_product().getSh_partner_commission())) {
            ll_commission.setVisibility(View.GONE);
            ll_user.setVisibility(View.VISIBLE);
        } else {
            ll_commission.setVisibility(View.VISIBLE);
            ll_user.setVisibility(View.GONE);
            // The show price is written twice: here for the commission block, and again below in
            // tv_show_price.
            tv_priceN.setText("¥" + item.getSh_product().getSh_show_price());
            tv_commission.setText("赚" + item.getSh_product().getSh_partner_commission());
        }
        ((TextView) helper.getView(R.id.tv_goods_title)).setText(item.getSh_name());
        ((TextView) helper.getView(R.id.tv_goods_desc)).setText(item.getSh_subname());
        helper.setText(R.id.tv_show_price, "¥" + item.getSh_product().getSh_show_price());
        helper.setText(R.id.tv_line_price, "¥" + item.getSh_product().getSh_line_price());
        TextView tvLinePrice = helper.getView(R.id.tv_line_price);
        // Paint flags persist on a recycled view. OR-ing in the strike-through bit changes nothing
        // if it is already set, so repeated binds keep the line price struck through and leave the
        // other flags alone.
        tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_brand_name, item.getSh_brand_name());
        helper.setText(R.id.tv_start, item.getSh_brand_create_time());
        WrapContentHeightViewPager viewPager = helper.getView(R.id.awesomeGoodsViewpager);
        // A new pager adapter on each bind returns the gallery to page 0, which is why the
        // indicator is reset to "1/n" next; with three images it reads "1/3". sh_image must be
        // non-null, since its size is read here.
        viewPager.setAdapter(new GoodProductImagePagerAdapter(mContext, item.getSh_image(), item));
        helper.setText(R.id.tv_indicator, "1/" + String.valueOf(item.getSh_image().size()));
        // The tag, keyed by the pager's own id, holds the listener added on the last bind.
        // Removing it first keeps a recycled pager from collecting listeners that would write
        // another item's count into this row's indicator.
        Object oldListener = viewPager.getTag(R.id.awesomeGoodsViewpager);
        if (oldListener instanceof ViewPager.OnPageChangeListener) {
            viewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) oldListener);
        }
        ViewPager.OnPageChangeListener pageListener = new
                                                                                                                   ViewPager.OnPageChangeListener() {
                                                                                                                       @Override
                                                                                                                       public void onPageScrolled(int
                                                                                                                                                          position, float
                                                                                                                                                          positionOffset, int
                                                                                                                                                          positionOffsetPixels) {
                                                                                                                       }

                                                                                                                       @Override
                                                                                                                       public void onPageSelected(int position) {
                                                                                                                           // Turns the zero-based page into a one-based label:
                                                                                                                           // selecting position 2 of three images shows "3/3".
                                                                                                                           helper.setText(R.id.tv_indicator, String.valueOf(position + 1) + "/" + String.valueOf(item.getSh_image().size()));
                                                                                                                       }

                                                                                                                       @Override
                                                                                                                       public void onPageScrollStateChanged(int state) {
                                                                                                                       }
                                                                                                                   };
        // The listener is stored before it is added, so the tag always matches the one listener
        // attached and can be removed on the next bind.
        viewPager.setTag(R.id.awesomeGoodsViewpager, pageListener);
        viewPager.addOnPageChangeListener(pageListener);
    }


}
