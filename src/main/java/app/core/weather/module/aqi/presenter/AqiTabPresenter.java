package app.core.weather.module.aqi.presenter;

import com.dorromex.common.base.mvp.BasePresenter;
import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import java.util.ArrayList;
import java.util.List;

import app.common.weather.api.ApiClient;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import app.core.weather.module.aqi.view.AqiTabView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads the current city's air quality and hands the tab its rows: header, advice, hours,
 * days, stations and the ranking row (the types of AqiListAdapter).
 */
public class AqiTabPresenter extends BasePresenter<AqiTabView> {

    private static final int[] ROW_TYPES = {1001, 1002, 1003, 1004, 1006, 1007};

    /**
     * The id of the city whose rows are shown.
     */
    private String shownCityId;

    /**
     * Without a current city, or when the request fails, the rows shown stay if they are the
     * current city's; another city's are cleared.
     */
    public void fetchAqi() {
        City city = CityManager.getInstance().getCurrentCity();
        if (city == null) {
            hideLoading();
            return;
        }
        ApiClient.getInstance().getApiService().getAqi(city.toParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> showAqi(city, response.data), throwable -> showAqi(city, null));
    }

    public void refreshAqi() {
        fetchAqi();
    }

    private void showAqi(City city, AqiBean aqiBean) {
        if (mView == null) {
            return;
        }
        if (aqiBean == null) {
            if (!city.getCityId().equals(shownCityId)) {
                shownCityId = null;
                mView.showAqiData(new ArrayList<>());
                mView.updateBackground(0);
            }
            mView.hideLoading();
            return;
        }
        shownCityId = city.getCityId();
        List<BaseWeatherModel> models = new ArrayList<>();
        for (int type : ROW_TYPES) {
            models.add(new BaseWeatherModel().setItemType(type).setAqiBean(aqiBean));
        }
        mView.showAqiData(models);
        mView.updateBackground(aqiBean.getAqi());
    }

    private void hideLoading() {
        if (mView != null) {
            mView.hideLoading();
        }
    }
}
