package app.platform.weather.service.location;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.base.common.EventBus;

import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import lib.base.weather.city.event.LocationEvent;

/**
 * Stand-in for the location SDK (not rebuilt): the device is where the setting location.city
 * says ("cityId,name"), and nowhere when it is not set. A located city joins the user's cities
 * and becomes the current one. Each request ends with a LocationEvent.
 */
public class LocationHelper {

    private static final LocationHelper INSTANCE = new LocationHelper();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void requestLocation(FragmentActivity activity, boolean fromUser) {
        String[] location = System.getProperty("location.city", "").split(",", 2);
        if (location.length == 2) {
            City city = new City(location[0], location[1]);
            city.located = true;
            CityManager.getInstance().addCity(city);
        }
        EventBus.getInstance().post(new LocationEvent(location.length == 2));
    }

    public void requestLocation(Fragment fragment, boolean fromUser) {
        requestLocation(fragment.getActivity(), fromUser);
    }
}
