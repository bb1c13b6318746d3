package core.app.weather.module.fifteen.presenter;

import com.dorromex.common.base.mvp.BasePresenter;
import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean.FifteenWeather;

import java.util.ArrayList;
import java.util.List;

import app.common.base.log.Logger;
import app.common.weather.api.ApiClient;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import core.app.weather.module.fifteen.view.FifteenTabView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import lib.app.weather.module.fifteen.store.CityStore;

/**
 * The 15-day tab: fetches the days of its city (the one handed to the tab, else the current
 * one) and gives the view one page and one tab title per day.
 */
public class FifteenTabPresenter extends BasePresenter<FifteenTabView> {

    /**
     * The city of the days shown.
     */
    public City city;

    public void loadData() {
        city = findCity();
        if (city == null) {
            if (mView != null) {
                mView.hideRefreshing();
            }
            return;
        }
        ApiClient.getInstance().getApiService().getFifteenWeather(city.toParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mView == null) {
                        return;
                    }
                    if (response.data == null || response.data.getFifteenWeathers() == null) {
                        mView.hideRefreshing();
                        return;
                    }
                    List<FifteenWeather> days = response.data.getFifteenWeathers();
                    List<String> tabs = new ArrayList<>();
                    for (FifteenWeather day : days) {
                        tabs.add(day.getWeather() == null ? ""
                                : day.getWeather().getDateWeek() + "\n" + day.getWeather().getDateMonth());
                    }
                    mView.showWeatherData(days, tabs);
                }, e -> {
                    Logger.debug("FifteenTab", "error:" + e.getMessage());
                    if (mView != null) {
                        mView.hideRefreshing();
                    }
                });
    }

    public void refreshData() {
        loadData();
    }

    /**
     * The tab is shown again: another city's days are fetched, else the pager goes to the date
     * asked for (or today).
     */
    public void onShown() {
        City shown = findCity();
        if (shown != null && !shown.equals(city)) {
            loadData();
        } else if (mView != null) {
            mView.reselectDate();
        }
    }

    private static City findCity() {
        int index = CityManager.getInstance().getCityIndex(CityStore.getInstance().getCityId());
        return index >= 0 ? CityManager.getInstance().getCityList().get(index) : CityManager.getInstance().getCurrentCity();
    }
}
