/*
 * Connects CumulativeRewardActivity's back view, recycler view and table header to views found
 * under a root view, and forwards back clicks to onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind nulls the fields, removes the click listener and may be
 * called only once.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class CumulativeRewardActivity_ViewBinding implements Unbinder {
  private CumulativeRewardActivity target;

  private View rlBackView;

  @UiThread
  public CumulativeRewardActivity_ViewBinding(CumulativeRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CumulativeRewardActivity_ViewBinding(final CumulativeRewardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores rapid repeat clicks before passing the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131755201, "field 'recyclerView'", RecyclerView.class);
    target.rlTableHead = Utils.findRequiredViewAsType(source, R.id.rl_table_head, "field 'rlTableHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CumulativeRewardActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.recyclerView = null;
    target.rlTableHead = null;

    // Removing the listener releases the anonymous listener's hold on target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
