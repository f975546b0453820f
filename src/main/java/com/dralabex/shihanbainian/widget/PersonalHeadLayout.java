/*
 * RelativeLayout that paints a white area from 75% of its first-measured height down to its
 * bottom, with a curved top edge. The curve's control point moves down as the view grows taller
 * than that first height. Each size change rebuilds the path and rectangle and reports the curve's
 * peak y to an optional listener. onDraw either cuts the curve out of the rectangle or adds it on
 * top, depending on which way it bends.
 */
package com.dralabex.shihanbainian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dralabex.shihanbainian.utils.ScreenUtils;

public class PersonalHeadLayout extends RelativeLayout {

    private Path path;
    private RectF rectF;
    /**
     * The size from the first onSizeChanged call; it stays fixed afterward and serves as the
     * baseline for the curve.
     */
    private int originW;
    private int originH;
    private boolean isFirst = true;
    private int viewW;
    private int viewH;
    private float topH;
    private int screenW;
    private Context context;
    private OnSizeChangeListerner onSizeChangeListerner;

    private Paint paint;
    private Paint paint2;

    public PersonalHeadLayout(@NonNull Context context) {
        this(context, null);
    }

    public PersonalHeadLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the first size is kept as origin, so later growth is measured against it.
        if (isFirst) {
            originW = w;
            originH = h;
            isFirst = false;
        }
        viewW = w;
        viewH = h;

        // With originH = 1000, a height of 1000 gives topH = 380, while a height of 1300 gives 494
        // + 360 = 854, which is below the 750 baseline.
        topH = 0.38f * viewH + 1.2f * (viewH - originH);


        path = new Path();
        path.moveTo(0, originH * .7499f);
        // Quadratic curve across the full screen width, from the baseline at the left to the
        // baseline at the right, with its control point at topH in the middle; screenW / 2 is
        // integer division.
        path.quadTo(screenW / 2, topH, screenW, originH * .7499f);
        path.moveTo(screenW, originH * .7499f);
        path.lineTo(0, viewH * .7499f);
        path.moveTo(0, viewH * .7499f);
        path.close();

        rectF = new RectF(0, originH * .75f, screenW, viewH);
        if (onSizeChangeListerner != null) {
            // A quadratic Bézier's midpoint lies halfway between its endpoints' y and its control
            // y, so (topH + baseline) / 2 is the curve's peak. For example, (380 + 750) / 2 = 565.
            onSizeChangeListerner.onLineTopChange((int) (topH + originH * .75f) / 2);
        }

        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * The width comes from the screen rather than the view, so the curve spans the screen even if
     * the view is narrower.
     */
    private void init() {
        screenW = ScreenUtils.getScreenWidth();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(Color.TRANSPARENT);
        paint2.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When topH lies below the baseline, the curve bends downward and is clipped out of the
        // white rectangle as a notch. Otherwise it bends upward and is filled on top of the
        // rectangle as a bump.
        if (topH > originH * .75f) {

            canvas.save();
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(rectF, paint);
            canvas.restore();
        } else {
            canvas.drawRect(rectF, paint);
            canvas.drawPath(path, paint);
        }
        super.onDraw(canvas);
    }

    public void setOnSizeChangeListerner(OnSizeChangeListerner onSizeChangeListerner) {
        this.onSizeChangeListerner = onSizeChangeListerner;
    }

    public interface OnSizeChangeListerner {
        void onLineTopChange(int top);
    }
}
