package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The server replacement's air quality. Each city's air quality is a data file aqi/<cityId>.json;
 * the ranking is made from all of them, the lowest AQI first.
 */
public class AqiEndpoints {

    /**
     * The city of the parameter cityId, with its place in the ranking as rank; like the weather
     * answer, its days (from yesterday) and hours (the type 1 hour now) are dated by the clock.
     */
    public static final StubServer.Endpoint AQI = (params, server) -> {
        for (JsonObject city : rank(server)) {
            if (city.get("city_id").getAsString().equals(params.get("cityId"))) {
                city.add("rank", city.get("ranking"));
                JsonArray days = city.getAsJsonArray("aqi_days");
                for (int i = 0; i < days.size(); i++) {
                    Forecasts.date(days.get(i).getAsJsonObject(), i);
                }
                Forecasts.hours(city.getAsJsonArray("aqi_hours"), "date_hour");
                return answer(city);
            }
        }
        return null;
    };

    /**
     * Every city in order, with the best and the worst.
     */
    public static final StubServer.Endpoint CITY_RANK = (params, server) -> {
        JsonArray all = new JsonArray();
        for (JsonObject city : rank(server)) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"city", "province", "aqi", "aqi_text", "ranking"}) {
                item.add(key, city.get(key));
            }
            all.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("all_list", all);
        if (all.size() > 0) {
            data.add("best", all.get(0));
            data.add("bad", all.get(all.size() - 1));
        }
        return answer(data);
    };

    private static List<JsonObject> rank(StubServer server) throws IOException {
        List<JsonObject> cities = new ArrayList<>();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(server.data.resolve("aqi"), "*.json")) {
            for (Path file : files) {
                String name = file.getFileName().toString();
                JsonObject city = JsonParser.parseString(server.read("aqi/" + name)).getAsJsonObject();
                city.addProperty("city_id", name.substring(0, name.length() - ".json".length()));
                cities.add(city);
            }
        }
        cities.sort(Comparator.comparingDouble(city -> city.get("aqi").getAsDouble()));
        for (int i = 0; i < cities.size(); i++) {
            cities.get(i).addProperty("ranking", i + 1);
        }
        return cities;
    }

    private static String answer(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer.toString();
    }
}
