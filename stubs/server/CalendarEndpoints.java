package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Calendar;

/**
 * The server replacement's calendar tab in weather mode: the signs of calendar/constellation.json
 * with the day weather of the city of the parameter cityId, taken from its weather file
 * weather/<cityId>.json (no weather when the city has none), its 15 days dated from yesterday as
 * the 15 days of weather/detail.
 */
public class CalendarEndpoints {

    public static final StubServer.Endpoint WEATHER = (params, server) -> {
        JsonObject answer = JsonParser.parseString(server.read("calendar/constellation.json")).getAsJsonObject();
        String weather = server.read("weather/" + params.get("cityId") + ".json");
        if (weather != null) {
            JsonObject city = JsonParser.parseString(weather).getAsJsonObject().getAsJsonObject("data");
            JsonArray fifteen = city.getAsJsonArray("weather_fifteen");
            JsonArray days = new JsonArray();
            for (int i = 0; i < fifteen.size(); i++) {
                JsonObject from = fifteen.get(i).getAsJsonObject();
                Calendar date = Forecasts.date(from, i);
                JsonObject day = new JsonObject();
                day.add("week_date", from.get("date_week"));
                day.add("month_date", from.get("date_month"));
                day.addProperty("year_date", Forecasts.format(date, "yyyy/MM/dd"));
                day.add("weather_text", from.get("weather_text_day"));
                day.add("weather_code", from.get("weather_code_day"));
                day.add("temp_high", from.get("temp_high"));
                day.add("temp_low", from.get("temp_low"));
                days.add(day);
            }
            answer.getAsJsonObject("data").add("weather_list", days);
        }
        return answer.toString();
    };
}
