/*
 * Wires the order-evaluation screen to its layout. bind() hands all the work to an InnerUnbinder.
 * Its constructor stores the star ratings and the row container on the activity by view id, and
 * sends commit-button clicks to the activity's no-argument onClick(). unbind() nulls the same
 * fields and detaches that listener, and it may run only once.
 */
package com.dralabex.shihanbainian.activity.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.view.StarView;

public class OrderEvaluateActivity$$ViewBinder<T extends OrderEvaluateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle that can later undo these assignments.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrderEvaluateActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the commit button so unbind() can remove its click listener. The field name is used as
     * it stands.
     */
    private View view2131689657;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Throws if the id is missing from source or the view is not of the given class. The quoted
      // string names the field in that error.
      target.linAddevaluate = finder.findRequiredViewAsType(source, R.id.lin_addevaluate, "field 'linAddevaluate'", LinearLayout.class);
      target.starMiao = finder.findRequiredViewAsType(source, R.id.star_miao, "field 'starMiao'", StarView.class);
      target.starWu = finder.findRequiredViewAsType(source, R.id.star_wu, "field 'starWu'", StarView.class);
      target.starFu = finder.findRequiredViewAsType(source, R.id.star_fu, "field 'starFu'", StarView.class);
      view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
      view2131689657 = view;
      // The debounced listener ignores the clicked view passed to doClick and always calls
      // target.onClick().
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // target is nulled at the end of the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.linAddevaluate = null;
      target.starMiao = null;
      target.starWu = null;
      target.starFu = null;

      view2131689657.setOnClickListener(null);
      view2131689657 = null;

      this.target = null;
    }
  }
}
