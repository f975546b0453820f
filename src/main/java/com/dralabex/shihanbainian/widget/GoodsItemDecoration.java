/*
 * Gives grid cells equal gaps: getItemOffsets splits the spacing between each cell's left and
 * right edges by column, and puts the spacing above each cell.
 */
package com.dralabex.shihanbainian.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal spacing (px) around the cells of a GridLayoutManager. Full-width rows (headers, footers,
 * empty and load-more views) get no spacing.
 */
public class GoodsItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GoodsItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) return;
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (lp.getSpanSize() == spanCount) return;
        int column = lp.getSpanIndex();
        // With space 30 and 3 columns, columns 0, 1 and 2 get left/right offsets of 30/10, 20/20
        // and 10/30. Each column totals 40, and neighbouring gaps add up to 30.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.top = space;
    }
}
