/*
 * Links FirstPageFragment's annotated fields and handlers to views found under the given root: it
 * assigns nine view fields, sends ViewPager page selections to setPagerChanged and sends clicks on
 * three containers to onClick. It keeps each view that got a listener so that unbind can detach
 * those listeners and clear the fragment's fields, and unbind may be called only once.
 */
package com.dralabex.shihanbainian.modules.firstpager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class FirstPageFragment_ViewBinding implements Unbinder {
  private FirstPageFragment target;

  private View view2131755245;

  private ViewPager.OnPageChangeListener viewPager2131755245Listener;

  private View view2131755936;

  private View view2131755198;

  private View view2131755934;

  @UiThread
  public FirstPageFragment_ViewBinding(final FirstPageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is not in the
    // layout, so each id looked up here must exist in the inflated view.
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'setPagerChanged'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view2131755245 = view;
    // Only onPageSelected is forwarded; the scroll callbacks are left empty.
    viewPager2131755245Listener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.setPagerChanged(p0);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPager2131755245Listener);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.firstpager_tab, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view2131755936 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSearchMain = Utils.findRequiredViewAsType(source, R.id.rl_search_main, "field 'rlSearchMain'", RelativeLayout.class);
    target.ivUnread = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'ivUnread'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivRedPack = Utils.findRequiredViewAsType(source, R.id.iv_red_pack, "field 'ivRedPack'", ImageView.class);
    target.tvQr = Utils.findRequiredViewAsType(source, R.id.tv_qr, "field 'tvQr'", TextView.class);
    target.tvKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    // rl_kefu and rl_scan_qr are bound for clicks only; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.rl_kefu, "method 'onClick'");
    view2131755198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan_qr, "method 'onClick'");
    view2131755934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstPageFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.rlSearch = null;
    target.rlSearchMain = null;
    target.ivUnread = null;
    target.tvSearch = null;
    target.ivRedPack = null;
    target.tvQr = null;
    target.tvKefu = null;

    ((ViewPager) view2131755245).removeOnPageChangeListener(viewPager2131755245Listener);
    // Each listener is removed before the stored view reference is dropped, so the views stop
    // calling into the fragment.
    viewPager2131755245Listener = null;
    view2131755245 = null;
    view2131755936.setOnClickListener(null);
    view2131755936 = null;
    view2131755198.setOnClickListener(null);
    view2131755198 = null;
    view2131755934.setOnClickListener(null);
    view2131755934 = null;
  }
}
