/*
 * Binds the six views of one evaluation row onto an OrderEvaluateActivity.ViewHolder, using the
 * row view as source. unbind() nulls them, and there are no listeners to remove.
 */
package com.dralabex.shihanbainian.activity.order;

import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dralabex.shihanbainian.R;

public class OrderEvaluateActivity$ViewHolder$$ViewBinder<T extends OrderEvaluateActivity.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OrderEvaluateActivity.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the row lacks that id or the view has another type. So every row
      // layout must contain all six ids, including fl_layout as a GridLayout.
      target.imgBoday = finder.findRequiredViewAsType(source, R.id.img_boday, "field 'imgBoday'", ImageView.class);
      target.txtGoodsku = finder.findRequiredViewAsType(source, R.id.txt_goodsku, "field 'txtGoodsku'", TextView.class);
      // The field txtTitle is filled from the id txt_goodstitle, so field and id names differ
      // here.
      target.txtTitle = finder.findRequiredViewAsType(source, R.id.txt_goodstitle, "field 'txtTitle'", TextView.class);
      target.txtCentxt = finder.findRequiredViewAsType(source, R.id.txt_centxt, "field 'txtCentxt'", EditText.class);
      target.imgAdd = finder.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
      target.flLayout = finder.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", GridLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A repeated unbind throws, because this.target is cleared once at the end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgBoday = null;
      target.txtGoodsku = null;
      target.txtTitle = null;
      target.txtCentxt = null;
      target.imgAdd = null;
      target.flLayout = null;

      this.target = null;
    }
  }
}
