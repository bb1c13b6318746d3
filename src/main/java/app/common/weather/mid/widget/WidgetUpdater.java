package app.common.weather.mid.widget;

import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.common.weather.module.city.manager.bean.City;

/**
 * Redraws the home-screen widgets with the current city's weather (also
 * common.core.weather.feature.widget.WidgetHelper.updateWidget). The widgets and their renderers
 * are not in the build yet, so there is nothing to redraw.
 */
public class WidgetUpdater {

    public static void update(City city, WeatherBean weatherBean) {
    }
}
