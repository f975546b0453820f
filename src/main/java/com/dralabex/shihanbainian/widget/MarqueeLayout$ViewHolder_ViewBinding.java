/*
 * Binds the views of one marquee entry layout to the fields of a MarqueeLayout.ViewHolder, and
 * clears them again in unbind(). The constructor looks up each field by id in the source view, and
 * unbind() nulls the same set of fields.
 */
package com.dralabex.shihanbainian.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class MarqueeLayout$ViewHolder_ViewBinding implements Unbinder {
  private MarqueeLayout.ViewHolder target;

  @UiThread
  public MarqueeLayout$ViewHolder_ViewBinding(MarqueeLayout.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view has
    // a different type, so the layout must contain all six ids.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvRemainUser = Utils.findRequiredViewAsType(source, R.id.tv_remain_user, "field 'tvRemainUser'", TextView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tvRemainTime'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // vLine is a plain View, so no type cast is required.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarqueeLayout.ViewHolder target = this.target;
    // A second unbind() call fails, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before its fields are nulled, so every later unbind() hits the
    // check above.
    this.target = null;

    target.ivUserHead = null;
    target.tvRemainUser = null;
    target.tvRemainTime = null;
    target.tvButton = null;
    target.tvUserName = null;
    target.vLine = null;
  }
}
