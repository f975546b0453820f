/*
 * Binds WuliuActivity's company, order-number and tracking-number text views and its RecyclerView
 * by id. unbind() nulls those four fields once. There are no click listeners to clear.
 */
package com.dralabex.shihanbainian.activity.order;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;

public class WuliuActivity$$ViewBinder<T extends WuliuActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WuliuActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the id is absent or the view is not a TextView or RecyclerView as
      // stated. The string names the field in that error.
      target.tvCompany = finder.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
      target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
      target.tvWuliuNum = finder.findRequiredViewAsType(source, R.id.tv_wuliu_num, "field 'tvWuliuNum'", TextView.class);
      target.rcv = finder.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is set to null at the end of the first unbind, so a repeated call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvCompany = null;
      target.tvOrderNum = null;
      target.tvWuliuNum = null;
      target.rcv = null;

      this.target = null;
    }
  }
}
