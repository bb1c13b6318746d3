/*
 * Maps the server's rain reply onto plain fields through Gson's SerializedName keys. The top
 * object holds one Weather with the current conditions and one RainInfo with the minute rainfall
 * and its text. Fields are public and each getter only returns its field, so both ways of reading
 * give the same value. A key missing from the reply leaves its field at the Java default: null for
 * objects and strings, 0 for numbers.
 */
package com.dorromex.weather.module.weather.bean;

import com.dorromex.baselib.base.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An area's rain as the server sends it (weather/rain): the current conditions and the minute
 * rainfall with its description.
 */
public class WeatherRainBean extends BaseBean {

    /**
     * Current conditions under the key "weather"; this is null when the reply lacks that key, so
     * check it before reading further.
     */
    @SerializedName("weather")
    public Weather weather;
    /**
     * Minute rainfall under the key "rain_info"; this is null when the reply lacks that key.
     */
    @SerializedName("rain_info")
    public RainInfo rainInfo;

    public Weather getWeather() {
        return weather;
    }

    public RainInfo getRainInfo() {
        return rainInfo;
    }

    public static class Weather extends BaseBean {
        @SerializedName("weather_code")
        public int weatherCode;
        @SerializedName("temperature")
        public float temperature;
        @SerializedName("weather_text")
        public String weatherText;
        @SerializedName("somatosensory")
        public String somatosensory;
        /** A fraction: 0.65 is 65%. */
        @SerializedName("humidity")
        public float humidity;
        /** In pascals. */
        @SerializedName("air_pressure")
        public float airPressure;
        /**
         * Wind direction, wind speed, ultraviolet and visibility are kept as the server's text,
         * not numbers, so any arithmetic on them needs parsing first.
         */
        @SerializedName("wind_direction")
        public String windDirection;
        @SerializedName("wind_speed")
        public String windSpeed;
        @SerializedName("ultraviolet")
        public String ultraviolet;
        /** In kilometres. */
        @SerializedName("visibility")
        public String visibility;

        public int getWeatherCode() {
            return weatherCode;
        }

        public float getTemperature() {
            return temperature;
        }

        public String getWeatherText() {
            return weatherText;
        }

        public String getSomatosensory() {
            return somatosensory;
        }

        public float getHumidity() {
            return humidity;
        }

        public float getAirPressure() {
            return airPressure;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public String getUltraviolet() {
            return ultraviolet;
        }

        public String getVisibility() {
            return visibility;
        }
    }

    public static class RainInfo extends BaseBean {
        /**
         * Description of the coming rain, kept as the server's text.
         */
        @SerializedName("des")
        public String des;
        /** Rainfall of each coming minute step, in mm/h. */
        @SerializedName("rain_fall")
        public List<Float> rainFall;

        public String getDes() {
            return des;
        }

        public List<Float> getRainFall() {
            return rainFall;
        }
    }
}
