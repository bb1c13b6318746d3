/*
 * Paints a faint full ring as the track, then an arc in the chosen colour. The arc starts at
 * twelve o'clock and sweeps clockwise in proportion to progress. Each setter stores its value and
 * invalidates, so the next draw uses it.
 */
package com.dorromex.weather.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A ring with an arc from its top, clockwise, for the progress (0 to 100) in the colour set.
 */
public class CircleProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progColor = Color.WHITE;
    private int progress;

    public CircleProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgColor(int progColor) {
        this.progColor = progColor;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side, so a 120 px wide view gets a 10 px stroke.
        // The oval is inset by that width so the stroke stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(progColor);
        // An angle of -90 degrees is the top of the ring. A progress of 25 sweeps 360 * 25 / 100 =
        // 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
