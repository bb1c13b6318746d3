/*
 * Draws one line that is 1 on a wet day and 0 on a dry day. Whether a day is wet depends on the
 * icon its weather code maps to, not on the code itself.
 */
package com.dorromex.weather.module.forty.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dongchu.zfweather.R;
import com.dorromex.weather.module.forty.bean.FortyBean;

import java.util.List;

import app.core.weather.resource.WeatherIconMapper;

/**
 * The 40 days' precipitation: up on each day of rain or snow, down on the dry days.
 */
public class FortyRainCurveView extends FortyCurveView {

    public FortyRainCurveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addLines(List<FortyBean.FortyItem> days) {
        float[] wet = new float[days.size()];
        for (int i = 0; i < days.size(); i++) {
            // Two codes that map to the same icon are treated alike here.
            int icon = WeatherIconMapper.getIconRes(days.get(i).getWeatherCode());
            // Only the rain and snow icons count as wet. With both kinds of day present, wet days
            // reach the top and dry days the bottom; if all days are alike, the base class's scale
            // of 0 keeps the line flat at the bottom.
            wet[i] = icon == R.drawable.ic_weather_rain || icon == R.drawable.ic_weather_snow ? 1 : 0;
        }
        lines.add(wet);
    }

    @Override
    protected int getLineColor(int line) {
        // One colour, since this view adds a single line.
        return Color.parseColor("#3D8BF2");
    }
}
