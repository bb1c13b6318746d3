/*
 * Builds the card list for one city's weather page and keeps it up to date. loadWeatherData is the
 * entry point. On its first call with a city it shows the JSON cached under that city's key, and
 * then it always goes on to fetchWeather. fetchWeather requests fresh data on the IO scheduler and
 * handles the reply on the main thread. A successful reply is cached, turned into cards by
 * showWeather, and passed to the widget and notification only when the city is the current one. A
 * null city, a reply without data, or an error each call hideRefreshing on the view, if a view is
 * attached.
 */
package com.dorromex.weather.module.weather.presenter;

import android.Manifest;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.app.base.common.EventBus;
import com.app.weather.module.weather.view.WeatherPageView;
import com.blankj.utilcode.util.SPUtils;
import com.dorromex.common.base.mvp.BasePresenter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.common.base.log.Logger;
import app.common.base.util.JsonUtils;
import app.common.weather.api.ApiClient;
import app.common.weather.mid.notify.NotificationSettings;
import app.common.weather.mid.widget.WidgetUpdater;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import app.core.base.util.LocationUtils;
import app.core.weather.module.event.WeatherBgEvent;
import app.platform.weather.service.location.LocationHelper;
import f.n.a.AdSdk;
import f.t.a.b;
import lib.adsdk.core.cache.OperationAdCache;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WeatherPagePresenter extends BasePresenter<WeatherPageView> {

    /**
     * Created from the first fragment passed to fetchWeather and reused on every later call, even
     * when a different fragment is passed.
     */
    public b permissionHelper;

    /**
     * Cleared after the first load that has a city, so the cache is read at most once per
     * presenter. A null city leaves it set.
     */
    public boolean firstLoad = true;

    /**
     * Card order is fixed: the header, then each section that has data. The hours, fifteen-day and
     * video sections are each followed by an ad slot (type 1009) with its own place ID. For
     * example, data with only hours and fifteen days, and news disabled, gives types 1001, 1002,
     * 1009, 1004, 1009. A null bean shows nothing and leaves the view as it was.
     */
    public final void showWeather(WeatherBean weatherBean) {
        List<BaseWeatherModel> baseWeatherModelList = new ArrayList<>();
        if (weatherBean != null) {
            if (weatherBean.getWeatherRealTime() != null) {
                // Posts the real-time weather code and night flag as a WeatherBgEvent before the
                // list is built. This is skipped when the bean has no real-time block.
                EventBus.getInstance().post(new WeatherBgEvent(weatherBean.getWeatherRealTime().getWeatherCode(), weatherBean.getWeatherRealTime().getIsNight()));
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
                // Inside the body, weatherBean names the model's own field, so it is set here.
            }.setWeatherBean(weatherBean));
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
                // The forty-day card needs only a non-null object; unlike hours, fifteen days and
                // life index, there is no emptiness check.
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
            if (OperationAdCache.getInstance().isAdEnabled("1001newsAA")) {
                // The news card depends only on whether the ad cache enables that ID, not on any
                // bean data.
                baseWeatherModelList.add(new BaseWeatherModel().setItemType(1007).setWeatherBean(weatherBean));
            }
            if (mView != null) {
                mView.showWeatherModels(baseWeatherModelList);
            }
        }
    }

    /**
     * A null city ends the refresh state and returns before any request is made.
     */
    public void fetchWeather(Fragment fragment, City city) {
        if (city == null) {
            if (mView != null) {
                mView.hideRefreshing();
            }
            return;
        }
        if (permissionHelper == null) {
            permissionHelper = new b(fragment);
        }
        // Location is requested only for a located city, only when h returns true for the
        // fine-location permission, and only when device location is on. The weather request below
        // goes ahead either way, using the city's current params.
        if (city.isLocated() && permissionHelper.h(Manifest.permission.ACCESS_FINE_LOCATION) && LocationUtils.isLocationEnabled(fragment.getActivity())) {
            LocationHelper.getInstance().requestLocation(fragment.getActivity(), false);
        }
        Map<String, String> params = city.getParams();
        // mView is checked inside the callback because the view may have detached while the
        // request ran; in that case the reply is ignored, and nothing is cached.
        ApiClient.getInstance().getApiService().getWeather(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    if (mView != null) {
                        if (response.data != null) {
                            // Written under the same key that loadWeatherData reads, so the next
                            // first load can show this data before the network answers.
                            SPUtils.getInstance().put("sp_key_weather_data" + city.getCityId(), JsonUtils.toJson(response.data));
                            showWeather(response.data);
                            City currentCity = CityManager.getInstance().getCurrentCity();
                            // Relies on City.equals, so the widget and notification change only
                            // for the currently selected city.
                            if (currentCity != null && currentCity.equals(city)) {
                                WidgetUpdater.update(city, response.data);
                                NotificationSettings.update(currentCity, response.data);
                            }
                        } else {
                            if (mView != null) {
                                mView.hideRefreshing();
                            }
                        }
                    }
                }
                , e -> {
                    Logger.debug("WeatherPage", "error:" + e.getMessage());
                    if (mView != null) {
                        mView.hideRefreshing();
                    }
                });
        // Runs right after the request is subscribed, not after it completes, on every call that
        // has a city.
        AdSdk.getInstance().init();
    }

    public void loadWeatherData(Fragment fragment, City city) {
        if (firstLoad) {
            if (city != null) {
                //先用缓存数据
                String string = SPUtils.getInstance().getString("sp_key_weather_data" + city.getCityId(), "");
                // An empty or missing cache entry skips the early display, and the page waits for
                // the network result.
                if (!TextUtils.isEmpty(string)) {
                    showWeather(JsonUtils.fromJson(string, WeatherBean.class));
                }
            } else {
                if (mView != null) {
                    mView.hideRefreshing();
                }
                return;
            }
            firstLoad = false;
        }
        fetchWeather(fragment, city);
    }

}
