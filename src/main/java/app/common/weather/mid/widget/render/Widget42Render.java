/*
 * Renders the 4x2 widget. On top of what WeatherRender draws, onRender fills two text views with
 * one line each for today and tomorrow, and getProvider ties this render to
 * WeatherWidget42Provider.
 */
package app.common.weather.mid.widget.render;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.dongchu.zfweather.R;
import com.dorromex.weather.mid.appwidget.WeatherWidget42Provider;
import com.dorromex.weather.module.weather.bean.WeatherBean;

/**
 * The 4x2 widget: the weather row, then today's and tomorrow's weather.
 */
public class Widget42Render extends WeatherRender {

    public Widget42Render(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    protected Class<? extends AppWidgetProvider> getProvider() {
        return WeatherWidget42Provider.class;
    }

    @Override
    protected void onRender(RemoteViews views, WeatherBean weatherBean) {
        views.setTextViewText(R.id.widget_weather_today, dayText("今天", weatherBean.getWeatherToday()));
        views.setTextViewText(R.id.widget_weather_tomorrow, dayText("明天", weatherBean.getWeatherTomorrow()));
    }

    /**
     * Builds one day's line. A missing day leaves just the label, so the widget still names the
     * day. The int casts drop the fraction toward zero: a low of 3.7 and a high of 12.2 give "今天 晴
     * 3~12°", and -2.5 shows as -2.
     */
    private static String dayText(String day, WeatherBean.WeatherDay weatherDay) {
        if (weatherDay == null) {
            return day;
        }
        return day + " " + weatherDay.getWeatherText() + " " + (int) weatherDay.getTempLow() + "~" + (int) weatherDay.getTempHigh() + "°";
    }
}
