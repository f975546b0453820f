/*
 * Binds each video entry of a list to a view_item_video row, loading pictures through the shared
 * App.picasso loader and filling the text fields from the item's getters. The two vote image URLs
 * and the vote flag are held by the adapter rather than by the items, so every row uses the same
 * values. convert reads them at bind time, so setImage and setSh_is_show_vote only reach rows
 * bound after the call.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoListBean;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.CircleBorderTransform;

public class VideoRecyclerAdapter extends BaseQuickAdapter<VideoListBean.DataBean.ShVideosBean, BaseViewHolder> {

    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_brand_logo)
    ImageView ivBrandLogo;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.iv_bofang)
    ImageView ivBofang;
    @BindView(R.id.tv_video_name)
    TextView tvVideoName;
    @BindView(R.id.tv_play_num)
    TextView tvPlayNum;
    @BindView(R.id.tv_video_long)
    TextView tvVideoLong;
    @BindView(R.id.iv_vote)
    ImageView ivVote;
    @BindView(R.id.tv_vote_num)
    TextView tvVoteNum;
    private String vote_num_image;
    private String enter_vote_image;
    /**
     * Vote controls show only when this equals "1"; null, as it is before setSh_is_show_vote is
     * called, hides them.
     */
    private String sh_is_show_vote;

    public VideoRecyclerAdapter() {
        // Rows inflate view_item_video, which must contain every id that convert looks up.
        super(R.layout.view_item_video);
    }


    /**
     * Stores the URLs for the vote-count and vote-button images; a null or empty value means
     * convert starts no load for that image.
     */
    public void setImage(String vote_num_image, String enter_vote_image) {
        this.vote_num_image = vote_num_image;
        this.enter_vote_image = enter_vote_image;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.DataBean.ShVideosBean item) {

        // When the video image or brand logo URL is empty, its view is cleared. When a vote image
        // URL is empty, no load is started and the view keeps whatever image it held before.
        if (!TextUtils.isEmpty(item.getSh_image())) {
            // The video picture is resized to screen width by 187dp, so Picasso decodes it at
            // about the displayed size.
            App.picasso
                    .load(item.getSh_image())
                    .resize(ScreenUtils.getScreenWidth(), ScreenUtils.dp2px(187))
                    .into((ImageView) helper.getView(R.id.iv_video));
        } else {
            // Rows are recycled, so a load started for an earlier item is cancelled before
            // clearing; otherwise it could finish later and put that item's picture into this row.
            App.picasso.cancelRequest((ImageView) helper.getView(R.id.iv_video));
            ((ImageView) helper.getView(R.id.iv_video)).setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(item.getSh_brand_logo())) {
            // The brand logo passes through CircleBorderTransform and is resized to 40 by 40 dp.
            App.picasso.load(item.getSh_brand_logo())
                    .transform(new CircleBorderTransform(1, R.color.transparent))
                    .resize(ScreenUtils.dp2px(40), ScreenUtils.dp2px(40))
                    .into((ImageView) helper.getView(R.id.iv_brand_logo));
        } else {
            App.picasso.cancelRequest((ImageView) helper.getView(R.id.iv_brand_logo));
            ((ImageView) helper.getView(R.id.iv_brand_logo)).setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(vote_num_image)) {
            App.picasso.load(vote_num_image)
                    .fit()
                    .into(((ImageView) helper.getView(R.id.iv_vote_num)));
        }
        if (!TextUtils.isEmpty(enter_vote_image)) {
            App.picasso.load(enter_vote_image)
                    .fit()
                    .into(((ImageView) helper.getView(R.id.iv_vote)));
        }
        // Putting the constant first makes a null flag count as not "1"; the three vote views
        // always share one visibility.
        if ("1".equals(sh_is_show_vote)) {
            helper.getView(R.id.tv_vote_num).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_vote_num).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_vote).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_vote_num).setVisibility(View.GONE);
            helper.getView(R.id.iv_vote_num).setVisibility(View.GONE);
            helper.getView(R.id.iv_vote).setVisibility(View.GONE);
        }


        helper.setText(R.id.tv_brand_name, item.getSh_brand_name());
        helper.setText(R.id.tv_vote_num, item.getSh_vote_num());
        helper.setText(R.id.tv_video_name, item.getSh_name());
        helper.setText(R.id.tv_play_num, item.getSh_play_num());
        helper.setText(R.id.tv_video_long, item.getSh_time_length());
        // The code gets "号" appended by string concatenation, so code "7" shows "7号" and a null
        // code shows "null号".
        helper.setText(R.id.tv_video_no, item.getSh_code() + "号");
    }

    public void setSh_is_show_vote(String sh_is_show_vote) {
        this.sh_is_show_vote = sh_is_show_vote;
    }
}
