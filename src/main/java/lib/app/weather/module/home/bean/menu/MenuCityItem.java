package lib.app.weather.module.home.bean.menu;

import app.common.weather.module.city.manager.bean.City;

/**
 * A row of the drawer's city list: a city (1), the add-city row (2) or the locate row (3).
 */
public class MenuCityItem {

    public static final int TYPE_CITY = 1;
    public static final int TYPE_ADD_CITY = 2;
    public static final int TYPE_LOCATION = 3;

    public final int type;
    public final City city;

    public MenuCityItem(int type, City city) {
        this.type = type;
        this.city = city;
    }

    public int getType() {
        return type;
    }

    public City getCity() {
        return city;
    }
}
