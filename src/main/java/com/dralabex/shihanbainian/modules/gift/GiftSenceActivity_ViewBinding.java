/*
 * Connects a GiftSenceActivity to its views and later disconnects it. The constructor looks up
 * each required view by id and stores it in the matching activity field. Four of those views
 * (back, right arrow, interval and confirm) also get debounced listeners that all call the
 * activity's single onClick with the tapped view. unbind clears the fields and the listeners and
 * may run only once per instance.
 */
package com.dralabex.shihanbainian.modules.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class GiftSenceActivity_ViewBinding implements Unbinder {
  private GiftSenceActivity target;

  /**
   * Each of these four fields holds one clickable view so unbind can remove its listener; they are
   * separate from the typed activity fields of the same views.
   */
  private View rlBackClickable;

  private View rlArrowRight2Clickable;

  private View tvIntervelClickable;

  private View tvConfirmClickable;

  /**
   * Searches the whole window's decor view. It must therefore run after the activity has set its
   * content, or the required lookups below throw because the ids are not yet present.
   */
  @UiThread
  public GiftSenceActivity_ViewBinding(GiftSenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread. target is final because the anonymous listeners capture it and call its
   * onClick.
   */
  @UiThread
  public GiftSenceActivity_ViewBinding(final GiftSenceActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as a plain View, kept for the listener, then cast for the typed
    // field, and each cast reports the field name if the type does not match.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickable = view;
    // The debouncing listener ignores taps that arrive before the main thread re-enables clicks,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tabMenu = Utils.findRequiredViewAsType(source, R.id.tab_menu, "field 'tabMenu'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tlTabs2 = Utils.findRequiredViewAsType(source, R.id.tl_tabs_2, "field 'tlTabs2'", TabLayout.class);
    target.tvAllBrand2 = Utils.findRequiredViewAsType(source, R.id.tv_all_brand_2, "field 'tvAllBrand2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_arrow_right_2, "field 'rlArrowRight2' and method 'onClick'");
    target.rlArrowRight2 = Utils.castView(view, R.id.rl_arrow_right_2, "field 'rlArrowRight2'", RelativeLayout.class);
    rlArrowRight2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBrandsSelector2 = Utils.findRequiredViewAsType(source, R.id.rl_brands_selector_2, "field 'rlBrandsSelector2'", RelativeLayout.class);
    // The view with id swipe_layout is stored in the field refreshLayout, so searching the
    // activity by id name will not find this field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvPriceIntervel = Utils.findRequiredViewAsType(source, R.id.tv_price_intervel, "field 'tvPriceIntervel'", TextView.class);
    target.llPriceIntervel = Utils.findRequiredViewAsType(source, R.id.ll_price_intervel, "field 'llPriceIntervel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_intervel, "field 'tvIntervel' and method 'onClick'");
    target.tvIntervel = Utils.castView(view, R.id.tv_intervel, "field 'tvIntervel'", TextView.class);
    tvIntervelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.etStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'etStart'", EditText.class);
    target.etEnd = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'etEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickable = view;
    // Confirm is the last clickable view; all four listeners route into the same onClick, which
    // must tell them apart from the view it is given.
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
    GiftSenceActivity target = this.target;
    // A repeated unbind throws here instead of reaching the listener references below, which the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from keeping these views reachable after unbinding.
    target.rlBack = null;
    target.rlHead = null;
    target.tabMenu = null;
    target.recyclerView = null;
    target.tlTabs2 = null;
    target.tvAllBrand2 = null;
    target.rlArrowRight2 = null;
    target.rlBrandsSelector2 = null;
    target.refreshLayout = null;
    target.tvPriceIntervel = null;
    target.llPriceIntervel = null;
    target.tvIntervel = null;
    target.rlRight = null;
    target.etStart = null;
    target.etEnd = null;
    target.tvConfirm = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // anonymous classes that capture the activity.
    rlBackClickable.setOnClickListener(null);
    rlBackClickable = null;
    rlArrowRight2Clickable.setOnClickListener(null);
    rlArrowRight2Clickable = null;
    tvIntervelClickable.setOnClickListener(null);
    tvIntervelClickable = null;
    tvConfirmClickable.setOnClickListener(null);
    tvConfirmClickable = null;
  }
}
