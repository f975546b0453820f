/*
 * Binds a RechargeActivity's card-number field, recharge button and scan icon to their views.
 * Clicks on those two views and on the back area all go to the activity's single onClick, which
 * tells them apart by view id. The constructor does every lookup and listener setup. unbind
 * reverses it by nulling the activity's fields and detaching each listener, and it may be called
 * only once.
 */
package com.dralabex.shihanbainian.modules.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept only so unbind can detach its click listener; the other two view fields serve the same
   * purpose.
   */
  private View view7f0900fc;

  private View view7f090236;

  private View view7f090149;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source tree or if the view found is not an EditText.
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back area gets a click listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNum = null;
    target.tvRecharge = null;
    target.ivScan = null;

    view7f090236.setOnClickListener(null);
    view7f090236 = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
  }
}
