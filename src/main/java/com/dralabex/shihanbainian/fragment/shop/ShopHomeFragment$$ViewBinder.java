/*
 * Binds the views of a ShopHomeFragment by resource id into its package-private fields, and clears
 * them again. bind creates an InnerUnbinder. Its constructor looks up each view through the Finder
 * in the given source and casts the view to the field's type. unbind nulls those same fields and
 * the held target, so it can succeed only once per bind.
 */
package com.dralabex.shihanbainian.fragment.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;

public class ShopHomeFragment$$ViewBinder<T extends com.dralabex.shihanbainian.fragment.shop.ShopHomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dralabex.shihanbainian.fragment.shop.ShopHomeFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
      // has another type, so each field is non-null once construction returns.
      target.swipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
      target.llAd = finder.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
      target.tvAd = finder.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
      target.rlThreePoint = finder.findRequiredViewAsType(source, R.id.rl_three_point, "field 'rlThreePoint'", RelativeLayout.class);
      target.ivImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
      target.tvMiddle = finder.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
      target.hotGoodsContainer = finder.findRequiredViewAsType(source, R.id.hot_goods_container, "field 'hotGoodsContainer'", LinearLayout.class);
      target.recommendGoodsContainer = finder.findRequiredViewAsType(source, R.id.recommend_goods_container, "field 'recommendGoodsContainer'", LinearLayout.class);
      target.allGoodsContainer = finder.findRequiredViewAsType(source, R.id.all_goods_container, "field 'allGoodsContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws here because the first one cleared the target reference at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.swipeRefresh = null;
      target.llAd = null;
      target.tvAd = null;
      target.rlThreePoint = null;
      target.ivImage = null;
      target.tvMiddle = null;
      target.hotGoodsContainer = null;
      target.recommendGoodsContainer = null;
      target.allGoodsContainer = null;

      // Dropping the reference lets the fragment be collected, and it marks this unbinder as spent
      // for the check above.
      this.target = null;
    }
  }
}
