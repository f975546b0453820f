/*
 * Assigns CommissionListFragment's recycler view and swipe layout from the fragment's inflated
 * root, and sets them back to null in unbind. There are no click bindings here.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class CommissionListFragment_ViewBinding implements Unbinder {
  private CommissionListFragment target;

  @UiThread
  public CommissionListFragment_ViewBinding(CommissionListFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails here with the field name in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131755201, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionListFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
