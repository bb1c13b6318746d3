package core.app.weather.module.fifteen.view;

import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean.FifteenWeather;

import java.util.List;

/**
 * The 15-day tab as its presenter drives it.
 */
public interface FifteenTabView {

    void hideRefreshing();

    /**
     * One page per day, with the tab title of each.
     */
    void showWeatherData(List<FifteenWeather> weathers, List<String> tabs);

    /**
     * Goes to the date asked for, else to today.
     */
    void reselectDate();
}
