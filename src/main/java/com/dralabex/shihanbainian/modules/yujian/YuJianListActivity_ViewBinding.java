/*
 * Binds YuJianListActivity's view fields to views found in its source view, routes clicks on the
 * back area to the activity's onClick, and undoes both in unbind(). The one-argument constructor
 * passes the window's decor view as the source. unbind() may run only once.
 */
package com.dralabex.shihanbainian.modules.yujian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;

public class YuJianListActivity_ViewBinding implements Unbinder {
  private YuJianListActivity target;

  /**
   * Keeps the rl_back view so unbind() can remove the click listener set on it.
   */
  private View view2131755175;

  @UiThread
  public YuJianListActivity_ViewBinding(YuJianListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuJianListActivity_ViewBinding(final YuJianListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // rl_back is looked up untyped first because the same view both fills rlBack and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131755175 = view;
    // The debouncing listener filters rapid repeated clicks before doClick passes the view on to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuJianListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
    target.rlBack = null;
    target.rlRight = null;
    target.rlHead = null;
    target.ivBack = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131755175.setOnClickListener(null);
    view2131755175 = null;
  }
}
