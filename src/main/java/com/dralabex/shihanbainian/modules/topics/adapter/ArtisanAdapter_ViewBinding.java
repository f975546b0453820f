/*
 * Binds the five ArtisanAdapter view fields to their views inside a source view and clears them
 * again. The constructor looks up each view by id, and unbind() nulls every field, so unbind() may
 * run only once per binding.
 */
package com.dralabex.shihanbainian.modules.topics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class ArtisanAdapter_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(); null afterwards marks the binding as cleared.
   */
  private ArtisanAdapter target;

  @UiThread
  public ArtisanAdapter_ViewBinding(ArtisanAdapter target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtisanAdapter target = this.target;
    // A second unbind() call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvBrandName = null;
    target.tvPeople = null;
    target.ivArrow = null;
  }
}
