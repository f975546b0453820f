/*
 * Binds AddressAddActivity's annotated fields to the views found in the source and sends clicks on
 * the area text and the commit button to the activity's onClick. bind hands the work to an
 * InnerUnbinder, whose constructor does the lookups and keeps the two clicked views so that unbind
 * can later detach their listeners. unbind clears every bound field and must run only once.
 */
package com.dralabex.shihanbainian.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.view.PersonalHead;
import com.zcw.togglebutton.ToggleButton;

public class AddressAddActivity$$ViewBinder<T extends AddressAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends AddressAddActivity> implements Unbinder {
    protected T target;

    private View view2131689654;

    private View view2131689657;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup is required, so a layout that lacks any of these ids makes binding throw
      // instead of leaving a field null.
      target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", PersonalHead.class);
      target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
      target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
      // The area view is looked up once and used for both the field and the click listener, and it
      // is kept in view2131689654 so that unbind can remove the listener.
      view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
      target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
      view2131689654 = view;
      // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches onClick
      // only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.etAddressDetail = finder.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
      target.toggle = finder.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", ToggleButton.class);
      view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
      target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
      view2131689657 = view;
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
      // A second call throws, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.head = null;
      target.etName = null;
      target.etPhone = null;
      target.tvArea = null;
      target.etAddressDetail = null;
      target.toggle = null;
      target.btnCommit = null;

      // Removing the listeners drops the views' references to the activity through the anonymous
      // listener classes.
      view2131689654.setOnClickListener(null);
      view2131689654 = null;
      view2131689657.setOnClickListener(null);
      view2131689657 = null;

      this.target = null;
    }
  }
}
