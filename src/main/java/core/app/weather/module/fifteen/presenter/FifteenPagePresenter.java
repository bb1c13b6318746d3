/*
 * Turns one FifteenWeather into the list models of a day page and hands them to the attached view
 * in a single call. The item type codes 1000, 1001 and 1003 choose the header, hours and ad rows.
 */
package core.app.weather.module.fifteen.presenter;

import com.blankj.utilcode.util.CollectionUtils;
import com.dorromex.common.base.mvp.BasePresenter;
import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean.FifteenWeather;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import java.util.ArrayList;
import java.util.List;

import core.app.weather.module.fifteen.view.FifteenPageView;

/**
 * Builds one day's rows: its header, its 24 hours when it has them, then an ad.
 */
public class FifteenPagePresenter extends BasePresenter<FifteenPageView> {

    public void loadPageData(FifteenWeather weather) {
        List<BaseWeatherModel> models = new ArrayList<>();
        // A null day gives an empty list, which is still passed to the view.
        if (weather != null) {
            models.add(new BaseWeatherModel().setFifteenWeatherBean(weather).setItemType(1000));
            if (!CollectionUtils.isEmpty(weather.getWeatherHours())) {
                models.add(new BaseWeatherModel().setFifteenWeatherBean(weather).setItemType(1001));
            }
            // For a non-null day the ad row is always last. A day without hour data yields two
            // models instead of three.
            models.add(new BaseWeatherModel().setAdPlaceId("1001template2W").setItemType(1003));
        }
        if (mView != null) {
            mView.showWeatherList(models);
        }
    }
}
