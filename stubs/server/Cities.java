package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server replacement's city endpoints, on the city list of data/city/cities.json: the hot
 * cities and the first level, the areas of a level, and the search. An area with areas under
 * it opens the next level (nextAreaType 1); the others are cities.
 */
public class Cities {

    static class Area {
        String id;
        String name;
        String parent;
    }

    static class CityList {
        List<String> hot;
        List<Area> areas;
    }

    private final CityList list;

    private Cities(StubServer server) throws IOException {
        list = new Gson().fromJson(server.read("city/cities.json"), CityList.class);
    }

    /**
     * /city/select: the hot cities and the provinces, each list under its title.
     */
    public static String select(Map<String, String> params, StubServer server) throws IOException {
        Cities cities = new Cities(server);
        List<Map<String, Object>> hot = titled(1, "热门城市");
        for (String id : cities.list.hot) {
            hot.add(cities.row(cities.find(id)));
        }
        List<Map<String, Object>> provinces = titled(1, "国内城市");
        provinces.addAll(cities.children(null));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hotCities", hot);
        data.put("levelCities", provinces);
        return answer(data);
    }

    /**
     * /city/level?parentId=: the areas under that area, under its name; 404 for an unknown id.
     */
    public static String level(Map<String, String> params, StubServer server) throws IOException {
        Cities cities = new Cities(server);
        Area parent = cities.find(params.get("parentId"));
        if (parent == null) {
            return null;
        }
        List<Map<String, Object>> rows = titled(2, parent.name);
        rows.addAll(cities.children(parent.id));
        return answer(rows);
    }

    /**
     * /city/search?keyword=: the cities whose full name (province, city, county) holds the
     * keyword; none for an empty one.
     */
    public static String search(Map<String, String> params, StubServer server) throws IOException {
        Cities cities = new Cities(server);
        String keyword = params.getOrDefault("keyword", "").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Area area : cities.list.areas) {
            String fullName = cities.fullName(area);
            if (!keyword.isEmpty() && !cities.hasChildren(area) && fullName.contains(keyword)) {
                Map<String, Object> row = cities.row(area);
                row.put("searchText", fullName);
                rows.add(row);
            }
        }
        return answer(rows);
    }

    private Area find(String id) {
        for (Area area : list.areas) {
            if (area.id.equals(id)) {
                return area;
            }
        }
        return null;
    }

    private boolean hasChildren(Area area) {
        for (Area other : list.areas) {
            if (area.id.equals(other.parent)) {
                return true;
            }
        }
        return false;
    }

    private List<Map<String, Object>> children(String parentId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Area area : list.areas) {
            if (parentId == null ? area.parent == null : parentId.equals(area.parent)) {
                rows.add(row(area));
            }
        }
        return rows;
    }

    /**
     * The names from the province down, a county named as its city only once.
     */
    private String fullName(Area area) {
        Area parent = area.parent == null ? null : find(area.parent);
        if (parent == null) {
            return area.name;
        }
        String upper = fullName(parent);
        return parent.name.equals(area.name) ? upper : upper + " " + area.name;
    }

    private Map<String, Object> row(Area area) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("type", 0);
        row.put("areaId", area.id);
        row.put("areaName", area.name);
        row.put("nextAreaType", hasChildren(area) ? 1 : 0);
        return row;
    }

    private static List<Map<String, Object>> titled(int type, String title) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("type", type);
        row.put("title", title);
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(row);
        return rows;
    }

    private static String answer(Object data) {
        return "{\"data\":" + new Gson().toJson(data) + "}";
    }
}
