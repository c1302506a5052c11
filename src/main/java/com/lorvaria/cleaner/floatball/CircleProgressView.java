/*
 * Draws a ring in two passes: a full-circle track, then an arc that starts at twelve o'clock and
 * runs clockwise over progress percent of the circle. The arc uses one color up to 70 and another
 * above it.
 */
package com.lorvaria.cleaner.floatball;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度, 0..100
 */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the arc by half the stroke width so the stroke stays inside the view and is not
        // clipped at the edges.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(progress > 70 ? Color.rgb(229, 57, 53) : Color.rgb(67, 160, 71));
        // The sweep is 360 × progress / 100, so progress 25 draws a 90-degree arc from the top to
        // three o'clock.
        canvas.drawArc(bounds, -90, 360 * progress / 100, false, paint);
    }
}
