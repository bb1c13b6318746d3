package com.dorromex.weather.module.weather.presenter;

import android.Manifest;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import common.ad.sdk.AdManager;
import common.ad.sdk.config.AdConfig;
import common.core.base.log.Logger;
import common.core.base.mvp.presenter.BasePresenter;
import common.core.base.util.GpsUtils;
import common.core.base.util.JsonUtils;
import common.core.base.util.MessageBus;
import common.core.weather.feature.location.LocationHelper;
import common.core.weather.feature.notification.NotificationSettings;
import common.core.weather.feature.widget.WidgetHelper;
import common.core.weather.module.city.manage.CityManager;
import common.core.weather.module.city.manage.model.City;
import common.core.weather.module.event.WeatherStateEvent;
import common.core.weather.module.weather.view.WeatherView;
import common.core.weather.net.WeatherRepository;
import common.permission.runtime.PermissionHelper;
import common.storage.prefs.util.SharedPrefs;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the ordered card list for one city's weather page and fetches fresh data, caching each
 * result under that city's id.
 */
public class WeatherPagePresenter extends BasePresenter<WeatherView> {

    public PermissionHelper permissionHelper;

    public boolean firstLoad = true;

    /**
     * Turns one WeatherBean into the page's card list. A null bean leaves the view untouched and
     * shows no error.
     */
    public final void showWeather(WeatherBean weatherBean) {
        List<BaseWeatherModel> baseWeatherModelList = new ArrayList<>();
        if (weatherBean != null) {
            if (weatherBean.getWeatherRealTime() != null) {
                // Posted only when the real-time block exists, so listeners get the weather code
                // and night flag of the same data being shown.
                MessageBus.getInstance().post(new WeatherStateEvent(weatherBean.getWeatherRealTime().getWeatherCode(), weatherBean.getWeatherRealTime().getIsNight()));
            }
            //头部布局
            baseWeatherModelList.add(new BaseWeatherModel() {
                @Override
                public WeatherBean getWeatherBean() {
                    return weatherBean;
                }

                @Override
                public int getItemType() {
                    return 1001;
                }
            });
            //24hour
            if (weatherBean.getWeatherHours() != null && !weatherBean.getWeatherHours().isEmpty()) {
                baseWeatherModelList.add(new BaseWeatherModel().setWeatherBean(weatherBean).setItemType(1002));
                baseWeatherModelList.add(new BaseWeatherModel().setWeatherBean(weatherBean).setAdPlaceId("1001template4K").setItemType(1009));
            }
            //15days
            if (weatherBean.getWeatherFifteens() != null && !weatherBean.getWeatherFifteens().isEmpty()) {
                baseWeatherModelList.add(new BaseWeatherModel().setWeatherBean(weatherBean).setItemType(1004));
                baseWeatherModelList.add(new BaseWeatherModel().setWeatherBean(weatherBean).setAdPlaceId("1001template2W").setItemType(1009));
            }
            //40days
            if (weatherBean.getWeatherForty() != null) {
                baseWeatherModelList.add(new BaseWeatherModel().setWeatherBean(weatherBean).setItemType(1010));
            }
            //life index
            if (weatherBean.getLifeIndex() != null && !weatherBean.getLifeIndex().isEmpty()) {
                baseWeatherModelList.add(new BaseWeatherModel().setWeatherBean(weatherBean).setItemType(1005));
            }
            //video
            if (weatherBean.getVideo() != null) {
                baseWeatherModelList.add(new BaseWeatherModel().setWeatherBean(weatherBean).setItemType(1006));
                baseWeatherModelList.add(new BaseWeatherModel().setWeatherBean(weatherBean).setAdPlaceId("1001templateVY").setItemType(1009));

            }
            //news
            if (AdConfig.getInstance().isEnabled("1001newsAA")) {
                baseWeatherModelList.add(new BaseWeatherModel().setItemType(1007).setWeatherBean(weatherBean));
            }
            if (mView != null) {
                mView.showWeatherList(baseWeatherModelList);
            }
        }
    }

    public void fetchWeather(Fragment fragment, City city) {
        if (city == null) {
            if (mView != null) {
                mView.showError();
            }
            return;
        }
        // Created once and bound to the first fragment passed in.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(fragment);
        }
        // Location is refreshed only for the located city, and only with fine-location permission
        // and GPS both on.
        if (city.isLocated() && permissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && GpsUtils.isGpsEnabled(fragment.getActivity())) {
            LocationHelper.getInstance().requestLocation(fragment, false);
        }
        Map<String, String> params = city.getParams();
        // The request runs on the io scheduler and results arrive on the main thread. A response
        // that arrives after the view is detached is dropped and not cached.
        WeatherRepository.getInstance().getApi().getWeather(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    if (mView != null) {
                        if (response.data != null) {
                            // This is the same key loadWeatherData reads back for the first paint.
                            SharedPrefs.getInstance().put("sp_key_weather_data" + city.getCityId(), JsonUtils.toJson(response.data));
                            showWeather(response.data);
                            City currentCity = CityManager.getInstance().getCurrentCity();
                            // Widget and notification follow only the current city, so loading
                            // another city's page leaves them alone.
                            if (currentCity != null && currentCity.equals(city)) {
                                WidgetHelper.updateWidget(city, response.data);
                                NotificationSettings.updateNotification(currentCity, response.data);
                            }
                        } else {
                            if (mView != null) {
                                mView.showError();
                            }
                        }
                    }
                }
                , e -> {
                    Logger.debug("WeatherPage", "error:" + e.getMessage());
                    if (mView != null) {
                        mView.showError();
                    }
                });
        // Runs on every fetch, before the asynchronous response comes back.
        AdManager.getInstance().init();
    }

    /**
     * On the first load, cached JSON is shown at once and the network request follows. Later loads
     * go straight to the network.
     */
    public void loadWeatherData(Fragment fragment, City city) {
        if (firstLoad) {
            if (city != null) {
                //先用缓存数据
                String string = SharedPrefs.getInstance().getString("sp_key_weather_data" + city.getCityId(), "");
                if (!TextUtils.isEmpty(string)) {
                    showWeather(JsonUtils.fromJson(string, WeatherBean.class));
                }
            } else {
                if (mView != null) {
                    mView.showError();
                }
                // firstLoad stays true here, so the cache is tried again on the next call that has
                // a city.
                return;
            }
            firstLoad = false;
        }
        fetchWeather(fragment, city);
    }

}
