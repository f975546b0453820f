/*
 * Shows one shop's goods in a two-column grid with pull-to-refresh, load-more paging and sorting
 * by default or price. Paging state lives in the PageModel held by singleModle: refresh, load-more
 * and sort changes first move its page, then getGoodsList sends the start row, the current order
 * code and shopId, and a successful reply is handed back to the PageModel with the adapter. On any
 * failure the page is stepped back so the same page is asked for next time. shopId must be set
 * with setShopId before the first load, since each request passes it unchanged.
 */
package com.dralabex.shihanbainian.fragment.shop;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.apihttputils.IOAuthReturnCallBack;
import com.dralabex.shihanbainian.dataModle.Goods;
import com.dralabex.shihanbainian.dataModle.PageModel;
import com.dralabex.shihanbainian.dataModle.SingleModle;
import com.dralabex.shihanbainian.fragment.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部商品  店铺
 */

public class AllGoodsFragment extends BaseFragment {
    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.iv_arrow_up)
    ImageView ivArrowUp;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private SingleModle<PageModel<Goods>> singleModle=new SingleModle<>();

    private GoodsQuickAdapter quickAdapter;

    private String shopId;

    public void setShopId(String shopId){
        this.shopId=shopId;
    }

    @Override
    protected View getChildView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_all_goods,null);
    }

    @Override
    protected void initView(View mRootView) {
        // A fresh PageModel per view creation, read by every listener and request below through
        // getData().
        singleModle.setData(new PageModel<Goods>());
        quickAdapter=new GoodsQuickAdapter();
        quickAdapter.setEnableLoadMore(true);
        quickAdapter.openLoadAnimation();
        // Load-more advances the page before fetching; if the fetch fails, getGoodsList steps it
        // back.
        quickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                singleModle.getData().getNextPage();
                getGoodsList();
            }
        }, rcv);

        // Two columns; convert relies on this for its even/odd margin rule.
        rcv.setLayoutManager(new GridLayoutManager(mContext,2,GridLayoutManager.VERTICAL,false));
        rcv.setAdapter(quickAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                singleModle.getData().getRefreshPage();
                getGoodsList();
            }
        });

        /** RecyclerView滚动事件 */
        rcv.setOnScrollListener(new RecyclerView.OnScrollListener() {

            // Records whether the last scroll delta was downward, so the end-of-list toast only
            // follows a downward scroll.
            boolean isSlidingToLast=false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                GridLayoutManager manager=(GridLayoutManager) recyclerView.getLayoutManager();

                /** 当不滚动时*/
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    /** 获取最后一个完全显示的itemPosition */
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    // 判断是否向下滑动到底部
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                        if (!singleModle.getData().isHasNextPage()){
                            setToastShow("已经没有更多宝贝了哦");
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /** dy>0  向下滑动  dy<0  向上滑动*/
                if (dy>0){
                    isSlidingToLast=true;
                } else{
                    isSlidingToLast=false;
                }
            }
        });

    }

    /**
     * 综合   价格高 价格低
     */
    private String order="1";

    /** 是否是综合排序*/
    private boolean ischeck=true;


    @OnClick({R.id.tv_default,R.id.rl_price})
    public void onClick(View view){
        // Example sequence from "1": a tap on rl_price gives "4" (down arrow), the next "3" (up
        // arrow), then "4" again; tapping tv_default goes back to "1".
        switch (view.getId()){
            case R.id.tv_default:
                tv_price.setTextColor(getResources().getColor(R.color.mainGray));
                tv_default.setTextColor(getResources().getColor(R.color.mainRed));
                // A reload happens only when the order actually changes, so repeated taps on
                // tv_default send no request; the colors are reset each time.
                if (!order.equals("1")){
                    order="1";
                    singleModle.getData().getRefreshPage();
                    getGoodsList();
                }
                break;
            case R.id.rl_price:
                tv_price.setTextColor(getResources().getColor(R.color.mainRed));
                tv_default.setTextColor(getResources().getColor(R.color.mainGray));
                // From "1" the price sort starts descending, same as from "3".
                if (order.equals("3")){
                    changOrderPriceDown();
                } else if (order.equals("4")){
                    changeOrderPriceUp();
                } else {
                    /** 默认为降序   向下箭头*/
                    changOrderPriceDown();
                }

                break;
        }
    }

    /**
     *  升序  箭头向上
     */
    private void changeOrderPriceUp() {
        // Each sort change restarts paging and reloads, since rows already shown were fetched in
        // the old order.
        order="3";
        ivArrowDown.setImageResource(R.mipmap.arrow_down_gray);
        ivArrowUp.setImageResource(R.mipmap.arrow_up_dark);
        singleModle.getData().getRefreshPage();
        getGoodsList();
    }

    /**
     * 降序  箭头向下
     */
    private void changOrderPriceDown() {
        order="4";
        ivArrowDown.setImageResource(R.mipmap.arrow_down_dark);
        ivArrowUp.setImageResource(R.mipmap.arrow_up_gray);
        singleModle.getData().getRefreshPage();
        getGoodsList();
    }

    /**
     * The request carries the start row of the current page, the order code, an empty string and
     * shopId; both callbacks stop the refresh spinner first.
     */
    private void getGoodsList() {
        getApiData().getGoodsList(new IOAuthReturnCallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                // TypeToken keeps the nested generic type so Gson can build
                // SingleModle<PageModel<Goods>>.
                Type type=new TypeToken<SingleModle<PageModel<Goods>>>(){}.getType();
                SingleModle<PageModel<Goods>> single=gson.fromJson(result,type);
                // On an error response the server message is shown, the list is left unchanged and
                // the page that failed is asked for again on the next load.
                if (single.isError()){
                    setToastShow(single.getError());
                    singleModle.getData().getPreviousPage();
                    quickAdapter.loadMoreFail();
                } else {
                    // Updating the list is left to setPageModel, which receives the adapter along
                    // with the new page.
                    singleModle.getData().setPageModel(single.getData(),quickAdapter);
                }
            }

            @Override
            public void onFailure(String failureCode, String failureMessage) {
                if (swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A network failure gets the same page rollback and load-more failure state as an
                // error reply, without a message.
                singleModle.getData().getPreviousPage();
                quickAdapter.loadMoreFail();
            }
        }, singleModle.getData().getPageStartRow()+"", order, "", shopId);
    }

    /** 初始化加载数据*/
    @Override
    protected void InitLoad() {
        // Only this first fetch shows the loading dialog; later refresh, load-more and sort
        // requests do not.
        getApiData().ShowDialog(null);
        getGoodsList();
    }

    class GoodsQuickAdapter extends BaseQuickAdapter<Goods, BaseViewHolder>{

        public GoodsQuickAdapter() {
            super(R.layout.item_goods,new ArrayList<Goods>());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final Goods goods) {
            // Cell size: width is (screenWidth - space) / 2; with a 1080 px screen and a 20 px
            // space each cell is 530 wide, right-column cells (odd positions) get a 10 px left
            // margin, and every row after the first gets a 20 px top margin.
            int position=baseViewHolder.getLayoutPosition();
            LinearLayout convertView=(LinearLayout)baseViewHolder.itemView;
            WindowManager windowManager = (WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE);
            int screenWidth = windowManager.getDefaultDisplay().getWidth();
            int space=(int) getResources().getDimension(R.dimen.commen_space);
            int width=(screenWidth-space)/2;
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(width,(int)getResources().getDimension(R.dimen.dimen_222_dip));
            /** 第一排之外加上边距，右列加左边距 */
            if (position!=0 && position!=1){
                layoutParams.topMargin=space;
            }
            if (position%2==1){
                layoutParams.leftMargin=space/2;
            }
            convertView.setLayoutParams(layoutParams);

            ImageView ivImage=baseViewHolder.getView(R.id.iv_image);
            List<String> images=goods.getImages();
            if (images!=null && images.size()>0){
                App.picasso.load(images.get(0)).error(R.mipmap.defaults).placeholder(R.mipmap.defaults).into(ivImage);
            } else {
                // Cancelling first stops a load started for an earlier item in this recycled view
                // from replacing the default image.
                App.picasso.cancelRequest(ivImage);
                ivImage.setImageResource(R.mipmap.defaults);
            }

            baseViewHolder.setText(R.id.tv_title,goods.getTitle());
            // minprice is shown as its string form with no formatting.
            baseViewHolder.setText(R.id.tv_price,goods.getMinprice()+"");
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The goods id goes to GoodsDetailActivity as the single entry of the "action"
                    // extra.
                    setIntents(GoodsDetailActivity.class,goods.getGoodsid()+"");
                }
            });
        }
    }
}
