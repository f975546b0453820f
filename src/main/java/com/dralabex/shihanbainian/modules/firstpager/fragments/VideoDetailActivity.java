/*
 * Shows one video's detail screen: an Aliyun VOD player at the top, and below it a RecyclerView
 * whose header holds the video, vote, brand, ad and product sections and whose items are paged
 * comments. onCreate wires the views and player listeners, then asks the presenter for the detail
 * and the first comment page. The presenter answers through the VideoDetailContract.View
 * callbacks: showVideoDetail fills the header and sets the play source, and showVideoComment
 * appends comments. Collect, comment and vote results arrive the same way and update the shared
 * fields isCollect, commentList and dataBean. Orientation changes switch the player between a
 * strip whose height is 9/16 of the screen width and full screen.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.ConfirmDialog;
import com.dralabex.shihanbainian.base.FrozenDialog;
import com.dralabex.shihanbainian.base.ShareDialog;
import com.dralabex.shihanbainian.modules.firstpager.fragments.adapters.VideoCommentAdapter;
import com.dralabex.shihanbainian.modules.firstpager.fragments.adapters.VideoRecommentBaseAdapter;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.CommentBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.VideoDetailBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.contract.VideoDetailContract;
import com.dralabex.shihanbainian.modules.firstpager.fragments.contract.VideoDetailPresenter;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.login.LoginActivity;
import com.dralabex.shihanbainian.modules.topics.ArtisanActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.dralabex.shihanbainian.utils.ScreenStatusController;
import com.dralabex.shihanbainian.widget.ExpandTextView;
import com.dralabex.shihanbainian.widget.MaterialBadgeTextView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View side of VideoDetailContract. mPresenter, mContext, iconfont and helpers such as
 * startActivitry, showToast and the soft-input methods are inherited rather than declared here.
 */
public class VideoDetailActivity extends BaseActivity<VideoDetailPresenter> implements
        VideoDetailContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_bofang)
    ImageView ivBofang;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.rl_comment_list)
    RelativeLayout rlCommentList;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.rl_bottom1)
    RelativeLayout rlBottom1;
    @BindView(R.id.rl_bottom2)
    RelativeLayout rlBottom2;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.commentBadge)
    MaterialBadgeTextView commentBadge;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.iv_red_pack)
    ImageView ivRedPack;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_video_cover)
    RelativeLayout rlVideoCover;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_video_tag)
    RelativeLayout rlVideoTag;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_label_sub)
    TextView tvLabelSub;

    private VideoCommentAdapter videoCommentAdapter;
    private VideoRecommentBaseAdapter videoRecommendAdapter;
    /**
     * Footer text shown only when the list is complete and holds no comments; it is looked up from
     * footView in onCreate.
     */
    TextView tvNoComment;

    /**
     * Total comment count from the last showVideoComment response; load-more stops once
     * commentList reaches it.
     */
    private int totalRow;
    /**
     * Mirrors the server's collect state. showVideoDetail sets it from sh_is_collect, and the
     * collect and remove success callbacks change it, so a tap chooses between collectVideo and
     * removeCollect by this flag.
     */
    boolean isCollect = false;
    /**
     * Accumulates every comment page received. It stays null until the first comment response,
     * which is why refresh and comment submit check for null before clearing it.
     */
    private List<CommentBean.DataBean.ShItemsBean> commentList;
    /**
     * Video id read from the launching bundle under "id" and used for every comment request.
     */
    private String id;
    /**
     * Flag delivered with the detail; "1" adds the earn option to the share dialog.
     */
    private String isPartner;
    private View headView, footView;
    /**
     * Reset to 1 on refresh; load-more computes its page from the size of commentList rather than
     * from this field.
     */
    private int page = 1;

    private ViewHolder holder;
    /**
     * Guards playNumAdd so the play count is sent at most once for this screen instance, not on
     * each replay or resume.
     */
    private boolean firstPlay = true;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        // The header is inflated separately and bound through ViewHolder, so header widgets are
        // reached through holder rather than through the activity's own bindings.
        headView = View.inflate(this, R.layout.head_video_detail, null);
        holder = new ViewHolder(headView);
        footView = View.inflate(mContext, R.layout.video_detail_bottom, null);
        tvNoComment = footView.findViewById(R.id.tv_no_comment);
        id = getBundleString("id");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        videoCommentAdapter = new VideoCommentAdapter();
        recyclerView.setAdapter(videoCommentAdapter);
        // bindToRecyclerView must come before the footer, header and load-more calls below, which
        // attach to this RecyclerView.
        videoCommentAdapter.bindToRecyclerView(recyclerView);
        videoCommentAdapter.setFooterView(footView);
        videoCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is derived from how many comments are already loaded at 20 per
                // page: with 40 loaded, 40 / 20 + 1 gives page 3.
                mPresenter.getVideoComments(id, String.valueOf((commentList.size() / Integer.valueOf("20")) + 1), "20");

            }
        }, recyclerView);

        // Horizontal list inside the header for recommended products; showVideoDetail fills it
        // later.
        RecyclerView view = headView.findViewById(R.id.recommendRecycler);
        view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        videoRecommendAdapter = new VideoRecommentBaseAdapter(mContext);
        view.setAdapter(videoRecommendAdapter);

        videoCommentAdapter.addHeaderView(headView);

        // Opens a fixed web page in QualifyDetailActivity.
        holder.tvSeeRange.setOnClickListener(v -> startActivitry(QualifyDetailActivity.class, new String[][]{
                {"url", "http://api.example/h5/index/videorank.html"}}));
        // Losing focus swaps the bottom bar from the input row (rlBottom2) back to the action row
        // (rlBottom1) and hides the keyboard. The touch listeners below trigger this by moving
        // focus away from the field.
        etComment.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                rlBottom1.setVisibility(View.VISIBLE);
                rlBottom2.setVisibility(View.GONE);
                hideSoftInput(etComment);
            }
        });
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is clickable only while the field holds at least one character.
                // Whitespace still counts here, so onClick trims the text and rejects blank input
                // a second time.
                if (s.length() <= 0) {
                    tvSubmit.setTextColor(0xFF999999);
                    tvSubmit.setClickable(false);
                } else {
                    tvSubmit.setTextColor(0xFFCC363C);
                    tvSubmit.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Pulls focus onto the swipe layout so the comment field loses focus and the input row
        // closes. Returning true consumes the touch.
        swipeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                swipeLayout.setFocusable(true);
                swipeLayout.setFocusableInTouchMode(true);
                swipeLayout.requestFocus();
                return true;
            }
        });
        // Pull-to-refresh reloads both the detail and the first comment page. Clearing commentList
        // first keeps showVideoComment from appending page 1 onto the old items.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (commentList != null) {
                    commentList.clear();
                    videoCommentAdapter.notifyDataSetChanged();
                }
                page = 1;
                footView.setVisibility(View.VISIBLE);
                videoCommentAdapter.setEnableLoadMore(true);
                mPresenter.getVideoDetail(getBundleString("id"));
                mPresenter.getVideoComments(id, String.valueOf(page), "20");

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // scrollY sums every vertical delta, so it tracks the list's total offset from the
                // top. The comment-list button uses it to jump to the comment section and back.
                scrollY += dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Same focus grab as on the swipe layout, but returning false lets the RecyclerView still
        // handle the touch and scroll.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                swipeLayout.setFocusable(true);
                swipeLayout.setFocusableInTouchMode(true);
                swipeLayout.requestFocus();
                return false;
            }
        });

        // dataBean is read at click time, so the brand id comes from the detail that was loaded
        // most recently.
        holder.llShop.setOnClickListener(v -> startActivitry(ShopActivity.class, new String[][]{{"brand_id", dataBean.getSh_brand().getSh_id()}}));
        // This repeats the refresh reset for the first load, so the list, page, footer and
        // load-more start in the same state as after a pull-to-refresh.
        if (commentList != null) {
            commentList.clear();
        }
        page = 1;
        footView.setVisibility(View.VISIBLE);
        videoCommentAdapter.setEnableLoadMore(true);
        mAliyunVodPlayerView = (AliyunVodPlayerView) findViewById(R.id.video_view);
        mAliyunVodPlayerView.setKeepScreenOn(true);
        // Player caching is enabled into a folder under the external storage directory.
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        String cacheDir = sdDir + "/test_save_cache";

        mAliyunVodPlayerView.setPlayingCache(true, cacheDir, 60 * 60, 300);
        // 设置加载等待样式
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Orange);

        mAliyunVodPlayerView.setCirclePlay(true);

        // Each of these listeners holds the activity through a WeakReference and forwards to a
        // private method of the same name.
        mAliyunVodPlayerView.setOnPreparedListener(new
                MyPrepareListener(this));
        mAliyunVodPlayerView.setOnCompletionListener(new
                MyCompletionListener(this));
        mAliyunVodPlayerView.setOnFirstFrameStartListener(new
                MyFrameInfoListener(this));
        mAliyunVodPlayerView.setOnChangeQualityListener(new
                MyChangeQualityListener(this));
        mAliyunVodPlayerView.setOnStoppedListner(new
                MyStoppedListener(this));
        mAliyunVodPlayerView.enableNativeLog();
        mAliyunVodPlayerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                ivBofang.setVisibility(View.VISIBLE);
            }
        });

        mAliyunVodPlayerView.setTitleBarCanShow(false);
        // Hides the play button once video appears and sends the play count guarded by firstPlay.
        // It reads dataBean, which showVideoDetail sets.
        mAliyunVodPlayerView.setOnFirstFrameStartListener(() -> {
            ivBofang.setVisibility(View.GONE);
            Log.i("TAG", "onCreate: setOnFirstFrameStartListener");
            if (firstPlay) {
                mPresenter.playNumAdd(dataBean.getSh_video().getSh_id());
                firstPlay = false;
            }
        });
        mAliyunVodPlayerView.setOnAutoPlayListener(new IAliyunVodPlayer.OnAutoPlayListener() {
            @Override
            public void onAutoPlayStarted() {
                Log.i("TAG", "onAutoPlayStarted: onAutoPlayStarted");
            }
        });

        // Screen on and off events are listened for with empty handlers. startListen here is
        // paired with stopListen in onDestroy.
        mScreenStatusController = new ScreenStatusController(this);
        mScreenStatusController.setScreenStatusListener(new ScreenStatusController.ScreenStatusListener() {
            @Override
            public void onScreenOn() {
            }

            @Override
            public void onScreenOff() {
            }
        });
        mScreenStatusController.startListen();
        // Initial requests: the detail, which supplies the play source, and comment page 1 with
        // page size 20.
        mPresenter.getVideoDetail(getBundleString("id"));
        mPresenter.getVideoComments(id, "1", "20");
        // The icon font is applied to the text-based comment, share and collect icons.
        tvComment.setTypeface(iconfont);
        tvShare.setTypeface(iconfont);
        tvCollect.setTypeface(iconfont);
    }


    VideoDetailBean.DataBean dataBean;

    /**
     * Fills the header and bottom bar from one detail response and prepares playback. It stops the
     * refresh spinner, toggles the vote sections, copies the four STS values and calls
     * setPlaySource, so each refresh sets the player source again. Each optional section (brand,
     * middle ad, float ad, products) is hidden when its data is null or empty.
     */
    @Override
    public void showVideoDetail(VideoDetailBean.DataBean bean, String isPartner) {
        // Ends the pull-to-refresh spinner when this response completes a refresh.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        this.isPartner = isPartner;
        // Vote info, the tag banner and the cover overlay appear only when sh_is_show_vote is "1";
        // any other value hides all three.
        if ("1".equals(bean.getSh_is_show_vote())) {
            holder.llVoteMsg.setVisibility(View.VISIBLE);
            rlVideoTag.setVisibility(View.VISIBLE);
            rlVideoCover.setVisibility(View.VISIBLE);
        } else {
            holder.llVoteMsg.setVisibility(View.GONE);
            rlVideoTag.setVisibility(View.GONE);
            rlVideoCover.setVisibility(View.GONE);
        }
        tvLabel.setText(bean.getSh_label());
        tvLabelSub.setText(bean.getSh_label_sub());
        // Visibility of the time label follows the global Config.VIDEO_TIME_SHOW flag rather than
        // the response.
        if ("1".equals(Config.VIDEO_TIME_SHOW)) {
            holder.tvTimeEnd.setVisibility(View.VISIBLE);
        } else {
            holder.tvTimeEnd.setVisibility(View.GONE);
        }
        holder.tvTimeEnd.setText(bean.getSh_time_label());
        // These four fields must be assigned before setPlaySource, which reads them.
        vid = bean.getSh_video().getSh_aliyun_key();
        akId = bean.getSh_video().getSh_aliyun_ak_id();
        akSecret = bean.getSh_video().getSh_aliyun_ak_secret();
        scuToken = bean.getSh_video().getSh_aliyun_token();
        setPlaySource();
        // Play button: when Config.FROZEN is "2", a one-button confirm dialog appears and playback
        // starts only after confirm. Otherwise playback starts at once. In both cases the button
        // hides when play starts.
        ivBofang.setOnClickListener(v -> {
            if ("2".equals(Config.FROZEN)) {
                ConfirmDialog confirmDialog = new ConfirmDialog(mContext, Config.FROZEN_TITLE, "取消", "确定");
                confirmDialog.show();
                confirmDialog.setOneButton();
                confirmDialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void confirm() {
                        confirmDialog.dismiss();
                        mAliyunVodPlayerView.start();
                        ivBofang.setVisibility(View.GONE);
                    }
                });
            } else {
                mAliyunVodPlayerView.start();
                ivBofang.setVisibility(View.GONE);
            }
        });
        // Stored for later handlers such as share, collect, submit, brand and play count, which
        // read it when they run.
        this.dataBean = bean;
        if (bean.getSh_video() != null) {
            VideoDetailBean.DataBean.ShVideoBean shVideo = bean.getSh_video();
            ivBack.setOnClickListener(v -> finish());
            holder.tvVideoName.setText(shVideo.getSh_name());
            holder.tvVideoDetail.setText(shVideo.getSh_description());
            // The description starts collapsed to 3 lines. The tag Boolean records the state, with
            // true meaning collapsed.
            holder.tvVideoDetail.setTextLineSpacingExtra(4f);
            holder.tvVideoDetail.setTextMaxLine(3);
            holder.tvVideoDetail.setTextSize(13);
            holder.tvVideoDetail.setTextColor(0xff666666);
            holder.tvVideoDetail.setTag(true);
            // The line count is read after a 200 ms delay so the text has been laid out. The
            // expand row shows only when the count exceeds 4 lines.
            holder.tvVideoDetail.postDelayed(() -> {
                Log.i("TAG", "showVideoDetail: " + holder.tvVideoDetail.getLineCount());
                if (holder.tvVideoDetail.getLineCount() <= 4) {
                    holder.rlMore.setVisibility(View.GONE);
                } else {
                    holder.rlMore.setVisibility(View.VISIBLE);
                }
            }, 200);
            // Toggles between expanded and collapsed by the tag, swapping the arrow icon and the
            // label each time.
            holder.rlMore.setOnClickListener(v -> {
                if ((boolean) holder.tvVideoDetail.getTag()) {
                    holder.tvVideoDetail.expand();
                    holder.tvVideoDetail.setTag(false);
                    holder.ivArrow.setImageResource(R.mipmap.red_arrow_up);
                    holder.tvMore.setText("收起");
                } else {
                    holder.tvVideoDetail.shrink();
                    holder.tvVideoDetail.setTag(true);
                    holder.ivArrow.setImageResource(R.mipmap.red_arrow_down);
                    holder.tvMore.setText("查看更多");
                }
            });
            holder.tvVoteNum.setText(shVideo.getSh_vote_num());
            // Only "0" means not collected; any other value, including null, counts as collected.
            if ("0".equals(shVideo.getSh_is_collect())) {
                tvCollect.setText(R.string.uncollect);
                tvCollect.setTextColor(0xff666666);
                isCollect = false;
            } else {
                tvCollect.setText(R.string.collected);
                tvCollect.setTextColor(0xffCC363C);
                isCollect = true;
            }
            holder.tvRange.setText(shVideo.getSh_rank());
            holder.tvVideoNo.setText(shVideo.getSh_code());
            holder.tvAqiyiVote.setText("爱 奇 艺  " + shVideo.getSh_iqiyi_num());
            holder.tvShVote.setText("星河票数  " + shVideo.getSh_vote_num());
            // The total is the two counts parsed as integers and summed, so "120" and "30" show
            // "150". A non-numeric count throws NumberFormatException.
            holder.tvVoteNum.setText(Integer.valueOf(Integer.valueOf(shVideo.getSh_iqiyi_num()) + Integer.valueOf(shVideo.getSh_vote_num())) + "");
        }
        // The brand block is hidden when there is no brand or its name is empty. An empty brand
        // detail hides only that text.
        if (bean.getSh_brand() == null || TextUtils.isEmpty(bean.getSh_brand().getSh_name())) {
            holder.llShop.setVisibility(View.GONE);
            holder.vBrand.setVisibility(View.GONE);
        } else {
            holder.vBrand.setVisibility(View.VISIBLE);
            VideoDetailBean.DataBean.ShBrandBean shBrand = bean.getSh_brand();
            holder.tvBrandName.setText(shBrand.getSh_name());
            holder.tvStartYear.setText(shBrand.getSh_create_time());
            if (!TextUtils.isEmpty(shBrand.getSh_detail())) {
                holder.tvBrandDetail.setText(shBrand.getSh_detail());
            } else {
                holder.tvBrandDetail.setVisibility(View.GONE);
            }
            showPicassoImage(shBrand.getSh_logo(), holder.ivBrandLogo);

        }
        // Only the first middle ad is displayed and used as the click target.
        if (bean.getSh_video_middle_ad() == null || bean.getSh_video_middle_ad().size() <= 0) {
            holder.llAd.setVisibility(View.GONE);
        } else {
            App.picasso.load(bean.getSh_video_middle_ad().get(0).getSh_image()).into(holder.ivAd);
            holder.ivAd.setOnClickListener(v -> goAnyWhere(bean.getSh_video_middle_ad().get(0).getSh_target(),
                    bean.getSh_video_middle_ad().get(0).getSh_target_id(),
                    bean.getSh_video_middle_ad().get(0).getSh_share_image(),
                    bean.getSh_video_middle_ad().get(0).getSh_name(),
                    bean.getSh_video_middle_ad().get(0).getSh_share_desc()));
            holder.llAd.setVisibility(View.VISIBLE);
        }
        // The floating image appears only when the response carries a float ad, and its click is
        // routed like the middle ad.
        if (bean.getSh_float_ad() != null) {
            ivRedPack.setVisibility(View.VISIBLE);
            App.picasso.load(bean.getSh_float_ad().getSh_image()).into(ivRedPack);
            ivRedPack.setOnClickListener(v -> goAnyWhere(bean.getSh_float_ad().getSh_target(),
                    bean.getSh_float_ad().getSh_target_id(),
                    bean.getSh_float_ad().getSh_share_image(),
                    bean.getSh_float_ad().getSh_name(),
                    bean.getSh_float_ad().getSh_share_desc()));
        } else {
            ivRedPack.setVisibility(View.GONE);
        }
        // The products row is hidden when the list is null or empty; otherwise the header's
        // horizontal adapter receives the list.
        if (bean.getSh_products() == null || bean.getSh_products().size() <= 0) {
            holder.llRecommendProducts.setVisibility(View.GONE);

        } else {
            List<VideoDetailBean.DataBean.ShProductsBean> list = bean.getSh_products();
            videoRecommendAdapter.setList(list);
        }
    }

    /**
     * Routes an ad click by its target. An empty target and "video" do nothing. "product" and
     * "seller" open the goods detail or shop screen with the target id, and "quality" and
     * "process" open their own screens. Any other value is passed as the url to the web detail
     * screen, together with the share image, title and description.
     */
    private void goAnyWhere(String target, String targetId, String shareImage, String title, String desc) {
        if (TextUtils.isEmpty(target)) {
            return;
        }
        switch (target) {
            case "video":
                break;
            case "product":
                startActivitry(GoodsDetailActivity.class, new String[][]{{"id", targetId}});
                break;
            case "seller":
                startActivitry(ShopActivity.class, new String[][]{{"seller_id", targetId}});
                break;
            case "quality":
                startActivity(new Intent(mContext, QualifyActivity.class));
                break;
            case "process":
                startActivity(new Intent(mContext, ArtisanActivity.class));
                break;
            default:
                startActivitry(QualifyDetailActivity.class, new String[][]{{"url", target}, {"share_image", shareImage}, {"title", title}, {"desc", desc}});
                break;
        }
    }


    /**
     * A single handler for the bound bottom-bar and overlay views. Actions that change server
     * state (collect, submit) first refuse when Config.FROZEN is "2". Actions that need a user
     * open LoginActivity when Config.CUSTOMER_ID is empty.
     */
    @OnClick({R.id.tv_share, R.id.rl_collect, R.id.tv_submit, R.id.rl_video_cover, R.id.iv_close_tag,
            R.id.tv_input, R.id.rl_comment_list})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                MobclickAgent.onEvent(mContext, "click_video_share");
                // Share content comes from dataBean's video, so sharing relies on the detail
                // having loaded.
                shareDialog = new ShareDialog(mContext, dataBean.getSh_video().getSh_share_url(),
                        dataBean.getSh_video().getSh_share_img(),
                        dataBean.getSh_video().getSh_name(),
                        dataBean.getSh_video().getSh_description());
                shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener() {
                });
                shareDialog.show();
                if ("1".equals(isPartner)) {
                    shareDialog.setEarn();
                }
                break;
            case R.id.rl_collect:
                if ("2".equals(Config.FROZEN)) {
                    FrozenDialog.showFrozen(mContext);
                    return;
                }
                MobclickAgent.onEvent(mContext, "click_video_collection");
                if (!TextUtils.isEmpty(Config.CUSTOMER_ID)) {
                    if (dataBean.getSh_video() != null) {
                        // The request sent depends on isCollect. The flag changes only in the
                        // success callbacks, so repeated taps before a reply send the same request
                        // again.
                        if (isCollect) {
                            mPresenter.removeCollect(dataBean.getSh_video().getSh_id());
                        } else {
                            mPresenter.collectVideo(dataBean.getSh_video().getSh_id());
                        }
                    }
                } else {
                    startActivitry(LoginActivity.class, null);
                }
                break;
            case R.id.tv_submit:
                if ("2".equals(Config.FROZEN)) {
                    FrozenDialog.showFrozen(mContext);
                    return;
                }
                // The text is trimmed, so input made only of whitespace shows the empty-comment
                // toast instead of being sent.
                String comment = etComment.getText().toString().trim();
                if (!TextUtils.isEmpty(comment)) {
                    mPresenter.addVideoComment(comment, dataBean.getSh_video().getSh_id());

                } else {
                    showToast("评论不能为空");
                }
                break;
            case R.id.rl_video_cover:
                // The cover overlay is dismissed only for a logged-in user; otherwise the login
                // screen opens.
                if (!TextUtils.isEmpty(Config.CUSTOMER_ID)) {
                    rlVideoCover.setVisibility(View.GONE);
                } else {
                    startActivitry(LoginActivity.class, null);
                }
                break;
            case R.id.iv_close_tag:
                rlVideoTag.setVisibility(View.GONE);
                break;
            case R.id.tv_input:
                MobclickAgent.onEvent(mContext, "click_video_comment");
                // Switches to the input row and shows the keyboard for logged-in users.
                if (!TextUtils.isEmpty(Config.CUSTOMER_ID)) {
                    rlBottom1.setVisibility(View.GONE);
                    rlBottom2.setVisibility(View.VISIBLE);
                    showSoftInput(etComment);
                } else {
                    startActivitry(LoginActivity.class, null);
                }
                break;
            case R.id.rl_comment_list:
                // Toggles between the current position and the comment header. If scrollY differs
                // from the comment block's top, the current offset is saved in curScrollY and the
                // list scrolls to the block: at scrollY 0 with top 800 it scrolls by 800. When the
                // list is already at the block, it scrolls by curScrollY minus top, here -800,
                // back to where it was.
                if (scrollY != holder.llComment.getTop()) {
                    curScrollY = scrollY;
                    recyclerView.smoothScrollBy(0, holder.llComment.getTop() - scrollY);
                } else {
                    recyclerView.smoothScrollBy(0, curScrollY - holder.llComment.getTop());
                }
                break;
        }
    }

    /**
     * scrollY is the running list offset kept by the scroll listener; curScrollY is the position
     * remembered before jumping to the comments.
     */
    private int scrollY, curScrollY;


    //该方法用来返回滑动的距离。
    public int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();
        // Estimates the offset as if every item were as tall as the first visible one. At position
        // 2 with height 300 and top -50 it returns 2 * 300 + 50 = 650.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Appends a page of comments and decides whether paging continues. Once commentList holds
     * totalRow or more, load-more is disabled and the footer is shown, with the no-comment text
     * only when the list is empty; while more pages remain, the footer is hidden. With totalRow
     * 45, the footer stays hidden after two pages of 20, and a third page of 5 reaches 45 and
     * stops loading.
     */
    @Override
    public void showVideoComment(CommentBean.DataBean dataBean) {
        // parseInt throws NumberFormatException on a non-numeric total.
        totalRow = Integer.parseInt(dataBean.getSh_total_rows());
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        commentList.addAll(dataBean.getSh_items());
        // The same accumulated list is passed on every call, so the adapter shows all pages loaded
        // so far.
        videoCommentAdapter.setNewData(commentList);
        if (commentList.size() >= totalRow) {
            footView.setVisibility(View.VISIBLE);
            videoCommentAdapter.setEnableLoadMore(false);
            if (commentList.size() == 0) {
                tvNoComment.setVisibility(View.VISIBLE);
            } else {
                tvNoComment.setVisibility(View.GONE);
            }
        } else {
            footView.setVisibility(View.GONE);
        }
        if (dataBean.getSh_items() != null) {
            // The badge shows totalRow, the total comment count reported by the server.
            commentBadge.setBadgeCount(totalRow);
            int size = dataBean.getSh_items().size();
        }


        videoCommentAdapter.notifyDataSetChanged();


    }

    /**
     * Shows counts one higher than the stored detail values without changing dataBean. With a vote
     * count of "30" and another count of "120" it shows 31 and 151, and repeated successes show
     * the same numbers until the detail is reloaded.
     */
    @Override
    public void voteOneSuccess() {
        holder.tvShVote.setText("星河票数  " + (Integer.valueOf(dataBean.getSh_video().getSh_vote_num()) + 1));
        holder.tvVoteNum.setText(Integer.valueOf(Integer.valueOf(dataBean.getSh_video().getSh_iqiyi_num()) + Integer.valueOf(dataBean.getSh_video().getSh_vote_num()) + 1) + "");
        showToast("投票成功");
    }

    /**
     * Flag and icon are updated together, so the next tap sends removeCollect.
     */
    @Override
    public void showCollectSuccess() {
        isCollect = true;
        tvCollect.setText(R.string.collected);
        tvCollect.setTextColor(0xffCC363C);
        showToast("已添加收藏");
    }

    /**
     * Flag and icon are reset together, so the next tap sends collectVideo.
     */
    @Override
    public void showRemoveCollectSuccess() {
        isCollect = false;
        tvCollect.setText(R.string.uncollect);
        tvCollect.setTextColor(0xff666666);
        showToast("已取消收藏");
    }

    /**
     * A result of "0" closes the input row, clears the field and the keyboard, then empties
     * commentList and requests page 1 so the list is rebuilt from the server. A result of "1"
     * shows a failure toast, and any other value is ignored.
     */
    @Override
    public void showCommentResult(String result) {
        //评论成功
        if ("0".equals(result)) {
            showToast("评论已提交");
            rlBottom1.setVisibility(View.VISIBLE);
            rlBottom2.setVisibility(View.GONE);
            etComment.setText("");
            hideSoftInput(etComment);
            if (commentList != null) {
                commentList.clear();
                videoCommentAdapter.notifyDataSetChanged();
            }
            videoCommentAdapter.setEnableLoadMore(true);

            mPresenter.getVideoComments(id, "1", "20");


        } else if ("1".equals(result)) {
            showToast("评论失败");
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);

    }

    /**
     * Both dialog buttons close the screen, so any error reported here ends the detail view.
     */
    @Override
    public void showError(String message) {
        ConfirmDialog dialog = new ConfirmDialog(mContext, message, "取消", "确定");
        dialog.setOnChooseListerner(new ConfirmDialog.OnChooseListerner() {
            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void confirm() {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * STS playback values copied from the detail response by showVideoDetail and read by
     * setPlaySource; they stay empty strings until the detail arrives.
     */
    String vid = "";
    String akId = "";
    String akSecret = "";
    String scuToken = "";
    /**
     * Set in onCreate and nulled in onDestroy. The lifecycle and key methods check for null, so
     * their player calls are skipped after destroy.
     */
    private AliyunVodPlayerView mAliyunVodPlayerView = null;


    private ScreenStatusController mScreenStatusController = null;


    /**
     * Hides the keyboard before the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        hideSoftInput(etComment);
        super.onPause();
    }

    /**
     * Forwards the prepared event through a WeakReference, so this listener does not keep the
     * activity strongly reachable. The event is dropped once the activity has been collected.
     */
    private static class MyPrepareListener implements IAliyunVodPlayer.OnPreparedListener {


        private WeakReference<VideoDetailActivity> activityWeakReference;

        public MyPrepareListener(VideoDetailActivity activity) {
            activityWeakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void onPrepared() {
            VideoDetailActivity demoPlayerViewActivity = activityWeakReference.get();
            if (demoPlayerViewActivity != null) {
                demoPlayerViewActivity.onPrepared();
            }
        }
    }


    private void onPrepared() {

    }

    /**
     * Binds the widgets of the inflated header layout with ButterKnife.bind(this, view), giving
     * the activity typed access to views that are not in its own content layout.
     */
    static class ViewHolder {
        @BindView(R.id.tv_into_shop)
        TextView tvIntoShop;
        @BindView(R.id.ll_shop)
        LinearLayout llShop;
        @BindView(R.id.etv_video_detail)
        ExpandTextView tvVideoDetail;
        @BindView(R.id.tv_video_name)
        TextView tvVideoName;
        @BindView(R.id.rl_more)
        RelativeLayout rlMore;
        @BindView(R.id.tv_sh_vote)
        TextView tvShVote;
        @BindView(R.id.tv_vote_num)
        TextView tvVoteNum;
        @BindView(R.id.tv_aqiyi_vote)
        TextView tvAqiyiVote;
        @BindView(R.id.tv_range)
        TextView tvRange;
        @BindView(R.id.tv_see_range)
        TextView tvSeeRange;
        @BindView(R.id.iv_ad)
        ImageView ivAd;
        @BindView(R.id.ll_ad)
        LinearLayout llAd;
        @BindView(R.id.tv_brand_name)
        TextView tvBrandName;
        @BindView(R.id.tv_start_year)
        TextView tvStartYear;
        @BindView(R.id.ll_left)
        LinearLayout llLeft;
        @BindView(R.id.rl_shop)
        RelativeLayout rlShop;
        @BindView(R.id.iv_brand_logo)
        ImageView ivBrandLogo;
        @BindView(R.id.tv_brand_detail)
        TextView tvBrandDetail;
        @BindView(R.id.recommendRecycler)
        RecyclerView recommendRecycler;
        @BindView(R.id.ll_recommend_products)
        LinearLayout llRecommendProducts;
        @BindView(R.id.tv_video_no)
        TextView tvVideoNo;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.ll_comment)
        RelativeLayout llComment;
        @BindView(R.id.ll_vote_msg)
        LinearLayout llVoteMsg;
        @BindView(R.id.v_brand)
        View vBrand;
        @BindView(R.id.tv_time_end)
        TextView tvTimeEnd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards completion to the activity through a WeakReference, skipping the call once the
     * activity is gone.
     */
    private static class MyCompletionListener implements IAliyunVodPlayer.OnCompletionListener {

        private WeakReference<VideoDetailActivity> activityWeakReference;

        public MyCompletionListener(VideoDetailActivity activity) {
            activityWeakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void onCompletion() {
            VideoDetailActivity demoPlayerViewActivity = activityWeakReference.get();
            if (demoPlayerViewActivity != null) {
                demoPlayerViewActivity.onCompletion();
            }
        }
    }

    private void onCompletion() {

    }

    /**
     * Forwards the first-frame event through a WeakReference to onFirstFrameStart.
     */
    private static class MyFrameInfoListener implements IAliyunVodPlayer.OnFirstFrameStartListener {

        private WeakReference<VideoDetailActivity> activityWeakReference;

        public MyFrameInfoListener(VideoDetailActivity activity) {
            activityWeakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void onFirstFrameStart() {
            VideoDetailActivity demoPlayerViewActivity = activityWeakReference.get();
            if (demoPlayerViewActivity != null) {
                demoPlayerViewActivity.onFirstFrameStart();
            }
        }
    }

    /**
     * Reads the player's debug timing map. Each stage entry that is present is parsed as a double,
     * and parseDouble throws on non-numeric text.
     */
    private void onFirstFrameStart() {
        Map<String, String> debugInfo = mAliyunVodPlayerView.getAllDebugInfo();
        if (debugInfo.get("create_player") != null) {
            String time = debugInfo.get("create_player");
            double createTime = (Double.parseDouble(time));
        }
        if (debugInfo.get("open-url") != null) {
            String time = debugInfo.get("open-url");
            double openUrlTime = (Double.parseDouble(time));
        }
        if (debugInfo.get("find-stream") != null) {
            String time = debugInfo.get("find-stream");
            double findStreamTime = (Double.parseDouble(time));
        }

        if (debugInfo.get("open-stream") != null) {
            String time = debugInfo.get("open-stream");
            double openStreamTime = (Double.parseDouble(time));
        }
    }


    /**
     * Builds the STS source from the four value fields and hands it to the player. It must run
     * after those fields are assigned, which showVideoDetail does just before calling it.
     */
    private void setPlaySource() {
        AliyunVidSts aliyunVidSts = new AliyunVidSts();
        aliyunVidSts.setVid(vid);
        aliyunVidSts.setAcId(akId);
        aliyunVidSts.setAkSceret(akSecret);
        aliyunVidSts.setSecurityToken(scuToken);
        mAliyunVodPlayerView.setVidSts(aliyunVidSts);
    }


    /**
     * Forwards the stopped event through a WeakReference, skipping the call once the activity is
     * gone.
     */
    private static class MyStoppedListener implements IAliyunVodPlayer.OnStoppedListener {

        private WeakReference<VideoDetailActivity> activityWeakReference;

        public MyStoppedListener(VideoDetailActivity activity) {
            activityWeakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void onStopped() {
            VideoDetailActivity demoPlayerViewActivity = activityWeakReference.get();
            if (demoPlayerViewActivity != null) {
                demoPlayerViewActivity.onStopped();
            }
        }
    }

    private void onStopped() {

    }


    /**
     * Logs a page event, reapplies the orientation layout and resumes the player.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onEvent(mContext, "page_video_detail");
        updatePlayerViewMode();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
        }

    }

    /**
     * Passes onStop to the player while it still exists.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }

    }

    /**
     * updatePlayerViewMode is also called from onResume and onWindowFocusChanged, so the layout
     * matches the current orientation after each of these events.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("lfj1019", " orientation = " + getResources().getConfiguration().orientation);
        updatePlayerViewMode();
    }

    /**
     * Portrait brings the status bar back, sets the player to full width with a height of width ×
     * 9 / 16 (a width of 1080 pixels gives 607), and shows the bottom bar. Landscape makes the
     * player fill the screen and hides the bottom bar; the fullscreen and immersive flags are
     * skipped on devices that isStrangePhone matches. Both branches change the player's layout
     * params in place.
     */
    private void updatePlayerViewMode() {
        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //转为竖屏了。
                //显示状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);

                //设置view的布局，宽高
                RelativeLayout.LayoutParams aliVcVideoViewLayoutParams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                aliVcVideoViewLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

                rlBottom.setVisibility(View.VISIBLE);


            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //转为横屏了。
                //隐藏状态栏
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                rlBottom.setVisibility(View.GONE);
                //设置view的布局，宽高，全屏
                RelativeLayout.LayoutParams aliVcVideoViewLayoutParams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                aliVcVideoViewLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

            }

        }
    }

    /**
     * Compares Build.DEVICE case-insensitively with a fixed list of device codes, one of which
     * must also match the manufacturer. The result is logged and returned.
     */
    private boolean isStrangePhone() {
        boolean strangePhone = Build.DEVICE.equalsIgnoreCase("mx5")
                || Build.DEVICE.equalsIgnoreCase("Redmi Note2")
                || Build.DEVICE.equalsIgnoreCase("Z00A_1")
                || Build.DEVICE.equalsIgnoreCase("hwH60-L02")
                || Build.DEVICE.equalsIgnoreCase("hermes")
                || (Build.DEVICE.equalsIgnoreCase("V4") && Build
                .MANUFACTURER.equalsIgnoreCase("Meitu"));

        VcPlayerLog.e("lfj1115 ", " Build.Device = "+Build.DEVICE
                + " , isStrange = " + strangePhone);
        return strangePhone;

    }

    /**
     * The player is destroyed and nulled before super, so later null checks skip it. stopListen
     * ends the listening that onCreate started.
     */
    @Override
    protected void onDestroy() {

        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        mScreenStatusController.stopListen();

        super.onDestroy();
    }

    /**
     * The key event goes to the player view first. When the view returns false, the activity
     * returns false without calling super; only a true result passes the event on to normal
     * handling such as back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAliyunVodPlayerView != null) {
            boolean handler = mAliyunVodPlayerView.onKeyDown(keyCode, event);
            if (!handler) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        VcPlayerLog.d("lfj1030", "onWindowFocusChanged = " + hasFocus);
        updatePlayerViewMode();

    }

    /**
     * Forwards both quality-change outcomes, with their code and message, through a WeakReference
     * like the other player listeners.
     */
    private static class MyChangeQualityListener implements IAliyunVodPlayer.OnChangeQualityListener {
        private WeakReference<VideoDetailActivity> activityWeakReference;

        public MyChangeQualityListener(VideoDetailActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onChangeQualitySuccess(String finalQuality) {
            VideoDetailActivity demoPlayerViewActivity = activityWeakReference.get();
            if (demoPlayerViewActivity != null) {

                demoPlayerViewActivity.onChangeQualitySuccess(finalQuality);
            }
        }

        @Override
        public void onChangeQualityFail(int code, String msg) {
            VideoDetailActivity demoPlayerViewActivity = activityWeakReference.get();
            if (demoPlayerViewActivity != null) {

                demoPlayerViewActivity.onChangeQualityFail(code, msg);
            }
        }
    }

    private void onChangeQualitySuccess(String finalQuality) {
    }

    void onChangeQualityFail(int code, String msg) {
    }

}
