/*
 * A row that shows the AqiBean's advice text in a single TextView, which is looked up once when
 * the holder is created.
 */
package com.dorromex.weather.module.aqi.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;

/**
 * The advice for the air quality now.
 */
public class AqiSuggestViewHolder extends BaseWeatherViewHolder {

    public TextView suggestView;

    public AqiSuggestViewHolder(@NonNull View itemView) {
        super(itemView);
        suggestView = itemView.findViewById(R.id.tv_aqi_suggest);
    }

    @Override
    public void bindData(BaseWeatherModel data, int position) {
        AqiBean aqiBean = data != null ? data.getAqiBean() : null;
        // With no model or bean the text from the previous bind stays on screen.
        if (aqiBean != null) {
            setText(suggestView, aqiBean.getSuggest());
        }
    }
}
