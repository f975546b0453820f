/*
 * Binds one product comment per row: author name, time, circular avatar, text, purchased spec, an
 * optional seller reply and a grid of thumbnail images. Tapping a thumbnail opens an
 * ImageGalleryDialog over the comment's full image list, positioned on the tapped image. For that
 * reason the tag set on each thumbnail has to match its list index.
 */
package com.dralabex.shihanbainian.modules.goods.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.goods.ImageGalleryDialog;
import com.dralabex.shihanbainian.modules.goods.beans.GoodsCommentBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.CircleBorderTransform;
import com.dralabex.shihanbainian.widget.NewPicassoRoundTransform;

import java.util.List;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsCommentBean.DataBean.ShDataBean, BaseViewHolder> {

    public GoodsCommentAdapter() {
        super(R.layout.item_good_comment);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsCommentBean.DataBean.ShDataBean shData) {
        holder.setText(R.id.tv_username, shData.getSh_nick_name());
        holder.setText(R.id.tv_create_time, shData.getSh_show_at());
        //头像
        App.picasso.load(shData.getSh_headimgurl()).resize(ScreenUtils.dp2px(36),ScreenUtils.dp2px(36))
                .transform(new CircleBorderTransform(ScreenUtils.dp2px(1),R.color.bg_gray)).into(((ImageView) holder.getView(R.id.iv_user_head)));
        holder.setText(R.id.tv_comment, shData.getSh_detail());
        //购买的规格
        holder.setText(R.id.tv_sku, shData.getSh_attributes());
        final GridLayout gridLayout = holder.getView(R.id.gridLayout);
        LinearLayout ll_reply = holder.getView(R.id.ll_reply);
        TextView tv_trangle = holder.getView(R.id.tv_trangle);
        TextView tv_reply = holder.getView(R.id.tv_reply);
        // The reply block is hidden when there is no reply text; otherwise the triangle label is
        // drawn with the icon font loaded from assets.
        if(TextUtils.isEmpty(shData.getSh_reply_detail())){
            ll_reply.setVisibility(View.GONE);
        }else{
            ll_reply.setVisibility(View.VISIBLE);
            tv_reply.setText(shData.getSh_reply_detail());
            Typeface typeface = Typeface.createFromAsset(mContext.getResources().getAssets(), "fonts/iconfont.ttf");
            tv_trangle.setTypeface(typeface);

        }
        // A null image list leaves the grid empty.
        final List<String> list = shData.getSh_images();
        // Row views are recycled, so thumbnails from a previously bound comment are removed before
        // new ones are added.
        gridLayout.removeAllViews();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String shImage = list.get(i);
                ImageView imageView = new ImageView(mContext);
                // Stores the list index as a string, which the click handler reads back to choose
                // the gallery page; for example, the third image has tag "2".
                imageView.setTag("" + i);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                App.picasso.load(shImage).transform(new NewPicassoRoundTransform(ScreenUtils.dp2px(4))).into(imageView);
                gridLayout.addView(imageView);
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(
                        ScreenUtils.dp2px(80), ScreenUtils.dp2px(80)));
                // These margins are raw pixels, unlike the 80dp size, which goes through dp2px.
                layoutParams.leftMargin = 6;
                layoutParams.rightMargin = 6;
                imageView.setLayoutParams(layoutParams);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageGalleryDialog imageGalleryDialog = new ImageGalleryDialog(mContext, list);
                        // The page is set after show(), once the dialog is displayed.
                        imageGalleryDialog.show();
                        imageGalleryDialog.setCurrentPage(Integer.valueOf(v.getTag().toString()));
                    }
                });
            }
        }
    }
}
