/*
 * Connects LoginActivity's views and click handler to its layout. Each view is found by id and
 * cast into the activity's field, and the three clickable views get a debouncing listener that
 * calls the activity's click method. The clickable views are kept in fields so that unbind can
 * detach their listeners and clear every field.
 */
package com.dralabex.shihanbainian.modules.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131755603;

  private View view2131755604;

  private View view2131755606;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'click'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131755603 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding them to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_1, "field 'tvTag1' and method 'click'");
    target.tvTag1 = Utils.castView(view, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
    view2131755604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTriangle1 = Utils.findRequiredViewAsType(source, R.id.tv_triangle1, "field 'tvTriangle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tag_2, "field 'tvTag2' and method 'click'");
    target.tvTag2 = Utils.castView(view, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
    view2131755606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTriangle2 = Utils.findRequiredViewAsType(source, R.id.tv_triangle2, "field 'tvTriangle2'", TextView.class);
    target.flCon = Utils.findRequiredViewAsType(source, R.id.fl_con, "field 'flCon'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTag1 = null;
    target.tvTriangle1 = null;
    target.tvTag2 = null;
    target.tvTriangle2 = null;
    target.flCon = null;

    view2131755603.setOnClickListener(null);
    view2131755603 = null;
    view2131755604.setOnClickListener(null);
    view2131755604 = null;
    view2131755606.setOnClickListener(null);
    view2131755606 = null;
  }
}
