/*
 * Builds the ongoing weather notification from a city and its weather. It fills the same
 * RemoteViews fields as the widgets, through WeatherRender.bindWeather. A tap sends a broadcast to
 * NotificationReceiver, and the small icon follows the current weather code.
 */
package app.common.weather.mid.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.dongchu.zfweather.R;
import com.dorromex.weather.mid.notification.NotificationBuilderCompact;
import com.dorromex.weather.mid.notification.NotificationReceiver;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.common.weather.mid.widget.render.WeatherRender;
import app.common.weather.module.city.manager.bean.City;
import app.core.base.AppContext;
import app.core.weather.resource.WeatherIconMapper;

/**
 * The resident weather notification: the widgets' weather row; a tap opens the home screen
 * through NotificationReceiver. Null when there is no weather to show.
 */
public class WeatherNotificationBuilder {

    public Notification build(City city, WeatherBean weatherBean, int id) {
        // When this returns null, NotificationSettings.update skips notify, so any notification
        // already posted stays as it was.
        if (city == null || weatherBean == null || weatherBean.getWeatherRealTime() == null) {
            return null;
        }
        Context context = AppContext.getContext();
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_weather);
        // bindWeather also wires the refresh button to AppWidgetService, so the notification can
        // refresh just as a widget can.
        WeatherRender.bindWeather(context, views, city, weatherBean);
        Intent open = new Intent(context, NotificationReceiver.class);
        open.setAction("com.dongchu.zfweather_action_open_app_notification");
        // The notification id serves as the request code, so each id gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces an existing one's extras, and FLAG_IMMUTABLE meets the
        // mutability flag that Android 12 requires.
        return new NotificationBuilderCompact(context)
                .setSmallIcon(WeatherIconMapper.getIconRes(weatherBean.getWeatherRealTime().getWeatherCode()))
                .setCustomContentView(views)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
    }
}
