/*
 * Fills each item_strategy row with one theme's image, name, subject and view count.
 * BaseQuickAdapter calls convert every time a row is bound.
 */
package com.dralabex.shihanbainian.modules.gift.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.gift.bean.StrategyBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;

public class GiftStrategyAdapter extends BaseQuickAdapter<StrategyBean.DataBean.ShThemeBean,BaseViewHolder> {

    public GiftStrategyAdapter() {
        super(R.layout.item_strategy);
    }
    @Override
    protected void convert(BaseViewHolder helper, StrategyBean.DataBean.ShThemeBean shThemeBean) {
        // An empty image URL cancels any pending load and clears the ImageView. Images are resized
        // to 360x170 dp.
        if (!TextUtils.isEmpty(shThemeBean.getSh_image())){
            App.picasso.load(shThemeBean.getSh_image()).resize(ScreenUtils.dp2px(360),ScreenUtils.dp2px(170)).into((ImageView) helper.getView(R.id.iv_strategy));
        } else {
            // Rows are recycled, so without the cancel and clear a row could keep an earlier
            // theme's picture or receive a load that arrives late.
            ImageView ivStrategy = helper.getView(R.id.iv_strategy);
            App.picasso.cancelRequest(ivStrategy);
            ivStrategy.setImageDrawable(null);
        }
        helper.setText(R.id.tv_title,shThemeBean.getSh_name()).setText(R.id.tv_desc,shThemeBean.getSh_subject()).setText(R.id.tv_view_num,shThemeBean.getSh_view());
    }
}
