package com.dralabex.shihanbainian.widget;

import android.content.res.Resources;

/**
 * Rounds the image corners with a fixed 5dp radius.
 */
public class PicassoRoundTransform extends NewPicassoRoundTransform {
    public PicassoRoundTransform() {
        super((int) (5 * Resources.getSystem().getDisplayMetrics().density + 0.5f));
    }
}
