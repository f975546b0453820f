/*
 * Shows one team member per row of view_myteam: nickname, mobile number and partner start time as
 * received, plus a round 44dp avatar loaded through the shared Picasso instance.
 */
package com.dralabex.shihanbainian.modules.partner.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.partner.bean.TeamBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.CircleTransform;

public class TeamAdapter extends BaseQuickAdapter<TeamBean.DataBean.ShItemsBean, BaseViewHolder>{
    public TeamAdapter() {
        super(R.layout.view_myteam);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeamBean.DataBean.ShItemsBean shItemsBean) {
        // The raw ids here must match TextViews in view_myteam; values get no labels.
        baseViewHolder.setText(2131755887,shItemsBean.getSh_nick_name());

        baseViewHolder.setText(R.id.tv_phone,shItemsBean.getSh_mobile());
        baseViewHolder.setText(2131755493,shItemsBean.getSh_partner_start_at());
        // With an empty or null URL no load starts and the view shows the default avatar. A
        // failed load falls back to the default avatar.
        if(!TextUtils.isEmpty(shItemsBean.getSh_headimgurl())){
            // The image is resized to 44dp square before the circle transform is applied.
            App.picasso.load(shItemsBean.getSh_headimgurl())
                    .resize(ScreenUtils.dp2px(44),
                            ScreenUtils.dp2px(44))
                    .transform(new CircleTransform())
                    .error(R.mipmap.touxiang_me)
                    .into((ImageView) baseViewHolder.getView(R.id.ic_head_img));
        }else{
            ImageView headImg = baseViewHolder.getView(R.id.ic_head_img);
            // Cancelling keeps a pending load for this view's previous item from later replacing
            // the default avatar.
            App.picasso.cancelRequest(headImg);
            headImg.setImageResource(R.mipmap.touxiang_me);
        }

    }
}
