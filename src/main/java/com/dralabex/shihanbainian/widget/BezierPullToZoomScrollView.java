/*
 * Tracks a drag that moves while the view is scrolled to the top. Half of the finger's travel
 * below its start point is added to the head's layout height, and those moves are consumed instead
 * of scrolling. On up or cancel, the head animates back over 300 ms to the height recorded when
 * the drag began. A new drag during that animation cancels it and shifts the start point, so the
 * head carries on from its current height.
 */
package com.dralabex.shihanbainian.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView whose head (the first child of its content) grows when pulled down at the top and
 * springs back when let go. Letting go after a pull past the threshold calls onRelease; onEnd
 * follows once the head is back to its height.
 */
public class BezierPullToZoomScrollView extends ScrollView {
    private OnSizeChangeListerner listener;
    private View head;
    private int headHeight;
    /**
     * -1 means no pull is being tracked. Any value of 0 or more is the touch Y where the pull
     * began.
     */
    private float startY = -1;
    private ValueAnimator animator;
    /**
     * 60 dp in pixels: at density 3, the head must be stretched by more than 180 px for onRelease
     * to fire.
     */
    private final int threshold;

    public BezierPullToZoomScrollView(Context context) {
        this(context, null);
    }

    public BezierPullToZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnSizeChangeListerner(OnSizeChangeListerner listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildAt(0);
        // head stays null unless the content is a ViewGroup with at least one child; in that case
        // all touches go to plain ScrollView handling.
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            head = ((ViewGroup) content).getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (head == null) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (getScrollY() == 0) {
                    if (startY < 0) {
                        startY = ev.getY();
                        if (animator != null && animator.isRunning()) {
                            animator.cancel();
                            // headHeight keeps its earlier value here, and startY is moved up by
                            // twice the current stretch so the pull formula reproduces that
                            // stretch. With the head 40 px over headHeight, startY drops by 80,
                            // and the same finger Y gives a pull of 40.
                            startY -= (head.getHeight() - headHeight) * 2f;
                        } else {
                            headHeight = head.getHeight();
                        }
                    }
                    // Halving makes the head grow at half the finger's speed. A pull of zero or
                    // less falls through to normal scrolling.
                    int pull = (int) ((ev.getY() - startY) * 0.5f);
                    if (pull > 0) {
                        setHeadHeight(headHeight + pull);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (startY >= 0) {
                    startY = -1;
                    if (head.getHeight() > headHeight) {
                        // A stretched head always springs back, but onRelease and onEnd fire only
                        // for a stretch past the threshold.
                        springBack(head.getHeight() - headHeight > threshold);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void springBack(boolean released) {
        if (released && listener != null) listener.onRelease();
        animator = ValueAnimator.ofInt(head.getHeight(), headHeight).setDuration(300);
        // Each animation frame sets the height through the layout params, which triggers a new
        // layout pass.
        animator.addUpdateListener(a -> setHeadHeight((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onEnd also fires when a new drag cancels the animation, because ValueAnimator
                // calls onAnimationEnd after onAnimationCancel.
                if (released && listener != null) listener.onEnd();
            }
        });
        animator.start();
    }

    private void setHeadHeight(int height) {
        ViewGroup.LayoutParams lp = head.getLayoutParams();
        lp.height = height;
        head.setLayoutParams(lp);
    }

    public interface OnSizeChangeListerner {
        void onRelease();

        void onEnd();
    }
}
