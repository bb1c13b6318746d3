/*
 * Holds the 40-day reply as Gson fills it: a list of day items and two curves, rain and
 * temperature, each with labels, a detail page title and detail rows. FortyItem also serves as a
 * blank calendar cell through its empty flag, which FortyCurveView uses to drop such cells before
 * drawing. Rain and Temperature add nothing to Curve, so both parse the same keys and one view can
 * show either.
 */
package com.dorromex.weather.module.forty.bean;

import com.dorromex.baselib.base.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A city's next 40 days from weather/forty: one item per day, and the temperature and rain
 * curves' titles with their detail lists.
 */
public class FortyBean extends BaseBean {

    /**
     * Null when the key is absent; FortyCurveView.setData iterates it directly, so it must be
     * non-null when passed there.
     */
    @SerializedName("weather_list")
    public List<FortyItem> weatherList;
    @SerializedName("rain")
    public Rain rain;
    @SerializedName("temperature")
    public Temperature temperature;

    public List<FortyItem> getWeatherList() {
        return weatherList;
    }

    public Rain getRain() {
        return rain;
    }

    public Temperature getTemperature() {
        return temperature;
    }

    /**
     * One day (timestamp in milliseconds); an empty item is a filler cell of the calendar.
     */
    public static class FortyItem extends BaseBean {
        public boolean empty;
        /**
         * Milliseconds; FortyCurveView formats it as yyyyMMdd to find today and as MM/dd for the
         * axis labels.
         */
        @SerializedName("timestamp")
        public long timestamp;
        @SerializedName("weather_code")
        public int weatherCode;
        @SerializedName("weather_text")
        public String weatherText;
        @SerializedName("temp_low")
        public int tempLow;
        @SerializedName("temp_high")
        public int tempHigh;
        @SerializedName("weather_situations")
        public List<WeatherSituation> weatherSituations;
        @SerializedName("almanac_info")
        public AlmanacInfo almanacInfo;

        /**
         * Used by Gson, leaving empty false.
         */
        public FortyItem() {
        }

        /**
         * Builds a filler cell with empty set; such an item is skipped by FortyCurveView.
         */
        public FortyItem(boolean empty) {
            this.empty = empty;
        }

        public boolean isEmpty() {
            return empty;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * The only setter here, so a filler cell can still be given a date.
         */
        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public int getWeatherCode() {
            return weatherCode;
        }

        public String getWeatherText() {
            return weatherText;
        }

        /**
         * Whole degrees; FortyTempCurveView converts these to floats for its low line.
         */
        public int getTempLow() {
            return tempLow;
        }

        public int getTempHigh() {
            return tempHigh;
        }

        public List<WeatherSituation> getWeatherSituations() {
            return weatherSituations;
        }

        public AlmanacInfo getAlmanacInfo() {
            return almanacInfo;
        }

        /**
         * A badge of the day (for example 降温), its colour "#RRGGBB".
         */
        public static class WeatherSituation extends BaseBean {
            @SerializedName("text")
            public String text;
            @SerializedName("color")
            public String color;

            public String getText() {
                return text;
            }

            public String getColor() {
                return color;
            }
        }

        /**
         * The lunar month and year of one day; a separate type from WeatherBean.AlmanacInfo, even
         * though it uses the same keys.
         */
        public static class AlmanacInfo extends BaseBean {
            @SerializedName("lunar_month")
            public String lunarMonth;
            @SerializedName("lunar_year")
            public String lunarYear;

            public String getLunarMonth() {
                return lunarMonth;
            }

            public String getLunarYear() {
                return lunarYear;
            }
        }
    }

    /**
     * A curve's labels, the title that opens its detail page, that page's title and rows.
     */
    public static class Curve extends BaseBean {
        /**
         * Shared by Rain and Temperature.
         */
        @SerializedName("label_main")
        public String labelMain;
        @SerializedName("label_sub")
        public String labelSub;
        @SerializedName("top_right_title")
        public String topRightTitle;
        @SerializedName("page_title")
        public String pageTitle;
        /**
         * Null when the key is absent, in which case the detail page has no rows to show.
         */
        @SerializedName("detail_list")
        public List<DetailItem> detailList;

        public String getLabelMain() {
            return labelMain;
        }

        public String getLabelSub() {
            return labelSub;
        }

        public String getTopRightTitle() {
            return topRightTitle;
        }

        public String getPageTitle() {
            return pageTitle;
        }

        public List<DetailItem> getDetailList() {
            return detailList;
        }
    }

    public static class Rain extends Curve {
    }

    public static class Temperature extends Curve {
    }

    /**
     * One row of a curve's detail page.
     */
    public static class DetailItem extends BaseBean {
        @SerializedName("date")
        public String date;
        /**
         * A string as sent, so any degree sign or range comes from the server text.
         */
        @SerializedName("temp")
        public String temp;
        @SerializedName("weather_text")
        public String weatherText;
        /**
         * An int code, while the text beside it is the server's own wording.
         */
        @SerializedName("weather_code")
        public int weatherCode;

        public String getDate() {
            return date;
        }

        public String getTemp() {
            return temp;
        }

        public String getWeatherText() {
            return weatherText;
        }

        public int getWeatherCode() {
            return weatherCode;
        }
    }
}
