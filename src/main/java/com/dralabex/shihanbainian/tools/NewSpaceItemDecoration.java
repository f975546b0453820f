/*
 * Gives every item of a RecyclerView the same four pixel offsets, which are fixed when the
 * decoration is created.
 */
package com.dralabex.shihanbainian.tools;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing around each row: left, top, right, bottom in pixels.
 */
public class NewSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int left, top, right, bottom;

    public NewSpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The whole rect is set for every item, including the first and last. Neighbouring items
        // therefore sit bottom plus top pixels apart.
        outRect.set(left, top, right, bottom);
    }
}
