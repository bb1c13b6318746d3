package com.app.weather.module.weather.view;

import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import java.util.List;

/**
 * A city's weather page as its presenter drives it (also
 * common.core.weather.module.weather.view.WeatherView).
 */
public interface WeatherPageView {

    void showWeatherModels(List<BaseWeatherModel> models);

    void hideRefreshing();
}
