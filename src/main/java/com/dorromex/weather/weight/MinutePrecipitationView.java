package com.dorromex.weather.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import app.core.base.display.DisplayUtils;

/**
 * Minute rainfall curve: the amount levels as lines with their labels (小/中/大 between them)
 * on the left, the rainfall of each minute step as a smooth curve. Draws nothing until it has
 * data.
 */
public class MinutePrecipitationView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private List<String> labels;
    /** Height of each value as a fraction of the chart (0 bottom, 1 top level). */
    public float[] heights;

    public MinutePrecipitationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.LTGRAY);
        curvePaint.setColor(Color.rgb(0x3D, 0x8B, 0xF2));
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(DisplayUtils.dp2px(context, 2));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(DisplayUtils.dp2px(context, 12));
    }

    /**
     * Each value is placed between the two levels (ascending) around it, one band per label: a
     * value below the first level is at the bottom, one at or above the last at the top.
     */
    public void setRainData(List<Float> values, List<String> labels, List<Float> positions) {
        this.labels = labels;
        int bands = positions.size() - 1;
        heights = new float[values.size()];
        for (int i = 0; i < values.size(); i++) {
            float value = values.get(i);
            float y = bands;
            for (int index = 0; index < positions.size(); index++) {
                float level = positions.get(index);
                if (value < level) {
                    y = index == 0 ? 0 : (value - positions.get(index - 1)) / (level - positions.get(index - 1)) + index - 1;
                    break;
                }
            }
            heights[i] = y / bands;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (heights == null || heights.length == 0) {
            return;
        }
        int bands = labels.size();
        float labelWidth = textPaint.measureText("小") + DisplayUtils.dp2px(getContext(), 5);
        float top = textPaint.getTextSize();
        float chartHeight = getHeight() - 2 * top;
        for (int i = 0; i <= bands; i++) {
            float y = top + chartHeight * i / bands;
            canvas.drawLine(labelWidth, y, getWidth(), y, linePaint);
            if (i < bands) {
                canvas.drawText(labels.get(bands - 1 - i), 0, y + chartHeight / bands / 2, textPaint);
            }
        }
        float itemWidth = (getWidth() - labelWidth) / heights.length;
        path.reset();
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < heights.length; i++) {
            float x = labelWidth + itemWidth * (i + 0.5f);
            float y = top + chartHeight * (1 - heights[i]);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
            }
            lastX = x;
            lastY = y;
        }
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, curvePaint);
    }
}
