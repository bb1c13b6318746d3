/*
 * Holds one day of a weather forecast as Gson-mapped fields: month and week dates, high and low
 * temperatures, a weather code and its text. It uses the same keys as
 * CalendarTabBean.CalendarWeatherFifteen except that it has no year_date. Its getters and setters
 * read and write the public fields directly.
 */
package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

public class CalendarTabWeatherBean$WeatherFifteen extends BaseBean {
    @SerializedName("month_date")
    public String monthDate;
    @SerializedName("weather_text")
    public String weatherText;

    public String getMonthDate() {
        return monthDate;
    }

    public float getTempHigh() {
        return tempHigh;
    }

    public float getTempLow() {
        return tempLow;
    }

    public int getWeatherCode() {
        return weatherCode;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public String getWeekDate() {
        return weekDate;
    }

    public void setMonthDate(String monthDate) {
        this.monthDate = monthDate;
    }

    public void setTempHigh(float tempHigh) {
        this.tempHigh = tempHigh;
    }

    public void setTempLow(float tempLow) {
        this.tempLow = tempLow;
    }

    public void setWeatherCode(int weatherCode) {
        this.weatherCode = weatherCode;
    }

    public void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
    }

    public void setWeekDate(String weekDate) {
        this.weekDate = weekDate;
    }

    /**
     * A missing key leaves both temperatures at 0.0, the same as a real zero reading.
     */
    @SerializedName("temp_high")
    public float tempHigh;
    @SerializedName("temp_low")
    public float tempLow;

    @SerializedName("weather_code")
    public int weatherCode;
    @SerializedName("week_date")
    public String weekDate;
}
