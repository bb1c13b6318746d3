package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nlf.calendar.Lunar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/**
 * The server replacement's 15-day and 40-day forecasts of a city: its days, in order, are the
 * data files fifteen/<cityId>.json (from yesterday) and forty/<cityId>.json (from today); like
 * the app's server, the answer dates them by this machine's clock.
 */
public class Forecasts {

    private static final String[] NEAR = {"昨天", "今天", "明天"};

    /**
     * Each day's weather gets its date.
     */
    public static final StubServer.Endpoint FIFTEEN = (params, server) -> {
        JsonObject data = read(server, "fifteen/", params);
        if (data == null) {
            return null;
        }
        JsonArray days = data.getAsJsonArray("weather_fifteen");
        for (int i = 0; i < days.size(); i++) {
            date(days.get(i).getAsJsonObject().getAsJsonObject("weather"), i);
        }
        return answer(data);
    };

    /**
     * A city's weather (weather/detail) is its file weather/<cityId>.json, its 15 days (from
     * yesterday) dated as those of the 15-day page, so that a day tapped there opens that page;
     * its 24 hours are labelled from the current hour (the type 1 hour, after the past ones) and
     * it gets today's almanac.
     */
    public static final StubServer.Endpoint DETAIL = (params, server) -> {
        JsonObject data = read(server, "weather/", params);
        if (data == null) {
            return null;
        }
        JsonArray days = data.getAsJsonArray("weather_fifteen");
        for (int i = 0; i < days.size(); i++) {
            date(days.get(i).getAsJsonObject(), i);
        }
        hours(data.getAsJsonArray("weather_hours"), "hour_text");
        Calendar today = day(0);
        Lunar lunar = Lunar.fromDate(today.getTime());
        JsonObject almanac = almanac(lunar);
        almanac.addProperty("date_year", format(today, "yyyy年MM月dd日"));
        almanac.addProperty("date_week", "星期" + lunar.getWeekInChinese());
        almanac.addProperty("yi", String.join(" ", lunar.getDayYi()));
        almanac.addProperty("ji", String.join(" ", lunar.getDayJi()));
        data.add("almanac_info", almanac);
        return answer(data);
    };

    /**
     * Day i of a list from yesterday: date_month "MM/dd" and date_week (昨天, 今天, 明天, then 周X).
     * Returns the day.
     */
    static Calendar date(JsonObject weather, int i) {
        Calendar day = day(i - 1);
        weather.addProperty("date_month", format(day, "MM/dd"));
        weather.addProperty("date_week", i < NEAR.length ? NEAR[i] : week(day));
        return day;
    }

    /**
     * Labels hours HH:00 under key from the current hour: the type 1 hour is now, the ones
     * before it count back.
     */
    static void hours(JsonArray hours, String key) {
        Calendar hour = Calendar.getInstance();
        for (int i = 0; i < hours.size() && hours.get(i).getAsJsonObject().get("type").getAsInt() != 1; i++) {
            hour.add(Calendar.HOUR_OF_DAY, -1);
        }
        for (JsonElement row : hours) {
            row.getAsJsonObject().addProperty(key, format(hour, "HH:00"));
            hour.add(Calendar.HOUR_OF_DAY, 1);
        }
    }

    /**
     * A day's lunar date: lunar_month (month and day) and lunar_year (干支, 生肖, 年).
     */
    private static JsonObject almanac(Lunar lunar) {
        JsonObject almanac = new JsonObject();
        almanac.addProperty("lunar_month", lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
        almanac.addProperty("lunar_year", lunar.getYearInGanZhi() + lunar.getYearShengXiao() + "年");
        return almanac;
    }

    /**
     * Each day gets its timestamp and lunar date; a detail row gets the date of its day
     * (0 = today).
     */
    public static final StubServer.Endpoint FORTY = (params, server) -> {
        JsonObject data = read(server, "forty/", params);
        if (data == null) {
            return null;
        }
        JsonArray days = data.getAsJsonArray("weather_list");
        for (int i = 0; i < days.size(); i++) {
            Calendar day = day(i);
            days.get(i).getAsJsonObject().addProperty("timestamp", day.getTimeInMillis());
            days.get(i).getAsJsonObject().add("almanac_info", almanac(Lunar.fromDate(day.getTime())));
        }
        for (String curve : new String[]{"rain", "temperature"}) {
            for (JsonElement row : data.getAsJsonObject(curve).getAsJsonArray("detail_list")) {
                Calendar day = day(row.getAsJsonObject().get("day").getAsInt());
                row.getAsJsonObject().addProperty("date", format(day, "MM/dd") + " " + week(day));
            }
        }
        return answer(data);
    };

    private static JsonObject read(StubServer server, String folder, Map<String, String> params) throws IOException {
        String json = server.read(folder + params.get("cityId") + ".json");
        return json == null ? null : JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * The start of the day that is offset days from today.
     */
    private static Calendar day(int offset) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DATE, offset);
        return day;
    }

    static String format(Calendar day, String pattern) {
        return new SimpleDateFormat(pattern).format(day.getTime());
    }

    private static String week(Calendar day) {
        return "周" + "日一二三四五六".charAt(day.get(Calendar.DAY_OF_WEEK) - 1);
    }

    private static String answer(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }
}
