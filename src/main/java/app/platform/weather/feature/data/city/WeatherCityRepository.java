package app.platform.weather.feature.data.city;

import com.blankj.utilcode.util.SPUtils;
import com.dorromex.weather.module.weather.bean.WeatherCityListBean;

import app.common.base.util.JsonUtils;

/**
 * The last known weather of each city in short, kept in the prefs, for the city lists.
 */
public class WeatherCityRepository {

    private static final String KEY_WEATHER_CITY_LIST = "sp_key_weather_city_list";

    private static final WeatherCityRepository INSTANCE = new WeatherCityRepository();

    public static WeatherCityRepository getInstance() {
        return INSTANCE;
    }

    public WeatherCityListBean.WeatherCityBean getWeatherCity(String cityId) {
        WeatherCityListBean bean = JsonUtils.fromJson(SPUtils.getInstance().getString(KEY_WEATHER_CITY_LIST, null), WeatherCityListBean.class);
        if (bean != null) {
            for (WeatherCityListBean.WeatherCityBean city : bean.list) {
                if (city.cityId.equals(cityId)) {
                    return city;
                }
            }
        }
        return null;
    }

    public void setWeatherCityList(WeatherCityListBean bean) {
        SPUtils.getInstance().put(KEY_WEATHER_CITY_LIST, JsonUtils.toJson(bean));
    }
}
