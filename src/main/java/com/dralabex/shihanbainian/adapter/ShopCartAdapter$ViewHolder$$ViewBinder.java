/*
 * Connects the eleven view fields of a ShopCartAdapter.ViewHolder to the views with matching ids
 * inside one goods row, and later detaches them. bind hands the work to InnerUnbinder, whose
 * constructor looks up each view through the Finder and stores it on the holder. The returned
 * Unbinder keeps the holder so that unbind can null every field and then drop its own reference.
 * The calls must come in the order bind, then at most one unbind.
 */
package com.dralabex.shihanbainian.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;

/**
 * bind performs every lookup at once by creating a new InnerUnbinder, so each bind call yields its
 * own unbinder tied to that holder.
 */
public class ShopCartAdapter$ViewHolder$$ViewBinder<T extends ShopCartAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopCartAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: the finder throws an exception naming the field when the id is
     * missing from the row or its view is not of the requested class. A layout change that drops
     * or retypes any of these ids therefore stops the row from binding.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.imgBadys = finder.findRequiredViewAsType(source, R.id.image, "field 'imgBadys'", ImageView.class);
      target.txtBadytitle = finder.findRequiredViewAsType(source, R.id.txt_badytitle, "field 'txtBadytitle'", TextView.class);
      target.txtBadycolorsize = finder.findRequiredViewAsType(source, R.id.txt_badycolorsize, "field 'txtBadycolorsize'", TextView.class);
      target.txtBadyprice = finder.findRequiredViewAsType(source, R.id.txt_badyprice, "field 'txtBadyprice'", TextView.class);
      target.txtBadycount = finder.findRequiredViewAsType(source, R.id.txt_badycount, "field 'txtBadycount'", TextView.class);
      target.ivRadio = finder.findRequiredViewAsType(source, R.id.cb_gouxuan_goods, "field 'ivRadio'", CheckBox.class);
      target.ivRadio2 = finder.findRequiredViewAsType(source, R.id.cb_gouxuan_goods2, "field 'ivRadio2'", CheckBox.class);
      target.ivJianCount = finder.findRequiredViewAsType(source, R.id.iv_jian, "field 'ivJianCount'", ImageView.class);
      target.ivJiaCount = finder.findRequiredViewAsType(source, R.id.iv_jia, "field 'ivJiaCount'", ImageView.class);
      target.txtSkucount = finder.findRequiredViewAsType(source, R.id.txt_skucount, "field 'txtSkucount'", TextView.class);
      target.rlJiaAndJian = finder.findRequiredViewAsType(source, R.id.rl_jia_and_jian, "field 'rlJiaAndJian'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of passing silently, because the first call clears the
      // target reference at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgBadys = null;
      target.txtBadytitle = null;
      target.txtBadycolorsize = null;
      target.txtBadyprice = null;
      target.txtBadycount = null;
      target.ivRadio = null;
      target.ivRadio2 = null;
      target.ivJianCount = null;
      target.ivJiaCount = null;
      target.txtSkucount = null;
      target.rlJiaAndJian = null;

      this.target = null;
    }
  }
}
