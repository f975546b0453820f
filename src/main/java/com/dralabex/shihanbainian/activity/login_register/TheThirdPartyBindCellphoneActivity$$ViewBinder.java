/*
 * Binds the views and click handlers of TheThirdPartyBindCellphoneActivity and later clears them.
 * bind just builds an InnerUnbinder, whose constructor does all the work. It looks up each
 * required view from source through the Finder and writes it into the activity's fields. It also
 * routes clicks on the portrait, the code button and the next button to the activity's onClick.
 * The three clicked views are kept in fields so unbind can detach their listeners, and unbind
 * works once only.
 */
package com.dralabex.shihanbainian.activity.login_register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.view.RoundImageView;

public class TheThirdPartyBindCellphoneActivity$$ViewBinder<T extends com.dralabex.shihanbainian.activity.login_register.TheThirdPartyBindCellphoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Binding happens inside the constructor, so the returned object both shows that binding is
    // done and is the handle that undoes it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dralabex.shihanbainian.activity.login_register.TheThirdPartyBindCellphoneActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the portrait view so unbind can remove its click listener without looking the view up
     * again.
     */
    private View view2131689845;

    private View view2131689697;

    private View view2131689675;

    /**
     * Each lookup uses the required variant, so a missing id fails here rather than leaving an
     * activity field null.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onClick'");
      target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
      // The same view object is stored for unbind, because the field written into the target is
      // cleared separately.
      view2131689845 = view;
      // The debouncing listener passes only the first of rapid repeated clicks on to onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvWelcomeWord = finder.findRequiredViewAsType(source, R.id.tv_welcome_word, "field 'tvWelcomeWord'", TextView.class);
      view = finder.findRequiredView(source, R.id.btn_get_identifying_code, "field 'butYan' and method 'onClick'");
      target.butYan = finder.castView(view, R.id.btn_get_identifying_code, "field 'butYan'");
      view2131689697 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.editPhones = finder.findRequiredViewAsType(source, R.id.et_cellphone, "field 'editPhones'", EditText.class);
      target.editYan = finder.findRequiredViewAsType(source, R.id.et_identifying_code, "field 'editYan'", EditText.class);
      target.editPwd = finder.findRequiredViewAsType(source, R.id.et_password, "field 'editPwd'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_next, "field 'butReg' and method 'onClick'");
      target.butReg = finder.castView(view, R.id.btn_next, "field 'butReg'");
      view2131689675 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails loudly instead of
      // dereferencing the cleared view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivPortrait = null;
      target.tvWelcomeWord = null;
      target.butYan = null;
      target.editPhones = null;
      target.editYan = null;
      target.editPwd = null;
      target.butReg = null;

      // Removing the listeners drops the anonymous listeners, each of which captures target.
      view2131689845.setOnClickListener(null);
      view2131689845 = null;
      view2131689697.setOnClickListener(null);
      view2131689697 = null;
      view2131689675.setOnClickListener(null);
      view2131689675 = null;

      // Target is cleared last; this is what the guard at the top checks on any later call.
      this.target = null;
    }
  }
}
