/*
 * Lays out recommended products as wide horizontal cards, each one screen width less 50dp, and
 * loads each card's product image. The first and last cards get a 25dp outer margin, with 8dp gaps
 * between cards.
 */
package com.dralabex.shihanbainian.modules.goods.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.goods.beans.ShopBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;

public class ZhengAdapter extends BaseQuickAdapter<ShopBean.DataBean.ShProductRecomBean, BaseViewHolder> {

    public ZhengAdapter() {
        super(R.layout.item_zheng);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.DataBean.ShProductRecomBean item) {
        LinearLayout ll_good = helper.getView(R.id.ll_main);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ll_good.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(50);
        // Margins depend on position. On a 360dp-wide screen each card is 310dp wide; the first
        // gets 25dp left, the last gets 25dp right and no left margin, and the others get only 8dp
        // right. A single item takes the first branch.
        if(helper.getLayoutPosition()==0){
            params.leftMargin = ScreenUtils.dp2px(25);
            params.rightMargin = ScreenUtils.dp2px(8);
        }else if(helper.getLayoutPosition() == mData.size()-1){
            params.leftMargin = ScreenUtils.dp2px(0);
            params.rightMargin = ScreenUtils.dp2px(25);
        }else{
            params.leftMargin = ScreenUtils.dp2px(0);
            params.rightMargin = ScreenUtils.dp2px(8);
        }
        ll_good.setLayoutParams(params);
        ImageView imageView = helper.getView(R.id.iv_good);
        App.picasso.load(item.getSh_image()).resize(ScreenUtils.dp2px(320), ScreenUtils.dp2px(360)).placeholder(R.mipmap.defaults)
                .error(R.mipmap.defaults).into(imageView);

    }
}
