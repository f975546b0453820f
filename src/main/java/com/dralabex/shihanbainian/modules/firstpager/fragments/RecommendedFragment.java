/*
 * Builds the recommended home page. It is a RecyclerView whose adapter carries a header of
 * promotion sections, a footer banner, and list rows loaded page by page. getApiHeadMessage
 * requests one page. A page-1 reply rebuilds every header section: banners, category grid, ads,
 * brand pager, new-goods pager with indicator, and the flash-sale countdown. Any reply's
 * collection items are appended to the shared list and advance the page counter. refreshHeadView
 * resets to page 1 and refetches config. It runs on pull-to-refresh, on the retry tap, on the
 * login event, when the fragment is shown again, on the global refresh flag, and when a countdown
 * ends. Header taps go through goAnyWhere, which picks a screen from a target kind.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseFragment;
import com.dralabex.shihanbainian.Config;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.MessageCallBack;
import com.dralabex.shihanbainian.base.RxBus;
import com.dralabex.shihanbainian.base.UpdateBean;
import com.dralabex.shihanbainian.modules.category.CategoryDetailActivity;
import com.dralabex.shihanbainian.modules.firstpager.fragments.adapters.NewGoodsPromotionPagerAdapter;
import com.dralabex.shihanbainian.modules.firstpager.fragments.adapters.RecommendBrandPagerAdapter;
import com.dralabex.shihanbainian.modules.firstpager.fragments.adapters.RecommendSpecialAdapter;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.RecommendPagerBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.service.FirstPagerService;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.groupbuy.GroupBuyActivity;
import com.dralabex.shihanbainian.modules.topics.ArtisanActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyActivity;
import com.dralabex.shihanbainian.modules.topics.QualifyDetailActivity;
import com.dralabex.shihanbainian.utils.SPUtils;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.utils.TimeUtil;
import com.dralabex.shihanbainian.widget.FastScrollManger;
import com.dralabex.shihanbainian.widget.PicassoImageLoader;
import com.dralabex.shihanbainian.widget.PicassoRoundTransform;
import com.dralabex.shihanbainian.widget.TranslateViewPager.CardPagerAdapter;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendedFragment extends BaseFragment {


    /**
     * swipeLayout, recyclerView and ivBackTop must already be bound when initOnlyOnce runs,
     * because it uses them without null checks. Later callbacks check swipeLayout and ivBackTop
     * for null before use.
     */
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    /**
     * Owns the header, the footer, the empty view and the collection rows. Header sections are
     * updated through viewHolder, not through this adapter's data.
     */
    RecommendSpecialAdapter recommendSpecialAdapter;
    View emptyView;

    /**
     * headView is added as the adapter's header, so it sits at adapter position 0. footView holds
     * footBanner and the category shortcut button.
     */
    LinearLayout headView, footView;
    Banner footBanner;
    RxBus rxBus;
    /**
     * Collects collection items across pages. It stays null until the first reply with items.
     * refreshHeadView empties it in place, and the same instance is handed to setNewData on every
     * reply.
     */
    List<RecommendPagerBean.DataBean.ShRemCollectionBean.ShCollectionsBean> list;
    private ViewHolder viewHolder;
    private FirstPagerService firstPagerService;
    /**
     * These province and city defaults are replaced in initOnlyOnce by saved values when those are
     * non-empty. Both are sent with every head request.
     */
    private String province = "浙江省";
    private String city = "杭州市";
    /**
     * The single active flash-sale countdown. Each branch cancels it before assigning a new timer,
     * so at most one timer updates the time views.
     */
    private CountDownTimer timer1;
    private CardPagerAdapter cardPagerAdapter;

    private int totalGoodProducts;
    /**
     * The next page to request. It starts at 1, refreshHeadView sets it back to 1, and it grows
     * only when a reply carries collection items. For example, after pages 1 and 2 both return
     * items, page is 3 and the next load-more asks for page 3.
     */
    int page = 1;


    /**
     * Created on the first reply that has new products. Later replies pass their product list to
     * setList instead of creating a new adapter.
     */
    NewGoodsPromotionPagerAdapter newGoodsPromotionPagerAdapter;
    boolean needRefresh = false;

    /**
     * Runs before initOnlyOnce. It creates the request service, inflates the header and binds
     * viewHolder to it, and inflates the footer. Every header view is therefore ready before any
     * reply can arrive.
     */
    @Override
    protected View getRootView(LayoutInflater inflater) {
        firstPagerService = new FirstPagerService();
        headView = (LinearLayout) inflater.inflate(R.layout.view_recomend_head, null);
        viewHolder = new ViewHolder(headView);
        footView = ((LinearLayout) View.inflate(mContext, R.layout.recommend_footview, null));
        View rootView = inflater.inflate(R.layout.fragment_recommended, null);
        return rootView;
    }

    /**
     * One-time setup. The order matters. The header is added before bindToRecyclerView, then the
     * footer and empty view are attached. The scroll, load-more and login listeners are installed.
     * The first page and config are requested before the adapter is set on the list.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initOnlyOnce() {
        String home_province = SPUtils.getInstance().getString("province");
        String home_city = SPUtils.getInstance().getString("city");
        footBanner = footView.findViewById(R.id.banner);

        // Empty or missing saved values leave the defaults from the field declarations in place.
        if (!TextUtils.isEmpty(home_province))
            this.province = home_province;
        if (!TextUtils.isEmpty(home_city))
            this.city = home_city;

        rxBus = RxBus.$();

        recommendSpecialAdapter = new RecommendSpecialAdapter();

        // Adding the header first makes it position 0, which the back-to-top scroll listener below
        // relies on.
        recommendSpecialAdapter.addHeaderView(headView);
        //---刷新--
        swipeLayout.setOnRefreshListener(this::refreshHeadView);
        // ------刷新事件End------

        recyclerView.setLayoutManager(new FastScrollManger(mContext));
        recommendSpecialAdapter.bindToRecyclerView(recyclerView);
        recommendSpecialAdapter.addFooterView(footView);
        // The empty view starts hidden. Its retry text runs the same refresh as pull-to-refresh.
        emptyView = View.inflate(mContext, R.layout.null_net, null);
        emptyView.setVisibility(View.GONE);
        TextView view = (TextView) emptyView.findViewById(R.id.tv_refresh);
        recommendSpecialAdapter.setEmptyView(emptyView);
        view.setOnClickListener(v -> refreshHeadView());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The cast requires the layout manager set above to be a LinearLayoutManager. The
                // check runs only when the scroll state changes, not on every scrolled pixel.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Skips the update when the button view is null, so a late scroll callback can't
                // touch a missing view.
                if (ivBackTop == null) {
                    return;
                }
                // Position 0 is the header. The button hides while any part of the header is the
                // first visible item and shows once the list has scrolled past it.
                if (position == 0)
                    ivBackTop.setVisibility(View.INVISIBLE);
                else
                    ivBackTop.setVisibility(View.VISIBLE);
            }
        });
        ivBackTop.setOnClickListener(v -> recyclerView.smoothScrollToPosition(0));
        // The initial load uses page 1 and fetches config in parallel. Both replies arrive
        // asynchronously, in either order.
        getApiHeadMessage(page);
        getConfig();
        recyclerView.setAdapter(recommendSpecialAdapter);
        // Load-more sends the current page field. Because a reply with items has already advanced
        // it, this asks for the following page.
        recommendSpecialAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.i("TAG", "onLoadMoreRequested: ");
                getApiHeadMessage(page);
            }
        }, recyclerView);

        recommendSpecialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The footer's category button does not navigate itself. It posts a switch event with the
        // go_cate value for whoever listens on the bus.
        footView.findViewById(R.id.iv_category).setOnClickListener(v -> rxBus.post("switch", "go_cate"));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        // Each login_success event on the bus triggers a full refresh from page 1.
        rxBus.OnEvent(rxBus.register("login_success"), new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                refreshHeadView();
            }
        });
    }

    /**
     * When the global flag is set, the page refreshes once and clears the flag, so later resumes
     * do not refresh again. The analytics event is sent on every resume.
     */
    @Override
    public void onResume() {
        MobclickAgent.onEvent(mContext, "page_index");
        if (Config.RECOMMENT_NEED_REFRESH) {
            refreshHeadView();
            Config.RECOMMENT_NEED_REFRESH = false;
        }
        Log.i("TAG", "onResume: " + RecommendedFragment.class.getSimpleName());
        super.onResume();
    }

    /**
     * Every time the fragment is shown, it refreshes. The pending flag is cleared first because
     * this refresh already covers it, which avoids a second refresh from onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.i("TAG", "RecommendedFragment onHiddenChanged: " + hidden);
        if (!hidden) {
            Config.RECOMMENT_NEED_REFRESH = false;
            refreshHeadView();
        }

        super.onHiddenChanged(hidden);
    }

    /**
     * Fetches home settings. On success it stops the refresh spinner, updates the Config statics
     * and posts bus events. Errors and failures are ignored, and the spinner is then left to the
     * head request's callbacks.
     */
    private void getConfig() {
        //获取首页配置项
        firstPagerService.getConfig(new MessageCallBack<UpdateBean.DataBean>() {
            @Override
            public void onSuccess(@android.support.annotation.NonNull UpdateBean.DataBean bean) {
                if (swipeLayout != null && swipeLayout.isRefreshing())
                    swipeLayout.setRefreshing(false);
                // Config is updated before the event is posted, so listeners that read Config see
                // the new values. The event fires only when the show flag or the name actually
                // changed.
                if (!Config.VIDEO_SHOW.equals(bean.getSh_video_menu_show()) || !Config.VIDEO_NAME.equals(bean.getSh_video_menu_name())) {
                    Config.VIDEO_SHOW = bean.getSh_video_menu_show();
                    Config.VIDEO_NAME = bean.getSh_video_menu_name();
                    //发射
                    rxBus.post("video_open", "");
                }
                // Unlike video_open, this event is posted on every successful reply and carries
                // the floating-ad value.
                rxBus.post("redpack_open", bean.getSh_float_ad());
                Config.AGREEMENT_URL = bean.getSh_reg_agreement();
                Config.SERVICE_PHONE = bean.getSh_custom_service_tel();
                Config.SLIP_PAGE = bean.getSh_slippage_code_open();
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Resets to page 1 and empties the list in place, so the adapter's rows disappear before the
     * new reply arrives. It re-enables load-more, which an empty or failed load may have switched
     * off. Then it requests page 1 and config again.
     */
    private void refreshHeadView() {
        page = 1;
        if (list != null) {
            list.clear();
            emptyView.setVisibility(View.GONE);
            recommendSpecialAdapter.notifyDataSetChanged();
        }
        recommendSpecialAdapter.setEnableLoadMore(true);
        getApiHeadMessage(page);
        getConfig();
    }

    /**
     * Requests one page of home data for the current province and city, as the page number in text
     * with a page size of "10". The parameter shadows the page field. The callbacks use this
     * captured value to decide whether to rebuild the header, so a later change to the field does
     * not affect a reply already in flight.
     */
    private void getApiHeadMessage(final int page) {
        //请求首页推荐
        firstPagerService.getFirstPagerHead(new MessageCallBack<RecommendPagerBean.DataBean>() {

            @Override
            public void onSuccess(@android.support.annotation.NonNull RecommendPagerBean.DataBean bean) {
                // A null swipeLayout means the bound views are gone. The whole reply is then
                // ignored, and the list and page counter stay unchanged.
                if (swipeLayout == null) {
                    return;
                }
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
                // Only page 1 rebuilds the header. Later pages skip straight to appending
                // collection items below.
                if (page == 1) {
                    rxBus.post("search_hint", bean.getSh_search_keyword());
                    final List<RecommendPagerBean.DataBean.ShBannerBean> banners = bean.getSh_banner();
                    // This local list shadows the field list and holds only banner image URLs.
                    // They are added in the same order as banners, so a click position is also an
                    // index into banners.
                    final List<String> list = new ArrayList<>();
                    if (banners != null) {
                        for (RecommendPagerBean.DataBean.ShBannerBean bannerBean : banners) {
                            list.add(bannerBean.getSh_image());
                        }
                        viewHolder.advBanner.setImages(list);
                        viewHolder.advBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                        // 自定义图片加载器
                        viewHolder.advBanner.setImageLoader(new PicassoImageLoader(ScreenUtils.getScreenWidth(), ScreenUtils.dp2px(210)));
                        viewHolder.advBanner.setImages(list);
                        viewHolder.advBanner.setBannerAnimation(Transformer.DepthPage);
                        viewHolder.advBanner.isAutoPlay(true);
                        // The banner auto-plays with a 5000 ms interval (5 * 1000), a depth-page
                        // transition and a centered circle indicator.
                        viewHolder.advBanner.setDelayTime(5 * 1000);
                        viewHolder.advBanner.setIndicatorGravity(BannerConfig.CENTER);
                        viewHolder.advBanner.start();
                        viewHolder.advBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                Log.i("TAG", "OnBannerClick: " + position);
                                MobclickAgent.onEvent(mContext, "click_banner");
                                // position indexes banners, which works because the image list was
                                // built from banners in order.
                                RecommendPagerBean.DataBean.ShBannerBean bean = banners.get(position);
                                goAnyWhere(bean.getSh_target(), bean.getSh_target_id(), bean.getSh_share_image(), bean.getSh_name(), bean.getSh_share_desc());
                            }
                        });

                    }

                    // The footer banner is shown only when the cooperation list is non-null and
                    // non-empty. Otherwise it is hidden, so a refresh can remove it.
                    if (bean.getSh_index_bottom_cooperation() != null && bean.getSh_index_bottom_cooperation().size() > 0) {
                        footBanner.setVisibility(View.VISIBLE);
                        final List<String> list1 = new ArrayList<>();
                        final List<RecommendPagerBean.DataBean.ShFeaturesBean> featuresBeans = bean.getSh_index_bottom_cooperation();
                        for (RecommendPagerBean.DataBean.ShFeaturesBean bannerBean : featuresBeans) {
                            list1.add(bannerBean.getSh_image());
                        }
                        footBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                        // 自定义图片加载器
                        footBanner.setImageLoader(new PicassoImageLoader(ScreenUtils.getScreenWidth(), ScreenUtils.dp2px(80)));
                        footBanner.setImages(list1);
                        footBanner.setBannerAnimation(Transformer.DepthPage);
                        footBanner.isAutoPlay(true);
                        footBanner.setDelayTime(5 * 1000);
                        footBanner.setIndicatorGravity(BannerConfig.CENTER);
                        footBanner.start();
                        footBanner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                Log.i("TAG", "OnBannerClick: " + position);
                                MobclickAgent.onEvent(mContext, "click_banner");
                                RecommendPagerBean.DataBean.ShFeaturesBean bean = featuresBeans.get(position);
                                goAnyWhere(bean.getSh_target(), bean.getSh_target_id(), bean.getSh_share_image(), bean.getSh_name(), bean.getSh_share_desc());
                            }
                        });
                    } else {
                        footBanner.setVisibility(View.GONE);
                    }


                    // If the category list is null, the grid's visibility and contents stay as the
                    // previous reply left them. When a list is present, the grid is cleared first,
                    // so a refresh does not duplicate cells.
                    if (bean.getSh_category() != null) {
                        viewHolder.llCategory.setVisibility(View.VISIBLE);
                        viewHolder.gridLayout.setVisibility(View.VISIBLE);

                        List<RecommendPagerBean.DataBean.ShCategoryBean> sh_category = bean.getSh_category();
                        viewHolder.gridLayout.removeAllViews();
                        for (final RecommendPagerBean.DataBean.ShCategoryBean bean1 : sh_category) {
                            // Each cell is one fifth of the screen width. On a 1080 px wide screen
                            // that is 216 px, with the height wrapping its content.
                            GridLayout.LayoutParams params = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
                            View item = View.inflate(mContext, R.layout.item_recom_brand, null);
                            TextView name = ((TextView) item.findViewById(R.id.tv_brand));
                            name.setText(bean1.getSh_name());
                            ImageView logo = ((ImageView) item.findViewById(R.id.iv_logo));
                            // Category logos are resized to 60 dp square before display.
                            App.picasso.load(bean1.getSh_small_image()).resize(ScreenUtils.dp2px(60), ScreenUtils.dp2px(60)).into(logo);
                            viewHolder.gridLayout.addView(item);
                            item.setLayoutParams(params);
                            // A cell tap opens the category detail screen with from, cid, title
                            // and image extras. The listener captures bean1, so each cell keeps
                            // its own category.
                            item.setOnClickListener(v -> startActivitryWithBundle(CategoryDetailActivity.class, new String[][]{{"from", "firstpage"}, {"cid", bean1.getSh_id()}, {"title", bean1.getSh_name()}, {"image", bean1.getSh_image()}}));
                        }
                    }
                    // Only the first feature is shown and made clickable. Any further entries are
                    // ignored.
                    if (bean.getSh_features() != null && bean.getSh_features().size() > 0) {
                        viewHolder.ivFeature.setVisibility(View.VISIBLE);
                        App.picasso.load(bean.getSh_features().get(0).getSh_image()).resize(ScreenUtils.getScreenWidth(), ScreenUtils.dp2px(40)).into(viewHolder.ivFeature);
                        viewHolder.ivFeature.setOnClickListener(v -> goAnyWhere(bean.getSh_features().get(0).getSh_target(), bean.getSh_features().get(0).getSh_target_id(), bean.getSh_features().get(0).getSh_share_image(), bean.getSh_features().get(0).getSh_name(), bean.getSh_features().get(0).getSh_share_desc()));
                    } else {
                        viewHolder.ivFeature.setVisibility(View.GONE);
                    }

                    final List<RecommendPagerBean.DataBean.ShIndexFullAdsBean> sh_index_full_ads = bean.getSh_index_full_ads();
                    // Only the first full-width ad is used. A tap records an analytics event
                    // before navigating.
                    if (sh_index_full_ads != null && sh_index_full_ads.size() >= 1) {
                        viewHolder.ivDailyGoods.setVisibility(View.VISIBLE);
                        viewHolder.llDailyGoods.setVisibility(View.VISIBLE);
                        App.picasso.load(bean.getSh_index_full_ads().get(0).getSh_image()).fit().into(viewHolder.ivDailyGoods);
                        viewHolder.ivDailyGoods.setOnClickListener(v -> {
                            MobclickAgent.onEvent(mContext, "click_every_discount");
                            goAnyWhere(sh_index_full_ads.get(0).getSh_target(), sh_index_full_ads.get(0).getSh_target_id(), sh_index_full_ads.get(0).getSh_share_image(), sh_index_full_ads.get(0).getSh_name(), sh_index_full_ads.get(0).getSh_share_desc());
                        });
                    } else {
                        viewHolder.ivDailyGoods.setVisibility(View.GONE);
                        viewHolder.llDailyGoods.setVisibility(View.GONE);
                    }

                    final List<RecommendPagerBean.DataBean.ShIndexHalfleftAdsBean> sh_index_halfleft_ads = bean.getSh_index_halfleft_ads();
                    // Only the first left ad is used. When this list is empty, ivVideo keeps
                    // whatever image and listener it had before.
                    if (sh_index_halfleft_ads != null && sh_index_halfleft_ads.size() >= 1) {
                        showPicassoImage(bean.getSh_index_halfleft_ads().get(0).getSh_image(), viewHolder.ivVideo);
                        viewHolder.ivVideo.setOnClickListener(v -> goAnyWhere(bean.getSh_index_halfleft_ads().get(0).getSh_target(), bean.getSh_index_halfleft_ads().get(0).getSh_target_id(), bean.getSh_index_halfleft_ads().get(0).getSh_share_image(), bean.getSh_index_halfleft_ads().get(0).getSh_name(), bean.getSh_index_halfleft_ads().get(0).getSh_share_desc()));
                    }

                    final List<RecommendPagerBean.DataBean.ShIndexHalfrightAdsBean> sh_index_halfright_ads = bean.getSh_index_halfright_ads();
                    // 左右两侧都没有广告时隐藏
                    if ((sh_index_halfleft_ads == null || sh_index_halfleft_ads.size() == 0)
                            && (sh_index_halfright_ads == null || sh_index_halfright_ads.size() == 0)) {
                        viewHolder.llSan.setVisibility(View.GONE);
                    } else {
                        viewHolder.llSan.setVisibility(View.VISIBLE);
                    }

                    if (sh_index_halfright_ads != null && sh_index_halfright_ads.size() >= 1) {
                        // Entry 0 goes to ivQualityLife and entry 1 to ivIngenuity. Any further
                        // entries match no case and are ignored.
                        for (int i = 0; i < sh_index_halfright_ads.size(); i++) {
                            switch (i) {
                                case 0:
                                    showPicassoImage(bean.getSh_index_halfright_ads().get(0).getSh_image(), viewHolder.ivQualityLife);
                                    viewHolder.ivQualityLife.setOnClickListener(v -> goAnyWhere(bean.getSh_index_halfright_ads().get(0).getSh_target(), bean.getSh_index_halfright_ads().get(0).getSh_target_id(), bean.getSh_index_halfright_ads().get(0).getSh_share_image(), bean.getSh_index_halfright_ads().get(0).getSh_name(), bean.getSh_index_halfright_ads().get(0).getSh_share_desc()));
                                    break;
                                case 1:
                                    showPicassoImage(bean.getSh_index_halfright_ads().get(1).getSh_image(), viewHolder.ivIngenuity);
                                    viewHolder.ivIngenuity.setOnClickListener(v -> goAnyWhere(bean.getSh_index_halfright_ads().get(1).getSh_target(), bean.getSh_index_halfright_ads().get(1).getSh_target_id(), bean.getSh_index_halfright_ads().get(1).getSh_share_image(), bean.getSh_index_halfright_ads().get(1).getSh_name(), bean.getSh_index_halfright_ads().get(1).getSh_share_desc()));
                                    break;
                            }
                        }
                    }

                    if (bean.getSh_brand() != null && bean.getSh_brand().getSh_brands() != null && bean.getSh_brand().getSh_brands().size() > 0) {
                        viewHolder.llRecommendBrand.setVisibility(View.VISIBLE);
                        viewHolder.tvRecommedBrand.setText(bean.getSh_brand().getSh_title());
                        //设置viewpager各种状态
                        List<RecommendPagerBean.DataBean.ShBrandBean.ShBrandsBean> sh_brands = bean.getSh_brand().getSh_brands();

                        // An empty brand bean is appended to the reply's own list before it goes
                        // to the adapter, so the pager gets one more entry than the server sent.
                        // For example, 3 brands give 4 pages.
                        if (sh_brands != null) {
                            sh_brands.add(new RecommendPagerBean.DataBean.ShBrandBean.ShBrandsBean());
                        }

                        RecommendBrandPagerAdapter adapter = new RecommendBrandPagerAdapter(mContext, bean.getSh_brand().getSh_brands(), viewHolder.brandViewPager);
                        viewHolder.brandViewPager.setAdapter(adapter);
                        viewHolder.brandViewPager.setClipToPadding(false);
                        // A negative page margin of 60 dp makes neighbouring pages overlap. With
                        // clipping to padding off, they can show at the edges, and an offscreen
                        // limit of 2 keeps two pages alive on each side of the current one.
                        viewHolder.brandViewPager.setPageMargin(ScreenUtils.dp2px(-60));
                        viewHolder.brandViewPager.setOffscreenPageLimit(2);
                    } else {
                        viewHolder.llRecommendBrand.setVisibility(View.GONE);
                    }

                    if (bean.getSh_new_product() != null && bean.getSh_new_product().getSh_products() != null &&
                            bean.getSh_new_product().getSh_products().size() > 0) {

                        //点击事件
                        viewHolder.llNewGoods.setVisibility(View.VISIBLE);
                        // The discount area does not navigate itself. It posts a switch event with
                        // the go_discount value.
                        viewHolder.rlDiscount.setOnClickListener(v -> rxBus.post("switch", "go_discount"));

                        viewHolder.tvNewGoods.setText(bean.getSh_new_product().getSh_title());
                        viewHolder.tvNewGoodsAll.setText(bean.getSh_new_product().getSh_more_text());

                        if (newGoodsPromotionPagerAdapter == null) {
                            newGoodsPromotionPagerAdapter = new NewGoodsPromotionPagerAdapter(mContext, bean.getSh_new_product().getSh_products());
                            viewHolder.vpNewGoods.setAdapter(newGoodsPromotionPagerAdapter);
                        } else {
                            newGoodsPromotionPagerAdapter.setList(bean.getSh_new_product().getSh_products());
                        }
                        //指示器
                        viewHolder.newGoodIndicator.removeAllViews();
                        for (int i = 0; i < bean.getSh_new_product().getSh_products().size(); i++) {
                            RadioButton radioButton = (RadioButton) View.inflate(mContext, R.layout.radio_button, null);
                            radioButton.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dp2px(6), ScreenUtils.dp2px(6)));
                            radioButton.setId(i);
                            viewHolder.newGoodIndicator.addView(radioButton);
                            // The margins can only be set after addView, because that call gives
                            // the button LinearLayout params that can be read back and changed.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
                            layoutParams.leftMargin = ScreenUtils.dp2px(4.5f);
                            layoutParams.rightMargin = ScreenUtils.dp2px(4.5f);
                            radioButton.setLayoutParams(layoutParams);
                        }

                        // A single product needs no indicator, so it is hidden. Two or more
                        // products show it.
                        if (bean.getSh_new_product().getSh_products().size() == 1) {
                            viewHolder.newGoodIndicator.setVisibility(View.GONE);
                        } else {
                            viewHolder.newGoodIndicator.setVisibility(View.VISIBLE);
                        }
                        // Button id 0 is checked so the indicator starts on the first page.
                        viewHolder.newGoodIndicator.check(0);//新品促销pager默认0第一项

                        viewHolder.vpNewGoods.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // The selected page index equals the radio button id set above, so
                                // the indicator follows swipes.
                                viewHolder.newGoodIndicator.check(position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });

                    } else {
                        viewHolder.llNewGoods.setVisibility(View.GONE);
                    }


                    // The flash-sale section is shown only when there is at least one product. Its
                    // state comes from the first product's start and end times.
                    if (bean.getSh_seconds_activity() != null && bean.getSh_seconds_activity().getSh_products() != null &&
                            bean.getSh_seconds_activity().getSh_products().size() > 0) {
                        //限时秒杀
                        viewHolder.llTimeActivity.setVisibility(View.VISIBLE);
                        RecommendPagerBean.DataBean.ShSecondsActivityBean sh_seconds_activity = bean.getSh_seconds_activity();
                        final List<RecommendPagerBean.DataBean.ShSecondsActivityBean.ShProductsBean> sh_products = sh_seconds_activity.getSh_products();

                        viewHolder.tvTimeActivity.setText(sh_seconds_activity.getSh_title());
                        // The product image and the section's tap handler are set only when the
                        // first entry has a product object. Otherwise the previous image and
                        // listener remain.
                        if (sh_products != null && sh_products.size() > 0 && sh_products.get(0).getSh_product() != null) {
                            App.picasso.load(sh_products.get(0).getSh_product().getSh_image()).resize(ScreenUtils.dp2px(150)
                                    , ScreenUtils.dp2px(140)).transform(new PicassoRoundTransform()).
                                    into(viewHolder.ivTimeProduct);

                            viewHolder.llMiao.setOnClickListener(v -> {
                                MobclickAgent.onEvent(mContext, "click_flash_sale");
                                startActivitryWithBundle(QualifyDetailActivity.class, new String[][]{
                                        {"url", sh_seconds_activity.getSh_url()},
                                        {"share_image", sh_seconds_activity.getSh_share_img()},
                                        {"type", "miaosha"},
                                        {"title", sh_seconds_activity.getSh_share_title()},
                                        {"desc", sh_seconds_activity.getSh_share_desc()}
                                });
                            });

                        }

                        // get(0) is reached only after the enclosing condition has confirmed the
                        // product list is non-empty.
                        RecommendPagerBean.DataBean.ShSecondsActivityBean.ShProductsBean temp = sh_seconds_activity.getSh_products().get(0);

                        if (temp.getSh_product() != null) {
                            // Both prices get a yen sign prefix. They are updated only when the
                            // first entry has a product object.
                            viewHolder.tvPromotionPrice.setText("¥" + temp.getSh_product().getSh_show_price());
                            viewHolder.tvOriginalPrice.setText("¥" + temp.getSh_product().getSh_line_price());
                        }
                        // OR-ing in the strike-through flag keeps the paint's existing flags and
                        // crosses out the original price.
                        viewHolder.tvOriginalPrice.getPaint().setFlags(viewHolder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        viewHolder.tvNextActivity.setText(sh_seconds_activity.getSh_subname());

                        // If the start time is not yet before now, the sale is upcoming and the
                        // countdown runs to the start. If the start has passed but the end has
                        // not, the sale is running and the countdown runs to the end. If both have
                        // passed, only the ended text is set and no new timer starts.
                        if (!TimeUtil.isBeforeNow(temp.getSh_start_time())) {
                            viewHolder.tvActivityState.setText("限时秒杀·即将开始");
                            viewHolder.tvActivityState.setTextColor(0xffcc363c);
                            viewHolder.tvPromotionPriceTag.setVisibility(View.VISIBLE);
                            if (timer1 != null)
                                timer1.cancel();
                            // The timer ticks every 1000 ms for the duration returned by
                            // TimeUtil.timeRemain2 for the start time. Before it starts, any
                            // earlier timer is cancelled.
                            timer1 = new CountDownTimer(TimeUtil.timeRemain2(temp.getSh_start_time()), 1000) {
                                public void onTick(long millisUntilFinished) {
                                    Map<String, Long> map = new HashMap<>();
                                    long hour = 0;
                                    long min = 0;
                                    long sec = 0;
                                    Integer ss = 1000;
                                    Integer mi = ss * 60;
                                    Integer hh = mi * 60;
                                    Integer dd = hh * 24;

                                    // The remaining milliseconds are split into hours, minutes and
                                    // seconds. For example, 3,725,000 ms gives hour 1, then min
                                    // (3,725,000 - 3,600,000) / 60,000 = 2, then sec (125,000 -
                                    // 120,000) / 1000 = 5, shown as "01", "02", "05". Hours are
                                    // not capped at 24, so 90,000,000 ms shows "25".
                                    hour = millisUntilFinished / hh;
                                    min = (millisUntilFinished - hour * hh) / mi;
                                    sec = (millisUntilFinished - hour * hh - min * mi) / ss;

                                    viewHolder.tvTimeHour.setText(String.format("%02d", hour));
                                    viewHolder.tvTimeMinu.setText(String.format("%02d", min));
                                    viewHolder.tvTimeSec.setText(String.format("%02d", sec));

                                }

                                public void onFinish() {
                                    // When the countdown to the start ends, a full refresh
                                    // re-evaluates the times, so the section moves on to the
                                    // running state.
                                    refreshHeadView();
                                }
                            }.start();
                        } else if (!TimeUtil.isBeforeNow(temp.getSh_end_time())) {
                            // While the sale runs, the promotion tag is hidden and the original
                            // price is shown.
                            viewHolder.tvPromotionPriceTag.setVisibility(View.GONE);
                            viewHolder.tvActivityState.setText("限时秒杀·抢购中");
                            viewHolder.tvActivityState.setTextColor(0xffcc363c);
                            viewHolder.tvOriginalPrice.setVisibility(View.VISIBLE);
                            if (sh_seconds_activity.getSh_products().size() > 1) {
                                RecommendPagerBean.DataBean.ShSecondsActivityBean.ShProductsBean temp2 = sh_seconds_activity.getSh_products().get(1);
                            }

                            if (timer1 != null)
                                timer1.cancel();
                            // The same countdown runs to the end time instead of the start time.
                            timer1 = new CountDownTimer(TimeUtil.timeRemain2(temp.getSh_end_time()), 1000) {
                                public void onTick(long millisUntilFinished) {
                                    Map<String, Long> map = new HashMap<>();
                                    long hour = 0;
                                    long min = 0;
                                    long sec = 0;
                                    Integer ss = 1000;
                                    Integer mi = ss * 60;
                                    Integer hh = mi * 60;
                                    Integer dd = hh * 24;

                                    hour = millisUntilFinished / hh;
                                    min = (millisUntilFinished - hour * hh) / mi;
                                    sec = (millisUntilFinished - hour * hh - min * mi) / ss;

                                    viewHolder.tvTimeHour.setText(String.format("%02d", hour));
                                    viewHolder.tvTimeMinu.setText(String.format("%02d", min));
                                    viewHolder.tvTimeSec.setText(String.format("%02d", sec));

                                }

                                public void onFinish() {
                                    // When the countdown to the end ends, the refresh fetches
                                    // fresh data, so the section shows the ended state or whatever
                                    // the server returns next.
                                    refreshHeadView();
                                }
                            }.start();

                        } else
                            viewHolder.tvActivityState.setText("已结束");

                    } else {
                        // With no flash-sale products the whole section is hidden, and the timer
                        // is left as it is.
                        viewHolder.llTimeActivity.setVisibility(View.GONE);
                    }


                }
                // This runs for every page, including page 1. Items are appended, the page field
                // advances, and the adapter gets the full accumulated list.
                if (bean.getSh_rem_collection() != null && bean.getSh_rem_collection().getSh_collections() != null &&
                        bean.getSh_rem_collection().getSh_collections().size() > 0) {
                    viewHolder.tvGoodsRecommended.setText(bean.getSh_rem_collection().getSh_title());

                    // The qualified name is needed because the parameter page shadows the field.
                    // This advances the field used for the next load-more.
                    RecommendedFragment.this.page++;
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.addAll(bean.getSh_rem_collection().getSh_collections());
                    if (list != null && list.size() > 0)
                        emptyView.setVisibility(View.VISIBLE);

                    // The same accumulated list is passed each time, so the adapter shows every
                    // page loaded since the last refresh.
                    recommendSpecialAdapter.setNewData(list);
                } else {
                    // A reply with no collection items turns off load-more, which stops paging
                    // until refreshHeadView turns it back on.
                    recommendSpecialAdapter.setEnableLoadMore(false);
                }
            }

            // On error, the retry view is shown, paging stops and the spinner is cleared. A
            // network toast appears only when the fragment is visible.
            @Override
            public void onError(String message) {
                emptyView.setVisibility(View.VISIBLE);
                recommendSpecialAdapter.setEnableLoadMore(false);
                if (swipeLayout != null && swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
                if (isVisible()) RecommendedFragment.this.showToast("请检查网络连接");
            }

            // Same handling as onError but without a toast. Rows already loaded stay in the list.
            @Override
            public void onFail() {
                emptyView.setVisibility(View.VISIBLE);
                if (swipeLayout != null && swipeLayout.isRefreshing()) swipeLayout.setRefreshing(false);
                recommendSpecialAdapter.setEnableLoadMore(false);
            }
        }, province, city, "" + page, "10");
    }

    /**
     * Holds the header layout's views. They are filled when the constructor binds to headView, and
     * the reply handler writes to them on every page-1 response.
     */
    static class ViewHolder {
        @BindView(R.id.ll_category)
        LinearLayout llCategory;
        @BindView(R.id.gridLayout)
        GridLayout gridLayout;
        @BindView(R.id.ll_miao)
        LinearLayout llMiao;
        @BindView(R.id.advBanner)
        Banner advBanner;
        @BindView(R.id.iv_feature)
        ImageView ivFeature;
        @BindView(R.id.iv_daily_goods)
        ImageView ivDailyGoods;
        @BindView(R.id.ll_daily_goods)
        LinearLayout llDailyGoods;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.iv_quality_life)
        ImageView ivQualityLife;
        @BindView(R.id.iv_ingenuity)
        ImageView ivIngenuity;
        @BindView(R.id.tv_recommed_brand)
        TextView tvRecommedBrand;
        @BindView(R.id.brandViewPager)
        ViewPager brandViewPager;
        @BindView(R.id.ll_recommend_brand)
        LinearLayout llRecommendBrand;
        @BindView(R.id.tv_new_goods)
        TextView tvNewGoods;
        @BindView(R.id.tv_new_goods_all)
        TextView tvNewGoodsAll;
        @BindView(R.id.vp_new_goods)
        ViewPager vpNewGoods;
        @BindView(R.id.new_good_indicator)
        RadioGroup newGoodIndicator;
        @BindView(R.id.ll_new_goods)
        LinearLayout llNewGoods;
        @BindView(R.id.tv_time_activity)
        TextView tvTimeActivity;
        @BindView(R.id.tv_time_activity_all)
        TextView tvTimeActivityAll;
        @BindView(R.id.iv_time_product)
        ImageView ivTimeProduct;
        @BindView(R.id.tv_activity_state)
        TextView tvActivityState;
        @BindView(R.id.tv_time_hour)
        TextView tvTimeHour;
        @BindView(R.id.tv_time_minu)
        TextView tvTimeMinu;
        @BindView(R.id.tv_time_sec)
        TextView tvTimeSec;
        @BindView(R.id.ll_time_count)
        LinearLayout llTimeCount;
        @BindView(R.id.tv_next_activity)
        TextView tvNextActivity;
        @BindView(R.id.tv_promotion_price)
        TextView tvPromotionPrice;
        @BindView(R.id.tv_promotion_price_tag)
        TextView tvPromotionPriceTag;
        @BindView(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.ll_time_activity)
        LinearLayout llTimeActivity;
        @BindView(R.id.tv_goods_recommended)
        TextView tvGoodsRecommended;
        @BindView(R.id.ll_goods_recommended)
        LinearLayout llGoodsRecommended;
        @BindView(R.id.rl_discount)
        RelativeLayout rlDiscount;
        @BindView(R.id.rl_goods)
        RelativeLayout rlGoods;
        @BindView(R.id.ll_san)
        LinearLayout llSan;

        /**
         * Binding happens at construction, so every field is ready as soon as getRootView has made
         * the holder.
         */
        ViewHolder(View headView) {
            ButterKnife.bind(this, headView);
        }
    }

    /**
     * Opens a screen chosen by the target kind. Because a switch on a String needs a non-null
     * value, a null sh_target throws NullPointerException. The share image, name and description
     * are used only by the web-page fallback.
     */
    private void goAnyWhere(String sh_target, String sh_target_id, String sh_share_image, String name, String sh_share_desc) {
        switch (sh_target) {
            //商品详情
            case "product":
                startActivitryWithBundle(GoodsDetailActivity.class, new String[][]{{"id", sh_target_id}});
                break;
            case "video":
                //切换到主页的视频
                if ("0".equals(sh_target_id)) {
                    rxBus.post("switch", "go_video");
                }
                //视频详情页面
                else {
                    startActivitryWithBundle(VideoDetailActivity.class, new String[][]{{"id", sh_target_id}});
                }
                break;
            case "process":
                startActivity(new Intent(mContext, ArtisanActivity.class));
                break;
            case "quality":
                startActivity(new Intent(mContext, QualifyActivity.class));
                break;
            case "seller":
                // The seller target passes its id under the seller_id key rather than id.
                startActivitryWithBundle(ShopActivity.class, new String[][]{{"seller_id", sh_target_id}});
                break;
            case "group_buy":
                // The group-buy screen is opened with a null extras array.
                startActivitryWithBundle(GroupBuyActivity.class, (String[][]) null);
                break;
            //网页
            default:
                // Any unmatched target kind is itself passed as the URL to the detail web screen,
                // along with the share image, title and description.
                startActivitryWithBundle(QualifyDetailActivity.class, new String[][]{{"url", sh_target},
                        {"share_image", sh_share_image},
                        {"title", name},
                        {"desc", sh_share_desc}});
        }
    }

    /**
     * Left empty because this fragment does its setup in getRootView and initOnlyOnce.
     */
    @Override
    protected void initView(View rootView) {

    }
}
