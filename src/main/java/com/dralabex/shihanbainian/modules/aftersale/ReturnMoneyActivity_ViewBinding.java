/*
 * Binds the views of ReturnMoneyActivity's layout into the activity's fields, and routes clicks on
 * four of them (back, choose reason, add image, submit) to the activity's onClick. The constructor
 * runs once, on the UI thread, and looks up each view by id in a root view, casting it where
 * needed. For the four clickable views it also keeps a reference in a private field so the
 * listener can be removed later. unbind is the reverse: it clears every activity field, detaches
 * the four listeners and drops the target, and it may run only once per binding.
 */
package com.dralabex.shihanbainian.modules.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class ReturnMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it becomes null once unbind has run, which is
   * how a second unbind call is detected.
   */
  private ReturnMoneyActivity target;

  /**
   * view2131755175 and the three similar fields are kept only so unbind can remove the click
   * listeners from exactly the views that got them.
   */
  private View view2131755175;

  private View view2131755702;

  private View view2131755725;

  private View view2131755701;

  @UiThread
  public ReturnMoneyActivity_ViewBinding(ReturnMoneyActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnMoneyActivity_ViewBinding(final ReturnMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent from the layout; the
    // description string names the field and the method, and is used only to build that error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755175 = view;
    // The debouncing listener drops taps that arrive while an earlier tap is still being handled,
    // so a double tap does not run onClick twice. All four listeners call the same target.onClick,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and fails if the view is
    // missing or is not of the given class.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // No cast here, so vHead can be any View subclass in the layout.
    target.vHead = Utils.findRequiredView(source, R.id.v_head, "field 'vHead'");
    target.tvReturnReason = Utils.findRequiredViewAsType(source, R.id.tv_return_reason, "field 'tvReturnReason'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_reason, "field 'rlChooseReason' and method 'onClick'");
    target.rlChooseReason = Utils.castView(view, R.id.rl_choose_reason, "field 'rlChooseReason'", RelativeLayout.class);
    view2131755702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vNum = Utils.findRequiredView(source, R.id.v_num, "field 'vNum'");
    target.tvAllReturn = Utils.findRequiredViewAsType(source, R.id.tv_all_return, "field 'tvAllReturn'", TextView.class);
    target.tvShipFee = Utils.findRequiredViewAsType(source, R.id.tv_ship_fee, "field 'tvShipFee'", TextView.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.tvHb = Utils.findRequiredViewAsType(source, R.id.tv_hb, "field 'tvHb'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.llDfh = Utils.findRequiredViewAsType(source, R.id.ll_dfh, "field 'llDfh'", LinearLayout.class);
    target.tvPaymentName = Utils.findRequiredViewAsType(source, R.id.tv_payment_name, "field 'tvPaymentName'", TextView.class);
    target.etThirdReturn = Utils.findRequiredViewAsType(source, R.id.et_third_return, "field 'etThirdReturn'", EditText.class);
    target.tvMostReturn = Utils.findRequiredViewAsType(source, R.id.tv_most_return, "field 'tvMostReturn'", TextView.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    target.etHbReturn = Utils.findRequiredViewAsType(source, R.id.et_hb_return, "field 'etHbReturn'", EditText.class);
    target.tvMosthbReturn = Utils.findRequiredViewAsType(source, R.id.tv_mosthb_return, "field 'tvMosthbReturn'", TextView.class);
    target.llHb = Utils.findRequiredViewAsType(source, R.id.ll_hb, "field 'llHb'", LinearLayout.class);
    target.etBalanceReturn = Utils.findRequiredViewAsType(source, R.id.et_balance_return, "field 'etBalanceReturn'", EditText.class);
    target.tvMostbalanceReturn = Utils.findRequiredViewAsType(source, R.id.tv_mostbalance_return, "field 'tvMostbalanceReturn'", TextView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.llYfh = Utils.findRequiredViewAsType(source, R.id.ll_yfh, "field 'llYfh'", LinearLayout.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_img, "field 'rlAddImg' and method 'onClick'");
    target.rlAddImg = Utils.castView(view, R.id.rl_add_img, "field 'rlAddImg'", RelativeLayout.class);
    view2131755725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131755701 = view;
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
    ReturnMoneyActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding on to the view tree after unbinding.
    target.rlBack = null;
    target.rlHead = null;
    target.vHead = null;
    target.tvReturnReason = null;
    target.tvReason = null;
    target.rlChooseReason = null;
    target.vNum = null;
    target.tvAllReturn = null;
    target.tvShipFee = null;
    target.tvZfb = null;
    target.tvHb = null;
    target.tvBalance = null;
    target.llDfh = null;
    target.tvPaymentName = null;
    target.etThirdReturn = null;
    target.tvMostReturn = null;
    target.llThird = null;
    target.etHbReturn = null;
    target.tvMosthbReturn = null;
    target.llHb = null;
    target.etBalanceReturn = null;
    target.tvMostbalanceReturn = null;
    target.llBalance = null;
    target.llYfh = null;
    target.etDesc = null;
    target.image = null;
    target.tvLeft = null;
    target.rlAddImg = null;
    target.gridLayout = null;
    target.tvSubmit = null;

    // Each listener captured the activity, so removing it cuts that reference and stops later
    // clicks from reaching an activity whose fields are now null.
    view2131755175.setOnClickListener(null);
    view2131755175 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755725.setOnClickListener(null);
    view2131755725 = null;
    view2131755701.setOnClickListener(null);
    view2131755701 = null;
  }
}
