/*
 * Connects the activity's annotated view fields to views in its layout and wires the back row's
 * click, following the ButterKnife binding pattern; unbind undoes all of it. The one-argument
 * constructor searches the window's decor view, so it only finds views after setContentView has
 * run. Every lookup goes through ButterKnife's Utils, which throws if an id is missing or the view
 * has the wrong type, and the description string goes into that error message.
 */
package com.dralabex.shihanbainian.modules.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class CashPayInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null on unbind, which also marks the bindings as cleared.
   */
  private CashPayInfoActivity target;

  /**
   * Back-row view kept so unbind can remove the click listener it was given.
   */
  private View view2131755175;

  @UiThread
  public CashPayInfoActivity_ViewBinding(CashPayInfoActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashPayInfoActivity_ViewBinding(final CashPayInfoActivity target, View source) {
    this.target = target;

    View view;
    // The back row is looked up as a plain View first because the same view is also needed for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755175 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call and fails with the quoted
    // field name if either step fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    target.tvCashNo = Utils.findRequiredViewAsType(source, R.id.tv_cash_no, "field 'tvCashNo'", TextView.class);
    target.llInvoiceType = Utils.findRequiredViewAsType(source, R.id.ll_invoice_type, "field 'llInvoiceType'", LinearLayout.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvVerifyTime = Utils.findRequiredViewAsType(source, R.id.tv_verify_time, "field 'tvVerifyTime'", TextView.class);
    target.llVerifyTime = Utils.findRequiredViewAsType(source, R.id.ll_verify_time, "field 'llVerifyTime'", LinearLayout.class);
    target.tvRemitTime = Utils.findRequiredViewAsType(source, R.id.tv_remit_time, "field 'tvRemitTime'", TextView.class);
    target.llRemitTime = Utils.findRequiredViewAsType(source, R.id.ll_remit_time, "field 'llRemitTime'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.llPersonalId = Utils.findRequiredViewAsType(source, R.id.ll_personal_id, "field 'llPersonalId'", LinearLayout.class);
    target.tvPersonalId = Utils.findRequiredViewAsType(source, R.id.tv_personal_id, "field 'tvPersonalId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashPayInfoActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the bindings count as cleared from this point
    // on.
    this.target = null;

    // After this the activity's view fields are null, so any code that uses them later gets a
    // NullPointerException.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlHead = null;
    target.tv = null;
    target.tvAccountName = null;
    target.tvAccountNum = null;
    target.tvCashNo = null;
    target.llInvoiceType = null;
    target.tvApplyTime = null;
    target.tvStatus = null;
    target.tvVerifyTime = null;
    target.llVerifyTime = null;
    target.tvRemitTime = null;
    target.llRemitTime = null;
    target.tvReason = null;
    target.llReason = null;
    target.llRealName = null;
    target.tvRealName = null;
    target.llPersonalId = null;
    target.tvPersonalId = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // callback.
    view2131755175.setOnClickListener(null);
    view2131755175 = null;
  }
}
