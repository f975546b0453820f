/*
 * Binds the order confirmation activity to its layout. bind hands the work to an InnerUnbinder,
 * whose constructor looks up nine views into the activity's fields and sends clicks on the commit
 * button and the address row to the activity's onClick. Every lookup is a required one, so a
 * layout missing any of these ids fails during binding instead of leaving a field null. unbind
 * reverses each assignment, detaches both listeners, and may run only once per binding.
 */
package com.dralabex.shihanbainian.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;

public class DetermineOrderActivity$$ViewBinder<T extends com.dralabex.shihanbainian.activity.order.DetermineOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new DetermineOrderActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dralabex.shihanbainian.activity.order.DetermineOrderActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the commit button so unbind can remove its listener; this field is the only reference
     * kept to that view.
     */
    private View view2131689657;

    /**
     * Holds the address row so unbind can remove its listener in the same way.
     */
    private View view2131689683;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tv_before_coupon = finder.findRequiredViewAsType(source, R.id.tv_before_coupon, "field 'tv_before_coupon'", TextView.class);
      target.tvCoupon = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
      target.tvRm = finder.findRequiredViewAsType(source, R.id.txt_badyprices, "field 'tvRm'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      target.linBody = finder.findRequiredViewAsType(source, R.id.lin_body, "field 'linBody'", LinearLayout.class);
      target.ll_username_and_phone = finder.findRequiredViewAsType(source, R.id.ll_username_and_phone, "field 'll_username_and_phone'", LinearLayout.class);
      target.tv_moren_dizhi = finder.findRequiredViewAsType(source, R.id.tv_moren_dizhi, "field 'tv_moren_dizhi'", TextView.class);
      // The local variable view is reused for both clickable views, so each one is copied into its
      // own field before the next lookup overwrites it.
      view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
      view2131689657 = view;
      // Clicks go through ButterKnife's debouncing listener, which drops a click that arrives
      // while a previous one is still being dispatched, before reaching the activity's onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
      view2131689683 = view;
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
      // Because target is cleared at the end of unbind, a second call stops here with an exception
      // instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_before_coupon = null;
      target.tvCoupon = null;
      target.tvRm = null;
      target.tvName = null;
      target.tvPhone = null;
      target.tvAddress = null;
      target.linBody = null;
      target.ll_username_and_phone = null;
      target.tv_moren_dizhi = null;

      // Each listener is removed before its view reference is dropped, because the anonymous
      // listeners hold the activity through the captured target.
      view2131689657.setOnClickListener(null);
      view2131689657 = null;
      view2131689683.setOnClickListener(null);
      view2131689683 = null;

      this.target = null;
    }
  }
}
