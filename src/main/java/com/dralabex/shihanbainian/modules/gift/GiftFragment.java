/*
 * Loads the gift home page through the presenter and builds its sections from the returned data.
 * Loading happens on first init, on pull-to-refresh, on a tap of the retry text, and on resume
 * when Config.GIFT_NEED_REFRESH is set; each load uses the province and city read once from
 * SPUtils. showGift fills the banner, four set images, the hot-keyword tags, the theme blocks with
 * their product rows, and up to four strategy rows, and attaches a navigation tap handler to each.
 * When a touch ends, a Handler polls the scroll offset until it stops changing, then shows or
 * hides the back-to-top button. loadFailed and loadError stop the refresh spinner, and loadError
 * also shows the no-network panel.
 */
package com.dralabex.shihanbainian.modules.gift;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.customerservice.CustomerService;
import com.dralabex.shihanbainian.modules.gift.bean.GiftBean;
import com.dralabex.shihanbainian.modules.gift.contract.GiftContract;
import com.dralabex.shihanbainian.modules.gift.contract.GiftPresenter;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.search.SearchResultActivity;
import com.dralabex.shihanbainian.modules.topics.ArtisanActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.dralabex.shihanbainian.utils.SPUtils;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.FlowLayout;
import com.dralabex.shihanbainian.widget.PicassoImageLoader;
import com.dralabex.shihanbainian.widget.TranslateViewPager.CardPagerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GiftFragment extends BaseFragment<GiftPresenter> implements GiftContract.View {
    @BindView(R.id.advBanner)
    Banner advBanner;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.iv_4)
    ImageView iv_4;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.ll_strategy_container)
    LinearLayout llStrategyContainer;
    @BindView(R.id.ll_strategy)
    LinearLayout ll_strategy;
    @BindView(R.id.ll_strategy_con)
    LinearLayout llStartegyCon;
    @BindView(R.id.flow_hot)
    FlowLayout flowHot;
    @BindView(R.id.rl_hot_title)
    RelativeLayout rlHotTitle;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.swipe_widget)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_null_net)
    RelativeLayout rlNullNet;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.iv_kefu)
    ImageView iv_kefu;
    /**
     * Cached first child of the ScrollView; doOnBorderListener compares its measured height with
     * the visible bottom edge.
     */
    private View contentView;
    /**
     * Scroll offset recorded by handleStop once scrolling has settled.
     */
    private int scrollY = 0;
    private final String TAG = "test";
    /**
     * Four fixed slots that receive the sh_set items in order.
     */
    List<ImageView> imageViews;
    CardPagerAdapter pagerAdapter;
    private String province = "浙江省", city = "杭州市";
    /**
     * Read once in initOnlyOnce and passed to every presenter reload.
     */
    String city1, prov1;
    @Override
    protected View getRootView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_gift, null);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initOnlyOnce() {
        super.initOnlyOnce();
        prov1 = SPUtils.getInstance().getString("province");
        city1 = SPUtils.getInstance().getString("city");
        // First load. Later loads go through the same call with the same stored values.
        mPresenter.gift(prov1, city1);
        swipeLayout.setOnRefreshListener(() -> {
            mPresenter.gift(prov1, city1);
        });
        tvRefresh.setOnClickListener(view -> {
            mPresenter.gift(prov1, city1);
        });
        if (contentView == null) {
            contentView = scrollView.getChildAt(0);
        }
        imageViews = new ArrayList<>();
        imageViews.add(iv_1);
        imageViews.add(iv_2);
        imageViews.add(iv_3);
        imageViews.add(iv_4);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (scrollView != null) {
                    // Refresh is enabled only at offset 0, so a downward drag in mid-page scrolls
                    // the content instead of starting a refresh.
                    swipeLayout.setEnabled(scrollView.getScrollY() == 0);
                }
            }
        });

        scrollView.setOnTouchListener(new View.OnTouchListener() {

            private int lastY = 0;
            // Tag for the polling messages; handleMessage acts only on messages carrying this
            // value.
            private int touchEventId = -9983761;
            // A Handler built without a Looper binds to the thread that creates it, which is the
            // thread running initOnlyOnce. Polling messages are therefore handled on that thread.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scrollView = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // Polls the scroll offset every 5 ms until two readings match. For
                        // example, a fling released at 800 might read 950, 1100, 1180 and then
                        // 1180 again, and only that repeated reading calls handleStop.
                        if (lastY == scrollView.getScrollY()) {
                            handleStop(scrollView);
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scrollView), 5);
                            lastY = scrollView.getScrollY();
                        }
                    }
                }

            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The first poll starts after the finger lifts, so the scroll offset keeps
                    // changing while a fling continues.
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 5);
                }
                // Returning false leaves the event to the ScrollView, so normal scrolling still
                // works.
                return false;
            }

            // 处理停止的根据需求做相应的处理
            private void handleStop(Object object) {
                Log.i("TAG", "handleStop");
                ScrollView sv = (ScrollView) object;
                scrollY = sv.getScrollY();
                doOnBorderListener();
            }
        });
    }

    @Override
    public void onResume() {
        Log.i(TAG, "onResume: " + GiftFragment.class.getSimpleName() + Config.GIFT_NEED_REFRESH);
        // The flag is cleared right after the reload request, so only the next resume reloads
        // until something sets the flag again.
        if (Config.GIFT_NEED_REFRESH) {
            mPresenter.gift(prov1, city1);
            Config.GIFT_NEED_REFRESH = false;
        }
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.i("TAG", "onHiddenChanged: " + GiftFragment.class.getSimpleName());
        super.onHiddenChanged(hidden);
    }

    /**
     * The checks run in order: reaching the bottom or passing 1.5 screen heights shows the button,
     * offset 0 hides it, and any other offset above 30 also hides it. An offset from 1 to 30 that
     * is not at the bottom leaves the button as it was.
     */
    private void doOnBorderListener() {

        Log.i(TAG, scrollView.getBottom() + "  " + (scrollView.getScrollY()) + " " + ScreenUtils.getScreenHeight());
        // 底部
        if (contentView != null && contentView.getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {
            ivBackTop.setVisibility(View.VISIBLE);
            Log.i(TAG, "bottom");
        } else if (scrollView.getScrollY() > (ScreenUtils.getScreenHeight() * 3 / 2)) {
            ivBackTop.setVisibility(View.VISIBLE);
        } else if (scrollView.getScrollY() == 0) {
            ivBackTop.setVisibility(View.GONE);
            Log.i(TAG, "top");
        } else if (scrollView.getScrollY() > 30) {
            ivBackTop.setVisibility(View.GONE);
            Log.i(TAG, "test");
        }
    }

    @OnClick({R.id.iv_back_top, R.id.ll_strategy})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_strategy:
                mContext.startActivity(new Intent(mContext, GiftStrategyActivity.class));
                break;
            case R.id.iv_back_top:
                // The button is hidden at once, because this programmatic scroll has no touch-up
                // to start the polling that would otherwise update it.
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                ivBackTop.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each section is null-checked on its own, so missing data leaves that section's earlier views
     * in place while the other sections still update.
     */
    @Override
    public void showGift(GiftBean.DataBean dataBean) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }

        // A successful load hides the no-network panel that loadError may have shown.
        rlNullNet.setVisibility(View.GONE);

        ///banner
        List<GiftBean.DataBean.ShBannerBean> banners = dataBean.getSh_banner();
        // Images are added in the same order as banners, so a banner click position indexes
        // banners directly.
        List<String> images = new ArrayList<>();
        if (banners != null) {
            for (GiftBean.DataBean.ShBannerBean shBannerBean : banners) {
                images.add(shBannerBean.getSh_image());
            }

            advBanner.setImages(images);
            advBanner.setBannerStyle(1);
            //设置图片加载器
            advBanner.setImageLoader(new PicassoImageLoader(ScreenUtils.getScreenWidth(), ScreenUtils.dp2px(210)));
            //设置图片集合
            advBanner.setImages(images);
            //设置banner动画效果
            advBanner.setBannerAnimation(Transformer.DepthPage);
            //设置自动轮播，默认为true
            advBanner.isAutoPlay(true);
            //设置轮播时间
            advBanner.setDelayTime(5000);
            //设置指示器位置（当banner模式中有指示器时）
            advBanner.setIndicatorGravity(6);
            // banner设置方法全部调用完毕时最后调用
            advBanner.start();
            advBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    GiftBean.DataBean.ShBannerBean bean = banners.get(position);
                    //				product：商品 quality：食材 process：工艺 video:视频 seller：店铺 其余：H5
                    goAnyWhere(bean.getSh_target(), bean.getSh_target_id(), bean.getSh_share_image());
                }
            });

        }

        //sh_set
        if (dataBean.getSh_set() != null) {
            // The loop is bounded by both sizes, so at most four sets are shown. If fewer sets
            // arrive, the remaining slots keep their previous image and click handler.
            for (int i = 0; i < dataBean.getSh_set().size() && i < imageViews.size(); i++) {
                App.picasso.load(dataBean.getSh_set().get(i).getSh_small_image()).into(imageViews.get(i));
                // Copies the loop index into an effectively final local so the lambda can capture
                // it.
                int pos = i;
                imageViews.get(i).setOnClickListener(v -> {
                    // The set id is looked up in dataBean when the slot is clicked, using the
                    // captured dataBean.
                    startActivitryWithBundle(GiftSenceActivity.class, new String[][]{{"set_id", dataBean.getSh_set().get(pos).getSh_id()}});
                });
            }
        }

        //热词
        if (dataBean.getSh_hot_label() != null && dataBean.getSh_hot_label().size() > 0) {
            rlHotTitle.setVisibility(View.VISIBLE);
            flowHot.setVisibility(View.VISIBLE);
            // Old tags are removed so repeated loads do not pile up duplicates.
            flowHot.removeAllViews();
            for (GiftBean.DataBean.ShHotLabelBean shHotLabelBean : dataBean.getSh_hot_label()) {
                TextView tag = (TextView) View.inflate(mContext, R.layout.tag_search, null);
                tag.setText(shHotLabelBean.getSh_keyword());
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(ScreenUtils.dp2px(3), ScreenUtils.dp2px(6), ScreenUtils.dp2px(3), ScreenUtils.dp2px(6));
                flowHot.addView(tag, params);
                tag.setOnClickListener(v -> startActivitryWithBundle(SearchResultActivity.class, new String[][]{{"keyword", shHotLabelBean.getSh_keyword()}}));
                // Only the exact string "1" marks a hot keyword. That tag gets the red background
                // and an opaque red text color.
                if ("1".equals(shHotLabelBean.getSh_is_hot())) {
                    tag.setBackgroundResource(R.drawable.bg_tag_red);
                    tag.setTextColor(0xFFCC363C);
                }
            }
            flowHot.specifyLines(3);
        } else {
            flowHot.setVisibility(View.GONE);
            rlHotTitle.setVisibility(View.GONE);
        }

        //sh_themes
        if (dataBean.getSh_themes() != null && dataBean.getSh_themes().size() > 0) {
            llGift.setVisibility(View.VISIBLE);
            // Clears the previous theme blocks before rebuilding them.
            llStartegyCon.removeAllViews();
            for (GiftBean.DataBean.ShThemesBean shThemesBean : dataBean.getSh_themes()) {
                View view = View.inflate(mContext, R.layout.view_gift_strategy, null);
                ImageView iv_gift = (ImageView) view.findViewById(R.id.iv_banner);
                LinearLayout ll_con = (LinearLayout) view.findViewById(R.id.ll_container);
                TextView tv_all = (TextView) view.findViewById(R.id.tv_all);
                TextView tv_ins = (TextView) view.findViewById(R.id.tv_desc);
                tv_ins.setText(shThemesBean.getSh_subject());
                App.picasso.load(shThemesBean.getSh_image()).resize(ScreenUtils.dp2px(350), ScreenUtils.dp2px(170)).error(R.mipmap.defaults_1).into(iv_gift);
                iv_gift.setOnClickListener(v -> {
                    // The image tap does nothing when the theme has no URL, and the "all" text is
                    // hidden in that case.
                    if (!TextUtils.isEmpty(shThemesBean.getSh_url())) {
                        startActivitryWithBundle(QualifyDetailActivity.class, new String[][]{{"url", shThemesBean.getSh_url()}});
                    }
                });
                if (!TextUtils.isEmpty(shThemesBean.getSh_url())) {
                    tv_all.setOnClickListener(v -> {
                        startActivitryWithBundle(QualifyDetailActivity.class, new String[][]{{"url", shThemesBean.getSh_url()}});
                    });
                } else {
                    tv_all.setVisibility(View.GONE);
                }

                if (shThemesBean.getSh_product() != null) {
                    // Counts product rows so the divider of the last row can be hidden.
                    int i = 0;
                    for (GiftBean.DataBean.ShThemesBean.ShProductBean shProductBean : shThemesBean.getSh_product()) {
                        View view1 = View.inflate(mContext, R.layout.view_gift_strategy_item, null);
                        ImageView iv_goods = (ImageView) view1.findViewById(R.id.iv_good);
                        TextView tv_title = (TextView) view1.findViewById(R.id.tv_title);
                        TextView tv_new_price = (TextView) view1.findViewById(R.id.tv_price);
                        TextView tv_older_price = (TextView) view1.findViewById(R.id.tv_price_older);
                        TextView tv_desc = (TextView) view1.findViewById(R.id.tv_desc);
                        TextView tv_generalize = (TextView) view1.findViewById(R.id.tv_googd_detail);
                        LinearLayout linearUser = (LinearLayout) view1.findViewById(R.id.ll_user);
                        LinearLayout linearDeputy = (LinearLayout) view1.findViewById(R.id.ll_deputy);
                        TextView tvEarn = (TextView) view1.findViewById(R.id.tv_earn);
                        TextView tvDeputy = (TextView) view1.findViewById(R.id.tv_deputy);
                        View viewLine = view1.findViewById(R.id.view_line);
                        App.picasso
                                .load(shProductBean.getSh_image())
                                .resize(ScreenUtils.dp2px(120), ScreenUtils.dp2px(120))
                                .into(iv_goods);

                        tv_title.setText(shProductBean.getSh_name());
                        tv_new_price.setText("¥" + shProductBean.getSh_show_price());
                        tv_older_price.setText("¥" + shProductBean.getSh_line_price());
                        tv_desc.setText(shProductBean.getSh_rem_label());
                        // Each product row goes into its own theme's container. The theme view is
                        // added to the page only after all of its rows.
                        ll_con.addView(view1);

                        // The commission string is parsed with Double.valueOf. Zero shows the
                        // plain price row; any other number shows the price with the "赚"
                        // commission label. A null or non-numeric value throws and stops the rest
                        // of showGift.
                        if (0 == Double.valueOf(shProductBean.getSh_partner_commission())) {
                            linearUser.setVisibility(View.VISIBLE);
                            linearDeputy.setVisibility(View.GONE);
                        } else {
                            tvEarn.setText("¥" + shProductBean.getSh_show_price());
                            tvDeputy.setText("赚" + shProductBean.getSh_partner_commission());
                            linearUser.setVisibility(View.GONE);
                            linearDeputy.setVisibility(View.VISIBLE);
                        }

                        tv_older_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
                        // With three products, the row at index 2 has its divider hidden.
                        if (i == shThemesBean.getSh_product().size() - 1) {
                            viewLine.setVisibility(View.GONE);
                        }
                        i++;
                        view1.setOnClickListener(v -> startActivitryWithBundle(GoodsDetailActivity.class, new String[][]{{"id", shProductBean.getSh_id()}}));
                    }
                }

                llStartegyCon.addView(view);
            }
        } else {
            llGift.setVisibility(View.GONE);
        }


        //strategy
        if (dataBean.getSh_strategy() != null) {
            List<GiftBean.DataBean.ShStrategyBean> strategyBeens = dataBean.getSh_strategy();
            // Rows are cleared before rebuilding, and the loop adds at most four rows because it
            // breaks after index 3.
            llStrategyContainer.removeAllViews();
            for (int i = 0; i < strategyBeens.size(); i++) {
                GiftBean.DataBean.ShStrategyBean strategyBean = strategyBeens.get(i);
                View view = View.inflate(mContext, R.layout.view_strategy, null);
                ImageView iv_str = (ImageView) view.findViewById(R.id.iv_strategy);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                TextView tv_des = (TextView) view.findViewById(R.id.tv_desc);
                TextView tv_all = (TextView) view.findViewById(R.id.tv_all);
                View view_line = view.findViewById(R.id.view_line);
                // The image is loaded only when its URL is non-empty. Otherwise the ImageView
                // keeps its layout default.
                if (!TextUtils.isEmpty(strategyBean.getSh_image()))
                App.picasso.load(strategyBean.getSh_image()).resize(ScreenUtils.dp2px(350),ScreenUtils.dp2px(170))
                        .error(R.mipmap.defaults_1)
                        .into(iv_str);
                tv_title.setText(strategyBean.getSh_name());
                tv_des.setText(strategyBean.getSh_subject());
                // The "all" link appears on the fourth row only when more than four strategies
                // exist. With six strategies, rows 0 to 3 are shown and row 3 carries the link.
                // With exactly four, no link appears.
                if (strategyBeens.size() > 4 && i == 3) {
                    tv_all.setVisibility(View.VISIBLE);
                    tv_all.setOnClickListener(v -> startActivitryWithBundle(GiftStrategyActivity.class, null));
                }
                view.setOnClickListener(v -> {
                    startActivitryWithBundle(QualifyDetailActivity.class, new String[][]{
                            {"url", strategyBean.getSh_url()},
                            {"title", strategyBean.getSh_name()},
                            {"share_image", strategyBean.getSh_image()}
                    });
                });
                llStrategyContainer.addView(view);
                // The fourth row loses its divider because it is the last row drawn. When fewer
                // than four strategies arrive, the last row keeps its divider.
                if (i == 3) {
                    view_line.setVisibility(View.GONE);
                    break;
                }
            }
        }

        // The customer-service tap handler is attached again on every successful load.
        iv_kefu.setOnClickListener(v->{
            CustomerService.getInstance(mContext).connectService("示例客服",null, Config.CUSTOMER);
        });
    }

    private void goAnyWhere(String sh_target, String targetId, String sh_share_image) {
        // Switching on a null target throws a NullPointerException. "video" does nothing,
        // "quality" and "process" ignore targetId, and any unlisted value is used as the URL for
        // the detail page.
        switch (sh_target) {
            case "video":
                break;
            case "quality":
                startActivity(new Intent(mContext, QualifyActivity.class));
                break;
            case "process":
                startActivity(new Intent(mContext, ArtisanActivity.class));
                break;
            case "product":
                startActivitryWithBundle(GoodsDetailActivity.class, new String[][]{{"id", targetId}});
                break;
            case "seller":
                startActivitryWithBundle(ShopActivity.class, new String[][]{{"seller_id", targetId}});
                break;
            default:
                startActivitryWithBundle(QualifyDetailActivity.class, new String[][]{{"url", sh_target}, {"share_image", sh_share_image}});
                break;
        }
    }

    @Override
    public void loadFailed() {
        // Only the spinner is stopped here; the existing content and the no-network panel stay as
        // they are.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadError() {
        // The panel's retry text triggers a reload. The toast appears only while the fragment is
        // visible.
        rlNullNet.setVisibility(View.VISIBLE);
        if (isVisible()) {
            showToast("网络连接失败");
        }
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

}
