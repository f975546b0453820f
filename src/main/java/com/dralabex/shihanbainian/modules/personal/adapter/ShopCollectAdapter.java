/*
 * Fills each row of the item_collect_shop layout from one CollectShopBean.DataBean.ShShopsBean. It
 * sets the company name, city and creation time as text and loads the logo through the shared
 * App.picasso instance.
 */
package com.dralabex.shihanbainian.modules.personal.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.personal.beans.CollectShopBean;

public class ShopCollectAdapter extends BaseQuickAdapter<CollectShopBean.DataBean.ShShopsBean, BaseViewHolder> {

    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.v_line)
    View vLine;

    public ShopCollectAdapter() {
        super(R.layout.item_collect_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectShopBean.DataBean.ShShopsBean item) {
        helper.setText(R.id.tv_shop_name,item.getSh_company_name());
        helper.setText(R.id.tv_address,item.getSh_city_name());
        // The creation time is shown exactly as received, with no formatting.
        helper.setText(R.id.tv_start,item.getSh_create_time());
        ImageView imageView = helper.getView(R.id.iv_shop_logo);
        // An empty logo is turned into null because Picasso rejects an empty path. With null,
        // Picasso cancels any pending load for this recycled view instead of fetching. fit()
        // scales the image to the view's measured size.
        App.picasso.load(TextUtils.isEmpty(item.getSh_logo()) ? null : item.getSh_logo()).fit().into(imageView);
    }
}
