/*
 * Holds one city's weather reply as Gson fills it, as nested types with primitive or string fields
 * and getters that return them unchanged. Most nested types read only server data. WeatherHour
 * also implements Hour24Adapter.HourModel, so the hour strip reads it through that interface, and
 * LifeIndex can carry an operation entry that is set in code and never parsed.
 */
package com.dorromex.weather.module.weather.bean;

import com.dorromex.baselib.base.bean.BaseBean;
import com.dorromex.http.AdBean;
import com.dorromex.weather.module.weather.adapter.Hour24Adapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One city's weather as the server sends it (weather/detail): now, today and tomorrow, 24 hours,
 * 15 days, the 40-day outlook, warnings, life indexes, the almanac, a video and the text read
 * aloud.
 */
public class WeatherBean extends BaseBean {

    /**
     * Each object or list here is null when its key is absent, so callers check before use.
     */
    @SerializedName("weather_real_time")
    public WeatherRealTime weatherRealTime;
    @SerializedName("weather_today")
    public WeatherDay weatherToday;
    @SerializedName("weather_tomorrow")
    public WeatherDay weatherTomorrow;
    @SerializedName("weather_hours")
    public List<WeatherHour> weatherHours;
    /**
     * Named weather_fifteen in the JSON; the field name differs only by its plural.
     */
    @SerializedName("weather_fifteen")
    public List<WeatherFifteen> weatherFifteens;
    /**
     * Two lines of text only; the full 40-day data comes from FortyBean.
     */
    @SerializedName("weather_forty")
    public WeatherForty weatherForty;
    @SerializedName("warnings")
    public List<Warning> warnings;
    @SerializedName("life_index")
    public List<LifeIndex> lifeIndex;
    @SerializedName("almanac_info")
    public AlmanacInfo almanacInfo;
    @SerializedName("video")
    public Video video;
    /**
     * The text read aloud, as a single string.
     */
    @SerializedName("voice")
    public String voice;

    public WeatherRealTime getWeatherRealTime() {
        return weatherRealTime;
    }

    public WeatherDay getWeatherToday() {
        return weatherToday;
    }

    public WeatherDay getWeatherTomorrow() {
        return weatherTomorrow;
    }

    public List<WeatherHour> getWeatherHours() {
        return weatherHours;
    }

    public List<WeatherFifteen> getWeatherFifteens() {
        return weatherFifteens;
    }

    public WeatherForty getWeatherForty() {
        return weatherForty;
    }

    public List<Warning> getWarnings() {
        return warnings;
    }

    public List<LifeIndex> getLifeIndex() {
        return lifeIndex;
    }

    public AlmanacInfo getAlmanacInfo() {
        return almanacInfo;
    }

    public Video getVideo() {
        return video;
    }

    public String getVoice() {
        return voice;
    }

    /**
     * The weather now; is_night 1 is night.
     */
    public static class WeatherRealTime extends BaseBean {
        @SerializedName("weather_code")
        public int weatherCode;
        /**
         * An int flag rather than a boolean; 1 means night.
         */
        @SerializedName("is_night")
        public int isNight;
        /**
         * A float, while the hour strip and the 15 days also use floats, but FortyBean's days use
         * ints.
         */
        @SerializedName("temperature")
        public float temperature;
        @SerializedName("weather_text")
        public String weatherText;
        @SerializedName("wind_direction")
        public String windDirection;
        /**
         * Kept as the server's text, like the wind direction, so no number is parsed from it.
         */
        @SerializedName("wind_speed")
        public String windSpeed;
        @SerializedName("aqi")
        public float aqi;
        @SerializedName("aqi_text")
        public String aqiText;
        /**
         * Feels-like value as a string from the server.
         */
        @SerializedName("somatosensory")
        public String somatosensory;
        /**
         * A string shown as sent; its wording comes entirely from the server.
         */
        @SerializedName("rain_warning")
        public String rainWarning;

        public int getWeatherCode() {
            return weatherCode;
        }

        public int getIsNight() {
            return isNight;
        }

        public float getTemperature() {
            return temperature;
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

        public float getAqi() {
            return aqi;
        }

        public String getAqiText() {
            return aqiText;
        }

        public String getSomatosensory() {
            return somatosensory;
        }

        public String getRainWarning() {
            return rainWarning;
        }
    }

    /**
     * Today or tomorrow in short.
     */
    public static class WeatherDay extends BaseBean {
        @SerializedName("weather_text")
        public String weatherText;
        /**
         * Floats, unlike FortyBean's int temperatures.
         */
        @SerializedName("temp_low")
        public float tempLow;
        @SerializedName("temp_high")
        public float tempHigh;
        @SerializedName("aqi")
        public float aqi;
        @SerializedName("aqi_text")
        public String aqiText;

        public String getWeatherText() {
            return weatherText;
        }

        public float getTempLow() {
            return tempLow;
        }

        public float getTempHigh() {
            return tempHigh;
        }

        public float getAqi() {
            return aqi;
        }

        public String getAqiText() {
            return aqiText;
        }
    }

    /**
     * One hour of the 24-hour strip; type 2 is a past hour, 1 the current one.
     */
    public static class WeatherHour extends BaseBean implements Hour24Adapter.HourModel {
        /**
         * A plain int compared by value; the class comment gives its cases.
         */
        @SerializedName("type")
        public int type;
        @SerializedName("hour_text")
        public String hourText;
        @SerializedName("weather_code")
        public int weatherCode;
        @SerializedName("weather_text")
        public String weatherText;
        @SerializedName("temperature")
        public float temperature;
        @SerializedName("wind_direction")
        public String windDirection;
        @SerializedName("wind_speed")
        public String windSpeed;

        /**
         * Each getHourModel method exposes one field to Hour24Adapter, so the adapter does not
         * depend on the JSON keys.
         */
        @Override
        public int getHourModelType() {
            return type;
        }

        @Override
        public String getHourModelHourText() {
            return hourText;
        }

        @Override
        public String getHourModelWeatherText() {
            return weatherText;
        }

        @Override
        public float getHourModelTemperature() {
            return temperature;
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
        public int getHourModelWeatherCode() {
            return weatherCode;
        }
    }

    /**
     * One day of the 15 days; type 2 is a past day. date_month is "MM/dd".
     */
    public static class WeatherFifteen extends BaseBean {
        @SerializedName("type")
        public int type;
        @SerializedName("date_week")
        public String dateWeek;
        @SerializedName("date_month")
        public String dateMonth;
        /**
         * Separate codes and texts for day and night.
         */
        @SerializedName("weather_code_day")
        public int weatherCodeDay;
        @SerializedName("weather_code_night")
        public int weatherCodeNight;
        @SerializedName("weather_text_day")
        public String weatherTextDay;
        @SerializedName("weather_text_night")
        public String weatherTextNight;
        /**
         * The day's high and low as floats.
         */
        @SerializedName("temp_high")
        public float tempHigh;
        @SerializedName("temp_low")
        public float tempLow;
        @SerializedName("wind_direction")
        public String windDirection;
        @SerializedName("wind_speed")
        public String windSpeed;
        @SerializedName("aqi")
        public float aqi;
        /**
         * The level text that goes with the aqi value.
         */
        @SerializedName("aqi_text")
        public String aqiText;

        public int getType() {
            return type;
        }

        public String getDateWeek() {
            return dateWeek;
        }

        public String getDateMonth() {
            return dateMonth;
        }

        public int getWeatherCodeDay() {
            return weatherCodeDay;
        }

        public int getWeatherCodeNight() {
            return weatherCodeNight;
        }

        public String getWeatherTextDay() {
            return weatherTextDay;
        }

        public String getWeatherTextNight() {
            return weatherTextNight;
        }

        public float getTempHigh() {
            return tempHigh;
        }

        public float getTempLow() {
            return tempLow;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public float getAqi() {
            return aqi;
        }

        public String getAqiText() {
            return aqiText;
        }
    }

    /**
     * The 40-day outlook in two lines of text.
     */
    public static class WeatherForty extends BaseBean {
        /**
         * Plain text, unlike FortyBean.Curve, which carries labels and detail rows.
         */
        @SerializedName("temperature")
        public String temperature;
        @SerializedName("rain")
        public String rain;

        public String getTemperature() {
            return temperature;
        }

        public String getRain() {
            return rain;
        }
    }

    /**
     * A weather warning: type (暴雨 ...), level (蓝色, 黄色, 橙色, 红色) and its text.
     */
    public static class Warning extends BaseBean {
        /**
         * Text, not an int like the other type fields, so values are compared as strings.
         */
        @SerializedName("type")
        public String type;
        /**
         * The colour level as text.
         */
        @SerializedName("level")
        public String level;
        @SerializedName("description")
        public String description;

        public String getType() {
            return type;
        }

        public String getLevel() {
            return level;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * A life index (穿衣, 紫外线 ...), or an operation entry shown among them.
     */
    public static class LifeIndex extends BaseBean {
        @SerializedName("title")
        public String title;
        @SerializedName("des")
        public String des;
        @SerializedName("image_url")
        public String imageUrl;
        @SerializedName("detail")
        public String detail;
        /**
         * transient, so Gson neither reads nor writes it; it is null after parsing until
         * bindOperationAd sets it.
         */
        public transient AdBean.OperationData operationData;

        /**
         * Attaches an operation entry to this index; passing null detaches it.
         */
        public void bindOperationAd(AdBean.OperationData operationData) {
            this.operationData = operationData;
        }

        public AdBean.OperationData getOperationData() {
            return operationData;
        }

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDetail() {
            return detail;
        }
    }

    /**
     * Today in the lunar calendar, with what it suits (宜) and what to avoid (忌).
     */
    public static class AlmanacInfo extends BaseBean {
        @SerializedName("lunar_year")
        public String lunarYear;
        @SerializedName("lunar_month")
        public String lunarMonth;
        /**
         * Plain date and weekday text to go with the lunar one.
         */
        @SerializedName("date_year")
        public String dateYear;
        @SerializedName("date_week")
        public String dateWeek;
        /**
         * Each a single string holding the full text of what the day suits or should avoid.
         */
        @SerializedName("yi")
        public String yi;
        @SerializedName("ji")
        public String ji;

        public String getLunarYear() {
            return lunarYear;
        }

        public String getLunarMonth() {
            return lunarMonth;
        }

        public String getDateYear() {
            return dateYear;
        }

        public String getDateWeek() {
            return dateWeek;
        }

        public String getYi() {
            return yi;
        }

        public String getJi() {
            return ji;
        }
    }

    /**
     * The weather video: its cover and its page.
     */
    public static class Video extends BaseBean {
        @SerializedName("photo")
        public String photo;
        /**
         * The video page's address as sent; the photo is its cover image.
         */
        @SerializedName("video_h5")
        public String videoH5;

        public String getPhoto() {
            return photo;
        }

        public String getVideoH5() {
            return videoH5;
        }
    }
}
