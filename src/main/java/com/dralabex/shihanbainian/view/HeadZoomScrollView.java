package com.dralabex.shihanbainian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The "me" page's scroll view, whose head stretches when pulled.
 */
public class HeadZoomScrollView extends ScrollView {

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
