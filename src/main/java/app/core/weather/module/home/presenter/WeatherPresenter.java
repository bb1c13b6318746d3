package app.core.weather.module.home.presenter;

import androidx.fragment.app.Fragment;

import com.app.base.common.EventBus;
import com.dorromex.common.base.mvp.BasePresenter;
import com.dorromex.weather.module.weather.WeatherPageFragment;

import java.util.ArrayList;
import java.util.List;

import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import app.core.weather.module.event.WeatherDataEvent;
import app.core.weather.module.home.view.WeatherView;
import app.platform.weather.service.location.LocationHelper;
import lib.app.weather.module.event.CityChangeEvent;

/**
 * The weather tab's logic: one page per city of the user's list, and the title of the city whose
 * page is shown.
 */
public class WeatherPresenter extends BasePresenter<WeatherView> {

    public List<City> cities = new ArrayList<>();

    public void updateCities(List<City> cityList) {
        cities = new ArrayList<>(cityList);
        List<WeatherPageFragment> pages = new ArrayList<>();
        for (City city : cities) {
            pages.add(WeatherPageFragment.newInstance(city));
        }
        if (mView != null) {
            mView.showCityList(pages);
        }
    }

    public void selectPage(int position) {
        if (mView != null && position >= 0 && position < cities.size()) {
            mView.showCurrentCity(cities.get(position), position);
        }
    }

    /**
     * Brings the pages in line with the user's cities (the pager then moves to the current city,
     * as for a city chosen in the drawer) and shows the current city's title. With no city there
     * is no weather: the tab then asks for the device's location.
     */
    public void refreshWeather() {
        if (CityManager.getInstance().getCityList().isEmpty()) {
            EventBus.getDefault().post(new WeatherDataEvent(false));
        }
        List<City> cityList = CityManager.getInstance().getCityList();
        if (!cityList.equals(cities)) {
            updateCities(cityList);
            EventBus.getDefault().post(new CityChangeEvent(CityChangeEvent.TYPE_SELECTED));
        }
        selectPage(cities.indexOf(CityManager.getInstance().getCurrentCity()));
    }

    /**
     * With no city to show, the device's location gives one.
     */
    public void requestWeather(Fragment fragment) {
        LocationHelper.getInstance().requestLocation(fragment.getActivity(), false);
    }
}
