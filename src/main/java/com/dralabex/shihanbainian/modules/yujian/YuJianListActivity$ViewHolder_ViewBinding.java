/*
 * Binds the header ViewHolder's image and province-label fields to views in a given view and
 * releases them in unbind(), which may be called only once.
 */
package com.dralabex.shihanbainian.modules.yujian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class YuJianListActivity$ViewHolder_ViewBinding implements Unbinder {
  private YuJianListActivity.ViewHolder target;

  @UiThread
  public YuJianListActivity$ViewHolder_ViewBinding(YuJianListActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the view
    // passed in must hold both views.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuJianListActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvProvince = null;
  }
}
