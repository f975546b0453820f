/*
 * Binds ChangeCellPhoneGetIdentifyCode2Activity's views and click handlers. bind returns an
 * InnerUnbinder, whose constructor looks up each required view by id in source, stores it in the
 * target's fields and routes both buttons' clicks to target.onClick through a debouncing listener.
 * It keeps the two clickable views so that unbind can detach their listeners and null every bound
 * field.
 */
package com.dralabex.shihanbainian.activity.login_register;

import android.view.View;

import com.dralabex.shihanbainian.R;

public class ChangeCellPhoneGetIdentifyCode2Activity$$ViewBinder<T extends com.dralabex.shihanbainian.activity.login_register.ChangeCellPhoneGetIdentifyCode2Activity> implements butterknife.internal.ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dralabex.shihanbainian.activity.login_register.ChangeCellPhoneGetIdentifyCode2Activity> implements butterknife.Unbinder {
    protected T target;

    private View view2131689697;

    private View view2131689675;

    /**
     * The findRequired calls throw if a view is missing or has the wrong type, and the description
     * strings name the field in that error.
     */
    protected InnerUnbinder(T target, butterknife.internal.Finder finder, Object source) {
      this.target = target;

      View view;
      target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", com.dralabex.shihanbainian.view.PersonalHead.class);
      view = finder.findRequiredView(source, R.id.btn_get_identifying_code, "field 'btnGetIdentifyingCode' and method 'onClick'");
      target.btnGetIdentifyingCode = finder.castView(view, R.id.btn_get_identifying_code, "field 'btnGetIdentifyingCode'");
      view2131689697 = view;
      // DebouncingOnClickListener drops clicks that come too soon after another, so a rapid double
      // tap reaches onClick once.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
      target.etCellphone = finder.findRequiredViewAsType(source, R.id.et_cellphone, "field 'etCellphone'", android.widget.EditText.class);
      target.etIdentifyingCode = finder.findRequiredViewAsType(source, R.id.et_identifying_code, "field 'etIdentifyingCode'", android.widget.EditText.class);
      view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
      target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
      view2131689675 = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Calling unbind a second time throws instead of doing nothing.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      this.target.head = null;
      this.target.btnGetIdentifyingCode = null;
      this.target.etCellphone = null;
      this.target.etIdentifyingCode = null;
      this.target.btnNext = null;

      // Listeners are removed before the references are dropped, so the views stop calling into
      // the target.
      view2131689697.setOnClickListener(null);
      view2131689697 = null;
      view2131689675.setOnClickListener(null);
      view2131689675 = null;

      this.target = null;
    }
  }
}
