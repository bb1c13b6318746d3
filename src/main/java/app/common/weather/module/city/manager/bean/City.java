/*
 * A city entry whose identity is its id alone: equals and hashCode ignore the name and flags,
 * which lets CityManager find, dedupe and remove cities by id. The public fields are what the JSON
 * storage reads and writes, and several getters are aliases of the same field.
 */
package app.common.weather.module.city.manager.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.common.weather.module.city.manager.CityManager;

/**
 * A city in the user's list; two cities are the same when their ids are.
 */
public class City implements Serializable {

    public String cityId;
    public String cityName;
    public boolean located;
    public boolean oversea;

    public City(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getName() {
        return cityName;
    }

    public boolean isLocationCity() {
        return located;
    }

    public boolean isLocated() {
        return located;
    }

    public boolean isShowLocation() {
        return located;
    }

    public boolean isOversea() {
        return oversea;
    }

    /**
     * Reads the stored list through CityManager on each call. It is true also when no city is
     * selected but this one is first in the list.
     */
    public boolean isCurrent() {
        return equals(CityManager.getInstance().getCurrentCity());
    }

    /**
     * The request parameters that name this city to the server.
     */
    public Map<String, String> toParams() {
        // Only the id goes into the request, so the name and flags play no part in it.
        Map<String, String> params = new HashMap<>();
        params.put("cityId", cityId);
        return params;
    }

    public Map<String, String> getParams() {
        return toParams();
    }

    @Override
    public boolean equals(Object o) {
        // Two cities whose ids are both null count as equal.
        return o instanceof City && Objects.equals(cityId, ((City) o).cityId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(cityId);
    }
}
