/*
 * Binds views from GiftStrategyActivity's window to the activity's fields, and sends clicks on
 * rl_back, rl_scence and rl_select to the activity's onClick; unbind undoes both. The one-argument
 * constructor passes the window's decor view to the two-argument one as the lookup root, so the
 * activity's content view must already be set when binding runs. Each required lookup throws if
 * the id is missing or the view has the wrong type, and the message names the field. unbind may
 * run only once, because it clears target first and a second call throws.
 */
package com.dralabex.shihanbainian.modules.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class GiftStrategyActivity_ViewBinding implements Unbinder {
  private GiftStrategyActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners. Their fields on
   * the activity are nulled separately.
   */
  private View rlBackView;
  private View rlScenceView;
  private View rlSelectView;

  @UiThread
  public GiftStrategyActivity_ViewBinding(GiftStrategyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftStrategyActivity_ViewBinding(final GiftStrategyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // All three listeners forward to the same target.onClick, which has to tell them apart by the
    // id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvScence = Utils.findRequiredViewAsType(source, R.id.tv_scence, "field 'tvScence'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_scence, "field 'rlScence' and method 'onClick'");
    target.rlScence = Utils.castView(view, R.id.rl_scence, "field 'rlScence'", RelativeLayout.class);
    rlScenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'rlSelect' and method 'onClick'");
    target.rlSelect = Utils.castView(view, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
    rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftStrategyActivity target = this.target;
    // Clearing target before the fields are nulled makes a repeated unbind fail at once instead of
    // touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlHead = null;
    target.tvScence = null;
    target.rlScence = null;
    target.tvSelect = null;
    target.rlSelect = null;
    target.llOperate = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.v_line = null;

    // Each anonymous listener captures target, so removing the listeners stops these views from
    // holding the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlScenceView.setOnClickListener(null);
    rlScenceView = null;
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
  }
}
