/*
 * Feeds a ViewPager one inflated page per item of the list given to setList. Each page gets its
 * text, image and tap handler when it is created, and is detached when the pager drops it. The
 * page view itself serves as the pager's key object.
 */
package com.dralabex.shihanbainian.modules.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;
import com.dralabex.shihanbainian.modules.goods.beans.ShopBean;

import java.util.List;

/**
 * The shop's new products, one page each: image, name and price. Tapping a page opens the
 * product.
 */
public class NewGoodPagerAdapter extends PagerAdapter {
    private final Context context;
    private List<ShopBean.DataBean.ShNewProductsBean> list;

    public NewGoodPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps the backing list and asks the pager to read the count again; passing null leaves zero
     * pages.
     */
    public void setList(List<ShopBean.DataBean.ShNewProductsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the very view it added to the
        // container.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ShopBean.DataBean.ShNewProductsBean bean = list.get(position);
        View view = View.inflate(context, R.layout.item_new_good_page, null);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getSh_name());
        ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + bean.getSh_show_price());
        // The same drawable shows while loading and on failure. fit() scales to the ImageView's
        // measured size, so the load waits until the view is laid out.
        App.picasso.load(bean.getSh_image()).placeholder(R.mipmap.defaults_1).error(R.mipmap.defaults_1)
                .fit().centerCrop().into((ImageView) view.findViewById(R.id.iv_goods));
        // The lambda keeps this position's bean, so each page opens its own product, with that
        // product's id under the "id" extra.
        view.setOnClickListener(v -> context.startActivity(
                new Intent(context, GoodsDetailActivity.class).putExtra("id", bean.getSh_id())));
        // The pager expects instantiateItem to attach the page itself; destroyItem below removes
        // that same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
