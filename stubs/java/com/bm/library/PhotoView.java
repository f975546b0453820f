// Stand-in for bm.library's PhotoView (legacy set): an ImageView; enable() switches on zooming, which this
// stand-in does not do.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
    }
}
