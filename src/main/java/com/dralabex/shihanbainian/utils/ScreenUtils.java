/*
 * Reads the system display metrics on each call, except screenWidth, which is captured once when
 * the class loads.
 */
package com.dralabex.shihanbainian.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion from the display metrics.
 */
public class ScreenUtils {

    public static int screenWidth = getScreenWidth();

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 is
        // 26.25, which becomes 26.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
