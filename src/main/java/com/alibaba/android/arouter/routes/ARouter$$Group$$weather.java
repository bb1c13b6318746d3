/*
 * Registers the twelve routes of the "weather" group into the map passed to loadInto. Each entry
 * ties a path key to a RouteMeta that names the activity class opened for that path. The "weather"
 * string passed in every entry matches the key under which the app root table registers this
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorromex.weather.SplashActivity;
import com.dorromex.weather.module.aqi.AqiCityRankActivity;
import com.dorromex.weather.module.aqi.AqiDetailActivity;
import com.dorromex.weather.module.city.SelectCityActivity;
import com.dorromex.weather.module.fifteen.FifteenWeatherActivity;
import com.dorromex.weather.module.home.AboutActivity;
import com.dorromex.weather.module.home.FeedbackActivity;
import com.dorromex.weather.module.home.HomepageActivity;
import com.dorromex.weather.module.home.HotSplashActivity;
import com.dorromex.weather.module.mine.SettingActivity;
import com.dorromex.weather.module.weather.RainWarningActivity;
import com.dorromex.weather.mid.web.WeatherWebViewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The class has no fields, so every loadInto call puts the same twelve entries into whatever map
 * it is given.
 */
public class ARouter$$Group$$weather implements IRouteGroup {
    /**
     * Load route meta.
     *
     * @param atlas metas
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Each key is the route path as written and the third argument repeats it in lower case,
        // so both spellings stay in step; -1 and Integer.MIN_VALUE fill the priority and extra
        // fields for every route in this group.
        // Key and path differ only by case, "aqiDetail" against "aqidetail"; renaming one means
        // renaming both.
        atlas.put("/weather/aqiDetail", RouteMeta.build(RouteType.ACTIVITY, AqiDetailActivity.class, "/weather/aqidetail", "weather", null, -1, -2147483648));
        // The fifth argument maps each parameter name to an integer code, and a null there, as for
        // aqiDetail above, declares no parameters. The double-brace form creates an anonymous
        // HashMap subclass, built anew on each loadInto call.
        atlas.put("/weather/cityRank", RouteMeta.build(RouteType.ACTIVITY, AqiCityRankActivity.class, "/weather/cityrank", "weather", new HashMap<String, Integer>() {{put("rank", 3); }}, -1, -2147483648));
        atlas.put("/weather/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/weather/about", "weather", null, -1, -2147483648));
        atlas.put("/weather/fifteenPage", RouteMeta.build(RouteType.ACTIVITY, FifteenWeatherActivity.class, "/weather/fifteenpage", "weather", null, -1, -2147483648));
        atlas.put("/weather/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/weather/feedback", "weather", null, -1, -2147483648));
        atlas.put("/weather/homepage", RouteMeta.build(RouteType.ACTIVITY, HomepageActivity.class, "/weather/homepage", "weather", null, -1, -2147483648));
        atlas.put("/weather/hotSplash", RouteMeta.build(RouteType.ACTIVITY, HotSplashActivity.class, "/weather/hotsplash", "weather", null, -1, -2147483648));
        // Codes differ from parameter to parameter: area carries 9 here, while rank on cityRank
        // carries 3.
        atlas.put("/weather/rainWarning", RouteMeta.build(RouteType.ACTIVITY, RainWarningActivity.class, "/weather/rainwarning", "weather", new HashMap<String, Integer>() {{put("area", 9); }}, -1, -2147483648));
        atlas.put("/weather/selectCity", RouteMeta.build(RouteType.ACTIVITY, SelectCityActivity.class, "/weather/selectcity", "weather", null, -1, -2147483648));
        atlas.put("/weather/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/weather/setting", "weather", null, -1, -2147483648));
        // Putting a key that is already in the map replaces its entry. All twelve keys in this
        // group are distinct, so none overwrites another.
        atlas.put("/weather/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/weather/splash", "weather", null, -1, -2147483648));
        // url carries code 8, the same code the wnl group gives its name and tag parameters.
        atlas.put("/weather/webView", RouteMeta.build(RouteType.ACTIVITY, WeatherWebViewActivity.class, "/weather/webview", "weather", new HashMap<String, Integer>() {{put("url", 8); }}, -1, -2147483648));
    }
}
