/*
 * Renders the 4x1 widget: it adds nothing to what WeatherRender draws and only ties this render to
 * WeatherWidget41Provider through getProvider.
 */
package app.common.weather.mid.widget.render;

import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.dorromex.weather.mid.appwidget.WeatherWidget41Provider;

/**
 * The 4x1 widget: the shared weather row only.
 */
public class Widget41Render extends WeatherRender {

    public Widget41Render(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    protected Class<? extends AppWidgetProvider> getProvider() {
        return WeatherWidget41Provider.class;
    }
}
