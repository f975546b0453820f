/*
 * Picasso transformation that copies the source into a mutable ARGB_8888 bitmap, recycles the
 * source, and strokes a rectangle just inside the copy's edges when borderWidth is positive. key
 * includes the width and the colour.
 */
package com.dralabex.shihanbainian.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;

import com.dralabex.shihanbainian.App;
import com.squareup.picasso.Transformation;

/**
 * Draws a rectangular border of the given width (px) in the given colour resource inside the
 * image edges.
 */
public class RectBorderTransform implements Transformation {
    private final int borderWidth;
    private final int colorRes;

    public RectBorderTransform(int borderWidth, int colorRes) {
        this.borderWidth = borderWidth;
        this.colorRes = colorRes;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // The copy is mutable because a Canvas can only draw into a mutable bitmap.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        source.recycle();
        if (borderWidth > 0) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(ContextCompat.getColor(App.context, colorRes));
            // The stroke straddles its path, so an inset of half the width keeps it inside the
            // bitmap: width 6 on a 100 px wide image strokes from 3 to 97.
            float half = borderWidth / 2f;
            new Canvas(result).drawRect(half, half, result.getWidth() - half, result.getHeight() - half, paint);
        }
        return result;
    }

    @Override
    public String key() {
        return "rectBorder(" + borderWidth + "," + colorRes + ")";
    }
}
