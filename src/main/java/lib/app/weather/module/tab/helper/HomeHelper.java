package lib.app.weather.module.tab.helper;

import android.app.Activity;

import com.dorromex.weather.module.aqi.AqiTabFragment;
import com.dorromex.weather.module.fifteen.FifteenTabFragment;
import com.dorromex.weather.module.forty.FortyWeatherTabFragment;
import com.dorromex.weather.module.news.NewsTabFragment;
import com.dorromex.weather.module.mine.MineTabFragment;
import com.dorromex.weather.module.weather.WeatherTabFragment;
import com.fennovel.kmwnl.module.calendar.CalendarTabFragment;

import lib.app.weather.module.home.presenter.HomepagePresenter;

/**
 * Joins the tabs' fragments to the home screen before it shows one: each tab's fragment is put
 * into HomepagePresenter.TAB_FRAGMENTS by its tag, made by the fragment's own factory
 * (for example TAB_FRAGMENTS.put("tab_weather", WeatherTabFragment::newInstance)). A tab whose
 * fragment is not in the build has no line here.
 */
public class HomeHelper {

    public void init(Activity activity) {
        HomepagePresenter.TAB_FRAGMENTS.put("tab_news", NewsTabFragment::newInstance);
        HomepagePresenter.TAB_FRAGMENTS.put("tab_mine", MineTabFragment::newInstance);
        HomepagePresenter.TAB_FRAGMENTS.put("tab_weather", WeatherTabFragment::newInstance);
        HomepagePresenter.TAB_FRAGMENTS.put("tab_aqi", AqiTabFragment::createInstance);
        HomepagePresenter.TAB_FRAGMENTS.put("tab_calendar", CalendarTabFragment::newInstance);
        HomepagePresenter.TAB_FRAGMENTS.put("tab_fifteen", FifteenTabFragment::newInstance);
        HomepagePresenter.TAB_FRAGMENTS.put("tab_forty", FortyWeatherTabFragment::newInstance);
    }
}
