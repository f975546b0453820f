/*
 * Wires SpreadListActivity's views from a source view. Each annotated field is looked up and
 * checked against its type. The four clickable headers (back, ll_my, ll_sh and ll_sub) get
 * debouncing listeners that call the activity's onClick with the tapped view. Each clickable view
 * is also kept in a field of its own, so unbind can remove its listener after the activity's
 * fields are nulled. unbind may run only once; a second call throws because target is already
 * cleared.
 */
package com.dralabex.shihanbainian.modules.partner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class SpreadListActivity_ViewBinding implements Unbinder {
  private SpreadListActivity target;

  /**
   * This and the next three fields hold the clickable views themselves, in the order back, ll_my,
   * ll_sh, ll_sub, apart from the activity's fields that unbind nulls first.
   */
  private View view2131755175;

  private View view2131755773;

  private View view2131755776;

  private View view2131755779;

  @UiThread
  public SpreadListActivity_ViewBinding(SpreadListActivity target) {
    // Uses the window's decor view as the search root, so this form needs the content view already
    // set, as onCreate does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpreadListActivity_ViewBinding(final SpreadListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // RelativeLayout and throws if it is not.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755175 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my, "field 'llMy' and method 'onClick'");
    target.llMy = Utils.castView(view, R.id.ll_my, "field 'llMy'", LinearLayout.class);
    view2131755773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sh, "field 'llSh' and method 'onClick'");
    target.llSh = Utils.castView(view, R.id.ll_sh, "field 'llSh'", LinearLayout.class);
    view2131755776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The line views are kept as plain View, so no cast check is made for them.
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
    view = Utils.findRequiredView(source, R.id.ll_sub, "field 'llSub' and method 'onClick'");
    target.llSub = Utils.castView(view, R.id.ll_sub, "field 'llSub'", LinearLayout.class);
    view2131755779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLine3 = Utils.findRequiredView(source, R.id.v_line3, "field 'vLine3'");
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SpreadListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails on the check above instead of nulling
    // everything again.
    this.target = null;

    target.rlBack = null;
    target.rlHead = null;
    target.llMy = null;
    target.llSh = null;
    target.viewPager = null;
    target.vLine1 = null;
    target.vLine2 = null;
    target.llSub = null;
    target.vLine3 = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;

    // Listeners are removed through the kept views, because the activity's matching fields were
    // nulled just above.
    view2131755175.setOnClickListener(null);
    view2131755175 = null;
    view2131755773.setOnClickListener(null);
    view2131755773 = null;
    view2131755776.setOnClickListener(null);
    view2131755776 = null;
    view2131755779.setOnClickListener(null);
    view2131755779 = null;
  }
}
