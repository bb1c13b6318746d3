/*
 * Draws two lines per day, the highs and the lows, which the base class scales together so the gap
 * between them is true to the data.
 */
package com.dorromex.weather.module.forty.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dorromex.weather.module.forty.bean.FortyBean;

import java.util.List;

/**
 * The 40 days' highest (orange) and lowest (blue) temperatures.
 */
public class FortyTempCurveView extends FortyCurveView {

    public FortyTempCurveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addLines(List<FortyBean.FortyItem> days) {
        float[] high = new float[days.size()];
        float[] low = new float[days.size()];
        for (int i = 0; i < days.size(); i++) {
            high[i] = days.get(i).getTempHigh();
            low[i] = days.get(i).getTempLow();
        }
        // The order sets the colours: index 0 (high) is orange and index 1 (low) is blue in
        // getLineColor.
        lines.add(high);
        lines.add(low);
    }

    @Override
    protected int getLineColor(int line) {
        return line == 0 ? Color.parseColor("#FF8A3D") : Color.parseColor("#3D8BF2");
    }
}
