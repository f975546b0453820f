/*
 * Count badge built in code. The constructor sets a red rounded GradientDrawable background, white
 * centred text, a 16dp minimum width and 4dp side padding. setBadgeCount either sets the text or
 * hides the view.
 */
package com.dralabex.shihanbainian.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Small red rounded badge showing a count ("99+" above 99).
 */
public class MaterialBadgeTextView extends TextView {

    public MaterialBadgeTextView(Context context) {
        this(context, null);
    }

    public MaterialBadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFCC363C);
        bg.setCornerRadius(dp2px(context, 10));
        setBackground(bg);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setMinWidth(dp2px(context, 16));
        int pad = dp2px(context, 4);
        setPadding(pad, 0, pad, 0);
    }

    public void setBadgeCount(int count) {
        setBadgeCount(count, true);
    }

    /**
     * With goneWhenZero, a count of 0 or less hides the badge; otherwise it shows the number.
     */
    public void setBadgeCount(int count, boolean goneWhenZero) {
        // With goneWhenZero false, a count of zero or below is shown as written, for example "0"
        // or "-3".
        if (count <= 0 && goneWhenZero) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.625 is
        // 26.25, which gives 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
