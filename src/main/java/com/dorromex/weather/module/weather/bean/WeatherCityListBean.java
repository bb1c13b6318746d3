package com.dorromex.weather.module.weather.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's weather of the user's cities, in short: the code, the low and the high.
 */
public class WeatherCityListBean {

    public List<WeatherCityBean> list = new ArrayList<>();

    public static class WeatherCityBean {
        public String cityId;
        public int weatherCode;
        public float tempLow;
        public float tempHigh;

        public int getWeatherCode() {
            return weatherCode;
        }

        public float getTempLow() {
            return tempLow;
        }

        public float getTempHigh() {
            return tempHigh;
        }
    }
}
