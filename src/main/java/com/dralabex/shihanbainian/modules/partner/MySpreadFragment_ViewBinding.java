/*
 * Looks up the fragment's list view and refresh view in a source view and assigns them to its
 * fields. unbind nulls both fields and may run only once; a second call throws.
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

public class MySpreadFragment_ViewBinding implements Unbinder {
  private MySpreadFragment target;

  @UiThread
  public MySpreadFragment_ViewBinding(MySpreadFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is missing or the view has the wrong
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySpreadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
