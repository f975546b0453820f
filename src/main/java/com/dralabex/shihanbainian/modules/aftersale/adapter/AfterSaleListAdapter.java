/*
 * Fills each row of an after-sale list from one list entry. It shows the refund number, the status
 * label, and the refund type as text plus an icon. When a product is attached it also shows the
 * product image, name, ordered quantity, refund amount and spec line. Clicks are reported to the
 * adapter's host through registered child view ids.
 */
package com.dralabex.shihanbainian.modules.aftersale.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.aftersale.bean.AfterSaleListBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;

import java.util.List;

public class AfterSaleListAdapter extends BaseQuickAdapter<AfterSaleListBean.DataBean.ShItemsBean, BaseViewHolder> {
    public AfterSaleListAdapter() {
        super(R.layout.item_aftersale_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleListBean.DataBean.ShItemsBean item) {
        helper.setText(R.id.tv_order_no, "售后单号：" + item.getSh_refund_no());
        helper.setText(R.id.tv_status, item.getSh_status_label());
        ImageView iv_return = helper.getView(R.id.iv_return);
        ImageView iv_good = helper.getView(R.id.iv_good);
        // Only types "1" and "0" set the type text and icon. Any other value, null included,
        // matches neither branch, so neither view is touched here.
        if ("1".equals(item.getSh_refund_type())) {
            helper.setText(R.id.tv_return_type, "退货退款");
            iv_return.setImageResource(R.mipmap.tuihuo1_shouhou);
        } else if ("0".equals(item.getSh_refund_type())) {
            helper.setText(R.id.tv_return_type, "仅退款");
            iv_return.setImageResource(R.mipmap.tuikuan1_shouhou);
        }
        if (item.getSh_product() != null) {
            AfterSaleListBean.DataBean.ShItemsBean.ShProductBean sh_product = item.getSh_product();
            // The image is resized to a 90dp square, converted to pixels by ScreenUtils.dp2px,
            // before Picasso puts it into the view.
            App.picasso.load(sh_product.getSh_image()).resize(ScreenUtils.dp2px(90), ScreenUtils.dp2px(90)).into(iv_good);
            helper.setText(R.id.tv_title, sh_product.getSh_name());
            String sku = "";
            List<AfterSaleListBean.DataBean.ShItemsBean.ShProductBean.ShPropertyBean> properties = sh_product.getSh_property();
            // Each property's alias name is wrapped in quotes and joined with no separator, e.g.
            // aliases Red and XL give “Red”“XL”. The list is iterated directly, so getSh_property
            // must not return null for a row that has a product.
            for (AfterSaleListBean.DataBean.ShItemsBean.ShProductBean.ShPropertyBean property : properties) {
                sku += "“" + property.getSh_alias_name() + "”";
            }
            helper.setText(R.id.tv_gos_num, "x" + sh_product.getSh_qty_ordered());
            // The amount string is appended as given, e.g. "12.50" shows as 退款金额：¥12.50.
            helper.setText(R.id.tv_return_money, "退款金额：¥" + item.getSh_amount());
            helper.setText(R.id.tv_skus,  "规格：" + sku);
            // rl_goods becomes clickable only for rows with a product, while tv_detail below is
            // registered for every row.
            helper.addOnClickListener(R.id.rl_goods);
        }
        helper.addOnClickListener(R.id.tv_detail);
    }
}
