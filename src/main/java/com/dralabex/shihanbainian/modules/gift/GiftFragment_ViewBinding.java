/*
 * Connects a GiftFragment to the views of an inflated layout and later disconnects it. The
 * constructor looks up each required view in source by id, casts it and stores it in the matching
 * fragment field. Two of those views also get debounced click listeners that forward to the
 * fragment's onClick. unbind reverses every step and may run only once per instance.
 */
package com.dralabex.shihanbainian.modules.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.widget.FlowLayout;
import com.youth.banner.Banner;

public class GiftFragment_ViewBinding implements Unbinder {
  private GiftFragment target;

  /**
   * Kept so unbind can detach the listener set on the ll_strategy view; the fragment's own
   * ll_strategy field is cleared separately.
   */
  private View llStrategyClickable;

  private View ivBackTopClickable;

  /**
   * Must run on the UI thread with source already holding every id below, since each findRequired
   * call throws if its id is missing and quotes the description string in the message. target is
   * final because the click listeners capture it.
   */
  @UiThread
  public GiftFragment_ViewBinding(final GiftFragment target, View source) {
    this.target = target;

    View view;
    target.advBanner = Utils.findRequiredViewAsType(source, R.id.advBanner, "field 'advBanner'", Banner.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", ImageView.class);
    target.llStartegyCon = Utils.findRequiredViewAsType(source, R.id.ll_strategy_con, "field 'llStartegyCon'", LinearLayout.class);
    target.flowHot = Utils.findRequiredViewAsType(source, R.id.flow_hot, "field 'flowHot'", FlowLayout.class);
    target.iv_kefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'iv_kefu'", ImageView.class);
    // Clickable views are fetched as a plain View first so the same reference can take the
    // listener, and are then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.ll_strategy, "field 'll_strategy' and method 'onClick'");
    target.ll_strategy = Utils.castView(view, R.id.ll_strategy, "field 'll_strategy'", LinearLayout.class);
    llStrategyClickable = view;
    // The debouncing listener drops clicks that arrive before the main thread has run its
    // re-enable step, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Same pattern as ll_strategy: both clickable views route to the same target.onClick, which
    // receives the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    ivBackTopClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llStrategyContainer = Utils.findRequiredViewAsType(source, R.id.ll_strategy_container, "field 'llStrategyContainer'", LinearLayout.class);
    target.rlHotTitle = Utils.findRequiredViewAsType(source, R.id.rl_hot_title, "field 'rlHotTitle'", RelativeLayout.class);
    target.rlNullNet = Utils.findRequiredViewAsType(source, R.id.rl_null_net, "field 'rlNullNet'", RelativeLayout.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftFragment target = this.target;
    // A second unbind fails fast here instead of reaching the listener references below, which the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping these views reachable after unbinding.
    target.advBanner = null;
    target.swipeLayout = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.llStartegyCon = null;
    target.flowHot = null;
    target.iv_kefu = null;
    target.ll_strategy = null;
    target.llGift = null;
    target.scrollView = null;
    target.ivBackTop = null;
    target.llStrategyContainer = null;
    target.rlHotTitle = null;
    target.rlNullNet = null;
    target.tvRefresh = null;

    // Removing the listeners drops the views' references to the anonymous classes, which capture
    // the fragment.
    llStrategyClickable.setOnClickListener(null);
    llStrategyClickable = null;
    ivBackTopClickable.setOnClickListener(null);
    ivBackTopClickable = null;
  }
}
