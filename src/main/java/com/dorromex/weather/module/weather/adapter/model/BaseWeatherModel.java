/*
 * Holds the data for one row of the weather page list. itemType chooses the row's holder in
 * WeatherPageListAdapter, and the other fields carry whatever that row needs: AQI, weather,
 * fifteen-day data or an ad place id. Every setter except setFifteenWeather returns this, so a
 * model can be built in one chained expression.
 */
package com.dorromex.weather.module.weather.adapter.model;

import com.dorromex.baselib.base.bean.BaseBean;
import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean;
import com.dorromex.weather.module.weather.bean.WeatherBean;

public class BaseWeatherModel extends BaseBean {
    /**
     * This value must equal one of the codes handled in WeatherPageListAdapter.onCreateViewHolder,
     * for example 1009 for an ad row or 1001 for the header.
     */
    public int itemType;
    public AqiBean aqiBean;
    public WeatherBean weatherBean;
    public FifteenWeatherBean.FifteenWeather fifteenWeather;
    public String adPlaceId;

    public String getAdPlaceId() {
        return adPlaceId;
    }

    public AqiBean getAqiBean() {
        return aqiBean;
    }

    public FifteenWeatherBean.FifteenWeather getFifteenWeather() {
        return fifteenWeather;
    }

    public int getItemType() {
        return itemType;
    }

    public WeatherBean getWeatherBean() {
        return weatherBean;
    }

    public BaseWeatherModel setAdPlaceId(String adPlaceId) {
        this.adPlaceId = adPlaceId;
        return this;
    }

    public BaseWeatherModel setAqiBean(AqiBean aqiBean) {
        this.aqiBean = aqiBean;
        return this;
    }

    /**
     * setFifteenWeather and setFifteenWeatherBean write the same field, and only the second one
     * can be chained.
     */
    public void setFifteenWeather(FifteenWeatherBean.FifteenWeather fifteenWeather) {
        this.fifteenWeather = fifteenWeather;
    }

    public BaseWeatherModel setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public BaseWeatherModel setWeatherBean(WeatherBean weatherBean) {
        this.weatherBean = weatherBean;
        return this;
    }

    public BaseWeatherModel setFifteenWeatherBean(FifteenWeatherBean.FifteenWeather fifteenWeather) {
        this.fifteenWeather = fifteenWeather;
        return this;
    }

    /**
     * getFifteenWeatherBean is a second name for getFifteenWeather and returns the same field.
     */
    public FifteenWeatherBean.FifteenWeather getFifteenWeatherBean() {
        return fifteenWeather;
    }
}
