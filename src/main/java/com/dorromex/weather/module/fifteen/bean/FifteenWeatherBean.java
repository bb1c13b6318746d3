/*
 * Describes the JSON of the fifteen-day forecast response for Gson: a top-level weather_fifteen
 * array whose entries each hold almanac text, news channels, sun times, a weather summary and an
 * hourly list. @SerializedName ties each Java field to its JSON key, so fields can be renamed
 * freely but keys cannot. Gson fills the fields directly, so the getters and setters serve app
 * code. The header holder reads WeatherInfo and Sun, and WeatherHour doubles as the row model of
 * Hour24Adapter.
 */
package com.dorromex.weather.module.fifteen.bean;

import com.google.gson.annotations.SerializedName;
import com.dorromex.baselib.base.bean.BaseBean;
import com.dorromex.weather.module.weather.adapter.Hour24Adapter;

import java.util.List;

public class FifteenWeatherBean extends BaseBean {

    /**
     * A missing or null weather_fifteen key leaves this list null; nothing here substitutes an
     * empty list.
     */
    @SerializedName("weather_fifteen")
    public List<FifteenWeather> fifteenWeathers;

    public List<FifteenWeather> getFifteenWeathers() {
        return fifteenWeathers;
    }

    public void setFifteenWeathers(List<FifteenWeather> fifteenWeathers) {
        this.fifteenWeathers = fifteenWeathers;
    }

    /**
     * One element of weather_fifteen. Any nested object absent from the JSON stays null, which is
     * why the view holders null-check getWeather and getSun before use.
     */
    public static class FifteenWeather extends BaseBean {

        @SerializedName("almanac_info")
        public AlmanacInfo almanacInfo;
        @SerializedName("news_info")
        public List<NewsInfo> newsInfoList;
        @SerializedName("sun")
        public Sun sun;
        /**
         * weather is the block the header card binds; if it is null, HeaderFifteenViewHolder
         * returns without filling any view.
         */
        @SerializedName("weather")
        public WeatherInfo weather;
        /**
         * weather_hours entries are handed unchanged to Hour24Adapter by FifteenHour24ViewHolder.
         */
        @SerializedName("weather_hours")
        public List<WeatherHour> weatherHours;

        public AlmanacInfo getAlmanacInfo() {
            return almanacInfo;
        }

        public List<NewsInfo> getNewsInfoList() {
            return newsInfoList;
        }

        public Sun getSun() {
            return sun;
        }

        public WeatherInfo getWeather() {
            return weather;
        }

        public List<WeatherHour> getWeatherHours() {
            return weatherHours;
        }

        public void setAlmanacInfo(AlmanacInfo almanacInfo) {
            this.almanacInfo = almanacInfo;
        }

        public void setNewsInfoList(List<NewsInfo> newsInfoList) {
            this.newsInfoList = newsInfoList;
        }

        public void setSun(Sun sun) {
            this.sun = sun;
        }

        public void setWeather(WeatherInfo weather) {
            this.weather = weather;
        }

        public void setWeatherHours(List<WeatherHour> weatherHours) {
            this.weatherHours = weatherHours;
        }

        /**
         * Almanac text for the entry. The Java names differ from the keys: dateYear is read from
         * "date" and dateWeek from "weekday", while yi and ji keep their key names.
         */
        public static class AlmanacInfo extends BaseBean {
            @SerializedName("date")
            public String dateYear;
            @SerializedName("weekday")
            public String dateWeek;
            @SerializedName("lunar_year")
            public String lunarYear;
            @SerializedName("lunar_month")
            public String lunarMonth;
            @SerializedName("yi")
            public String yi;
            @SerializedName("ji")
            public String ji;

            public String getDateYear() {
                return dateYear;
            }

            public String getDateWeek() {
                return dateWeek;
            }

            public String getLunarYear() {
                return lunarYear;
            }

            public String getLunarMonth() {
                return lunarMonth;
            }

            public String getYi() {
                return yi;
            }

            public String getJi() {
                return ji;
            }

            public void setDateYear(String dateYear) {
                this.dateYear = dateYear;
            }

            public void setDateWeek(String dateWeek) {
                this.dateWeek = dateWeek;
            }

            public void setLunarYear(String lunarYear) {
                this.lunarYear = lunarYear;
            }

            public void setLunarMonth(String lunarMonth) {
                this.lunarMonth = lunarMonth;
            }

            public void setYi(String yi) {
                this.yi = yi;
            }

            public void setJi(String ji) {
                this.ji = ji;
            }
        }

        /**
         * A news channel reference made of a numeric channel_id and its title. A missing
         * channel_id leaves 0, since primitive fields keep their default when the key is absent.
         */
        public static class NewsInfo extends BaseBean {

            @SerializedName("channel_id")
            public int channelId;
            @SerializedName("channel_title")
            public String channelTitle;

            public int getChannelId() {
                return channelId;
            }

            public String getChannelTitle() {
                return channelTitle;
            }

            public void setChannelId(int channelId) {
                this.channelId = channelId;
            }

            public void setChannelTitle(String channelTitle) {
                this.channelTitle = channelTitle;
            }
        }

        /**
         * Sunrise and sunset as strings passed straight to SunRiseSetView; no parsing happens
         * here. When this object is absent, the header falls back to "00:00" for both.
         */
        public static class Sun extends BaseBean {

            @SerializedName("sunset")
            public String sunSet;
            @SerializedName("sunrise")
            public String sunRise;

            /**
             * These return the raw strings, or null when the keys are absent.
             */
            public String getSunSet() {
                return sunSet;
            }

            public String getSunRise() {
                return sunRise;
            }

            public void setSunSet(String sunSet) {
                this.sunSet = sunSet;
            }

            public void setSunRise(String sunRise) {
                this.sunRise = sunRise;
            }
        }

        public static class ApiInfo extends BaseBean {

            public float aqi;
            public String text;

            public float getAqi() {
                return aqi;
            }

            public String getText() {
                return text;
            }

            public void setAqi(float aqi) {
                this.aqi = aqi;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        /**
         * The entry's weather summary. The header's formatting sets the units: humidity is a
         * fraction multiplied by 100 for a percentage, and airPressure is divided by 100 for hPa.
         * Visibility is printed with a kilometre suffix, and the temperatures are truncated to
         * whole degrees.
         */
        public static class WeatherInfo extends BaseBean {

            @SerializedName("date_month")
            public String dateMonth;
            @SerializedName("date_week")
            public String dateWeek;
            /**
             * A numeric code that WeatherIconMapper resolves to an icon; the text form comes
             * separately in weather_text.
             */
            @SerializedName("weather_code")
            public int weatherCode;
            @SerializedName("weather_text")
            public String weatherText;
            /**
             * Stored as float so that fractional JSON values parse; the header truncates them for
             * display.
             */
            @SerializedName("temp_low")
            public float tempLow;
            @SerializedName("temp_high")
            public float tempHigh;
            @SerializedName("wind_direction")
            public String windDirection;
            /**
             * Wind speed, somatosensory and ultraviolet are strings shown as received, whereas
             * humidity, pressure and visibility are numbers that the header formats.
             */
            @SerializedName("wind_speed")
            public String windSpeed;
            /**
             * Primitive float fields read 0 when their key is missing, so the header would then
             * format 0, e.g. "0%", "0hPa" or "0.0公里".
             */
            @SerializedName("humidity")
            public float humidity;
            @SerializedName("air_pressure")
            public float airPressure;
            @SerializedName("somatosensory")
            public String somatosensory;
            @SerializedName("visibility")
            public float visibility;
            @SerializedName("ultraviolet")
            public String ultraviolet;

            public String getDateMonth() {
                return dateMonth;
            }

            public String getDateWeek() {
                return dateWeek;
            }

            public int getWeatherCode() {
                return weatherCode;
            }

            public String getWeatherText() {
                return weatherText;
            }

            /**
             * Returns the float as parsed; the cast to int happens only in the header.
             */
            public float getTempLow() {
                return tempLow;
            }

            public float getTempHigh() {
                return tempHigh;
            }

            public String getWindDirection() {
                return windDirection;
            }

            public String getWindSpeed() {
                return windSpeed;
            }

            public float getHumidity() {
                return humidity;
            }

            public float getAirPressure() {
                return airPressure;
            }

            public String getSomatosensory() {
                return somatosensory;
            }

            public float getVisibility() {
                return visibility;
            }

            public String getUltraviolet() {
                return ultraviolet;
            }

            public void setDateMonth(String dateMonth) {
                this.dateMonth = dateMonth;
            }

            public void setDateWeek(String dateWeek) {
                this.dateWeek = dateWeek;
            }

            public void setWeatherCode(int weatherCode) {
                this.weatherCode = weatherCode;
            }

            public void setWeatherText(String weatherText) {
                this.weatherText = weatherText;
            }

            /**
             * The temperature setters take int while the fields are float, so values set from code
             * are whole degrees and only parsed JSON carries fractions.
             */
            public void setTempLow(int tempLow) {
                this.tempLow = tempLow;
            }

            public void setTempHigh(int tempHigh) {
                this.tempHigh = tempHigh;
            }

            public void setWindDirection(String windDirection) {
                this.windDirection = windDirection;
            }

            public void setWindSpeed(String windSpeed) {
                this.windSpeed = windSpeed;
            }

            public void setHumidity(float humidity) {
                this.humidity = humidity;
            }

            public void setAirPressure(float airPressure) {
                this.airPressure = airPressure;
            }

            public void setSomatosensory(String somatosensory) {
                this.somatosensory = somatosensory;
            }

            public void setVisibility(float visibility) {
                this.visibility = visibility;
            }

            public void setUltraviolet(String ultraviolet) {
                this.ultraviolet = ultraviolet;
            }
        }

        /**
         * One hourly forecast row. Implementing Hour24Adapter.HourModel lets the parsed list feed
         * that adapter directly. Each getHourModel method returns the same field as the matching
         * plain getter, so both views of the row always agree.
         */
        public static class WeatherHour extends BaseBean implements Hour24Adapter.HourModel {

            @SerializedName("temperature")
            public float temperature;
            @SerializedName("weather_code")
            public int weatherCode;
            @SerializedName("weather_text")
            public String weatherText;
            @SerializedName("wind_direction")
            public String windDirection;
            @SerializedName("wind_speed")
            public String windSpeed;
            @SerializedName("hour_text")
            public String hourText;
            /**
             * type is read from the "type" key and exposed through getHourModelType; its values
             * are not interpreted here.
             */
            @SerializedName("type")
            public int type;

            /**
             * These interface accessors read the fields directly and do no conversion, e.g. a
             * temperature of 23.5 is returned as 23.5.
             */
            @Override
            public int getHourModelWeatherCode() {
                return weatherCode;
            }

            @Override
            public float getHourModelTemperature() {
                return temperature;
            }

            @Override
            public String getHourModelWeatherText() {
                return weatherText;
            }

            @Override
            public String getHourModelWindDirection() {
                return windDirection;
            }

            @Override
            public String getHourModelWindSpeed() {
                return windSpeed;
            }

            @Override
            public String getHourModelHourText() {
                return hourText;
            }

            @Override
            public int getHourModelType() {
                return type;
            }

            /**
             * Plain bean accessors that mirror the HourModel methods above field for field.
             */
            public float getTemperature() {
                return temperature;
            }

            public int getWeatherCode() {
                return weatherCode;
            }

            public String getWeatherText() {
                return weatherText;
            }

            public String getWindDirection() {
                return windDirection;
            }

            public String getWindSpeed() {
                return windSpeed;
            }

            public String getHourText() {
                return hourText;
            }

            public int getType() {
                return type;
            }

            /**
             * Setters write the same fields the HourModel methods read.
             */
            public void setTemperature(float temperature) {
                this.temperature = temperature;
            }

            public void setWeatherCode(int weatherCode) {
                this.weatherCode = weatherCode;
            }

            public void setWeatherText(String weatherText) {
                this.weatherText = weatherText;
            }

            public void setWindDirection(String windDirection) {
                this.windDirection = windDirection;
            }

            public void setWindSpeed(String windSpeed) {
                this.windSpeed = windSpeed;
            }

            public void setHourText(String hourText) {
                this.hourText = hourText;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
