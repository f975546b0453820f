package com.dralabex.shihanbainian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text that shows at most setTextMaxLine lines when shrunk and all lines when expanded.
 * getLineCount always gives the full number of lines.
 */
public class ExpandTextView extends TextView {
    private int maxLine = Integer.MAX_VALUE;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextLineSpacingExtra(float extra) {
        setLineSpacing(extra, 1f);
    }

    public void setTextMaxLine(int maxLine) {
        this.maxLine = maxLine;
        setMaxLines(maxLine);
    }

    public void expand() {
        setMaxLines(Integer.MAX_VALUE);
    }

    public void shrink() {
        setMaxLines(maxLine);
    }
}
