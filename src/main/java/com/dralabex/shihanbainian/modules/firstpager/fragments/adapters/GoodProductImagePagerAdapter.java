/*
 * Feeds a ViewPager with one ImageView per image URL of a single product. instantiateItem builds
 * each page on demand, adds it to the container and returns it as its own key. isViewFromObject
 * compares that key by identity, and destroyItem removes the same view. Every page opens the same
 * product, taken from the item passed to the constructor.
 */
package com.dralabex.shihanbainian.modules.firstpager.fragments.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralabex.shihanbainian.App;
import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.modules.firstpager.fragments.beans.GoodProduct;
import com.dralabex.shihanbainian.modules.goods.GoodsDetailActivity;

import java.util.List;

/**
 * The images of one good product, one page each, full width with the height following the
 * image. Tapping an image opens the product.
 */
public class GoodProductImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> images;
    private final GoodProduct.DataBean.ShItemsBean item;

    public GoodProductImagePagerAdapter(Context context, List<String> images, GoodProduct.DataBean.ShItemsBean item) {
        this.context = context;
        this.images = images;
        this.item = item;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its view, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        // The MATCH_PARENT width and WRAP_CONTENT height, together with adjustViewBounds, let the
        // page height follow the loaded image.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The same default picture is shown while loading and when the load fails.
        App.picasso.load(images.get(position)).placeholder(R.mipmap.defaults_1).error(R.mipmap.defaults_1).into(imageView);
        // The product id comes from the item, not the image, so every page leads to the same
        // product.
        imageView.setOnClickListener(v -> context.startActivity(
                new Intent(context, GoodsDetailActivity.class).putExtra("id", item.getSh_product_id())));
        // The view must be in the container before it is returned, because the pager looks it up
        // there.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
