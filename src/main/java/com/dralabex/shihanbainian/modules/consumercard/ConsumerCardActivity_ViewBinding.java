/*
 * Binds the views of a ConsumerCardActivity layout into the activity's fields and wires two click
 * targets, the back row and the pay-now text, to the activity's onClick. The one-argument
 * constructor searches the window's decor view, and the two-argument one looks up each id under
 * the given source view. The quoted description strings name the field in the error raised when a
 * required view is missing or has the wrong type. The two clickable views are kept in fields so
 * that unbind can detach their listeners, and unbind clears every bound field and may run only
 * once.
 */
package com.dralabex.shihanbainian.modules.consumercard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class ConsumerCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null.
   */
  private ConsumerCardActivity target;

  /**
   * Holds the back row so unbind can remove its click listener.
   */
  private View view2131755175;

  /**
   * Holds the pay-now view so unbind can remove its click listener.
   */
  private View view2131755397;

  @UiThread
  public ConsumerCardActivity_ViewBinding(ConsumerCardActivity target) {
    // The decor view is the search root, so the activity must have called setContentView before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerCardActivity_ViewBinding(final ConsumerCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755175 = view;
    // Both click handlers call the same target.onClick, which must tell the back row and pay-now
    // apart by view id; the debouncing listener stops a burst of taps from calling it repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChannelTitle = Utils.findRequiredViewAsType(source, R.id.tv_channel_title, "field 'tvChannelTitle'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    target.checkBoxZfb = Utils.findRequiredViewAsType(source, R.id.checkBox_zfb, "field 'checkBoxZfb'", CheckBox.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    target.ivPayWx = Utils.findRequiredViewAsType(source, R.id.iv_pay_wx, "field 'ivPayWx'", ImageView.class);
    target.checkBoxWx = Utils.findRequiredViewAsType(source, R.id.checkBox_wx, "field 'checkBoxWx'", CheckBox.class);
    target.llWxPay = Utils.findRequiredViewAsType(source, R.id.ll_wxPay, "field 'llWxPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onClick'");
    target.tvPayNow = Utils.castView(view, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    view2131755397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAdv = Utils.findRequiredViewAsType(source, R.id.tv_adv, "field 'tvAdv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerCardActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvChannelTitle = null;
    target.etMoney = null;
    target.ivPay = null;
    target.checkBoxZfb = null;
    target.llAlipay = null;
    target.ivPayWx = null;
    target.checkBoxWx = null;
    target.llWxPay = null;
    target.tvPayNow = null;
    target.tvAdv = null;

    // Removing the listeners drops the anonymous classes' references to the activity once
    // unbinding is done.
    view2131755175.setOnClickListener(null);
    view2131755175 = null;
    view2131755397.setOnClickListener(null);
    view2131755397 = null;
  }
}
