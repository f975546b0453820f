/*
 * Grid layout manager whose vertical scrolling can be frozen: after setScrollEnabled(false),
 * canScrollVertically reports false, so the RecyclerView ignores vertical drags and flings.
 */
package com.dralabex.shihanbainian.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * GridLayoutManager whose vertical scrolling can be switched off.
 */
public class CustomerGridlayoutManager extends GridLayoutManager {
    private boolean scrollEnabled = true;

    public CustomerGridlayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so re-enabling scrolling never makes a horizontal grid scroll
        // vertically.
        return scrollEnabled && super.canScrollVertically();
    }
}
