/*
 * Fills the twelve view fields of a CommissionListAdapter.ViewHolder from one product view, and
 * clears them again in unbind. Every lookup is required, so the view must contain each listed id
 * with a compatible view class, or the constructor throws. No click listeners are set, so nulling
 * the fields is the only work unbind has to undo. unbind may run only once.
 */
package com.dralabex.shihanbainian.modules.partner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class CommissionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled; it becomes null after unbind and marks the binding as spent.
   */
  private CommissionListAdapter.ViewHolder target;

  @UiThread
  public CommissionListAdapter$ViewHolder_ViewBinding(CommissionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // vDivide is declared as a plain View, so this lookup checks only that the id exists and
    // applies no cast.
    target.vDivide = Utils.findRequiredView(source, R.id.v_divide, "field 'vDivide'");
    // findRequiredViewAsType also casts the found view. A view of another class under this id
    // makes binding fail with a message naming the field.
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSkus = Utils.findRequiredViewAsType(source, R.id.tv_skus, "field 'tvSkus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGosNum = Utils.findRequiredViewAsType(source, R.id.tv_gos_num, "field 'tvGosNum'", TextView.class);
    target.rlGoodsInfo = Utils.findRequiredViewAsType(source, R.id.rl_goods_info, "field 'rlGoodsInfo'", RelativeLayout.class);
    target.tvApplyAftersale = Utils.findRequiredViewAsType(source, R.id.tv_apply_aftersale, "field 'tvApplyAftersale'", TextView.class);
    target.tvInAftersale = Utils.findRequiredViewAsType(source, R.id.tv_in_aftersale, "field 'tvInAftersale'", TextView.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    target.tvZhuan = Utils.findRequiredViewAsType(source, R.id.tv_zhuan, "field 'tvZhuan'", TextView.class);
    target.llEarn = Utils.findRequiredViewAsType(source, R.id.ll_earn, "field 'llEarn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionListAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder let go of the product view and its children.
    target.vDivide = null;
    target.ivGood = null;
    target.tvTitle = null;
    target.tvSkus = null;
    target.tvPrice = null;
    target.tvGosNum = null;
    target.rlGoodsInfo = null;
    target.tvApplyAftersale = null;
    target.tvInAftersale = null;
    target.tvEarn = null;
    target.tvZhuan = null;
    target.llEarn = null;
  }
}
