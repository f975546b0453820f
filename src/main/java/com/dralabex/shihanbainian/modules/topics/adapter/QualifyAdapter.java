/*
 * Fills item_qualify rows with a full-width banner, a title and a subtitle, then lays hot-text
 * labels over rl_con at positions given as fractions of the banner's width and height; convert
 * runs once per shown row and rebuilds the overlay each time.
 */
package com.dralabex.shihanbainian.modules.topics.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.topics.beans.QualifyBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;

import java.util.List;

/**
 * 生活品质
 */
public class QualifyAdapter extends BaseQuickAdapter<QualifyBean.DataBean.ShItemsBean, BaseViewHolder> {

    public QualifyAdapter() {
        // 调用父类的构造函数，并传入 Item 的布局文件
        super(R.layout.item_qualify);
    }

    @Override
    protected void convert(BaseViewHolder helper, QualifyBean.DataBean.ShItemsBean bean) {
        // The banner is resized to screen width by 210dp, the same box later used to place the
        // labels; defaults_1 shows while loading and on failure.
        App.picasso.load(bean.getSh_image())
                .resize(ScreenUtils.getScreenWidth(), ScreenUtils.dp2px(210))
                .placeholder(R.mipmap.defaults_1).error(R.mipmap.defaults_1)
                .into(((ImageView) helper.getView(R.id.iv_image)));
        helper.setText(R.id.tv_title, bean.getSh_name());
        helper.setText(R.id.tv_desc, bean.getSh_subname());
        final RelativeLayout viewById = helper.getView(R.id.rl_con);
        List<QualifyBean.DataBean.ShItemsBean.ShHotTextBean> sh_hot_text = bean.getSh_hot_text();
        // Rows are recycled, so labels left by the previous item must be cleared or they would
        // pile up.
        viewById.removeAllViews();
        if (sh_hot_text!=null) {
            // 按相对坐标把热点文字叠放在图片上
            for (QualifyBean.DataBean.ShItemsBean.ShHotTextBean shHotTextBean : sh_hot_text) {
                TextView textView = new TextView(mContext);
                // Only the first string of each hot-text list is shown; a null or empty list still
                // adds a blank label.
                if (shHotTextBean.getSh_hot_text()!=null && shHotTextBean.getSh_hot_text().size()>0) {
                    textView.setText(shHotTextBean.getSh_hot_text().get(0));
                }
                textView.setTextColor(Color.WHITE);
                textView.setMaxLines(1);
                textView.setBackgroundResource(R.drawable.bg2_ping);
                viewById.addView(textView);
                // The cast relies on addView having given the child RelativeLayout's default
                // LayoutParams.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                // Example: sh_x 0.25 on a 1080 px wide screen gives leftMargin 270; sh_y 0.5 with
                // 210dp at density 3 (630 px) gives topMargin 315.
                params.leftMargin = (int) (ScreenUtils.getScreenWidth() * Double.valueOf(shHotTextBean.getSh_locate().getSh_x()));
                params.topMargin = (int) (ScreenUtils.dp2px(210) * Double.valueOf(shHotTextBean.getSh_locate().getSh_y()));
                textView.setLayoutParams(params);

            }

        }

    }

}
