/*
 * Binds SellListActivity's views from a source view: the recycler view goes into the activity's
 * field, and the back button gets a debouncing listener that calls the activity's onClick with the
 * tapped view. unbind undoes both, clearing the field and removing the listener, and throws on a
 * second call because target is cleared the first time.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class SellListActivity_ViewBinding implements Unbinder {
  private SellListActivity target;

  /**
   * Keeps the back button itself, so unbind can remove its listener after the activity reference
   * is dropped.
   */
  private View view2131755175;

  @UiThread
  public SellListActivity_ViewBinding(SellListActivity target) {
    // With no source given, lookups search the window's decor view, so the activity's content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellListActivity_ViewBinding(final SellListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if rl_back is absent from the layout, so a missing back button fails
    // here at bind time.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view2131755175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SellListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131755175.setOnClickListener(null);
    view2131755175 = null;
  }
}
