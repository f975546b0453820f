/*
 * Places children in rows from left to right, with SPACE pixels between items and between rows.
 * onMeasure and onLayout walk the children with the same wrapping rule. onLayout must repeat that
 * rule exactly, or children would be placed on rows other than the ones the height was measured
 * for.
 */
package com.dralabex.shihanbainian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new line when one does not fit.
 */
public class WordWrapView extends ViewGroup {

    private static final int SPACE = 10;

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child may be at most as wide as this view and any height. The view always takes
            // the full width of its width spec.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            // The x > 0 check keeps the first item of a row on that row even when it is wider than
            // the line. For example, with width 100 and children 60 and 50 wide, x becomes 70
            // after the first child; 70 + 50 exceeds 100, so the second child starts a new row.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight + SPACE;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + SPACE;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // No SPACE is added after the last row, so the height is the row heights plus one SPACE
        // between each pair of rows.
        setMeasuredDimension(width, y + lineHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are relative to this view and start at 0,0, using the widths measured in
        // onMeasure.
        int width = r - l;
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight + SPACE;
                lineHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + SPACE;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
