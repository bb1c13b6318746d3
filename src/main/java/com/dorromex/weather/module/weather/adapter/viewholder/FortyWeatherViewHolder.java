/*
 * Shows a short forty-day summary, a temperature line and a rain line, taken from the WeatherForty
 * part of the bean. A tap on the row posts a TabEvent asking for the forty-day tab.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import com.app.base.common.EventBus;
import com.app.weather.feature.event.TabEvent;

public class FortyWeatherViewHolder extends BaseWeatherViewHolder {

    public TextView tempText;
    public TextView rainText;

    public FortyWeatherViewHolder(@NonNull View itemView) {
        super(itemView);
        tempText = itemView.findViewById(R.id.tv_temp);
        rainText = itemView.findViewById(R.id.tv_rain);
    }

    @Override
    public void bindData(BaseWeatherModel data, int position) {
        // If the model, the bean or the forty-day part is missing, the text views keep whatever an
        // earlier bind put in them.
        if (data != null && data.getWeatherBean() != null) {
            WeatherBean.WeatherForty weatherForty = data.getWeatherBean().getWeatherForty();
            if (weatherForty != null) {
                setText(tempText,weatherForty.getTemperature());
                setText(rainText,weatherForty.getRain());
            }
        }
    }

    @Override
    public void onItemClick(BaseWeatherModel data, int position) {
        super.onItemClick(data, position);
        // Posted only after the base click handling has run.
        EventBus.getInstance().post(new TabEvent("tab_forty"));
    }
}
