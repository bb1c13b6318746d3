/*
 * Holds the air-quality ranking as Gson fills it: the best and worst city as single items plus the
 * full list, all of the same item type. The getters return the fields unchanged.
 */
package com.dorromex.weather.module.aqi.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cities ranked by air quality, best first, with the best and the worst city.
 */
public class CityRankBean {

    public CityRankItem best;
    /**
     * The worst-ranked city, the same item type as best, so one view can show either.
     */
    public CityRankItem bad;
    @SerializedName("all_list")
    public List<CityRankItem> allList;

    public CityRankItem getBest() {
        return best;
    }

    public CityRankItem getBad() {
        return bad;
    }

    public List<CityRankItem> getAllList() {
        return allList;
    }

    public static class CityRankItem {
        public String city;
        public String province;
        public int aqi;
        @SerializedName("aqi_text")
        public String aqiText;
        /**
         * The position the server assigns; the list order is taken as sent, not sorted by this
         * value.
         */
        public int ranking;

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public int getAqi() {
            return aqi;
        }

        public String getAqiText() {
            return aqiText;
        }

        public int getRanking() {
            return ranking;
        }
    }
}
