package com.dralabex.shihanbainian.modules.firstpager.fragments.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoDetailBean;

/**
 * @Description: 横向RecyclerView-Adapter-视频推荐商品
 */
public class VideoRecommendAdapter extends BaseQuickAdapter<VideoDetailBean.DataBean.ShProductsBean, BaseViewHolder> {
    public VideoRecommendAdapter() {
        super(R.layout.item_video_recommend);
    }

    /**
     * Binds a product's image and name only, with no click handling. The image is fitted to the
     * view after layout, and an empty URL is treated as no image.
     */
    @Override
    protected void convert(BaseViewHolder holder, VideoDetailBean.DataBean.ShProductsBean bean) {
        //推荐商品图片
        String image = bean.getSh_image();
        App.picasso.load(image == null || image.isEmpty() ? null : image)
                .fit()
                .into((ImageView) holder.getView(R.id.iv_recommend_goods));
        //推荐商品名称
        holder.setText(R.id.tv_recommend_goods, bean.getSh_name());

    }
}
