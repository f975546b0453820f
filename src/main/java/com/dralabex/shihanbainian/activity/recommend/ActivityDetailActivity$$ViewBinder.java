/*
 * Wires the detail screen's views and click handlers onto target. The constructor looks up each
 * required view in source through the Finder and stores it in the matching field. It attaches
 * debouncing click listeners that all forward to target.onClick. unbind reverses all of this. The
 * unbinder keeps target and the three clicked views so unbind can clear them later, and a second
 * unbind fails because target is already null.
 */
package com.dralabex.shihanbainian.activity.recommend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.view.HeadLayout;
import com.dralabex.shihanbainian.view.RoundImageView;

public class ActivityDetailActivity$$ViewBinder<T extends com.dralabex.shihanbainian.activity.recommend.ActivityDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Binding happens entirely in the InnerUnbinder constructor, so the returned object is the
    // only handle that can undo it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dralabex.shihanbainian.activity.recommend.ActivityDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener; the three view fields hold the collect button,
     * the go-to-shop row and the shop block, in that order.
     */
    private View view2131689644;

    private View view2131689645;

    private View view2131689639;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each required lookup fails with the quoted description if the layout lacks that id, so a
      // missing view is reported at bind time rather than surfacing later as a null field.
      target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", HeadLayout.class);
      target.imageLarge = finder.findRequiredViewAsType(source, R.id.image_large, "field 'imageLarge'", ImageView.class);
      target.imageSmall = finder.findRequiredViewAsType(source, R.id.image_small, "field 'imageSmall'", RoundImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'tvTitle'", TextView.class);
      target.webView = finder.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
      target.ivShop = finder.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
      target.tvShopNameTime = finder.findRequiredViewAsType(source, R.id.tv_shop_name_time, "field 'tvShopNameTime'", TextView.class);
      target.tvMainBusiness = finder.findRequiredViewAsType(source, R.id.tv_main_business, "field 'tvMainBusiness'", TextView.class);
      target.tvShopContent = finder.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tvShopContent'", TextView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      // The collect button is both a field and a click target, so it is fetched once as a plain
      // View, then cast to the field's Button type, and the same instance gets the listener.
      view = finder.findRequiredView(source, R.id.btn_collect, "field 'btnShopCollect' and method 'onClick'");
      target.btnShopCollect = finder.castView(view, R.id.btn_collect, "field 'btnShopCollect'");
      view2131689644 = view;
      // DebouncingOnClickListener drops a click that follows another too quickly before doClick
      // runs; all three listeners pass the clicked view on so target.onClick can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The go-to-shop row has no field on the target; it is bound only for its click.
      view = finder.findRequiredView(source, R.id.rl_goto_shop, "method 'onClick'");
      view2131689645 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_shop, "method 'onClick'");
      view2131689639 = view;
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
      // target doubles as the bound flag: it is nulled last, so calling unbind twice throws here
      // instead of touching views that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head = null;
      target.imageLarge = null;
      target.imageSmall = null;
      target.tvTitle = null;
      target.webView = null;
      target.ivShop = null;
      target.tvShopNameTime = null;
      target.tvMainBusiness = null;
      target.tvShopContent = null;
      target.swipeRefreshLayout = null;
      target.btnShopCollect = null;

      // Clearing each listener drops the anonymous listener's hold on target, so the views no
      // longer keep the activity reachable.
      view2131689644.setOnClickListener(null);
      view2131689644 = null;
      view2131689645.setOnClickListener(null);
      view2131689645 = null;
      view2131689639.setOnClickListener(null);
      view2131689639 = null;

      this.target = null;
    }
  }
}
