/*
 * Looks up the six views of the list header in a source view and assigns them to the matching
 * fields of CategoryDetailActivity.ViewHolder, then clears those fields again on unbind. All
 * lookups happen in the constructor. unbind works once: it nulls the target reference first, so a
 * second call fails the check instead of touching the holder.
 */
package com.dralabex.shihanbainian.modules.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class CategoryDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private CategoryDetailActivity.ViewHolder target;

  @UiThread
  public CategoryDetailActivity$ViewHolder_ViewBinding(CategoryDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is missing or
    // the view has another type, so the header layout must contain all six ids.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvSaleVolume = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tvSaleVolume'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFilt = Utils.findRequiredViewAsType(source, R.id.tv_filt, "field 'tvFilt'", TextView.class);
    target.llSelector = Utils.findRequiredViewAsType(source, R.id.ll_selector, "field 'llSelector'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryDetailActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields is what makes a repeated unbind throw
    // "Bindings already cleared." rather than run again.
    this.target = null;

    target.ivBanner = null;
    target.tvDefault = null;
    target.tvSaleVolume = null;
    target.tvPrice = null;
    target.tvFilt = null;
    target.llSelector = null;
  }
}
