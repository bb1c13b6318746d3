/*
 * A row that shows the current AQI from the model's AqiBean. The AqiView gauge, the whole-number
 * value, the level text and the level background, which AqiLevelHelper picks, all come from the
 * same AQI value.
 */
package com.dorromex.weather.module.aqi.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;
import com.dorromex.weather.weight.AqiView;

import app.core.weather.util.AqiLevelHelper;

/**
 * The AQI now: the gauge, the value and its level.
 */
public class AqiHeaderViewHolder extends BaseWeatherViewHolder {

    public AqiView aqiView;
    public TextView valueView;
    public TextView levelView;

    public AqiHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        aqiView = itemView.findViewById(R.id.aqi_view);
        valueView = itemView.findViewById(R.id.tv_aqi_value);
        levelView = itemView.findViewById(R.id.tv_aqi_level);
    }

    @Override
    public void bindData(BaseWeatherModel data, int position) {
        AqiBean aqiBean = data != null ? data.getAqiBean() : null;
        if (aqiBean == null) {
            // With no model or bean nothing is updated, and the row keeps the values from its last
            // bind.
            return;
        }
        aqiView.setAqiValue(aqiBean.getAqi());
        // Asks for a redraw so the gauge is drawn with the value just set.
        aqiView.invalidate();
        // The cast drops any fraction, so 87.9 shows as 87.
        setText(valueView, String.valueOf((int) aqiBean.getAqi()));
        setText(levelView, aqiBean.getAqiText());
        levelView.setBackground(AqiLevelHelper.getDrawable(aqiBean.getAqi()));
    }
}
