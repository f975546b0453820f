/*
 * Shows one fan per row of view_myfans, with a prefixed nickname, a message line and a round
 * avatar. The row at layout position 1 shows tv_tag and a fixed note saying the user is their own
 * fan. Every other row hides the tag and shows the registration time.
 */
package com.dralabex.shihanbainian.modules.partner.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.partner.bean.FansBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.CircleTransform;

public class FansAdapter extends BaseQuickAdapter<FansBean.DataBean.ShItemsBean, BaseViewHolder> {
    public FansAdapter() {
        super(R.layout.view_myfans);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FansBean.DataBean.ShItemsBean shItemsBean) {
        // Both branches set tv_tag's visibility and tv_msg, so a recycled row never keeps the
        // other branch's state. Layout position also counts any header views.
        if (baseViewHolder.getLayoutPosition() == 1) {
            baseViewHolder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_msg,"你也是自己的粉丝哦");
        } else {
            baseViewHolder.getView(R.id.tv_tag).setVisibility(View.GONE);
            baseViewHolder.setText(R.id.tv_msg, "注册时间：" + shItemsBean.getSh_create_at());
        }
        // This raw id must match a TextView in view_myfans; the nickname gets a fixed prefix.
        baseViewHolder.setText(2131755887,"昵称:"+shItemsBean.getSh_nick_name());
        // An empty or null avatar URL starts no load and shows the default avatar. A failed
        // load shows the default avatar.
        if (!TextUtils.isEmpty(shItemsBean.getSh_headimgurl())) {
            App.picasso.load(shItemsBean.getSh_headimgurl())
                    .resize(ScreenUtils.dp2px(44),
                            ScreenUtils.dp2px(44))
                    .transform(new CircleTransform())
                    .error(R.mipmap.touxiang_me)
                    .into((ImageView) baseViewHolder.getView(R.id.ic_head_img));
        } else {
            ImageView headImg = baseViewHolder.getView(R.id.ic_head_img);
            // Cancelling stops a pending load started for this recycled view's previous item from
            // later replacing the default avatar.
            App.picasso.cancelRequest(headImg);
            headImg.setImageResource(R.mipmap.touxiang_me);
        }
    }
}
