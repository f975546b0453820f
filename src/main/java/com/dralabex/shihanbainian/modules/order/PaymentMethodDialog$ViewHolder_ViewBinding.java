/*
 * Binds the payment dialog's view holder fields to views found by id in the given root, and clears
 * them again on unbind. Each lookup is required, so a layout lacking any of these ids fails at
 * construction time.
 */
package com.dralabex.shihanbainian.modules.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class PaymentMethodDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as released.
   */
  private PaymentMethodDialog.ViewHolder target;

  @UiThread
  public PaymentMethodDialog$ViewHolder_ViewBinding(PaymentMethodDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.checkBoxZfb = Utils.findRequiredViewAsType(source, R.id.checkBox_zfb, "field 'checkBoxZfb'", CheckBox.class);
    target.checkBoxWx = Utils.findRequiredViewAsType(source, R.id.checkBox_wx, "field 'checkBoxWx'", CheckBox.class);
    target.tvPriceSum = Utils.findRequiredViewAsType(source, R.id.tv_price_sum, "field 'tvPriceSum'", TextView.class);
    target.tvPayNow = Utils.findRequiredViewAsType(source, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.wxPay = Utils.findRequiredViewAsType(source, R.id.rl_wxpay, "field 'wxPay'", RelativeLayout.class);
    target.viewPayLine = Utils.findRequiredView(source, R.id.view_pay_line, "field 'viewPayLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodDialog.ViewHolder target = this.target;
    // A second unbind call throws instead of silently clearing fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.checkBoxZfb = null;
    target.checkBoxWx = null;
    target.tvPriceSum = null;
    target.tvPayNow = null;
    target.rlAlipay = null;
    target.wxPay = null;
    target.viewPayLine = null;
  }
}
