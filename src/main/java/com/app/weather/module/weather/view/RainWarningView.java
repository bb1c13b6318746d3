package com.app.weather.module.weather.view;

import com.dorromex.weather.module.weather.bean.WeatherRainBean;

/**
 * The rain warning screen as its presenter drives it.
 */
public interface RainWarningView {

    /**
     * The area's rain data; null when it could not be had.
     */
    void onRainDataLoaded(WeatherRainBean rainBean);
}
