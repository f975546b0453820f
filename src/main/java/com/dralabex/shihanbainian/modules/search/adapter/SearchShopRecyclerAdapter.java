/*
 * Binds each shop search result to a list row: the shop logo scaled to fit its image view, plus
 * the shop name, subname and city in three text views.
 */
package com.dralabex.shihanbainian.modules.search.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.search.SearchBrandBean;

public class SearchShopRecyclerAdapter extends BaseQuickAdapter<SearchBrandBean.DataBean, BaseViewHolder> {
    public SearchShopRecyclerAdapter() {
        super(R.layout.item_search_shop);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchBrandBean.DataBean item) {
        // An empty logo URL cancels any pending load and clears the image.
        if (!TextUtils.isEmpty(item.getSh_logo())) {
            // fit() waits for the image view to be laid out and scales the logo to its size.
            App.picasso.load(item.getSh_logo()).fit().into((ImageView) helper.getView(R.id.iv_brand_logo));
        } else {
            App.picasso.cancelRequest((ImageView) helper.getView(R.id.iv_brand_logo));
            ((ImageView) helper.getView(R.id.iv_brand_logo)).setImageDrawable(null);
        }
        // Name, subname and city fill their text views directly from the bean.
        helper.setText(R.id.tv_brand_name, item.getSh_name());
        helper.setText(R.id.tv_brand_desc, item.getSh_subname());
        helper.setText(R.id.tv_location, item.getSh_city_name());
    }
}
