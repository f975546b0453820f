/*
 * HoverImageView subclass that supplies rounded-rectangle outlines for the image bounds and for
 * the border, using a corner radius read from XML or defaulting to 10 pixels.
 */
package com.dralabex.shihanbainian.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dralabex.shihanbainian.R;

public class RoundImageView extends HoverImageView
{
    private float mRadius = 10f;

    /**
     * No attributes are read here, so mRadius stays at its 10-pixel default.
     */
    public RoundImageView(Context context)
    {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setup(attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setup(attrs);
    }

    protected void setup(AttributeSet attrs)
    {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Reads the attribute at index 1 of the RoundImageView styleable, keeping the default when
        // it is absent.
        mRadius = a.getDimension(1, mRadius);
        a.recycle();
    }

    @Override
    public void buildBoundPath(Path outPath)
    {
        outPath.reset();

        int width = getWidth();
        int height = getHeight();

        // Max radius hack
        float radius = Math.min(mRadius, Math.min(width, height) * 0.5f);

        RectF rect = new RectF(0, 0, width, height);
        outPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    public void buildBorderPath(Path outPath)
    {
        outPath.reset();

        // Insetting by half the border width keeps a border stroke centered on this path inside
        // the view.
        float inset = getBorderWidth() * 0.5f;

        int width = getWidth();
        int height = getHeight();

        // Max radius hack
        float radius = Math.min(mRadius, Math.min(width, height) * 0.5f);

        RectF rect = new RectF(inset, inset, width - inset, height - inset);
        outPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }
}
