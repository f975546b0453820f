/*
 * Uses ButterKnife to wire a QuickLoginFragment to its layout. The constructor finds each bound
 * view id in the source view, casts it, and stores it in the fragment's field. For the six
 * clickable views it also adds a listener that calls the fragment's onClick. Those six views are
 * kept so unbind can remove their listeners. unbind also nulls the fragment's fields, and it may
 * run only once per binding.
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

public class QuickLoginFragment_ViewBinding implements Unbinder {
  private QuickLoginFragment target;

  private View tvVerifyView;
  private View tvLoginView;
  private View tvAgreementView;
  private View tvWechatView;
  private View tvWeboView;
  private View tvQqView;

  /**
   * Must run on the UI thread after the layout is inflated, since each lookup reads from source.
   */
  @UiThread
  public QuickLoginFragment_ViewBinding(final QuickLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing from source; the cast is checked against the given class.
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    tvVerifyView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap gives one onClick. All six
    // views share the fragment's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onClick'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_webo, "field 'tvWebo' and method 'onClick'");
    target.tvWebo = Utils.castView(view, R.id.tv_webo, "field 'tvWebo'", TextView.class);
    tvWeboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onClick'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickLoginFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag1 = null;
    target.tvVerify = null;
    target.tvTag2 = null;
    target.etVerifyCode = null;
    target.tvLogin = null;
    target.tvAgreement = null;
    target.tvWechat = null;
    target.tvWebo = null;
    target.tvQq = null;
    target.etPhone = null;

    // Clears the listeners so the views no longer hold the fragment through the anonymous listener
    // classes.
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvWeboView.setOnClickListener(null);
    tvWeboView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
  }
}
