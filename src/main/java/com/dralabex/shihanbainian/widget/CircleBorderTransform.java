/*
 * Makes a circular bitmap for Picasso. transform first cuts the centred square out of the source,
 * then paints it through a clamped BitmapShader as a filled circle on a new ARGB_8888 bitmap. When
 * borderWidth is positive, it then strokes a ring over the circle's edge. key combines both
 * constructor values, so images with different borders are cached separately.
 */
package com.dralabex.shihanbainian.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;

import com.dralabex.shihanbainian.App;
import com.squareup.picasso.Transformation;

/**
 * Crops the image to its centred square and draws it as a circle, ringed by a border of the given
 * width (px) in the given colour resource. A width of 0 draws no border.
 */
public class CircleBorderTransform implements Transformation {
    private final int borderWidth;
    private final int colorRes;

    public CircleBorderTransform(int borderWidth, int colorRes) {
        this.borderWidth = borderWidth;
        this.colorRes = colorRes;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // For a 300x200 source, size is 200, so x is 50 and y is 0, which takes the middle 200x200
        // block.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap may return the source itself when the crop covers all of it, and recycling
        // it then would destroy the pixels the shader still reads.
        if (squared != source) {
            source.recycle();
        }
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(ContextCompat.getColor(App.context, colorRes));
            // A stroke is centred on its path, so the radius is pulled in by half the width to
            // keep the ring inside the bitmap: width 4 on a 200 square draws at radius 98.
            canvas.drawCircle(r, r, r - borderWidth / 2f, border);
        }
        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        return "circle(" + borderWidth + "," + colorRes + ")";
    }
}
