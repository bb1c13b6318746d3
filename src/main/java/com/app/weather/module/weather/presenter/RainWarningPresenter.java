package com.app.weather.module.weather.presenter;

import com.app.weather.module.weather.view.RainWarningView;
import com.dorromex.common.base.mvp.BasePresenter;

import app.common.base.log.Logger;
import app.common.weather.api.ApiClient;
import app.common.weather.module.city.manager.bean.City;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fetches an area's minute rain and current conditions (weather/rain) for the rain warning screen.
 */
public class RainWarningPresenter extends BasePresenter<RainWarningView> {

    /**
     * With no area nothing is asked. A failure reports null, so the screen keeps its empty state.
     */
    public void loadRainData(City area) {
        if (area == null) {
            return;
        }
        ApiClient.getInstance().getApiService().getRainData(area.toParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mView != null) {
                        mView.onRainDataLoaded(response.data);
                    }
                }, e -> {
                    Logger.debug("RainWarning", "error:" + e.getMessage());
                    if (mView != null) {
                        mView.onRainDataLoaded(null);
                    }
                });
    }
}
