package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The server replacement's calendar tab in weather mode: the signs of calendar/constellation.json
 * with the day weather of the city of the parameter cityId, taken from its weather file
 * weather/<cityId>.json (no weather when the city has none).
 */
public class CalendarEndpoints {

    public static final StubServer.Endpoint WEATHER = (params, server) -> {
        JsonObject answer = JsonParser.parseString(server.read("calendar/constellation.json")).getAsJsonObject();
        String weather = server.read("weather/" + params.get("cityId") + ".json");
        if (weather != null) {
            JsonObject city = JsonParser.parseString(weather).getAsJsonObject().getAsJsonObject("data");
            String today = city.getAsJsonObject("almanac_info").get("date_year").getAsString();
            int year = Integer.parseInt(today.substring(0, 4));
            int month = Integer.parseInt(today.substring(5, 7));
            JsonArray days = new JsonArray();
            for (JsonElement element : city.getAsJsonArray("weather_fifteen")) {
                JsonObject from = element.getAsJsonObject();
                String monthDay = from.get("date_month").getAsString();
                int dayMonth = Integer.parseInt(monthDay.substring(0, 2));
                JsonObject day = new JsonObject();
                day.add("week_date", from.get("date_week"));
                day.add("month_date", from.get("date_month"));
                day.addProperty("year_date", (year + (dayMonth < month - 6 ? 1 : dayMonth > month + 6 ? -1 : 0)) + "/" + monthDay);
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
