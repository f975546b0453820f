package com.dralabex.shihanbainian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView clipped to the shape its subclass builds, with an optional border along that shape
 * and a dark veil while pressed.
 */
public abstract class HoverImageView extends ImageView {
    private final Path boundPath = new Path();
    private final Path borderPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hoverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // a hairline, light border
    private final float borderWidth = 1f;

    public HoverImageView(Context context) {
        super(context);
        init();
    }

    public HoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HoverImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(0x1F000000);
        hoverPaint.setColor(0x33000000);
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    /** Fills outPath with the outline the image is clipped to. */
    public abstract void buildBoundPath(Path outPath);

    /** Fills outPath with the line the border is stroked along. */
    public abstract void buildBorderPath(Path outPath);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildBoundPath(boundPath);
        buildBorderPath(borderPath);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(boundPath);
        super.onDraw(canvas);
        if (isPressed()) {
            canvas.drawPath(boundPath, hoverPaint);
        }
        canvas.restore();
        canvas.drawPath(borderPath, borderPaint);
    }
}
