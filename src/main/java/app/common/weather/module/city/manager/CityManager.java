/*
 * Keeps the user's city list as JSON in the prefs through SPUtils, with the selected city's id
 * under a second key. Every read decodes the list afresh and every change saves the whole list
 * back, so each caller gets its own mutable copy and nothing is cached here. City equality is by
 * id, and contains, add and remove all rely on it. Adding or removing a city posts a
 * CityChangeEvent on the app's EventBus.
 */
package app.common.weather.module.city.manager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.app.base.common.EventBus;
import com.dorromex.weather.module.city.bean.AreaInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.base.util.JsonUtils;
import app.common.weather.module.city.manager.bean.City;
import lib.app.weather.module.event.CityChangeEvent;

/**
 * The user's cities, kept on the device in the prefs with the id of the current one. Adding or
 * deleting a city posts a CityChangeEvent.
 */
public class CityManager {

    private static final String KEY_CITY_LIST = "sp_key_city_list";
    private static final String KEY_CURRENT_CITY = "sp_key_current_city";

    private static final CityManager INSTANCE = new CityManager();

    public static CityManager getInstance() {
        return INSTANCE;
    }

    public List<City> getCityList() {
        // A null result from fromJson gives an empty list. The copy into an ArrayList is needed
        // because addCity and removeCity change the list, and the fixed-size Arrays.asList view
        // would throw on that.
        City[] cities = JsonUtils.fromJson(SPUtils.getInstance().getString(KEY_CITY_LIST, null), City[].class);
        return cities == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(cities));
    }

    private void saveCityList(List<City> cities) {
        SPUtils.getInstance().put(KEY_CITY_LIST, JsonUtils.toJson(cities));
    }

    /**
     * The selected city; the first one when none is selected or it was deleted.
     */
    public City getCurrentCity() {
        List<City> cities = getCityList();
        // The stored id is looked up in the current list, so an id whose city was removed gives -1
        // and falls through to the first city.
        int index = getCityIndex(SPUtils.getInstance().getString(KEY_CURRENT_CITY, null));
        if (index >= 0) {
            return cities.get(index);
        }
        // With an empty list the result is null, which callers such as FortyTabPresenter check
        // before they request weather.
        return cities.isEmpty() ? null : cities.get(0);
    }

    public City getSelectedCity() {
        return getCurrentCity();
    }

    public void setSelectedCity(String cityId) {
        SPUtils.getInstance().put(KEY_CURRENT_CITY, cityId);
    }

    public void setCurrentIndex(int index) {
        List<City> cities = getCityList();
        // Out-of-range indexes, including -1, are ignored and the stored selection stays as it
        // was.
        if (index >= 0 && index < cities.size()) {
            setSelectedCity(cities.get(index).getCityId());
        }
    }

    public int getCityIndex(String cityId) {
        List<City> cities = getCityList();
        for (int i = 0; i < cities.size(); i++) {
            // The stored city's id is the receiver of equals, so a null argument matches nothing
            // and the method returns -1.
            if (cities.get(i).getCityId().equals(cityId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first city flagged as located, or null when no stored city carries the flag.
     */
    public City getLocatedCity() {
        for (City city : getCityList()) {
            if (city.isLocated()) {
                return city;
            }
        }
        return null;
    }

    public boolean contains(City city) {
        return getCityList().contains(city);
    }

    /**
     * Adds the city, unless it is in the list already, and makes it the current one.
     */
    public void addCity(City city) {
        List<City> cities = getCityList();
        // Duplicates are found by id only, so adding a city whose id is already listed keeps the
        // old name and leaves the selection unchanged, and no event is posted.
        if (!cities.contains(city)) {
            cities.add(city);
            saveCityList(cities);
            setSelectedCity(city.getCityId());
            EventBus.getDefault().post(new CityChangeEvent(CityChangeEvent.TYPE_ADDED));
        }
    }

    public boolean contains(AreaInfo info) {
        return contains(new City(info.getAreaId(), info.getAreaName()));
    }

    public void addCity(AreaInfo info) {
        addCity(new City(info.getAreaId(), info.getAreaName()));
    }

    public void removeCity(City city) {
        List<City> cities = getCityList();
        // remove matches by id. If the removed city was the current one, the stored id now points
        // nowhere and getCurrentCity falls back to the first city.
        if (cities.remove(city)) {
            saveCityList(cities);
            EventBus.getDefault().post(new CityChangeEvent(CityChangeEvent.TYPE_DELETED));
        }
    }

    public void openCitySearch() {
        ARouter.getInstance().build("/weather/selectCity").navigation();
    }

    public void openAddCity() {
        openCitySearch();
    }
}
