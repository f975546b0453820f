/*
 * Butter Knife binder for UpdateDialog. bind returns an InnerUnbinder whose constructor looks up
 * each required view by id in source and stores it in the dialog's package-visible fields. It also
 * wires the cancel and update views to the dialog's cancle and update methods. The unbinder keeps
 * the two clickable views so unbind can detach their listeners and null every bound field.
 */
package com.dralabex.shihanbainian.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;

public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UpdateDialog> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from this view; the same applies to
     * viewUpdate.
     */
    private View viewCancle;

    private View viewUpdate;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredView and findRequiredViewAsType fail when the id is missing; the quoted text
      // names the field and method in that error.
      target.tvVersionName = finder.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
      target.tvUpdateMessage = finder.findRequiredViewAsType(source, R.id.tv_update_message, "field 'tvUpdateMessage'", TextView.class);
      View view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'cancle'");
      target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
      viewCancle = view;
      // Butter Knife's debouncing listener filters rapid repeat clicks before calling doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cancle();
        }
      });
      target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
      view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'update'");
      target.tvUpdate = finder.castView(view, R.id.tv_update, "field 'tvUpdate'");
      viewUpdate = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.update();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one after the target was cleared, throws instead of silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvVersionName = null;
      target.tvUpdateMessage = null;
      target.tvCancle = null;
      target.vLine = null;
      target.tvUpdate = null;

      viewCancle.setOnClickListener(null);
      viewCancle = null;
      viewUpdate.setOnClickListener(null);
      viewUpdate = null;

      // Dropping the target last marks this unbinder as used, which the check at the top relies
      // on.
      this.target = null;
    }
  }
}
