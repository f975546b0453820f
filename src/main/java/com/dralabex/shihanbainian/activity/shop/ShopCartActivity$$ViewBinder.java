/*
 * Looks up the four views ShopCartActivity needs and stores them in its fields, then clears those
 * fields on unbind. bind creates an InnerUnbinder whose constructor does the lookups. It returns
 * that object so the caller can later call unbind once.
 */
package com.dralabex.shihanbainian.activity.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.view.PersonalHead;

public class ShopCartActivity$$ViewBinder<T extends ShopCartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopCartActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: ButterKnife throws if the id is absent from source, and the
      // quoted description names the field in that error.
      target.rcv = finder.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.rlBottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
      target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", PersonalHead.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Because target is nulled below, a second unbind call throws here instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rcv = null;
      target.swipeRefreshLayout = null;
      target.rlBottom = null;
      target.head = null;

      this.target = null;
    }
  }
}
