/*
 * Draws each day's high and low as a dot, with the dots joined by straight segments, one column
 * per day. Both lines share one vertical scale. setData copies the lists and requests a new
 * layout, because the width is the column width times the number of days. onDraw then finds the
 * scale and calls drawLine once for the highs and once for the lows. When fadeFirst is set, the
 * first dot of each line is drawn at half alpha.
 */
package com.dorromex.weather.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.core.base.display.DisplayUtils;

/**
 * The 15 days' highs and lows as two lines under the chart's columns (each a fifth of the screen
 * width less 20 dp, as in the chart); the first day, a past one, can be drawn faded.
 */
public class FifteenDaysCurveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> highs = new ArrayList<>();
    private final List<Integer> lows = new ArrayList<>();
    private boolean fadeFirst;

    public FifteenDaysCurveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(DisplayUtils.dp2px(context, 2));
    }

    public void setData(boolean fadeFirst, List<Integer> highs, List<Integer> lows) {
        this.fadeFirst = fadeFirst;
        this.highs.clear();
        this.highs.addAll(highs);
        this.lows.clear();
        this.lows.addAll(lows);
        requestLayout();
        invalidate();
    }

    private float columnWidth() {
        // Take a 1080 px screen where 20 dp is 60 px: a column is (1080 - 60) / 5 = 204 px, so
        // fifteen days measure 3060 px.
        return (DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 20)) / 5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(Math.round(columnWidth() * highs.size()), getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (highs.isEmpty()) {
            return;
        }
        // max comes from the highs and min from the lows, so both curves are placed on one scale
        // and can be compared.
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < highs.size(); i++) {
            max = Math.max(max, highs.get(i));
            min = Math.min(min, lows.get(i));
        }
        drawLine(canvas, highs, max, min, 0xFFFF9800);
        drawLine(canvas, lows, max, min, 0xFF3D8BF2);
    }

    private void drawLine(Canvas canvas, List<Integer> values, int max, int min, int color) {
        float column = columnWidth();
        float margin = paint.getStrokeWidth() * 3;
        float height = getHeight() - 2 * margin;
        Path path = new Path();
        for (int i = 0; i < values.size(); i++) {
            float x = column * i + column / 2;
            // The highest value sits at the top margin and the lowest at the bottom. When all
            // values are equal, max - min would be zero, so every point goes to the middle
            // instead.
            float y = margin + (max == min ? height / 2 : height * (max - values.get(i)) / (max - min));
            paint.setColor(color);
            paint.setAlpha(i == 0 && fadeFirst ? 128 : 255);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, margin / 2, paint);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // Alpha is restored so a faded first dot does not dim the whole connecting path.
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
    }
}
