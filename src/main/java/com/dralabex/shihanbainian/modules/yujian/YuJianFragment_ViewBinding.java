/*
 * Connects YuJianFragment's annotated view fields to the views in its inflated layout, and later
 * clears them. The constructor looks each id up in source and assigns the matching field; unbind
 * nulls the same fields so the fragment keeps no stale views, and it may run only once per
 * binding.
 */
package com.dralabex.shihanbainian.modules.yujian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralabex.shihanbainian.R;
import com.dralabex.shihanbainian.widget.TabPageIndicator;

/**
 * 品牌馆
 */
public class YuJianFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private YuJianFragment target;

    @UiThread
    public YuJianFragment_ViewBinding(YuJianFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from source or
        // the view has another type.
        target.tvFenzi = Utils.findRequiredViewAsType(source, R.id.tv_fenzi, "field 'tvFenzi'", TextView.class);
        target.tvFenmu = Utils.findRequiredViewAsType(source, R.id.tv_fenmu, "field 'tvFenmu'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.tabPageIndicator = Utils.findRequiredViewAsType(source, R.id.tabPageIndicator, "field 'tabPageIndicator'", TabPageIndicator.class);
        target.rlNullNet = Utils.findRequiredViewAsType(source, R.id.rl_null_net, "field 'rlNullNet'", RelativeLayout.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YuJianFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the views be released with the layout while the fragment object
        // lives on.
        target.tvFenzi = null;
        target.tvFenmu = null;
        target.viewPager = null;
        target.llMain = null;
        target.ivMain = null;
        target.swipeLayout = null;
        target.tabPageIndicator = null;
        target.rlNullNet = null;
        target.tvRefresh = null;
    }
}
