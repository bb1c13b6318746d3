package app.core.weather.module.home.view;

import com.dorromex.http.AdBean;
import com.dorromex.weather.module.weather.WeatherPageFragment;

import java.util.List;

import app.common.weather.module.city.manager.bean.City;

/**
 * The weather tab as its presenter drives it: one page per city, the city shown and the title
 * operation ad.
 */
public interface WeatherView {

    void showCurrentCity(City city, int state);

    void showCityList(List<WeatherPageFragment> cityList);

    void showAd(AdBean.OperationData operationData);
}
