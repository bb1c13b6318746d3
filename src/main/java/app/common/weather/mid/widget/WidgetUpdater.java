/*
 * Pushes one city's weather to both widget sizes. Each renderer builds its own layout and sends it
 * to every placed widget of its provider.
 */
package app.common.weather.mid.widget;

import android.content.Context;

import com.dongchu.zfweather.R;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.common.weather.mid.widget.render.Widget41Render;
import app.common.weather.mid.widget.render.Widget42Render;
import app.common.weather.module.city.manager.bean.City;
import app.core.base.AppContext;

/**
 * Redraws the home-screen widgets with the current city's weather (also
 * common.core.weather.feature.widget.WidgetHelper.updateWidget).
 */
public class WidgetUpdater {

    public static void update(City city, WeatherBean weatherBean) {
        Context context = AppContext.getContext();
        // The renderers are called even with a null city or weather; bindWeather then shows the
        // add-city text and leaves the weather fields as the layout defines them.
        new Widget41Render(context, R.layout.widget_weather_41).render(context, city, weatherBean);
        new Widget42Render(context, R.layout.widget_weather_42).render(context, city, weatherBean);
    }
}
