/*
 * Fills a ShopActivity's view fields from its layout and sends clicks on four views to its
 * onClick, then undoes both. bind hands back an InnerUnbinder whose constructor does all the work.
 * It looks up each required view through the Finder from the given source, stores it in the
 * activity, and puts a debouncing click listener on the shop cart, collection, shop info and back
 * views. Those four views are also kept in the unbinder so unbind can detach their listeners.
 * unbind clears every field it set and works once only.
 */
package com.dralabex.shihanbainian.activity.shop;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.view.HeScrollView;

public class ShopActivity$$ViewBinder<T extends com.dralabex.shihanbainian.activity.shop.ShopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All lookups run inside this constructor call, so the activity's fields are set by the time
    // bind returns.
    return new ShopActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dralabex.shihanbainian.activity.shop.ShopActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the rl_shop_cart view after binding so unbind can remove its click listener; the three
     * fields below do the same for tv_collection, ll_shop_info and rl_back.
     */
    private View view2131689761;

    private View view2131689940;

    private View view2131689938;

    /**
     * rl_back is bound for its click only and has no activity field, so this reference is the only
     * path unbind has back to that view.
     */
    private View view2131689671;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
      // Fetched as a plain View first because one instance is both cast into the field and used as
      // the listener host; the description string names both uses.
      view = finder.findRequiredView(source, R.id.rl_shop_cart, "field 'rl_shop_cart' and method 'onClick'");
      target.rl_shop_cart = finder.castView(view, R.id.rl_shop_cart, "field 'rl_shop_cart'");
      view2131689761 = view;
      // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap
      // reaches target.onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_collection, "field 'tv_collection' and method 'onClick'");
      target.tv_collection = finder.castView(view, R.id.tv_collection, "field 'tv_collection'");
      view2131689940 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.dianpu_logo = finder.findRequiredViewAsType(source, R.id.dianpu_logo, "field 'dianpu_logo'", ImageView.class);
      target.tv_shop_name = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
      target.tv_shop_time = finder.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tv_shop_time'", TextView.class);
      target.hotGoodsContainer = finder.findRequiredViewAsType(source, R.id.hot_goods_container, "field 'hotGoodsContainer'", LinearLayout.class);
      target.allGoodsContainer = finder.findRequiredViewAsType(source, R.id.all_goods_container, "field 'allGoodsContainer'", LinearLayout.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HeScrollView.class);
      target.rl_head_title = finder.findRequiredViewAsType(source, R.id.rl_head_title, "field 'rl_head_title'", RelativeLayout.class);
      target.ll_shop_history = finder.findRequiredViewAsType(source, R.id.ll_shop_history, "field 'll_shop_history'", LinearLayout.class);
      target.rl_more = finder.findRequiredViewAsType(source, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
      target.ll_shipin = finder.findRequiredViewAsType(source, R.id.ll_shipin, "field 'll_shipin'", LinearLayout.class);
      target.tv_best_good = finder.findRequiredViewAsType(source, R.id.tv_best_good, "field 'tv_best_good'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_shop_info, "field 'll_shop_info' and method 'onClick'");
      target.ll_shop_info = finder.castView(view, R.id.ll_shop_info, "field 'll_shop_info'");
      view2131689938 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llNewGood = finder.findRequiredViewAsType(source, R.id.ll_new_good, "field 'llNewGood'", LinearLayout.class);
      target.newGoodVp = finder.findRequiredViewAsType(source, R.id.newGoodVp, "field 'newGoodVp'", ViewPager.class);
      target.newGoodIndicator = finder.findRequiredViewAsType(source, R.id.new_good_indicator, "field 'newGoodIndicator'", RadioGroup.class);
      // The description names only the method, matching the fact that no target field is assigned
      // for this view.
      view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
      view2131689671 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; a second call fails here instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivHead = null;
      target.rl_shop_cart = null;
      target.tv_collection = null;
      target.dianpu_logo = null;
      target.tv_shop_name = null;
      target.tv_shop_time = null;
      target.hotGoodsContainer = null;
      target.allGoodsContainer = null;
      target.scrollView = null;
      target.rl_head_title = null;
      target.ll_shop_history = null;
      target.rl_more = null;
      target.ll_shipin = null;
      target.tv_best_good = null;
      target.ll_shop_info = null;
      target.llNewGood = null;
      target.newGoodVp = null;
      target.newGoodIndicator = null;

      // Each listener is detached before its reference is dropped, because the anonymous listener
      // captures target and would otherwise keep the activity reachable from the view.
      view2131689761.setOnClickListener(null);
      view2131689761 = null;
      view2131689940.setOnClickListener(null);
      view2131689940 = null;
      view2131689938.setOnClickListener(null);
      view2131689938 = null;
      view2131689671.setOnClickListener(null);
      view2131689671 = null;

      // Cleared last, after all fields and listeners, so a repeated unbind trips the check above.
      this.target = null;
    }
  }
}
