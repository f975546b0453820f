package com.dralabex.shihanbainian.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches an activity's window and reports when the soft keyboard opens or closes: the keyboard
 * counts as open while the visible part of the window is more than a quarter shorter than the
 * window.
 */
public class KeyboardStatusDetector {
    private KeyboardVisibilityListener mVisibilityListener;
    private boolean keyboardVisible;

    public KeyboardStatusDetector registerActivity(Activity activity) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int height = root.getRootView().getHeight();
            boolean visible = height - r.height() > height / 4;
            if (visible != keyboardVisible) {
                keyboardVisible = visible;
                if (mVisibilityListener != null) mVisibilityListener.onVisibilityChanged(visible);
            }
        });
        return this;
    }

    public void setmVisibilityListener(KeyboardVisibilityListener listener) {
        mVisibilityListener = listener;
    }

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean keyboardVisible);
    }
}
