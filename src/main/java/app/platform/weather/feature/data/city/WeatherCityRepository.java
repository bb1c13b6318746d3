package app.platform.weather.feature.data.city;

import com.blankj.utilcode.util.SPUtils;
import com.dorromex.weather.module.weather.bean.WeatherBean;
import com.dorromex.weather.module.weather.bean.WeatherCityListBean;

import app.common.base.util.JsonUtils;

/**
 * The last known weather of each city in short, for the city lists: read from the city's weather
 * that its page last fetched and kept (sp_key_weather_data + the city's id).
 */
public class WeatherCityRepository {

    private static final WeatherCityRepository INSTANCE = new WeatherCityRepository();

    public static WeatherCityRepository getInstance() {
        return INSTANCE;
    }

    public WeatherCityListBean.WeatherCityBean getWeatherCity(String cityId) {
        WeatherBean weather = JsonUtils.fromJson(SPUtils.getInstance().getString("sp_key_weather_data" + cityId, null), WeatherBean.class);
        if (weather == null || weather.getWeatherRealTime() == null || weather.getWeatherToday() == null) {
            return null;
        }
        WeatherCityListBean.WeatherCityBean city = new WeatherCityListBean.WeatherCityBean();
        city.cityId = cityId;
        city.weatherCode = weather.getWeatherRealTime().getWeatherCode();
        city.tempLow = weather.getWeatherToday().getTempLow();
        city.tempHigh = weather.getWeatherToday().getTempHigh();
        return city;
    }
}
