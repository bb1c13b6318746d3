/*
 * Holds a city's air-quality reply as Gson fills it: a current reading with its level text, advice
 * and rank, plus three nested lists of hours, days and nearby stations, each entry carrying its
 * own value and level text. Fields without @SerializedName map to JSON keys of the same name. The
 * getters return the fields as they are, with no checks or copies.
 */
package com.dorromex.weather.module.aqi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A city's air quality from the server: the value now with its level text and advice, the
 * hours, the days, the stations nearby and the city's place in the ranking.
 */
public class AqiBean {

    /**
     * A float here, while a station's reading is an int, so the two are not formatted the same way
     * without a conversion.
     */
    public float aqi;
    @SerializedName("aqi_text")
    public String aqiText;
    public String suggest;
    /**
     * The city's place in the ranking as the server sends it; zero when the key is absent, since
     * Gson leaves a missing int at its default.
     */
    public int rank;
    /**
     * A list absent from the JSON stays null after parsing, so a caller iterates only after a null
     * check.
     */
    @SerializedName("aqi_hours")
    public List<AqiHour> aqiHours;
    @SerializedName("aqi_days")
    public List<AqiDay> aqiDays;
    @SerializedName("station_data")
    public List<StationData> stationData;

    public float getAqi() {
        return aqi;
    }

    public String getAqiText() {
        return aqiText;
    }

    public String getSuggest() {
        return suggest;
    }

    public int getRank() {
        return rank;
    }

    public List<AqiHour> getAqiHours() {
        return aqiHours;
    }

    public List<AqiDay> getAqiDays() {
        return aqiDays;
    }

    public List<StationData> getStationData() {
        return stationData;
    }

    /**
     * One day; type 2 is a past day, 1 today.
     */
    public static class AqiDay {
        /**
         * A plain int compared by value; no constants name its cases in this class.
         */
        public int type;
        @SerializedName("date_week")
        public String dateWeek;
        @SerializedName("date_month")
        public String dateMonth;
        public float aqi;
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

        public float getAqi() {
            return aqi;
        }

        public String getAqiText() {
            return aqiText;
        }
    }

    /**
     * One hour; type 2 is a past hour, 1 the current one.
     */
    public static class AqiHour {
        public int type;
        @SerializedName("date_hour")
        public String dateHour;
        public float aqi;
        @SerializedName("aqi_text")
        public String aqiText;

        public int getType() {
            return type;
        }

        public String getDateHour() {
            return dateHour;
        }

        public float getAqi() {
            return aqi;
        }

        public String getAqiText() {
            return aqiText;
        }
    }

    /**
     * A monitoring station near the city, as the server lists it.
     */
    public static class StationData {
        public String station;
        /**
         * Kept as the server's text, so any unit comes with it and nothing here parses it as a
         * number.
         */
        public String distance;
        public int aqi;
        @SerializedName("aqi_text")
        public String aqiText;

        public String getStation() {
            return station;
        }

        public String getDistance() {
            return distance;
        }

        public int getAqi() {
            return aqi;
        }

        public String getAqiText() {
            return aqiText;
        }
    }
}
