/*
 * Holds the data behind a calendar tab as Gson-mapped fields: a list of constellation entries, a
 * list of per-day weather forecasts and one block of current weather. Each nested type maps
 * snake_case JSON keys onto public fields through @SerializedName. Plain getters and setters read
 * and write those same fields without checks. Keys missing from the JSON leave references null and
 * numbers at zero, so readers must test the lists and the current-weather block for null before
 * use.
 */
package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalendarTabBean extends BaseBean {


    /**
     * One day of a forecast list; the date arrives as separate month, week and year strings, kept
     * as given with no parsing.
     */
    public static class CalendarWeatherFifteen extends BaseBean {
        @SerializedName("month_date")
        public String monthDate;
        @SerializedName("weather_text")
        public String weatherText;

        public String getMonthDate() {
            return monthDate;
        }

        /**
         * The fields these accessors use are declared after the methods; Gson matches by field, so
         * their order does not matter.
         */
        public float getTempHigh() {
            return tempHigh;
        }

        public float getTempLow() {
            return tempLow;
        }

        /**
         * Passed through as a raw int with no mapping here; weatherText carries the text form.
         */
        public int getWeatherCode() {
            return weatherCode;
        }

        public String getWeatherText() {
            return weatherText;
        }

        public String getWeekDate() {
            return weekDate;
        }

        public String getYearDate() {
            return yearDate;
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

        public void setYearDate(String yearDate) {
            this.yearDate = yearDate;
        }

        /**
         * Stored as float, so a JSON value such as 23.5 keeps its fraction; a missing key reads
         * back as 0.0, which cannot be told apart from a real zero.
         */
        @SerializedName("temp_high")
        public float tempHigh;
        @SerializedName("temp_low")
        public float tempLow;
        @SerializedName("weather_code")
        public int weatherCode;
        @SerializedName("week_date")
        public String weekDate;
        @SerializedName("year_date")
        public String yearDate;
    }

    /**
     * Current conditions, with an air quality index and separate day and night temperatures next
     * to the present temperature.
     */
    public static class WeatherRealTime extends BaseBean {
        /**
         * A plain int; a JSON value with a fraction such as 45.5 makes Gson fail the parse rather
         * than round it.
         */
        @SerializedName("aqi")
        public int aqi;
        @SerializedName("temp_day")
        public float tempDay;
        @SerializedName("temp_night")
        public float tempNight;
        @SerializedName("temperature")
        public float temperature;
        @SerializedName("weather_code")
        public int weatherCode;
        @SerializedName("weather_text")
        public String weatherText;

        public int getAqi() {
            return aqi;
        }

        public float getTempDay() {
            return tempDay;
        }

        public float getTempNight() {
            return tempNight;
        }

        public float getTemperature() {
            return temperature;
        }

        public int getWeatherCode() {
            return weatherCode;
        }

        public String getWeatherText() {
            return weatherText;
        }

        public void setAqi(int aqi) {
            this.aqi = aqi;
        }

        public void setTempDay(float tempDay) {
            this.tempDay = tempDay;
        }

        public void setTempNight(float tempNight) {
            this.tempNight = tempNight;
        }

        public void setTemperature(float temperature) {
            this.temperature = temperature;
        }

        public void setWeatherCode(int weatherCode) {
            this.weatherCode = weatherCode;
        }

        public void setWeatherText(String weatherText) {
            this.weatherText = weatherText;
        }
    }

    /**
     * One constellation entry, with its date range held as raw strings.
     */
    public static class Constellation extends BaseBean {

        @SerializedName("date_end")
        public String dateEnd;
        @SerializedName("date_start")
        public String dateStart;
        @SerializedName("desc")
        public String desc;
        @SerializedName("name")
        public String name;
        /**
         * Taken as a whole number from the JSON; no range is checked here.
         */
        @SerializedName("star")
        public int star;


        public String getDateEnd() {
            return dateEnd;
        }

        public String getDateStart() {
            return dateStart;
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public int getStar() {
            return star;
        }

        public void setDateEnd(String dateEnd) {
            this.dateEnd = dateEnd;
        }

        public void setDateStart(String dateStart) {
            this.dateStart = dateStart;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStar(int star) {
            this.star = star;
        }
    }

    /**
     * The getter returns this same list object, so changes a caller makes to it are seen through
     * this bean.
     */
    @SerializedName("constellation")
    public List<Constellation> constellationList;
    /**
     * Holds the day-by-day forecast in whatever order the JSON gives.
     */
    @SerializedName("weather_list")
    public List<CalendarWeatherFifteen> weatherFifteen;
    @SerializedName("weather_real_time")
    public WeatherRealTime weatherRealTime;

    public List<Constellation> getConstellationList() {
        return constellationList;
    }

    public List<CalendarWeatherFifteen> getWeatherFifteen() {
        return weatherFifteen;
    }

    public WeatherRealTime getWeatherRealTime() {
        return weatherRealTime;
    }

    public void setConstellationList(List<Constellation> constellationList) {
        this.constellationList = constellationList;
    }

    public void setWeatherFifteen(List<CalendarWeatherFifteen> weatherFifteen) {
        this.weatherFifteen = weatherFifteen;
    }

    public void setWeatherRealTime(WeatherRealTime weatherRealTime) {
        this.weatherRealTime = weatherRealTime;
    }
}
