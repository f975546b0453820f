/*
 * Drives a ProgressBar from page-loading callbacks. onProgressStart resets and shows the bar, and
 * each onProgressChange animates the progress property from its current value to the new one over
 * 300 ms. destroy stops the animation and drops the references. Each call cancels the previous
 * animator, so only one runs at a time.
 */
package com.dralabex.shihanbainian.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Drives a web page's loading bar: the bar glides to each new progress value and hides once the
 * page reaches 100.
 */
public class SlowlyProgressBar {
    private ProgressBar progressBar;
    private ObjectAnimator animator;

    public SlowlyProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void onProgressStart() {
        if (animator != null) animator.cancel();
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void onProgressChange(int newProgress) {
        if (animator != null) animator.cancel();
        // Starting from the bar's current progress, where a cancelled animation leaves it, lets
        // the bar move on without a jump.
        animator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), newProgress);
        animator.setDuration(300);
        if (newProgress >= 100) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
        animator.start();
    }

    public void destroy() {
        if (animator != null) animator.cancel();
        animator = null;
        progressBar = null;
    }
}
