/*
 * Shows promoted products in item_spread rows, with image, name, subtitle, price and a commission
 * line. Tapping the content opens GoodsDetailActivity with the product id under "id". Tapping the
 * share icon builds a ShareDialog for that product, logs an analytics event and shows the dialog.
 * Clicks on iv_delete are only registered here and reach whatever item-child listener the owner
 * sets on the adapter.
 */
package com.dralabex.shihanbainian.modules.partner.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ShareDialog;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.partner.bean.MySpreadBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

public class MySpreadAdapter extends BaseQuickAdapter<MySpreadBean.DataBean.ShItemsBean, BaseViewHolder> {
    public MySpreadAdapter() {
        super(R.layout.item_spread);
    }

    /**
     * Holds only the most recently opened dialog; each share tap replaces it with a new instance.
     */
    ShareDialog shareDialog;

    @Override
    protected void convert(BaseViewHolder helper, MySpreadBean.DataBean.ShItemsBean item) {

        App.picasso.load(item.getSh_image())
                .resize(ScreenUtils.dp2px(100), ScreenUtils.dp2px(100))
                .into((ImageView) helper.getView(R.id.iv_product_pic));

        helper.setText(R.id.tv_product_name, item.getSh_name());
        helper.setText(R.id.tv_sub_title,item.getSh_subname());
        helper.setText(R.id.tv_price, "¥" + item.getSh_show_price());


        // The commission is shown as received, after a fixed word, with no number formatting.
        helper.setText(R.id.tv_commission, "赚" + item.getSh_partner_commission());

        LinearLayout llContent = helper.getView(R.id.ll_content);
        ImageView ivShare = helper.getView(R.id.iv_share);

        // Both listeners are replaced on every bind, so a recycled row always acts on the item it
        // currently shows.
        llContent.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getSh_id());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
        ivShare.setOnClickListener(v -> {
            // The commission is passed as lh and goods_id is always empty from this call.
            share(item.getSh_name(),item.getSh_subname(),item.getSh_share_url(),item.getSh_image(),item.getSh_partner_commission(),"");
        });

        // Registering the id makes the adapter forward iv_delete clicks to its
        // OnItemChildClickListener along with the position.
        helper.addOnClickListener(R.id.iv_delete);


    }
    private void share(String title, String content, String url, String featured_img,String lh,String goods_id) {
        shareDialog = new ShareDialog(mContext, url, featured_img, title, content);
        shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener());

        // The event is logged on every share tap, before the dialog is shown.
        MobclickAgent.onEvent(mContext, "click_commodity_share");
        shareDialog.show();
        // The commission and goods id are handed to the dialog only after show() has been called.
        shareDialog.setConmission(lh,goods_id);
    }
}
