/*
 * Binds a video comment into view_item_comment: a circular 30dp avatar, the nickname, the creation
 * time cut to ten characters, and the comment text.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.CommentBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.CircleTransform;

public class VideoCommentAdapter extends BaseQuickAdapter<CommentBean.DataBean.ShItemsBean, BaseViewHolder> {

    public VideoCommentAdapter() {
        super(R.layout.view_item_comment);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentBean.DataBean.ShItemsBean bean) {
        //评论用户头像
        if (!TextUtils.isEmpty(bean.getSh_headimgurl())) {
            // The 30dp resize runs before the circle transform, so the crop works on the small
            // bitmap.
            App.picasso.load(bean.getSh_headimgurl())
                    .resize(ScreenUtils.dp2px(30), ScreenUtils.dp2px(30))
                    .transform(new CircleTransform())
                    .into((ImageView) holder.getView(R.id.iv_head));
        } else {
            // With no avatar URL, the bundled touxiang_me image goes through the same resize and
            // circle transform. Every row therefore gets an avatar, and the new request replaces
            // any earlier one for this view.
            App.picasso.load(R.mipmap.touxiang_me)
                    .resize(ScreenUtils.dp2px(30), ScreenUtils.dp2px(30))
                    .transform(new CircleTransform())
                    .into((ImageView) holder.getView(R.id.iv_head));
        }
        holder.setText(R.id.tv_username, bean.getSh_nick_name());
        // Only the first 10 characters of the creation time are shown. A value of fewer than 10
        // characters leaves tv_time untouched, so a recycled row keeps its earlier text.
        if (!TextUtils.isEmpty(bean.getSh_create_at()) && bean.getSh_create_at().length() >= 10) {
            holder.setText(R.id.tv_time, bean.getSh_create_at().substring(0, 10));
        }
        holder.setText(R.id.tv_comment, bean.getSh_detail());
    }
}
