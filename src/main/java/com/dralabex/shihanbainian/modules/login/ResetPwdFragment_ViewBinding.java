/*
 * Connects ResetPwdFragment to its inflated layout: the constructor looks up every annotated view
 * by id, assigns it to the fragment's field, and routes clicks on the verify, submit and
 * back-to-login views to onClick. unbind reverses this, clearing the fields and the listeners so
 * the fragment no longer holds the views.
 */
package com.dralabex.shihanbainian.modules.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class ResetPwdFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private ResetPwdFragment target;

  /**
   * Kept only so unbind can detach the click listeners it attached.
   */
  private View tvVerifyView;
  private View tvLoginView;
  private View tvBackLoginView;

  @UiThread
  public ResetPwdFragment_ViewBinding(final ResetPwdFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type.
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    tvVerifyView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onClick, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etResetPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_pwd, "field 'etResetPwd'", EditText.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.tvPwdShow = Utils.findRequiredViewAsType(source, R.id.tv_pwd_show, "field 'tvPwdShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_login, "field 'tvBackLogin' and method 'onClick'");
    target.tvBackLogin = Utils.castView(view, R.id.tv_back_login, "field 'tvBackLogin'", TextView.class);
    tvBackLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShou = Utils.findRequiredViewAsType(source, R.id.tv_shou, "field 'tvShou'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.tvTag1 = null;
    target.tvVerify = null;
    target.tvTag2 = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.etResetPwd = null;
    target.tvTag3 = null;
    target.tvPwdShow = null;
    target.tvLogin = null;
    target.tvBackLogin = null;
    target.tvShou = null;

    // Removing the listeners stops taps from reaching the fragment after unbind.
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvBackLoginView.setOnClickListener(null);
    tvBackLoginView = null;
  }
}
