/*
 * Binds the seven widgets of one order-detail product row to a ViewHolder and releases them again.
 * The constructor looks up each view id inside the given row view, checks its type and stores it
 * in the matching holder field. unbind() drops the held target and nulls those fields. unbind()
 * works once per binding: after the first call the target is gone, so a second call throws.
 */
package com.dralabex.shihanbainian.modules.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class OrderDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailActivity.ViewHolder target;

  @UiThread
  public OrderDetailActivity$ViewHolder_ViewBinding(OrderDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the row layout or the view has another
    // type, ButterKnife throws and names the field from the description string.
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSkus = Utils.findRequiredViewAsType(source, R.id.tv_skus, "field 'tvSkus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGosNum = Utils.findRequiredViewAsType(source, R.id.tv_gos_num, "field 'tvGosNum'", TextView.class);
    target.tvApplyAftersale = Utils.findRequiredViewAsType(source, R.id.tv_apply_aftersale, "field 'tvApplyAftersale'", TextView.class);
    target.tvInAftersale = Utils.findRequiredViewAsType(source, R.id.tv_in_aftersale, "field 'tvInAftersale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity.ViewHolder target = this.target;
    // The target reference doubles as the "still bound" flag, so it is read and cleared before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGood = null;
    target.tvTitle = null;
    target.tvSkus = null;
    target.tvPrice = null;
    target.tvGosNum = null;
    target.tvApplyAftersale = null;
    target.tvInAftersale = null;
  }
}
