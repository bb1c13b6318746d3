/*
 * Draws one or more day-by-day lines across the view, all scaled to the same shared minimum and
 * maximum, plus a vertical mark on today and a date label every ten days. setData filters out
 * blank cells, asks the subclass for its lines through addLines, finds today's index and redraws;
 * onDraw then lays the days at even horizontal steps. Subclasses supply the line values and,
 * through getLineColor, each line's colour by its index.
 */
package com.dorromex.weather.module.forty.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.dorromex.weather.module.forty.bean.FortyBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A curve of the 40-day tab: one or more lines with one value per day, the dates every ten days
 * under them and a mark on today.
 */
public abstract class FortyCurveView extends View {

    /**
     * The lines drawn, each with one value per day.
     */
    public final List<float[]> lines = new ArrayList<>();
    /**
     * Holds only non-empty items after setData; each line in lines must have exactly this many
     * values, since onDraw places point i at day i.
     */
    public List<FortyBean.FortyItem> days = new ArrayList<>();
    /**
     * The day that is today, -1 if none is.
     */
    public int todayIndex = -1;

    /**
     * Reused for every line and for the today mark, so the colour is set again before each stroke.
     */
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FortyCurveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Sizes are multiplied by the density, so the stroke is 2 and the text 10
        // density-independent pixels; 3 px and 15 px on a density-1.5 screen.
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
    }

    /**
     * The days to draw, and now (today is marked).
     */
    public void setData(List<FortyBean.FortyItem> list, Calendar now) {
        // A new list, not a cleared one, so the caller's list is never changed.
        days = new ArrayList<>();
        for (FortyBean.FortyItem item : list) {
            if (!item.isEmpty()) {
                days.add(item);
            }
        }
        // Cleared first so that a second setData replaces the lines instead of adding to them.
        lines.clear();
        addLines(days);
        todayIndex = -1;
        // Today is matched by calendar day, not by exact time; if several items share today's
        // date, the last of them wins.
        String today = TimeUtils.millis2String(now.getTimeInMillis(), "yyyyMMdd");
        for (int i = 0; i < days.size(); i++) {
            if (today.equals(TimeUtils.millis2String(days.get(i).getTimestamp(), "yyyyMMdd"))) {
                todayIndex = i;
            }
        }
        invalidate();
    }

    /**
     * Adds the lines of these days to {@link #lines}.
     */
    protected abstract void addLines(List<FortyBean.FortyItem> days);

    protected abstract int getLineColor(int line);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With fewer than two days the step below would divide by zero, so nothing is drawn.
        if (days.size() < 2) {
            return;
        }
        // The text size doubles as the margin on every side.
        float pad = textPaint.getTextSize();
        // Two text heights are kept at the bottom for the date labels.
        float bottom = getHeight() - pad * 2;
        // For example, width 420, pad 30 and 31 days give (420 − 60) / 30 = 12 px between days.
        float stepX = (getWidth() - pad * 2) / (days.size() - 1);
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (float[] line : lines) {
            for (float value : line) {
                min = Math.min(min, value);
                max = Math.max(max, value);
            }
        }
        // All lines share one min and max, so they stay comparable. For example, bottom 300, pad
        // 30, min 10 and max 30 give 270 / 20 = 13.5, so 30 maps to y = 30 and 10 to 300. If every
        // value is equal, scale is 0 and all lines lie along the bottom.
        float scale = max > min ? (bottom - pad) / (max - min) : 0;
        for (int l = 0; l < lines.size(); l++) {
            Path path = new Path();
            float[] line = lines.get(l);
            for (int i = 0; i < line.length; i++) {
                float x = pad + i * stepX;
                float y = bottom - (line[i] - min) * scale;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setColor(getLineColor(l));
            canvas.drawPath(path, linePaint);
        }
        // Drawn after the lines, so the mark lies over them.
        if (todayIndex >= 0) {
            linePaint.setColor(Color.LTGRAY);
            canvas.drawLine(pad + todayIndex * stepX, pad, pad + todayIndex * stepX, bottom, linePaint);
        }
        // Labels go under days 0, 10, 20 and 30.
        for (int i = 0; i < days.size(); i += 10) {
            // x omits pad, so each label starts pad pixels left of its point, and y sits half a
            // text height above the view's bottom edge.
            canvas.drawText(TimeUtils.millis2String(days.get(i).getTimestamp(), "MM/dd"), i * stepX, getHeight() - pad / 2, textPaint);
        }
    }
}
