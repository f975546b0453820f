/*
 * Shows promoted products in item_spread rows, with image, name, subtitle, price and a commission
 * line. Tapping the content opens GoodsDetailActivity with the product id. Tapping the share icon
 * builds a ShareDialog, logs an analytics event and shows it. The type given to the constructor
 * decides iv_delete: "sh" hides it, and any other value, including null, registers its clicks for
 * the owner's item-child listener.
 */
package com.dralabex.shihanbainian.modules.partner.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ShareDialog;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.partner.bean.ShSpreadBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

public class ShSpreadAdapter extends BaseQuickAdapter<ShSpreadBean.DataBean.ShItemsBean, BaseViewHolder> {

    /**
     * Set once in the constructor and read on every bind, so all rows take the same delete branch.
     */
    private String type;

    public ShSpreadAdapter(String type) {
        super(R.layout.item_spread);
        this.type = type;
    }


    /**
     * Holds only the most recently opened dialog; each share tap replaces it.
     */
    ShareDialog shareDialog;

    @Override
    protected void convert(BaseViewHolder helper, ShSpreadBean.DataBean.ShItemsBean item) {

        App.picasso.load(item.getSh_image())
                .resize(ScreenUtils.dp2px(100), ScreenUtils.dp2px(100))
                .into((ImageView) helper.getView(R.id.iv_product_pic));

        helper.setText(R.id.tv_product_name, item.getSh_name());
        helper.setText(R.id.tv_sub_title,item.getSh_subname());
        helper.setText(R.id.tv_price, "¥" + item.getSh_show_price());


        helper.setText(R.id.tv_commission, "赚" + item.getSh_partner_commission());

        LinearLayout llContent = helper.getView(R.id.ll_content);
        ImageView ivShare = helper.getView(R.id.iv_share);
        // Set again on every bind, so a recycled row shares the product it currently shows, with
        // an empty goods id.
        ivShare.setOnClickListener(v -> {
            share(item.getSh_name(),item.getSh_subname(),item.getSh_share_url(),item.getSh_image(),item.getSh_partner_commission(),"");
        });

        // Opens details with the product id under the "id" bundle key.
        llContent.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getSh_id());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });

        // "sh".equals also covers a null type, which falls into the else branch. Only the "sh"
        // branch changes visibility; the else branch leaves iv_delete as the layout declares it.
        if ("sh".equals(type)) {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        } else {
            helper.addOnClickListener(R.id.iv_delete);
        }


    }

    /**
     * lh carries the commission and goods_id arrives empty from the share listener.
     */
    private void share(String title, String content, String url, String featured_img,String lh,String goods_id) {
        shareDialog = new ShareDialog(mContext, url, featured_img, title, content);
        shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener());

        // Logged on each share tap, before the dialog is shown.
        MobclickAgent.onEvent(mContext, "click_commodity_share");
        shareDialog.show();
        shareDialog.setConmission(lh,goods_id);
    }
}
