/*
 * Binds each product of a theme into an item_zheng_gift row: a 95 dp square image, the name, and
 * the price prefixed with ¥.
 */
package com.dralabex.shihanbainian.modules.gift.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.gift.bean.GiftSceneBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;

//专题详情页面
public class ZhengGiftAdapter  extends BaseQuickAdapter<GiftSceneBean.DataBean.ShThemesBean.ShProductBean,BaseViewHolder> {
    public ZhengGiftAdapter() {
        super(R.layout.item_zheng_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftSceneBean.DataBean.ShThemesBean.ShProductBean item) {
        if (!TextUtils.isEmpty(item.getSh_image()))
            App.picasso.load(item.getSh_image()).resize(ScreenUtils.dp2px(95),ScreenUtils.dp2px(95)).into((ImageView) helper.getView(R.id.iv_good));
        else {
            // An empty image URL cancels any pending load and clears the image, so a recycled row
            // does not keep an earlier product's picture.
            ImageView ivGood = helper.getView(R.id.iv_good);
            App.picasso.cancelRequest(ivGood);
            ivGood.setImageDrawable(null);
        }
        helper.setText(R.id.tv_title,item.getSh_name());
        // The price string is shown exactly as given after the ¥ prefix, with no parsing or
        // formatting.
        helper.setText(R.id.tv_price,"¥"+item.getSh_show_price());
    }
}
