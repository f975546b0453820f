/*
 * Binds one product to each row of a BaseQuickAdapter list. For each row, convert loads the image
 * through the shared App.picasso instance and fills in the name and prices. It then toggles the
 * struck-through line price, the sold-out and new badges and the commission row. Rows are
 * recycled, so every toggle sets its view in both branches; otherwise a row would keep a badge or
 * price left over from an earlier product.
 */
package com.dralabex.shihanbainian.modules.personal.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.personal.beans.GoodsBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.utils.cookie.StringUtils;

public class GoodsCollectAdapter extends BaseQuickAdapter<GoodsBean.DataBean.ShProductsBean, BaseViewHolder> {

    public GoodsCollectAdapter() {
        super(R.layout.item_search_good);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean.DataBean.ShProductsBean item) {
        // The image is resized to a 100dp square before it is shown. The defaults mipmap appears
        // while the image loads and also if loading fails.
        App.picasso.load(item.getSh_image()).resize(ScreenUtils.dp2px(100),ScreenUtils.dp2px(100))
                .placeholder(R.mipmap.defaults).error(R.mipmap.defaults).into((ImageView) holder.getView(R.id.iv_goods));
        holder.setText(R.id.tv_sub_title, item.getSh_subname());
        holder.setText(R.id.tv_title, item.getSh_name());
        holder.setText(R.id.tv_new_price,"¥"+item.getSh_show_price());
        // The line price is hidden when it is empty or numerically equal to the show price. For
        // example, "99.00" against "99" hides it, while "129" against "99" shows "¥129". A
        // non-numeric value in either price makes Double.valueOf throw. INVISIBLE keeps the view's
        // space in the layout.
        if(TextUtils.isEmpty(item.getSh_line_price())||Double.valueOf(item.getSh_line_price()).doubleValue()==Double.valueOf(item.getSh_show_price()).doubleValue()){
            holder.getView(R.id.tv_price_older).setVisibility(View.INVISIBLE);
        }else {
            holder.getView(R.id.tv_price_older).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_price_older,"¥"+item.getSh_line_price());
        }
        // commission row is shown only when the product carries a partner commission
        LinearLayout ll_user = holder.getView(R.id.ll_user);
        LinearLayout ll_commission = holder.getView(R.id.ll_commission);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_commission = holder.getView(R.id.tv_commission);
        ImageView iv_new = holder.getView(R.id.iv_new);
        ImageView iv_shouqing = holder.getView(R.id.iv_shouqing);
        // The stock string must parse as an integer, and only 0 shows the sold-out badge.
        if(Integer.valueOf(item.getSh_stock())==0){
            iv_shouqing.setVisibility(View.VISIBLE);
        }else {
            iv_shouqing.setVisibility(View.GONE);
        }
    // Only the exact string "1" shows the badge, and a null value simply hides it.
    if("1".equals(item.getSh_is_new())){
        iv_new.setVisibility(View.VISIBLE);
    }else {
        iv_new.setVisibility(View.GONE);
    }



        // A commission of "0.00" parses to 0.0 and keeps the plain row. A commission of "5.5"
        // swaps in the commission row, showing the show price and 赚 followed by keep2num's output.
        if(0==Double.valueOf(item.getSh_partner_commission())){
            ll_user.setVisibility(View.VISIBLE);
            ll_commission.setVisibility(View.GONE);
        }else {
            tv_price.setText("¥"+item.getSh_show_price());
            tv_commission.setText("赚"+ StringUtils.keep2num(item.getSh_partner_commission()));
            ll_user.setVisibility(View.GONE);
            ll_commission.setVisibility(View.VISIBLE);
        }
        TextView tv_price_older=holder.getView(R.id.tv_price_older);

        // setPaintFlags replaces all existing flags, so strike-through and anti-aliasing are the
        // only ones left on this view.
        tv_price_older.setPaintFlags(Paint. STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);


    }


}
