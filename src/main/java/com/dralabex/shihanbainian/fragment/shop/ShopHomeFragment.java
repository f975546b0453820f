/*
 * Shows a shop's home tab: a notice strip and banner from the Shop passed to setShop, a list of
 * hot goods, a two-column grid of recommended goods and a footer that leads to all goods. initView
 * starts both goods requests with shopId as it stands at that moment, and each callback parses the
 * paged reply with Gson and rebuilds its container. Pull-to-refresh reloads only the two lists.
 * checkRefreshState hides the spinner once both isHotOk and isRecommendOk are set, whether the
 * requests succeeded or failed. Tapping a goods view opens its detail screen with the id kept in
 * the view's tag.
 */
package com.dralabex.shihanbainian.fragment.shop;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.activity.shop.ShopNoticeActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.Goods;
import com.dralabex.shihanbainian.dataModle.PageModel;
import com.dralabex.shihanbainian.dataModle.Shop;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.fragment.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopHomeFragment extends BaseFragment {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ll_ad)
    LinearLayout llAd;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.rl_three_point)
    RelativeLayout rlThreePoint;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.hot_goods_container)
    LinearLayout hotGoodsContainer;
    @BindView(R.id.recommend_goods_container)
    LinearLayout recommendGoodsContainer;
    @BindView(R.id.all_goods_container)
    LinearLayout allGoodsContainer;
    /**
     * Sent with both goods requests and passed to the notice screen. It stays null until setShopId
     * is called.
     */
    private String shopId;
    private Shop shop = null;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * Created from mContext in initView, and both add methods inflate with it, so they depend on
     * initView having run.
     */
    private LayoutInflater inflater;
    /**
     * Set when the hot request finishes, on success or failure, and reset at the start of each
     * pull-to-refresh. Together with isRecommendOk it decides when checkRefreshState may stop the
     * spinner.
     */
    private boolean isHotOk = false;
    private boolean isRecommendOk = false;

    /**
     * Writes into the bound views, so binding must already have happened. A null shop or an empty
     * notice list hides the whole notice strip, and only the first banner entry is shown.
     */
    public void setShop(Shop shop) {
        this.shop = shop;
        if (shop != null && shop.getNotice() != null && shop.getNotice().size() > 0) {//广告
            StringBuilder sb = new StringBuilder();
            List<Shop.NoticeBean> noticeBeanList = shop.getNotice();
            // Joins the notice texts with one space between them and none after the last one:
            // notices A, B and C give "A B C".
            for (int i = 0; i < noticeBeanList.size(); i++) {
                sb.append(noticeBeanList.get(i).getNoticecontent());
                if (i == noticeBeanList.size() - 1) {
                } else
                    sb.append(" ");
            }
            tvAd.setText(sb.toString());
            // The three-point area opens the notice screen, and shopId is read when it is clicked,
            // not when the listener is set.
            rlThreePoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setIntents(ShopNoticeActivity.class, shopId);
                }
            });
        } else {
            llAd.setVisibility(View.GONE);
        }
        // Without a banner, ivImage and tvMiddle keep what the layout shows, because the slogan is
        // set only together with the banner image.
        if (shop != null && shop.getBanner() != null && shop.getBanner().size() > 0) {//图片
            // The first banner element is cast to ShopBanner, so getBanner's elements must be of
            // that type.
            Shop.ShopBanner shopBanner = (Shop.ShopBanner) shop.getBanner().get(0);
            String bannerimage = shopBanner.getBannerimage();
            App.picasso
                    .load(bannerimage).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(ivImage);
            tvMiddle.setText(shop.getSlogan());//广告语
        }
    }

    @Override
    protected View getChildView(LayoutInflater inflater) {
        // Inflated without a parent, so the layout parameters on the root element in XML are not
        // applied here.
        return inflater.inflate(R.layout.fragment_shop_home, null);
    }

    @Override
    protected void initView(View mRootView) {
        inflater = LayoutInflater.from(mContext);
        getHotGoodsList();
        getRecommendGoods();
        // The all-goods footer needs no data, so it is built once here and is not rebuilt on
        // refresh.
        getAllGoods();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both flags are cleared before the new requests go out, so a true left over from
                // the last load cannot end the spinner early.
                isHotOk = false;
                isRecommendOk = false;
                getHotGoodsList();
                getRecommendGoods();
            }
        });
    }

    /**
     * 获取热销商品
     */
    private void getHotGoodsList() {
        // The hot and recommended requests differ only in their last two arguments: here the last
        // one is "true", while for recommended the one before it is.
        getApiData().getGoodsList(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                // The flag is set before parsing, so the spinner can stop even when the reply
                // carries an error.
                isHotOk = true;
                checkRefreshState();
                SingleModle<PageModel<Goods>> single = gson.fromJson(result, new TypeToken<SingleModle<PageModel<Goods>>>() {
                }.getType());
                // On an error reply only a toast is shown, and the hot list from the previous load
                // stays on screen.
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    addHotGoods(single.getData().getData());
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                isHotOk = true;
                checkRefreshState();
            }
        }, "0", "", "", shopId, "", "", "true");
    }

    /**
     * 添加热销商品
     */
    private void addHotGoods(List<Goods> data) {
        // A null or empty list returns before removeAllViews, so views from an earlier load
        // remain.
        if (data == null || data.size() == 0)
            return;
        // Clearing first keeps repeated loads from stacking duplicate headers and items.
        hotGoodsContainer.removeAllViews();
        TextView tvHotHead = new TextView(mContext);
        tvHotHead.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_34_dip)));
        tvHotHead.setText("热销商品");
        // getDimension already returns pixels, so the size is given in px units and not scaled a
        // second time.
        tvHotHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_12_dip));
        tvHotHead.setTextColor(getResources().getColor(R.color.mainGray));
        tvHotHead.setGravity(Gravity.CENTER);
        hotGoodsContainer.addView(tvHotHead);
        for (int i = 0; i < data.size(); i++) {
            Goods goods = data.get(i);
            View hotGoodsLayout = inflater.inflate(R.layout.item_shop_home_hot_goods, null);
            // The first item is added without explicit params and takes the container's defaults.
            // Later items get a fixed 228-dip height and a 20-pixel gap above.
            if (i != 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_228_dip));
                layoutParams.topMargin = 20;
                hotGoodsLayout.setLayoutParams(layoutParams);
            }
            ImageView ivImage = (ImageView) hotGoodsLayout.findViewById(R.id.iv_image);
            TextView tvTitle = (TextView) hotGoodsLayout.findViewById(R.id.tv_title);
            TextView tvPrice = (TextView) hotGoodsLayout.findViewById(R.id.tv_price);
            TextView tvContent = (TextView) hotGoodsLayout.findViewById(R.id.tv_describe);
            List<String> images = goods.getImages();
            if (images != null && images.size() > 0) {
                App.picasso
                        .load(images.get(0)).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(ivImage);
            }
            tvTitle.setText(goods.getTitle());
            tvPrice.setText("" + goods.getMinprice());
            tvContent.setText(goods.getSummary());
            // The goods id travels as a String tag, and clickGoods casts it back, so the tag must
            // stay a String.
            hotGoodsLayout.setTag("" + goods.getGoodsid());
            hotGoodsLayout.setOnClickListener(clickGoods);
            hotGoodsContainer.addView(hotGoodsLayout);
        }
    }

    /**
     * 获取推荐商品
     */
    private void getRecommendGoods() {
        getApiData().getGoodsList(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                isRecommendOk = true;
                checkRefreshState();
                SingleModle<PageModel<Goods>> single = gson.fromJson(result, new TypeToken<SingleModle<PageModel<Goods>>>() {
                }.getType());
                if (single.isError()) {
                    setToastShow(single.getError());
                } else {
                    addRecommendGoods(single.getData().getData());
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                isRecommendOk = true;
                checkRefreshState();
            }
        }, "0", "", "", shopId, "", "true", "");
    }

    /**
     * 添加推荐商品
     */
    private void addRecommendGoods(List<Goods> data) {
        if (data == null || data.size() == 0)
            return;
        recommendGoodsContainer.removeAllViews();
        TextView tvHead = new TextView(mContext);
        tvHead.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_34_dip)));
        tvHead.setText("推荐商品");
        tvHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_12_dip));
        tvHead.setTextColor(getResources().getColor(R.color.mainGray));
        tvHead.setGravity(Gravity.CENTER);
        recommendGoodsContainer.addView(tvHead);
        // Two columns are filled row by row, so even indexes land in the left column and odd
        // indexes in the right.
        GridLayout gridLayout = new GridLayout(mContext);
        gridLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        gridLayout.setColumnCount(2);
        recommendGoodsContainer.addView(gridLayout);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        // Each cell is half the screen width after commen_space is taken off: a 1080 px screen
        // with a 30 px space gives (1080 - 30) / 2 = 525 px.
        int width = (int) ((screenWidth - getResources().getDimension(R.dimen.commen_space)) / 2);
        for (int i = 0; i < data.size(); i++) {
            Goods goods = data.get(i);
            View goodsLayout = inflater.inflate(R.layout.item_goods, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, (int) getResources().getDimension(R.dimen.dimen_222_dip));
            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.dimen_9_dip);
            // Only right-column cells get the 9-dip left margin, which forms the gap between the
            // two columns.
            if (i % 2 == 1) {
                layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.dimen_9_dip);
            }
            ImageView ivImage = (ImageView) goodsLayout.findViewById(R.id.iv_image);
            TextView tvTitle = (TextView) goodsLayout.findViewById(R.id.tv_title);
            TextView tvPrice = (TextView) goodsLayout.findViewById(R.id.tv_price);
            // Wrapping the LinearLayout params in GridLayout params carries the width, height and
            // margins over to the grid cell.
            goodsLayout.setLayoutParams(new GridLayout.LayoutParams(layoutParams));
            List<String> images = goods.getImages();
            if (images != null && images.size() > 0) {
                App.picasso
                        .load(images.get(0)).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(ivImage);
            }
            tvTitle.setText(goods.getTitle());
            tvPrice.setText("" + goods.getMinprice());
            goodsLayout.setTag("" + goods.getGoodsid());
            goodsLayout.setOnClickListener(clickGoods);
            gridLayout.addView(goodsLayout);
        }
    }

    /**
     * 添加"查看全部宝贝"入口(点击跳转)
     */
    private void getAllGoods() {
        // Clearing first keeps a second call from adding another footer.
        allGoodsContainer.removeAllViews();
        TextView tvHead = new TextView(mContext);
        tvHead.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_34_dip)));
        tvHead.setText("查看全部宝贝");
        tvHead.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_12_dip));
        tvHead.setTextColor(getResources().getColor(R.color.mainGray));
        tvHead.setGravity(Gravity.CENTER);
        tvHead.setBackgroundColor(Color.WHITE);
        allGoodsContainer.addView(tvHead);
        String headText = tvHead.getText().toString().trim();
        if (headText.equals("查看全部宝贝")) {
            tvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts a plain String event on the default EventBus instead of opening a
                    // screen itself, so the response is up to its subscribers.
                    EventBus.getDefault().post("点击事件");
                }
            });
        }
    }

    private void checkRefreshState() {
        // Stops only a spinner that is showing, and only after both lists have reported. On the
        // first load no refresh is running, so nothing happens.
        if (swipeRefresh.isRefreshing() && isHotOk && isRecommendOk) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Field initializers run at construction, so this listener already exists when the add methods
     * attach it. Hot and recommended items share it.
     */
    private View.OnClickListener clickGoods = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the goods id that addHotGoods or addRecommendGoods stored.
            String tag = (String) v.getTag();//根据tag获取商品id
            setIntents(GoodsDetailActivity.class, tag);
        }
    };
}
