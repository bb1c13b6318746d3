/*
 * Fetches the current city's 40-day forecast off the main thread with RxJava and then, on the main
 * thread, gives the view one TabItem per section, each holding the same response bean. The city
 * field records which city was last requested, and onVisible compares it with the current city to
 * choose between a new fetch and rebinding the list. Each failure path, including having no city,
 * ends in finishRefresh.
 */
package app.core.weather.module.forty.presenter;

import com.dorromex.common.base.mvp.BasePresenter;
import com.dorromex.weather.module.forty.adapter.FortyTabAdapter.TabItem;

import java.util.ArrayList;
import java.util.List;

import app.common.base.log.Logger;
import app.common.weather.api.ApiClient;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import app.core.weather.module.forty.contract.FortyTabView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The 40-day tab: fetches the current city's 40 days and lays out the sections (1001 calendar,
 * 1002 temperature curve, 1003 rain curve, 2004 ad).
 */
public class FortyTabPresenter extends BasePresenter<FortyTabView> {

    /**
     * The city of the days shown.
     */
    public City city;

    public void loadData() {
        // The city is set before the response arrives, so onVisible treats it as shown even while
        // loading or after a failure.
        city = CityManager.getInstance().getCurrentCity();
        if (city == null) {
            if (mView != null) {
                mView.finishRefresh();
            }
            return;
        }
        ApiClient.getInstance().getApiService().getFortyWeather(city.toParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The view may have been detached by the time the response comes back.
                    if (mView == null) {
                        return;
                    }
                    if (response.data == null) {
                        mView.finishRefresh();
                        return;
                    }
                    List<TabItem> items = new ArrayList<>();
                    // The order of these types is the order of the sections in the list.
                    for (int type : new int[]{1001, 1002, 1003, 2004}) {
                        items.add(new TabItem().setType(type).setBean(response.data));
                    }
                    mView.showTabData(response.data, items);
                }, e -> {
                    Logger.debug("FortyTab", "error:" + e.getMessage());
                    if (mView != null) {
                        mView.finishRefresh();
                    }
                });
    }

    public void refresh() {
        loadData();
    }

    /**
     * The tab is shown again: another city's days are fetched, else the rows are bound again.
     */
    public void onVisible() {
        City current = CityManager.getInstance().getCurrentCity();
        // If an earlier load found no city, city is null, so once a city exists equals(null) is
        // false and data is fetched. With no current city the list is only rebound.
        if (current != null && !current.equals(city)) {
            loadData();
        } else if (mView != null) {
            mView.refreshList();
        }
    }
}
