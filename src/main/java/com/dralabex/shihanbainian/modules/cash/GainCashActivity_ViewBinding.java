/*
 * Connects a layout's views to a GainCashActivity. The constructor finds each view by id, stores
 * it in the activity's fields, and routes clicks on six of them to the activity's single
 * onClick(View). unbind() undoes this by nulling those fields and detaching the six listeners.
 * Views must be bound after the layout is inflated, and each binding can be released only once.
 */
package com.dralabex.shihanbainian.modules.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class GainCashActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks this binding as already
   * released.
   */
  private GainCashActivity target;

  /**
   * The six clickable views are kept here so unbind() can still reach them to remove listeners
   * after the activity's own fields are nulled.
   */
  private View rlBackClick;
  private View tvKnowClick;
  private View tvAllMoneyClick;
  private View tvSettingClick;
  private View tvApplyClick;
  private View tvGetYanClick;

  @UiThread
  public GainCashActivity_ViewBinding(GainCashActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target receives both the views and the click
   * callbacks.
   */
  @UiThread
  public GainCashActivity_ViewBinding(final GainCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and puts the description string in the message;
    // castView then checks the type. The same view object is stored in the field, remembered for
    // unbind(), and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // dispatched, so a double tap calls onClick once. Every listener forwards the clicked view, so
    // onClick has to tell the six apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onClick'");
    target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", TextView.class);
    tvKnowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handling are found and type-checked in one call and are not tracked for
    // unbinding.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney' and method 'onClick'");
    target.tvAllMoney = Utils.castView(view, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    tvAllMoneyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etApplyMoney = Utils.findRequiredViewAsType(source, R.id.et_apply_money, "field 'etApplyMoney'", EditText.class);
    target.etPayAccount = Utils.findRequiredViewAsType(source, R.id.et_pay_account, "field 'etPayAccount'", EditText.class);
    target.etPayName = Utils.findRequiredViewAsType(source, R.id.et_pay_name, "field 'etPayName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_yan, "field 'tvGetYan' and method 'onClick'");
    target.tvGetYan = Utils.castView(view, R.id.tv_get_yan, "field 'tvGetYan'", TextView.class);
    tvGetYanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'etTrueName'", EditText.class);
    target.etPersonalId = Utils.findRequiredViewAsType(source, R.id.et_personal_id, "field 'etPersonalId'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GainCashActivity target = this.target;
    // A second unbind() fails fast here instead of touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call is caught by the check above.
    this.target = null;

    // Drops the activity's references to its views so they can be collected with the old layout.
    target.rlBack = null;
    target.tvKnow = null;
    target.rlHead = null;
    target.tvMoney = null;
    target.tvAllMoney = null;
    target.etApplyMoney = null;
    target.etPayAccount = null;
    target.etPayName = null;
    target.etPwd = null;
    target.tvSetting = null;
    target.tvApply = null;
    target.etVerify = null;
    target.tvGetYan = null;
    target.etTrueName = null;
    target.etPersonalId = null;

    // Removing each listener also drops the listener's reference to target, so a view kept
    // elsewhere no longer holds the activity.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    tvKnowClick.setOnClickListener(null);
    tvKnowClick = null;
    tvAllMoneyClick.setOnClickListener(null);
    tvAllMoneyClick = null;
    tvSettingClick.setOnClickListener(null);
    tvSettingClick = null;
    tvApplyClick.setOnClickListener(null);
    tvApplyClick = null;
    tvGetYanClick.setOnClickListener(null);
    tvGetYanClick = null;
  }
}
