/*
 * Shows product cards in a recycler list, each with a brand logo, prices, a commission or
 * user-price block and a swipeable image pager. The caller must supply section titles and
 * subtitles before binding. The first row shows heading 0. The row where sh_type changes from "1"
 * to "2" shows heading 1. Tapping a brand logo opens the brand's shop. Each bind gives the row's
 * image pager a new adapter and replaces its page listener.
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

import java.util.List;

public class AwesomeGoodRecyclerAdapter extends BaseQuickAdapter<GoodProduct.DataBean.ShItemsBean, BaseViewHolder> {
    public AwesomeGoodRecyclerAdapter() {
        super(R.layout.view_awesome_goods_item);
    }

    /**
     * Index 0 holds the heading above the first row. Index 1 holds the heading at the change from
     * type 1 to type 2, so that change needs two entries.
     */
    List<String> titles;
    List<String> subtitles;
    public void setTitles(List<String> titles){
        this.titles = titles;
    }
    public void setSubtitles(List<String> subtitles){
        this.subtitles = subtitles;
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodProduct.DataBean.ShItemsBean item) {
        // Loads the logo as a 60dp image with a circular border. When it is empty, it cancels the
        // load and clears the image so a recycled holder shows no earlier logo.
        if (!TextUtils.isEmpty(item.getSh_brand_logo())) {
            App.picasso.load(item.getSh_brand_logo())
                    .resize(ScreenUtils.dp2px(60),ScreenUtils.dp2px(60))
                    .transform(new CircleBorderTransform(1,R.color.bg_gray))
                    .into((ImageView) helper.getView(R.id.iv_brand_logo));
        } else {
            App.picasso.cancelRequest((ImageView) helper.getView(R.id.iv_brand_logo));
            ((ImageView) helper.getView(R.id.iv_brand_logo)).setImageDrawable(null);
        }

        // The listener is set again on every bind, so it always uses the brand id of the item
        // currently bound.
        helper.getView(R.id.iv_brand_logo).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ShopActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("brand_id",item.getSh_brand_id());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

        View divider = helper.getView(R.id.v_divide);
        LinearLayout titleLayout = helper.getView(R.id.ll_title);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvSubTitle = helper.getView(R.id.tv_sub_title);

        LinearLayout llUser = helper.getView(R.id.ll_user);
        LinearLayout llCommission = helper.getView(R.id.ll_commission);
        TextView tvPriceN = helper.getView(R.id.tv_price_n);
        TextView tvCommission = helper.getView(R.id.tv_commission);
        // The user block shows only when the commission is non-empty and parses to zero. "0" or
        // "0.00" show the user block. "" or "5" show the commission block with the show price and
        // the text "赚5".
        if (!TextUtils.isEmpty(item.getSh_product().getSh_partner_commission()) && 0 == Double.valueOf(item.getSh_product().getSh_partner_commission()) ) {
            llCommission.setVisibility(View.GONE);
            llUser.setVisibility(View.VISIBLE);
        }else {
            llCommission.setVisibility(View.VISIBLE);
            llUser.setVisibility(View.GONE);
            tvPriceN.setText("¥" + item.getSh_product().getSh_show_price());
            tvCommission.setText("赚" + item.getSh_product().getSh_partner_commission());
        }

        // For sh_type values 1, 1, 2, 2, heading 0 appears at position 0 with no divider, and
        // heading 1 appears at position 2 with a divider. All other rows hide both.
        if (helper.getLayoutPosition() == 0) {
            titleLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
            tvTitle.setText(titles.get(0));
            tvSubTitle.setText(subtitles.get(0));
        }else if ("1".equals(mData.get(helper.getLayoutPosition() - 1).getSh_type()) && "2".equals(mData.get(helper.getLayoutPosition()).getSh_type())){
            titleLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            tvTitle.setText(titles.get(1));
            tvSubTitle.setText(subtitles.get(1));
        }else {
            titleLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        ((TextView) helper.getView(R.id.tv_goods_title)).setText(item.getSh_name());
        ((TextView) helper.getView(R.id.tv_goods_desc)).setText(item.getSh_subname());
        helper.setText(R.id.tv_show_price,"¥" + item.getSh_product().getSh_show_price());
        helper.setText(R.id.tv_line_price,"¥" + item.getSh_product().getSh_line_price());
        // OR-ing the flag adds strikethrough to the original price and keeps the paint's other
        // flags.
        Paint linePricePaint = ((TextView)helper.getView(R.id.tv_line_price)).getPaint();
        linePricePaint.setFlags(linePricePaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_brand_name,item.getSh_brand_name());
        helper.setText(R.id.tv_start,item.getSh_brand_create_time());
        // The indicator starts at the first image. The page listener below updates it on swipes.
        helper.setText(R.id.tv_indicator,"1/" + item.getSh_image().size());

        WrapContentHeightViewPager vp = helper.getView(R.id.awesomeGoodsViewpager);
        vp.setAdapter(new GoodProductImagePagerAdapter(mContext,item.getSh_image(),item));
        // A recycled view still holds the listener from its last bind. Clearing it first means
        // only the current item updates the indicator.
        vp.clearOnPageChangeListeners();
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so position 2 of 5 images shows "3/5".
                helper.setText(R.id.tv_indicator,(position + 1) + "/" + item.getSh_image().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
