/*
 * Builds a notification whose content does not depend on any weather data. It has the cloudy icon,
 * the app name and a fixed updating text.
 */
package app.common.weather.mid.notify;

import android.app.Notification;

import com.dongchu.zfweather.R;
import com.dorromex.weather.mid.notification.NotificationBuilderCompact;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.common.weather.module.city.manager.bean.City;
import app.core.base.AppContext;

/**
 * The widget service's notification while it has no weather to show.
 */
public class DefaultNotificationBuilder {

    /**
     * This takes the same arguments as WeatherNotificationBuilder.build, but the result depends
     * only on the app context.
     */
    public Notification build(City city, WeatherBean weatherBean, int id) {
        return new NotificationBuilderCompact(AppContext.getContext())
                .setSmallIcon(R.drawable.ic_weather_cloudy)
                .setContentTitle(AppContext.getContext().getString(R.string.app_name))
                .setContentText("正在更新天气")
                .build();
    }
}
