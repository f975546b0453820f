/*
 * Shows a pull-to-refresh, load-more list of videos that can be filtered by category and by serial
 * id, and lets the user vote on, comment on, collect and share each video. initView wires up the
 * adapter, paging and refresh, and InitLoad sends the first list and category requests. Every
 * filter change, refresh or collection event resets the page held in singleModle and calls
 * getVideoList again. The replies from getVideoList and getVideoCategory fill videoIdList and
 * categoryList, which the two drop-down popups read when they open. Vote and collection replies
 * update the matching Video in the adapter data through findVideo, so rows bound later keep the
 * new state.
 */
package com.dralabex.shihanbainian.fragment.recommend;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.activity.recommend.VideoEvaluationActivity;
import com.dralabex.shihanbainian.activity.recommend.VideoVoteResultActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.Banner;
import com.dralabex.shihanbainian.dataModle.PageModel;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.dataModle.Video;
import com.dralabex.shihanbainian.dataModle.VideoCategory;
import com.dralabex.shihanbainian.fragment.BaseFragment;
import com.dralabex.shihanbainian.tools.AppConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 说明：视频
 */
public class VideoFragment extends BaseFragment {
    @BindView(R.id.iv_arrow_classify)
    ImageView ivArrowClassify;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.iv_arrow_serial)
    ImageView ivArrowSerial;
    @BindView(R.id.tv_serial)
    TextView tvSerial;
    @BindView(R.id.rl_serial)
    RelativeLayout rlSerial;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Paging state lives in this wrapper's PageModel: getNextPage and getRefreshPage move it,
     * getPageStartRow supplies the offset sent with each list request, and setPageModel merges
     * each reply into the adapter.
     */
    SingleModle<PageModel<Video>> singleModle = new SingleModle<>();
    QuickAdapter quickAdapter;
    /**
     * Added as the list header only when non-null, both in initView and again after each
     * successful list load.
     */
    private View headView;
    private PopupWindow categoryPop;
    private PopupWindow videoIdsPop;
    /**
     * Runs the delayed banner request from InitLoad; onDestroy clears its queue.
     */
    private Handler handler = new Handler();
    /**
     * Null means no category filter, which getVideoList sends as an empty category id.
     */
    private VideoCategory.VideoCategoryBean choosedCategory;
    //已选择的序号
    private String choosedVideoId = "";
    /**
     * Filled by getVideoCategory; the category popup copies it into rows only once, on the first
     * open that finds it non-empty.
     */
    private List<VideoCategory.VideoCategoryBean> categoryList = new ArrayList<>();
    /**
     * Replaced on every successful list load with the serial ids in that reply, and left empty
     * when the reply has none.
     */
    private List<String> videoIdList = new ArrayList<>();
    private boolean isCollection = true;

    @Override
    protected View getChildView(LayoutInflater inflater) {
        // Inflates fragment_video with no parent view.
        return inflater.inflate(R.layout.fragment_video, null);
    }

    @Override
    protected void initView(View mRootView) {
        // Registered here and unregistered in onDestroyView, so handleEvent only receives events
        // while the view exists.
        EventBus.getDefault().register(this);
        // An empty PageModel must exist before openLoadMore and the load-more listener read it.
        singleModle.setData(new PageModel<>());
        quickAdapter = new QuickAdapter();
        //设置显示动画
        quickAdapter.openLoadAnimation();
        // The load-more page size comes from the model's page record count.
        quickAdapter.openLoadMore(singleModle.getData().getPageRecorders());
        quickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced first so getVideoList sends the next start row.
                singleModle.getData().getNextPage();
                getVideoList();
            }
        });
        rcv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //判断是否是前两个条目
                int childPosition = parent.getChildPosition(view);
                if (childPosition == 0 || childPosition == 1) {
                    //前两个条目不加顶部间距
                } else {
                    outRect.top = (int) getResources().getDimension(R.dimen.commen_space);
                }
            }
        });
        //设置头布局
        if (headView != null) {
            quickAdapter.addHeaderView(headView);
        }
        rcv.setAdapter(quickAdapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh stops playback, clears both filters and their labels, then reloads the
                // list, serial ids and categories unfiltered.
                JCVideoPlayer.releaseAllVideos();
                tvClassify.setText("分类");
                tvSerial.setText("序号");
                choosedCategory = null;
                choosedVideoId = "";
                // Resets paging so the request starts from the first page.
                singleModle.getData().getRefreshPage();
                getVideoList();
                getVideoCategory();
            }
        });
    }

    @Override
    protected void InitLoad() {
        //获取视频列表
        getApiData().ShowDialog(null);
        // The list and category requests go out together; the banner request follows 2000 ms later
        // and opens its own dialog.
        getVideoList();
        getVideoCategory();
        //获取轮播
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getApiData().ShowDialog(null);
                getBannerList();
            }
        }, 2000);
    }

    @OnClick({R.id.rl_class, R.id.rl_serial, R.id.iv_vote_result})
    public void onClick(View view) {
        // Opening either filter tints its row grey and flips its arrow up; the popup's dismiss
        // listener restores the white background and the down arrow.
        switch (view.getId()) {
            case R.id.rl_class:
                rlClass.setBackgroundColor(Color.parseColor("#ffeeeeee"));
                showCategoryPop();
                ivArrowClassify.setImageResource(R.mipmap.arrow_up_dark);
                break;
            case R.id.rl_serial:
                rlSerial.setBackgroundColor(Color.parseColor("#ffeeeeee"));
                showVideoIdsPop();
                ivArrowSerial.setImageResource(R.mipmap.arrow_up_dark);
                break;
            case R.id.iv_vote_result:
                setIntents(VideoVoteResultActivity.class);
                break;
        }
    }

    //获取视频列表
    private void getVideoList() {
        // Stays an empty string when no category is chosen; otherwise holds the chosen category id
        // as text.
        String categoryId = "";
        if (choosedCategory != null) {
            categoryId = "" + choosedCategory.getCategoryid();
        }
        // After the callback, the arguments are the current start row, the category id, the chosen
        // serial id and an empty fourth value.
        getApiData().getVideoList(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                // The refresh spinner is stopped on both success and failure, so a failed pull
                // does not leave it spinning.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                SingleModle<PageModel<Video>> single = gson.fromJson(result, new TypeToken<SingleModle<PageModel<Video>>>() {
                }.getType());
                // An error reply only shows its message; the list, header and serial ids keep
                // their previous state.
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    // setPageModel receives the adapter and the empty-list text, so both the merge
                    // into the list and the empty state are handled there.
                    singleModle.getData().setPageModel(single.getData(), quickAdapter, "暂无视频");
                    //设置头布局
                    if (headView != null) {
                        quickAdapter.addHeaderView(headView);
                    }
                    quickAdapter.notifyDataSetChanged();
                    //视频序号
                    List<String> videoids = single.getData().getVideoids();
                    // Cleared before refilling, so a reply without serial ids leaves the list
                    // empty and the serial popup then shows its toast.
                    videoIdList.clear();
                    if (videoids != null && videoids.size() > 0) {
                        videoIdList.addAll(videoids);
                    }
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }, "" + singleModle.getData().getPageStartRow(), categoryId, choosedVideoId, "");
    }


    //视频投票
    private void getVideoVote(String videoId, BaseViewHolder baseViewHolder) {
        // isLogin(true) gates the request; when it returns false nothing is sent.
        if (isLogin(true)) {
            getApiData().ShowDialog(null);
            getApiData().getVideoVote(new IOAuthReturnCallBack() {
                @Override
                public void onSuccess(String result, Gson gson) {
                    SingleModle<Map<String, String>> single = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
                    }.getType());
                    if (single.isError()) {
                        setToastShow(single.getError());
                    } else {
                        setToastShow("投票成功");
                        // The tapped row's button is restyled at once, and the Video's isvote is
                        // set to "true" so later binds draw it as voted. notifyDataSetChanged then
                        // rebinds every row.
                        TextView tv_vote = baseViewHolder.getView(R.id.tv_vote);
                        tv_vote.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_vote.setBackgroundResource(R.drawable.btn_bg_red);
                        // Disabling the button blocks a second vote from this row.
                        tv_vote.setEnabled(false);
                        tv_vote.setText("已投票");
                        Video voted = findVideo(videoId);
                        if (voted != null) {
                            voted.setIsvote("true");
                        }
                        quickAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {

                }
            }, videoId);
        }
    }

    private void getBannerList() {
        // Requests banners with the argument "3" and shows any error message from the reply.
        getApiData().getBannerList(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<Banner> single = gson.fromJson(result, new TypeToken<SingleModle<Banner>>() {
                }.getType());
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    single.getData().getBanner();
                }
            }
        }, "3");
    }

    private void getVideoCategory() {
        getApiData().getVideoCategory(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                SingleModle<VideoCategory> single = gson.fromJson(result, new TypeToken<SingleModle<VideoCategory>>() {
                }.getType());
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    // Replaced as a whole on each successful reply; after an error reply the
                    // previous list stays.
                    categoryList.clear();
                    categoryList.addAll(single.getData().getCategory());
                }
            }
        });
    }

    /**
     * Shows the category drop-down below rlClass. The popup is built on the first open that finds
     * categories, and that same popup is shown again on later opens.
     */
    private void showCategoryPop() {
        if (categoryPop == null) {
            // With no categories yet, a toast is shown, the arrow goes back down and no popup is
            // created, so the next tap tries again.
            if (categoryList.size() == 0) {
                setToastShow("获取分类失败，请刷新后重试");
                ivArrowClassify.setImageResource(R.mipmap.arrow_down);
                return;
            }
            categoryPop = new PopupWindow();
            categoryPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            categoryPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Making the popup focusable and outside-touchable, with a background drawable, lets a
            // tap outside dismiss it, which fires the dismiss listener.
            categoryPop.setFocusable(true);
            categoryPop.setOutsideTouchable(true);
            categoryPop.setBackgroundDrawable(new BitmapDrawable());
            //加载PopView
            View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_video_category, null);
            //pop宽高
            WindowManager windowManager = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
            // getDefaultDisplay().getWidth() gives the screen width in pixels, so every row and
            // divider spans the screen.
            int width = windowManager.getDefaultDisplay().getWidth();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            //添加分类
            LinearLayout llCategoryContainer = (LinearLayout) popView.findViewById(R.id.ll_category_container);
            llCategoryContainer.setLayoutParams(layoutParams);
            // Each category adds a 1px divider, then a centred 34dip row. Tapping the row stops
            // playback, shows the title, dismisses the popup, stores the choice and reloads from
            // the first page.
            for (int i = 0; i < categoryList.size(); i++) {
                //添加横线
                View line = new View(mContext);
                line.setLayoutParams(new LinearLayout.LayoutParams(width, 1));
                line.setBackgroundColor(Color.parseColor("#ffeeeeee"));
                llCategoryContainer.addView(line);
                // Declared final so the click listener captures this iteration's category.
                final VideoCategory.VideoCategoryBean videoCategoryBean = categoryList.get(i);
                //设置TextView
                TextView tvCategory = new TextView(mContext);
                tvCategory.setLayoutParams(new LinearLayout.LayoutParams(width, (int) getResources().getDimension(R.dimen.dimen_34_dip)));
                tvCategory.setTextColor(getResources().getColor(R.color.mainGray));
                // getDimension already returns pixels, so the size is set in pixel units to avoid
                // scaling it a second time.
                tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_12_dip));
                tvCategory.setText(videoCategoryBean.getCategorytitle());
                tvCategory.setGravity(Gravity.CENTER);
                tvCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JCVideoPlayer.releaseAllVideos();
                        tvClassify.setText(videoCategoryBean.getCategorytitle());
                        categoryPop.dismiss();
                        choosedCategory = videoCategoryBean;
                        singleModle.getData().getRefreshPage();
                        getVideoList();
                    }
                });
                llCategoryContainer.addView(tvCategory);
            }
            //添加横线
            View line = new View(mContext);
            line.setLayoutParams(new LinearLayout.LayoutParams(width, 1));
            line.setBackgroundColor(Color.parseColor("#ffeeeeee"));
            // The three inserts at index 0 run in reverse order, so the container ends as: top
            // line, all row, line, then a line and a row for each category. With two categories
            // that makes 7 children.
            llCategoryContainer.addView(line, 0);
            //设置全部
            TextView tvAll = new TextView(mContext);
            tvAll.setLayoutParams(new LinearLayout.LayoutParams(width, (int) getResources().getDimension(R.dimen.dimen_34_dip)));
            tvAll.setTextColor(getResources().getColor(R.color.mainGray));
            tvAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_12_dip));
            tvAll.setText("分类");
            tvAll.setGravity(Gravity.CENTER);
            // The all row clears only the category filter and keeps any chosen serial id.
            tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JCVideoPlayer.releaseAllVideos();
                    tvClassify.setText("分类");
                    categoryPop.dismiss();
                    choosedCategory = null;
                    singleModle.getData().getRefreshPage();
                    getVideoList();
                }
            });
            llCategoryContainer.addView(tvAll, 0);
            //顶部设置横线
            View lineTop = new View(mContext);
            lineTop.setLayoutParams(new LinearLayout.LayoutParams(width, 1));
            lineTop.setBackgroundColor(Color.parseColor("#ffeeeeee"));
            llCategoryContainer.addView(lineTop, 0);
            categoryPop.setContentView(popView);
            categoryPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivArrowClassify.setImageResource(R.mipmap.arrow_down);
                    rlClass.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            });
        }
        // Anchored under rlClass on every open.
        categoryPop.showAsDropDown(rlClass);
    }

    private void showVideoIdsPop() {
        // With no serial ids, only a toast is shown and the arrow is reset.
        if (videoIdList.size() == 0) {
            setToastShow("当前分类没有分组序号，或者数据加载出错");
            ivArrowSerial.setImageResource(R.mipmap.arrow_down);
        } else {
            // Only the window is reused; its content is inflated again on every open, so it always
            // lists the current videoIdList.
            if (videoIdsPop == null) {
                videoIdsPop = new PopupWindow();
                videoIdsPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                videoIdsPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                videoIdsPop.setFocusable(true);
                videoIdsPop.setOutsideTouchable(true);
                videoIdsPop.setBackgroundDrawable(new BitmapDrawable());
            }
            //加载PopView
            View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_video_category, null);
            //pop宽高
            WindowManager windowManager = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
            int width = windowManager.getDefaultDisplay().getWidth();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            //添加
            LinearLayout llVideoIdContainer = (LinearLayout) popView.findViewById(R.id.ll_category_container);
            llVideoIdContainer.setLayoutParams(layoutParams);
            for (int i = 0; i < videoIdList.size(); i++) {
                //添加横线
                View line = new View(mContext);
                line.setLayoutParams(new LinearLayout.LayoutParams(width, 1));
                line.setBackgroundColor(Color.parseColor("#ffeeeeee"));
                llVideoIdContainer.addView(line);
                final String videoId = videoIdList.get(i);
                //设置TextView
                TextView tvVideoId = new TextView(mContext);
                tvVideoId.setLayoutParams(new LinearLayout.LayoutParams(width, (int) getResources().getDimension(R.dimen.dimen_34_dip)));
                tvVideoId.setTextColor(getResources().getColor(R.color.mainGray));
                tvVideoId.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_12_dip));
                tvVideoId.setText(videoId);
                tvVideoId.setGravity(Gravity.CENTER);
                // Choosing a serial id keeps the category filter and reloads from the first page
                // with that id.
                tvVideoId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JCVideoPlayer.releaseAllVideos();
                        tvSerial.setText(videoId);
                        videoIdsPop.dismiss();
                        choosedVideoId = videoId;
                        singleModle.getData().getRefreshPage();
                        getVideoList();

                    }
                });
                llVideoIdContainer.addView(tvVideoId);
            }
            if (videoIdList.size() > 0) {
                //添加横线
                View line = new View(mContext);
                line.setLayoutParams(new LinearLayout.LayoutParams(width, 1));
                line.setBackgroundColor(Color.parseColor("#ffeeeeee"));
                // Uses the same index-0 ordering as the category popup: top line, all row, line,
                // then a line and a row for each id.
                llVideoIdContainer.addView(line, 0);
                //设置全部
                TextView tvAll = new TextView(mContext);
                tvAll.setLayoutParams(new LinearLayout.LayoutParams(width, (int) getResources().getDimension(R.dimen.dimen_34_dip)));
                tvAll.setTextColor(getResources().getColor(R.color.mainGray));
                tvAll.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_12_dip));
                tvAll.setText("序号");
                tvAll.setGravity(Gravity.CENTER);
                // The all row clears only the serial id filter.
                tvAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JCVideoPlayer.releaseAllVideos();
                        tvSerial.setText("序号");
                        videoIdsPop.dismiss();
                        choosedVideoId = "";
                        singleModle.getData().getRefreshPage();
                        getVideoList();

                    }
                });
                llVideoIdContainer.addView(tvAll, 0);
                //顶部设置横线
                View lineTop = new View(mContext);
                lineTop.setLayoutParams(new LinearLayout.LayoutParams(width, 1));
                lineTop.setBackgroundColor(Color.parseColor("#ffeeeeee"));
                llVideoIdContainer.addView(lineTop, 0);
            }
            videoIdsPop.setContentView(popView);
            // Set again on every open; it restores the serial row's arrow and background.
            videoIdsPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ivArrowSerial.setImageResource(R.mipmap.arrow_down);
                    rlSerial.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            });
            videoIdsPop.showAsDropDown(rlSerial);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video whenever the fragment pauses.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed banner request so it cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Binds each Video to an item_video row; it starts with an empty list and gets its data when
     * setPageModel is handed this adapter.
     */
    class QuickAdapter extends BaseQuickAdapter<Video> {

        public QuickAdapter() {
            super(R.layout.item_video, new ArrayList<>());
        }

        @Override
        protected void convert(final BaseViewHolder baseViewHolder, final Video video) {
            final JCVideoPlayerStandard jcVideo = baseViewHolder.getView(R.id.jc_video);
            TextView tvVote = baseViewHolder.getView(R.id.tv_vote);
            // isvote and iscollection are compared as the strings "true" and "false". Each bind
            // sets every part of the button, because a recycled row still shows the look of the
            // row it came from.
            if (video.getIsvote().equals("true")) {
                tvVote.setTextColor(Color.parseColor("#FFFFFF"));
                tvVote.setBackgroundResource(R.drawable.btn_bg_red);
                tvVote.setEnabled(false);
                tvVote.setText("已投票");
            } else {
                tvVote.setEnabled(true);
                tvVote.setBackgroundResource(R.drawable.btn_bg_red_kuang);
                tvVote.setTextColor(Color.parseColor("#c40000"));
                tvVote.setText("投票");
            }
            tvVote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a Video marked "false" sends a vote request.
                    if (video.getIsvote().equals("false")) {
                        getVideoVote("" + video.getVideoid(), baseViewHolder);
                    }
                }
            });
            // A video id of 12, for example, shows as 【12号】.
            baseViewHolder.setText(R.id.tv_serial_num, "【" + video.getVideoid() + "号】");
            baseViewHolder.setText(R.id.text_title, video.getTitle());
            String subtitle = video.getSubtitle();
            TextView tvSubTitle = baseViewHolder.getView(R.id.text_sub_title);
            TextView tvContent = baseViewHolder.getView(R.id.tv_content);
            // New params are made on every bind so margins from a recycled row do not carry over.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int height = (int) getResources().getDimension(R.dimen.dimen_6_dip);
            // Without a subtitle, the subtitle view is hidden and the content gets the 6dip margin
            // above and below; with one, the content gets the margin only below.
            if (TextUtils.isEmpty(subtitle)) {
                tvSubTitle.setVisibility(View.GONE);
                layoutParams.setMargins(0, height, 0, height);
            } else {
                baseViewHolder.setText(R.id.text_sub_title, subtitle);
                tvSubTitle.setVisibility(View.VISIBLE);
                layoutParams.setMargins(0, 0, 0, height);
            }
            tvContent.setLayoutParams(layoutParams);
            tvContent.setText(video.getIntro());
            baseViewHolder.setText(R.id.tv_evaluation_num, "" + video.getEvaluate());
            baseViewHolder.setText(R.id.tv_time, video.getDatetime());
            String videoeurl = video.getVideoeurl();
            // The player gets the video URL and an empty title; Picasso loads the cover into its
            // thumbnail and shows defaults while loading and on error.
            jcVideo.setUp(videoeurl, "");
            Picasso.with(mContext).load(video.getImg()).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(jcVideo.thumbImageView);

            //视频评论
            baseViewHolder.getView(R.id.rl_evaluation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playback stops before the comment screen opens, and the Video travels in the
                    // intent under "video".
                    JCVideoPlayer.releaseAllVideos();
                    Intent intent = new Intent(mContext, VideoEvaluationActivity.class);
                    intent.putExtra("video", video);
                    startActivity(intent);
                }
            });
            //视频收藏
            ImageView ivCollection = baseViewHolder.getView(R.id.iv_collection);
            // The icon follows the model flag on every bind, which is what the collect and
            // uncollect replies update.
            if (video.getIscollection().equals("true")) {
                ivCollection.setImageResource(R.mipmap.collection_red);
            } else {
                ivCollection.setImageResource(R.mipmap.collection);
            }
            baseViewHolder.getView(R.id.rl_collection).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The local flag is flipped only when the request succeeds, so the next tap
                    // sends the opposite request.
                    if (video.getIscollection().equals("true")) {
                        Log.e("点击取消收藏", "----");
                        getVideoUnCollect("" + video.getVideoid(), baseViewHolder);
                    } else {
                        Log.e("点击添加收藏", "+++++");
                        getVideoCollect("" + video.getVideoid(), baseViewHolder);
                    }
                }
            });
            //分享
            baseViewHolder.getView(R.id.rl_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JCVideoPlayer.releaseAllVideos();
                    //初始化ShareSDK
                    ShareSDK.initSDK(getActivity());

                    OnekeyShare oks = new OnekeyShare();
                    //关闭sso授权
                    oks.disableSSOWhenAuthorize();
                    // site是分享此内容的网站名称，仅在QQ空间使用
                    oks.setSite(getActivity().getString(R.string.app_name));
                    // 对指定平台分享内容进行个性化编辑
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            if ("WechatMoments".equals(platform.getName())) {//微信朋友圈分享的内容
                                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                                paramsToShare.setText(video.getIntro());    //描述
                                paramsToShare.setTitle(video.getTitle());    //标题
                                paramsToShare.setUrl("http://www.video-share.example/share.php");  //分享时的web链接
                                paramsToShare.setTitleUrl(video.getVideoeurl());//跳转链接
                            }
                            if ("QQ".equals(platform.getName())) {//qq分享的内容
                                paramsToShare.setUrl("http://www.video-share.example/share.php");
                                paramsToShare.setText(video.getIntro());    //描述
                                paramsToShare.setTitle(video.getTitle());    //标题
                                paramsToShare.setImageUrl(video.getImg());  // 缩略图的URL
                                paramsToShare.setTitleUrl(video.getVideoeurl());//跳转链接
                            }
                            if ("SinaWeibo".equals(platform.getName())) {//新浪微博分享的内容
                                paramsToShare.setText(video.getIntro() + video.getVideoeurl());
                                paramsToShare.setImageUrl(video.getImg());
                            }
                            if ("Wechat".equals(platform.getName())) {
                                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                                paramsToShare.setText(video.getIntro());    //描述
                                paramsToShare.setTitle(video.getTitle());    //标题
                                paramsToShare.setUrl(video.getVideoeurl());
                                paramsToShare.setImageUrl(video.getImg());
                            }
                        }
                    });
                    // Opens the list of share platforms.
                    oks.show(getActivity());//弹出分享按钮列表
                }
            });
        }
    }

    //视频收藏
    private void getVideoCollect(String collecid, BaseViewHolder baseViewHolder) {
        // After a login check, sends the collect request for collecid with the type argument "2".
        // On success it posts the event string, marks the matching Video as collected and turns
        // this holder's icon red.
        if (isLogin(true)) {
            getApiData().ShowDialog("添加收藏中...");
            getApiData().getCollectionInfoCollect(new IOAuthReturnCallBack() {
                @Override
                public void onSuccess(String result, Gson gson) {
                    SingleModle<Map<String, String>> single = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
                    }.getType());
                    if (single.isError()) {
                        setToastShow(single.getError());
                    } else {
                        EventBus.getDefault().post("视频详情取消收藏");
                        setToastShow("收藏成功!");
                        Log.e("收藏position", baseViewHolder.getAdapterPosition() + "");
                        Video collected = findVideo(collecid);
                        if (collected != null) {
                            collected.setIscollection("true");
                        }
                        //更新数据
                        ((ImageView) baseViewHolder.getView(R.id.iv_collection)).setImageResource(R.mipmap.collection_red);
                    }
                }
            }, collecid, "2");
        }
    }


    //视频取消收藏
    private void getVideoUnCollect(String collecid, BaseViewHolder baseViewHolder) {
        // Mirrors getVideoCollect: after a login check it sends the uncollect request, and on
        // success it marks the Video as not collected and restores the plain icon.
        if (isLogin(true)) {
            getApiData().ShowDialog("正在取消收藏...");
            getApiData().getCollectionInfoUnCollect(new IOAuthReturnCallBack() {
                @Override
                public void onSuccess(String result, Gson gson) {
                    SingleModle<Map<String, String>> single = gson.fromJson(result, new TypeToken<SingleModle<Map<String, String>>>() {
                    }.getType());
                    if (single.isError()) {
                        setToastShow(single.getError());
                    } else {
                        EventBus.getDefault().post("视频详情取消收藏");
                        setToastShow("删除收藏成功!");
                        Log.e("取消position", baseViewHolder.getAdapterPosition() + "");
                        Video uncollected = findVideo(collecid);
                        if (uncollected != null) {
                            uncollected.setIscollection("false");
                        }
                        //更新数据
                        ((ImageView) baseViewHolder.getView(R.id.iv_collection)).setImageResource(R.mipmap.collection);
                    }
                }
            }, collecid, "2");
        }
    }

    /**
     * Linear search of the adapter's current data, matching the id as text; returns the first
     * match, or null when no item has that id.
     */
    private Video findVideo(String videoId) {
        for (Video item : quickAdapter.getData()) {
            if (videoId.equals("" + item.getVideoid())) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base teardown, pairing with the register in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    //event事件处理
    @Subscribe
    public void handleEvent(String event) {
        // Only an event equal to AppConfig.Collection triggers a reload; it restarts paging and
        // fetches the list again with the current filters.
        if (event.equals(AppConfig.Collection)) {
            singleModle.getData().getRefreshPage();
            getVideoList();
        }
    }

}
