package core.app.weather.module.fifteen.view;

import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import java.util.List;

/**
 * One day's page of the 15-day tab.
 */
public interface FifteenPageView {

    void showWeatherList(List<BaseWeatherModel> models);
}
