package com.dralabex.shihanbainian.widget;

import android.widget.TextView;

import io.reactivex.functions.Consumer;

import java.util.Locale;

/**
 * Countdown tick: for tick n of a countdown of span seconds, shows "剩余hh:mm:ss" of the
 * seconds left (never below zero).
 */
public class TextConsumer implements Consumer<Long> {
    private final long span;
    private final TextView textView;

    public TextConsumer(long span, TextView textView) {
        this.span = span;
        this.textView = textView;
    }

    @Override
    public void accept(Long tick) {
        long left = Math.max(0, span - tick);
        textView.setText(String.format(Locale.US, "剩余%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
    }
}
