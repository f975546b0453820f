/*
 * Binds one recommended product into an item_search_good row: image, names, price, a
 * struck-through original price, either a user block or a commission block, and an optional label
 * icon placed on the image. Prices arrive as strings and are parsed as doubles, both to compare
 * the two prices and to test the commission against zero. The label icon's size comes from its
 * string width and height, and its corner comes from sh_location. Because rows are recycled, the
 * icon's layout params are reset to the margins first read from the layout before each placement.
 */
package com.dralabex.shihanbainian.modules.gift.adapter;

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
import com.dralabex.shihanbainian.modules.gift.bean.GiftSceneBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;

//场景礼物列表
public class SceneListAdapter extends BaseQuickAdapter<GiftSceneBean.DataBean.ShRemProductBean,BaseViewHolder> {
    public SceneListAdapter() {
        super(R.layout.item_search_good);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GiftSceneBean.DataBean.ShRemProductBean item) {
        ImageView iv_goods= baseViewHolder.getView(R.id.iv_goods);
        // The default mipmap is shown while the image loads and if the load fails.
        App.picasso.load(item.getSh_image()).resize(ScreenUtils.dp2px(180),ScreenUtils.dp2px(180)).placeholder(R.mipmap.defaults).error(R.mipmap.defaults).into(iv_goods);
        baseViewHolder.setText(R.id.tv_sub_title,item.getSh_subname());
        baseViewHolder.setText(R.id.tv_title,item.getSh_name());
        baseViewHolder.setText(R.id.tv_price,"¥"+item.getSh_show_price());
        // The old price is hidden when it is empty or numerically equal to the shown price, so
        // "99" and "99.0" count as equal. INVISIBLE keeps its space in the row.
        if (TextUtils.isEmpty(item.getSh_line_price()) || Double.valueOf(item.getSh_line_price()).doubleValue()==Double.valueOf(item.getSh_show_price()).doubleValue()){
            baseViewHolder.getView(R.id.tv_price_older).setVisibility(View.INVISIBLE);
        }else {
            baseViewHolder.getView(R.id.tv_price_older).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_price_older,"¥"+item.getSh_line_price());
        }
        ((TextView)baseViewHolder.getView(R.id.tv_price_older)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ImageView iv_activity=baseViewHolder.getView(R.id.iv_activity);
        LinearLayout ll_user = baseViewHolder.getView(R.id.ll_user);
        LinearLayout ll_billing=baseViewHolder.getView(R.id.ll_billing);
        TextView tv_billing_price=baseViewHolder.getView(R.id.tv_billing_price);
        TextView tv_commission=baseViewHolder.getView(R.id.tv_commission);
        // A commission of exactly zero shows the user block. Any other value shows the billing
        // block with the price and the commission text.
        if (0d == Double.valueOf(item.getSh_partner_commission())) {
            ll_user.setVisibility(View.VISIBLE);
            ll_billing.setVisibility(View.GONE);
        } else {
            tv_billing_price.setText("¥"+item.getSh_show_price());
            tv_commission.setText("赚"+item.getSh_partner_commission());
            ll_user.setVisibility(View.GONE);
            ll_billing.setVisibility(View.VISIBLE);
        }
        ImageView iv_shouqing_1=baseViewHolder.getView(R.id.iv_shouqing_1);
        ImageView iv_shouqing=baseViewHolder.getView(R.id.iv_shouqing);
        // The icon is placed only when both its height and width strings are non-empty; otherwise
        // it is hidden.
        if (item.getSh_label()!=null&&!TextUtils.isEmpty(item.getSh_label().getSh_icon_height())&&!TextUtils.isEmpty(item.getSh_label().getSh_icon_width())){
            App.picasso.load(item.getSh_label().getSh_icon()).fit().into(iv_activity);
            iv_activity.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) iv_activity.getLayoutParams();
            // The given sizes are halved before dp conversion with integer division, so a height
            // of "60" gives 30 dp and "61" also gives 30 dp.
            layoutParams.height=ScreenUtils.dp2px(Integer.valueOf(item.getSh_label().getSh_icon_height())/2);
            layoutParams.width=ScreenUtils.dp2px(Integer.valueOf(item.getSh_label().getSh_icon_width())/2);
            // The layout's own margins are stored on the view under the iv_activity key on the
            // first bind. Later binds restore them after a bottom placement has overwritten them.
            int[] baseMargins = (int[]) iv_activity.getTag(R.id.iv_activity);
            if (baseMargins == null) {
                baseMargins = new int[]{layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin};
                iv_activity.setTag(R.id.iv_activity, baseMargins);
            }
            layoutParams.setMargins(baseMargins[0], baseMargins[1], baseMargins[2], baseMargins[3]);
            // Alignment rules from an earlier bind of this recycled view are removed before the
            // new corner is applied.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            // Top corners keep the base margins. Bottom corners align to the image's bottom edge
            // with a 7 dp inset. Any other location keeps the base margins with no alignment rule.
            switch (item.getSh_label().getSh_location()){
                case "left_top":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;
                case "right_top":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
                case "left_bottom":
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.iv_goods);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.setMargins(ScreenUtils.dp2px(7),0,0, ScreenUtils.dp2px(7));
                    break;
                case "right_bottom":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.iv_goods);
                    layoutParams.setMargins(0,0,ScreenUtils.dp2px(7), ScreenUtils.dp2px(7));
                    break;
            }
            iv_activity.setLayoutParams(layoutParams);
        }else {
            iv_activity.setVisibility(View.GONE);
        }
    }
}
