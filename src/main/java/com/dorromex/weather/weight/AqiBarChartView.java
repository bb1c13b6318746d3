/*
 * Takes exactly the size its measure specs offer and adds no drawing of its own to the default
 * View drawing.
 */
package com.dorromex.weather.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class AqiBarChartView extends View {

    public AqiBarChartView(Context context) {
        super(context);
    }

    public AqiBarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec size whatever the mode, so with wrap_content it takes the full size the
        // parent offers instead of shrinking.
        int aqiWidth = MeasureSpec.getSize(widthMeasureSpec);
        int aqiHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(aqiWidth, aqiHeight);
    }
}
