package app.core.weather.module.aqi.view;

import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import java.util.List;

/**
 * The AQI tab as its presenter sees it.
 */
public interface AqiTabView {

    void showAqiData(List<BaseWeatherModel> models);

    void hideLoading();

    void updateBackground(float aqi);
}
