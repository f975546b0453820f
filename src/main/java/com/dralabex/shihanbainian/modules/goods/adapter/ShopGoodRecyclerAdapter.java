/*
 * Binds one product card in a shop's goods grid: image, names, current price, an optional
 * struck-through list price, a partner commission layout, sold-out and new badges, and a
 * promotional label icon whose size and corner come from the data. Because rows are recycled,
 * every badge and layout branch sets visibility in both directions, and the label's layout rules
 * are reset on each bind. Prices, stock and commission arrive as strings and are parsed as numbers
 * here.
 */
package com.dralabex.shihanbainian.modules.goods.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.goods.beans.ShopBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;

public class ShopGoodRecyclerAdapter extends BaseQuickAdapter<ShopBean.DataBean.ShProductsBean, BaseViewHolder> {
    public ShopGoodRecyclerAdapter() {
        super(R.layout.item_search_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.DataBean.ShProductsBean item) {

        ImageView imageView = helper.getView(R.id.iv_goods);

        App.picasso.load(item.getSh_image()).resize(ScreenUtils.dp2px(180), ScreenUtils.dp2px(180)).placeholder(R.mipmap.defaults)
                .error(R.mipmap.defaults).into(imageView);
        helper.setText(R.id.tv_sub_title, item.getSh_subname());
        helper.setText(R.id.tv_title, item.getSh_name());
        helper.setText(R.id.tv_price, "¥" + item.getSh_show_price());
        // The old price appears only when it is present and numerically different from the shown
        // price, so "99.00" against "99" stays hidden. INVISIBLE keeps its space in the layout.
        if (!TextUtils.isEmpty(item.getSh_line_price()) && Double.valueOf(item.getSh_line_price()).doubleValue() != Double.valueOf(item.getSh_show_price()).doubleValue()) {
            helper.getView(R.id.tv_price_older).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price_older, "¥" + item.getSh_line_price());
        } else {
            helper.getView(R.id.tv_price_older).setVisibility(View.INVISIBLE);
        }
        ((TextView) helper.getView(R.id.tv_price_older)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ImageView img_ac = (ImageView) helper.getView(R.id.iv_activity);
        LinearLayout ll_user = (LinearLayout) helper.getView(R.id.ll_user);
        LinearLayout ll_partner = (LinearLayout) helper.getView(R.id.ll_partner);
        TextView tv_consumer = (TextView) helper.getView(R.id.tv_consumer);
        TextView tv_commission = (TextView) helper.getView(R.id.tv_commission);
        // A zero commission shows the plain price row. Any other value shows the partner row, with
        // the price and the commission prefixed by 赚.
        if (0 == Double.valueOf(item.getSh_partner_commission())){
            ll_user.setVisibility(View.VISIBLE);
            ll_partner.setVisibility(View.GONE);
        }else {
            tv_consumer.setText("¥" + item.getSh_show_price());
            tv_commission.setText("赚" + item.getSh_partner_commission());
            ll_user.setVisibility(View.GONE);
            ll_partner.setVisibility(View.VISIBLE);
        }

        ImageView iv_new = helper.getView(R.id.iv_new);
        ImageView iv_sh_out_of_stock = helper.getView(R.id.iv_shouqing);
        // Zero or negative stock shows the sold-out badge.
        if (Integer.valueOf(item.getSh_stock()) <= 0) {
            iv_sh_out_of_stock.setVisibility(View.VISIBLE);
        }else {
            iv_sh_out_of_stock.setVisibility(View.GONE);
        }
        // Only the exact string "1" marks a product as new.
        if("1".equals(item.getSh_is_new())){
            iv_new.setVisibility(View.VISIBLE);
        }else{
            iv_new.setVisibility(View.GONE);
        }

        // The label is hidden when it is absent or when either icon dimension is empty, since both
        // are needed to size it.
        if (item.getSh_label() == null || TextUtils.isEmpty(item.getSh_label().getSh_icon_height())
                || TextUtils.isEmpty(item.getSh_label().getSh_icon_width())) {
            img_ac.setVisibility(View.GONE);
        } else {
            App.picasso.load(item.getSh_label().getSh_icon()).fit().into(img_ac);
            img_ac.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_ac.getLayoutParams();
            // Icon dimensions are halved with integer division before conversion to pixels: a
            // height of "61" becomes dp2px(30).
            layoutParams.height = ScreenUtils.dp2px(Integer.valueOf(item.getSh_label().getSh_icon_height()) / 2);
            layoutParams.width = ScreenUtils.dp2px(Integer.valueOf(item.getSh_label().getSh_icon_width()) / 2);
            // Rules and margins from an earlier bind are cleared first; an unknown location then
            // adds no rule.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            layoutParams.setMargins(0, 0, 0, 0);
            // left_top and right_top rely on the parent's top edge. The two bottom locations align
            // to the goods image's bottom edge and inset the icon 7dp from the side and bottom.
            switch (item.getSh_label().getSh_location()) {
                case "left_top":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;
                case "right_top":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
                case "left_bottom":
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.setMargins(ScreenUtils.dp2px(7),0,0,ScreenUtils.dp2px(7));
                    break;
                case "right_bottom":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                    layoutParams.setMargins(0,0,ScreenUtils.dp2px(7),ScreenUtils.dp2px(7));
                    break;
            }
            img_ac.setLayoutParams(layoutParams);
        }
    }
}
