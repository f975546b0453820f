/*
 * Detail screen for one featured item identified by the "id" extra. It shows an image pager with a
 * "current/total" indicator, the brand logo and name, and a WebView with the item's page.
 * getAwesomeDetail fetches the data through the service and, on success, rebuilds the pager and
 * every view; pull-to-refresh repeats that fetch with the same id. Each of the three callback
 * outcomes stops the refresh spinner, so it does not stay spinning after a failed request.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.BaseActivity;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.base.MessageCallBack;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.AwesomeDetailBean;
import com.dralabex.shihanbainian.modules.firstpager.fragments.service.FirstPagerService;
import com.dralabex.shihanbainian.utils.ScreenUtils;
import com.dralabex.shihanbainian.widget.CircleTransform;
import com.dralabex.shihanbainian.widget.WrapContentHeightViewPager;

import java.util.List;

public class AwesomeGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.viewPager)
    WrapContentHeightViewPager viewPager;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.iv_brand_logo)
    ImageView ivBrandLogo;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.webView)
    WebView webView;


    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;

    private FirstPagerService firstPagerService;
    /**
     * Item id read once from the launch extras and reused by every refresh.
     */
    String id;
    /**
     * Kept so the previous page listener can be removed before a new one is attached.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awesome_good_detail);
        ButterKnife.bind(this);
        firstPagerService = new FirstPagerService();


        id = getBundleString("id");
        getAwesomeDetail(id);

        swipeLayout.setOnRefreshListener(() -> {
            getAwesomeDetail(id);
        });
    }

    private void getAwesomeDetail(String id){
        firstPagerService.getAwesomeDetail(id, new MessageCallBack<AwesomeDetailBean.DataBean>() {
            @Override
            public void onSuccess(@NonNull AwesomeDetailBean.DataBean dataBean) {
                if(swipeLayout.isRefreshing()){
                    swipeLayout.setRefreshing(false);
                }
                // A new adapter is built for each response, so a refresh replaces all the pages
                // with the new image list.
                AwesomePagerAdapter adapter = new AwesomePagerAdapter(dataBean.getSh_image());
                viewPager.setAdapter(adapter);
                // Shows "1/N" for N images, or nothing when the list is empty or null, since
                // getCount treats null as 0.
                tvIndicator.setText(adapter.getCount() > 0 ? "1/" + adapter.getCount() : "");
                // Loads the logo resized to 40 dp on each side and passed through CircleTransform.
                App.picasso.load(dataBean.getSh_brand_logo()).resize(ScreenUtils.dp2px(40),ScreenUtils.dp2px(40)).transform(new CircleTransform()).into(ivBrandLogo);
                tvBrandName.setText(dataBean.getSh_name());
                webView.loadUrl(dataBean.getSh_url());
                tvTitle.setText(dataBean.getSh_name());
                tvBrandName.setText(dataBean.getSh_brand_name());
                // Without this removal, each refresh would add one more listener, and every one of
                // them would write the indicator.
                if (pageChangeListener != null) {
                    viewPager.removeOnPageChangeListener(pageChangeListener);
                }
                pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Position is zero-based, so the third page of 5 shows "3/5"; the total
                        // comes from the image list of this response.
                        tvIndicator.setText((position+1)+"/"+dataBean.getSh_image().size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                viewPager.addOnPageChangeListener(pageChangeListener);
            }

            @Override
            public void onError(String message) {
                if(swipeLayout.isRefreshing()){
                    swipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail() {
                if(swipeLayout.isRefreshing()){
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Pager adapter that builds one ImageView per image when ViewPager asks for it. The view
     * itself serves as the page key, which is why isViewFromObject compares by identity.
     */
    private class AwesomePagerAdapter extends PagerAdapter{
        private List<AwesomeDetailBean.DataBean.ShImageBean> list;

        public AwesomePagerAdapter(List<AwesomeDetailBean.DataBean.ShImageBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return list ==null?0: list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that ViewPager no longer keeps, matching the view added in
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(AwesomeGoodsDetailActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            // fit() sizes the request to the view's laid-out size, and the default picture is
            // shown if the image fails to load.
            App.picasso.load(list.get(position).getSh_image()).fit().error(R.mipmap.defaults_1).into(imageView);
            container.addView(imageView);
            return imageView;
        }
    }


    @OnClick(R.id.rl_back)
    void onClickBack(){
        finish();
    }

    @OnClick(R.id.ll_more)
    void onMoreClick(){

    }

}
