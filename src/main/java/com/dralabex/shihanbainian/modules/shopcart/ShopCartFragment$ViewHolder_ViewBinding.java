/*
 * Finds each footer view of the shopping cart's ViewHolder inside a source view and stores it in
 * the matching holder field, and unbind later sets those fields back to null.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has a different type, so
 * construction fails fast on a layout mismatch.
 */
package com.dralabex.shihanbainian.modules.shopcart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.widget.NoScrollListView;

public class ShopCartFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings were already cleared.
   */
  private ShopCartFragment.ViewHolder target;

  @UiThread
  public ShopCartFragment$ViewHolder_ViewBinding(ShopCartFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.tvClearUseless = Utils.findRequiredViewAsType(source, R.id.tv_clear_useless, "field 'tvClearUseless'", TextView.class);
    target.noScrollList = Utils.findRequiredViewAsType(source, R.id.noScrollList, "field 'noScrollList'", NoScrollListView.class);
    target.tvFoot = Utils.findRequiredViewAsType(source, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    target.goodsGridLayout = Utils.findRequiredViewAsType(source, R.id.goodsGridLayout, "field 'goodsGridLayout'", GridLayout.class);
    target.rlUseless = Utils.findRequiredViewAsType(source, R.id.rl_useless, "field 'rlUseless'", RelativeLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ivAdv = Utils.findRequiredViewAsType(source, R.id.iv_adv, "field 'ivAdv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call hits the check
    // above.
    this.target = null;

    target.tvClearUseless = null;
    target.noScrollList = null;
    target.tvFoot = null;
    target.goodsGridLayout = null;
    target.rlUseless = null;
    target.ll_empty = null;
    target.ivAdv = null;
  }
}
