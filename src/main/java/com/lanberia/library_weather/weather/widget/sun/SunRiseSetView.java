/*
 * Draws the upper half of an oval as the day's arc, writes the sunrise and sunset texts under its
 * two ends and, when showSun is set, puts a filled circle on the arc at the present clock time.
 * setSunTime stores the texts and asks for a redraw, and onDraw parses both texts again on each
 * draw through minutes().
 */
package com.lanberia.library_weather.weather.widget.sun;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Calendar;

/**
 * The sun's arc of a day: sunrise at the left end, sunset at the right, and, when shown, the sun
 * where it stands now between them (also com.dorromex.weather.widget.SunRiseSetView).
 */
public class SunRiseSetView extends View {

    public String sunrise = "00:00";
    public String sunset = "00:00";
    public boolean showSun;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SunRiseSetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Text size of 12dp in px; onDraw also uses it as the arc's margin and, halved, as the
        // sun's radius.
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    /**
     * Times "HH:mm"; showSun draws the sun at the present time of day.
     */
    public void setSunTime(String sunset, String sunrise, boolean showSun) {
        this.sunset = sunset;
        this.sunrise = sunrise;
        this.showSun = showSun;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float text = paint.getTextSize();
        // A margin of one text height on the left, top and right; doubling the height puts the
        // oval's center at getHeight() minus 1.5 text heights, so the half drawn from 180° ends
        // just above the time labels.
        RectF arc = new RectF(text, text, getWidth() - text, (getHeight() - text * 2) * 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawArc(arc, 180, 180, false, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(sunrise, 0, getHeight() - text / 2, paint);
        canvas.drawText(sunset, getWidth() - paint.measureText(sunset), getHeight() - text / 2, paint);
        int rise = minutes(sunrise);
        int set = minutes(sunset);
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // The sun shows only if sunset is later than sunrise and the present minute lies between
        // them, both ends included.
        if (showSun && set > rise && minute >= rise && minute <= set) {
            // Maps the elapsed share of daylight to π..2π: sunrise 06:00 (360), sunset 18:00
            // (1080) and now 12:00 (720) give 1.5π, the arc's top.
            double angle = Math.PI * (1 + (minute - rise) / (double) (set - rise));
            paint.setColor(Color.parseColor("#FFC107"));
            canvas.drawCircle((float) (arc.centerX() + arc.width() / 2 * Math.cos(angle)),
                    (float) (arc.centerY() + arc.height() / 2 * Math.sin(angle)), text / 2, paint);
        }
    }

    private static int minutes(String time) {
        String[] parts = time.split(":");
        // Turns "HH:mm" into minutes since midnight, "06:30" giving 390; a text without ':' or
        // with non-digit parts throws.
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
