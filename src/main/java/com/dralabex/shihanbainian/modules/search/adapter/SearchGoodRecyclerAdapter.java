/*
 * Binds each product search result to a grid cell: image, titles, price, an optional
 * struck-through line price, either a plain price block or a partner commission block, stock,
 * new-item markers, and an optional label icon. Because cells are recycled, every branch sets
 * visibility or layout rules both ways so a cell never keeps state from a previous product. Price,
 * commission, stock and icon sizes arrive as strings and are parsed on each bind.
 */
package com.dralabex.shihanbainian.modules.search.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.search.SearchGoodBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;

public class SearchGoodRecyclerAdapter extends BaseQuickAdapter<SearchGoodBean.DataBean.ShProductsBean, BaseViewHolder> {
    public SearchGoodRecyclerAdapter() {
        super(R.layout.item_search_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodBean.DataBean.ShProductsBean item) {
        // Image is resized to a 180dp square, with the default picture shown while loading and on
        // error.
        App.picasso.load(item.getSh_image())
                .resize(ScreenUtils.dp2px(180), ScreenUtils.dp2px(180))
                .placeholder(R.mipmap.defaults).error(R.mipmap.defaults)
                .into((ImageView) helper.getView(R.id.iv_goods));

        helper.setText(R.id.tv_sub_title, item.getSh_subname());
        helper.setText(R.id.tv_title, item.getSh_name());
        helper.setText(2131756097, "¥" + item.getSh_show_price());
        // The line price appears only when present and numerically different from the shown price:
        // "129" against "99" shows it, "99.00" against "99" hides it. Text that is not a number
        // throws here. The strike-through paint flag is applied on every bind either way.
        if (!TextUtils.isEmpty(item.getSh_line_price()) && Double.valueOf(item.getSh_line_price()).doubleValue() != Double.valueOf(item.getSh_show_price()).doubleValue()) {
            Log.i(TAG, "convert: visible");
            helper.getView(R.id.tv_price_older).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price_older, "¥" + item.getSh_line_price());

        } else {
            Log.i(TAG, "convert: invisible");
            helper.getView(R.id.tv_price_older).setVisibility(View.INVISIBLE);
        }
        ((TextView) helper.getView(R.id.tv_price_older)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);
        ImageView ivActivity = helper.getView(R.id.iv_activity);
        ImageView newIv = helper.getView(R.id.iv_new);
        ImageView shouqingIv = helper.getView(R.id.iv_shouqing);

        LinearLayout llUser = helper.getView(R.id.ll_user);
        LinearLayout llCommission = helper.getView(R.id.ll_commission);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvCommission = helper.getView(R.id.tv_commission);

        // A commission of zero shows the ordinary price block; any other value shows the price
        // again beside the commission prefixed with "赚".
        if (0 == Double.valueOf(item.getSh_partner_commission())) {
            llUser.setVisibility(View.VISIBLE);
            llCommission.setVisibility(View.GONE);
        } else {
            tvPrice.setText("¥" + item.getSh_show_price());
            tvCommission.setText("赚" + item.getSh_partner_commission());
            llUser.setVisibility(View.GONE);
            llCommission.setVisibility(View.VISIBLE);
        }
        
        // A stock of zero or less shows the shouqingIv overlay.
        if (Integer.valueOf(item.getSh_stock()) <= 0) {
            shouqingIv.setVisibility(View.VISIBLE);
        } else {
            shouqingIv.setVisibility(View.GONE);
        }
        // Only the exact string "1" counts as new.
        if ("1".equals(item.getSh_is_new())) {
            newIv.setVisibility(View.VISIBLE);
        } else {
            newIv.setVisibility(View.GONE);
        }
        // The label icon is shown only when both its height and width strings are present.
        if (item.getSh_label() != null && !TextUtils.isEmpty(item.getSh_label().getSh_icon_height()) && !TextUtils.isEmpty(item.getSh_label().getSh_icon_width())) {
            App.picasso.load(item.getSh_label().getSh_icon()).fit().into(ivActivity);
            ivActivity.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivActivity.getLayoutParams();
            // Sizes are halved before conversion using integer division, so a height of "45"
            // becomes 22dp.
            layoutParams.height = ScreenUtils.dp2px(Integer.valueOf(item.getSh_label().getSh_icon_height()) / 2);
            layoutParams.width = ScreenUtils.dp2px(Integer.valueOf(item.getSh_label().getSh_icon_width()) / 2);
            // Passing 0 removes these rules and margins left from the cell's previous product
            // before the new position is applied.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            layoutParams.setMargins(0, 0, 0, 0);
            // A location other than the four listed leaves the icon with no alignment rules and
            // zero margins.
            switch (item.getSh_label().getSh_location()) {
                case "left_top":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;
                case "right_top":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
                case "left_bottom":
                    // Bottom positions align with the goods image's bottom edge and sit 7dp in
                    // from the corner.
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.setMargins(ScreenUtils.dp2px(7), 0, 0, ScreenUtils.dp2px(7));
                    break;
                case "right_bottom":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                    layoutParams.setMargins(0, 0, ScreenUtils.dp2px(7), ScreenUtils.dp2px(7));
                    break;
            }
            ivActivity.setLayoutParams(layoutParams);
        } else {
            // Without a complete label the icon is hidden.
            ivActivity.setVisibility(View.GONE);
        }
    }
}
