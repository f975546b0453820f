/*
 * Fills the seven view fields of the goods-row ViewHolder from an inflated row view, and nulls
 * them again on unbind. Every lookup is required, so a row layout that lacks any of these ids
 * throws during binding, and the ViewHolder constructor, which calls ButterKnife.bind, fails along
 * with it. No listeners are attached, so unbind only has fields to clear.
 */
package com.dralabex.shihanbainian.activity.order;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;

public class DetermineOrderActivity$ViewHolder$$ViewBinder<T extends com.dralabex.shihanbainian.activity.order.DetermineOrderActivity.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new DetermineOrderActivity$ViewHolder$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dralabex.shihanbainian.activity.order.DetermineOrderActivity.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.imgBadys = finder.findRequiredViewAsType(source, R.id.image, "field 'imgBadys'", ImageView.class);
      target.txtBadytitle = finder.findRequiredViewAsType(source, R.id.txt_badytitle, "field 'txtBadytitle'", TextView.class);
      target.txtBadycolorsize = finder.findRequiredViewAsType(source, R.id.txt_badycolorsize, "field 'txtBadycolorsize'", TextView.class);
      target.txtBadyprice = finder.findRequiredViewAsType(source, R.id.txt_badyprice, "field 'txtBadyprice'", TextView.class);
      target.txtBadycount = finder.findRequiredViewAsType(source, R.id.txt_badycount, "field 'txtBadycount'", TextView.class);
      // The CheckBox found under this id goes into the field named ivRadio; the confirmation
      // screen hides it after binding.
      target.ivRadio = finder.findRequiredViewAsType(source, R.id.cb_gouxuan_goods, "field 'ivRadio'", CheckBox.class);
      target.rlJIaAndJian = finder.findRequiredViewAsType(source, R.id.rl_jia_and_jian, "field 'rlJIaAndJian'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind, so unbinding the same holder twice throws
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgBadys = null;
      target.txtBadytitle = null;
      target.txtBadycolorsize = null;
      target.txtBadyprice = null;
      target.txtBadycount = null;
      target.ivRadio = null;
      target.rlJIaAndJian = null;

      this.target = null;
    }
  }
}
