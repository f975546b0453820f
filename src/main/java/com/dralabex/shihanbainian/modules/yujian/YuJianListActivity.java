/*
 * Shows a paged grid of brands for one province, loaded through the presenter and shown by
 * ProvinceBrandAdapter with a header image, an empty view and a footer. onCreate wires up the
 * list, and the presenter then calls showProvinceBrands with each page, which appends it to
 * sh_brands and turns off load-more once totalRows items are held. Pull-to-refresh clears the list
 * and asks for page 1 again. Scrolling fades the top bar from transparent to white, using the
 * header image height measured in onResume.
 */
package com.dralabex.shihanbainian.modules.yujian;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.goods.ShopActivity;
import com.dralabex.shihanbainian.modules.yujian.adapter.ProvinceBrandAdapter;
import com.dralabex.shihanbainian.modules.yujian.beans.ProvinceBrandBean;
import com.dralabex.shihanbainian.modules.yujian.contract.ProvinceBrandContract;
import com.dralabex.shihanbainian.modules.yujian.contract.ProvinceBrandPresenter;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.YujianDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class YuJianListActivity extends BaseActivity<ProvinceBrandPresenter> implements ProvinceBrandContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ProvinceBrandAdapter provinceBrandAdapter;
    /**
     * Total count reported by the last response; load-more stops once sh_brands holds this many.
     */
    private int totalRows;
    private String imgUrl;
    private View headView;
    private View footView;
    private ViewHolder holder;
    /**
     * Running sum of vertical scroll deltas, used as the list's scroll offset for the top-bar
     * fade.
     */
    private int scrollY;
    /**
     * Header image height, refreshed on every pre-draw pass; it is the divisor of the fade alpha.
     */
    private float ivheight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yujian_list);
        ButterKnife.bind(this);
        imgUrl = getIntent().getStringExtra("img");
        headView = View.inflate(mContext, R.layout.head_view_yujian, null);
        footView = View.inflate(mContext, R.layout.view_foot3_view, null);
        holder = new ViewHolder(headView);
        // The header image is resized to full screen width and 125dp high before it goes into
        // holder.ivHead.
        App.picasso.load(imgUrl).resize(ScreenUtils.getScreenWidth(), ScreenUtils.dp2px(125)).into(holder.ivHead);
        // The first request is page "1" of pagesize items for the province id read through
        // getBundleString.
        mPresenter.getProvinceBrands(getBundleString("province_id"), "", "1", String.valueOf(pagesize));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
            //解决数据源改变时崩溃问题
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Catching the exception skips that layout pass and only prints the stack trace.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.addItemDecoration(new YujianDecoration(20));
        provinceBrandAdapter = new ProvinceBrandAdapter();
        provinceBrandAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(provinceBrandAdapter);
        provinceBrandAdapter.addHeaderView(headView);
        // Keeps the header shown even while the empty view is displayed.
        provinceBrandAdapter.setHeaderAndEmpty(true);
        provinceBrandAdapter.setEmptyView(R.layout.null_yujian2);
        provinceBrandAdapter.setFooterView(footView);
        //空View的高度
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(400));
        // getEmptyView() returns the view set just above, which gets a fixed 400dp height here.
        provinceBrandAdapter.getEmptyView().setLayoutParams(params);
        LinearLayout.LayoutParams footViewparams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(20));
        footView.setLayoutParams(footViewparams);
        //滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollY += dy;
                // Past the header image the bar is fully opaque white; otherwise alpha is scrollY
                // / ivheight * 255, e.g. scrollY 40 with ivheight 250 gives alpha 40.
                if (scrollY > holder.ivHead.getHeight()) {
                    rlHead.setBackgroundColor(Color.argb(255, 255, 255, 255));
                } else {
                    // Below 50px of scroll the bar uses the other back icon and hides the title;
                    // from 50 up to the image height the title shows.
                    if (scrollY < 50) {
                        rlHead.setBackgroundColor(Color.argb((int) ((float) scrollY / ivheight * 255), 255, 255, 255));
                        ivBack.setImageResource(R.mipmap.back_yujianerji);
                        tvTitle.setVisibility(View.INVISIBLE);
                    } else {
                        rlHead.setBackgroundColor(Color.argb((int) ((float) scrollY / ivheight * 255), 255, 255, 255));
                        ivBack.setImageResource(R.mipmap.back_header_icon);
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //重新加载
        swipeLayout.setOnRefreshListener(() -> {
            // sh_brands stays null until the first response, so a refresh before then only sends
            // the request again.
            if (sh_brands != null) {
                sh_brands.clear();
                provinceBrandAdapter.notifyDataSetChanged();
            }
            // Re-enables load-more, which showProvinceBrands turns off once the last page is in.
            provinceBrandAdapter.setEnableLoadMore(true);
            mPresenter.getProvinceBrands(getBundleString("province_id"), "", "1", String.valueOf(pagesize));
        });
        //点击监听
        provinceBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivitry(ShopActivity.class, new String[][]{{"brand_id", sh_brands.get(position).getSh_id()}});
            }
        });
        //加载更多
        provinceBrandAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number follows from the items held: 9 items gives page 2 and 18 gives
                // page 3. Nothing is requested once totalRows is reached.
                if (sh_brands.size() < totalRows) {
                    mPresenter.getProvinceBrands(getBundleString("province_id"), "", String.valueOf(sh_brands.size() / pagesize + 1), String.valueOf(pagesize));
                }
            }
        }, recyclerView);
    }

    @Override
    protected void onResume() {
        MobclickAgent.onEvent(mContext, "page_domain_detail");
        //获取view的高度
        holder.ivHead.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Returning true lets the draw go on; the listener only records the height.
                ivheight = holder.ivHead.getHeight();
                return true;
            }
        });
        super.onResume();
    }

    @Override
    public void showProvinceBrands(ProvinceBrandBean.DataBean dataBean) {
        // Stops the spinner when this response answers a pull-to-refresh.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // getSh_total_rows returns a string; Integer.parseInt throws NumberFormatException if it
        // is not a plain integer.
        totalRows = Integer.parseInt(dataBean.getSh_total_rows());
        if (sh_brands == null)
            sh_brands = new ArrayList<>();
        // Each page is appended, so after a refresh the cleared list fills again starting from
        // page 1.
        sh_brands.addAll(dataBean.getSh_brands());
        holder.tvProvince.setText(dataBean.getSh_brand_province());
        tvTitle.setText(dataBean.getSh_brand_province());
        // The adapter is handed the whole accumulated list after each page.
        provinceBrandAdapter.setNewData(sh_brands);
        provinceBrandAdapter.notifyDataSetChanged();
        // Last page reached: the footer is shown and load-more is switched off until the next
        // refresh.
        if (sh_brands.size() >= totalRows) {
            footView.setVisibility(View.VISIBLE);
            provinceBrandAdapter.setEnableLoadMore(false);
        }
    }

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    @OnClick({R.id.rl_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    private List<ProvinceBrandBean.DataBean.ShBrandsBean> sh_brands;
    /**
     * Page size used in every request and to compute the next page number.
     */
    final int pagesize = 9;

    /**
     * Holds the two views of the inflated header layout, bound by ButterKnife against headView.
     */
    static class ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_province)
        TextView tvProvince;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
