package com.dralabex.shihanbainian.tools;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dralabex.shihanbainian.R;

/**
 * The "了解更多" link at the end of a cut intro: drawn in the app's red, without underline.
 */
public class MyClickableSpan extends ClickableSpan {

    private final Context context;

    public MyClickableSpan(Context context) {
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(context, R.color.text_red));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
    }
}
