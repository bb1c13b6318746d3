/*
 * Base of the widget renderers. render builds a fresh RemoteViews from the subclass's layout,
 * fills the shared fields through bindWeather, and lets onRender add fields that only this layout
 * has. It then attaches the tap that opens the app and sends the views to every widget of
 * getProvider. bindWeather is static, so WeatherNotificationBuilder reuses it.
 */
package app.common.weather.mid.widget.render;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.dongchu.zfweather.R;
import com.dorromex.weather.SplashActivity;
import com.dorromex.weather.mid.appwidget.AppWidgetService;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.common.weather.module.city.manager.bean.City;
import app.core.weather.resource.WeatherIconMapper;

/**
 * Draws a city's weather into the widgets of one provider: the city, the temperature, the
 * weather, a refresh button (AppWidgetService fetches again) and a tap that opens the app.
 */
public abstract class WeatherRender {
    /**
     * Each subclass passes its own layout; render inflates it again on every call.
     */
    protected final int layoutRes;

    public WeatherRender(Context context, int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * The provider whose widgets show this layout.
     */
    protected abstract Class<? extends AppWidgetProvider> getProvider();

    /**
     * Sets what only this layout shows.
     */
    protected void onRender(RemoteViews views, WeatherBean weatherBean) {
    }

    public void render(Context context, City city, WeatherBean weatherBean) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutRes);
        bindWeather(context, views, city, weatherBean);
        // bindWeather copes with null weather itself, so subclasses' onRender always gets a
        // non-null bean.
        if (weatherBean != null) {
            onRender(views, weatherBean);
        }
        // The launch is marked with from=from_widget. FLAG_ACTIVITY_NEW_TASK is needed because the
        // activity starts from outside any activity's task.
        Intent open = new Intent(context, SplashActivity.class).putExtra("from", "from_widget");
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Both renderers use request code 0 with the same Intent, so they share one PendingIntent.
        views.setOnClickPendingIntent(R.id.widget_weather_layout, PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // getAppWidgetIds returns an empty array when no widget of this provider is placed, and
        // then nothing is updated.
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, getProvider())), views);
    }

    /**
     * The views that the widgets and the weather notification share; the refresh button asks
     * AppWidgetService to fetch the current city's weather.
     */
    public static void bindWeather(Context context, RemoteViews views, City city, WeatherBean weatherBean) {
        // With no city, the prompt to add one is shown instead of a name.
        views.setTextViewText(R.id.widget_weather_city, city == null ? "添加城市" : city.getCityName());
        // Without real-time weather, the temperature, text and icon keep whatever the layout or an
        // earlier update set.
        WeatherBean.WeatherRealTime realTime = weatherBean == null ? null : weatherBean.getWeatherRealTime();
        if (realTime != null) {
            // The cast cuts toward zero: 23.7 shows "23°" and -0.5 shows "0°".
            views.setTextViewText(R.id.widget_weather_temp, (int) realTime.getTemperature() + "°");
            views.setTextViewText(R.id.widget_weather_text, realTime.getWeatherText());
            views.setImageViewResource(R.id.widget_weather_icon, WeatherIconMapper.getIconRes(realTime.getWeatherCode()));
        }
        Intent refresh = new Intent(context, AppWidgetService.class);
        refresh.putExtra("intent_type_key", "intent_type_click");
        refresh.setAction("action_click_weather_refresh");
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // From Android O on, starting a background service from the background is restricted, so
        // getForegroundService is used. The service must then promote itself to the foreground;
        // NotificationSettings gives the id of that notification.
        views.setOnClickPendingIntent(R.id.widget_weather_refresh, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? PendingIntent.getForegroundService(context, 0, refresh, flags)
                : PendingIntent.getService(context, 0, refresh, flags));
    }
}
