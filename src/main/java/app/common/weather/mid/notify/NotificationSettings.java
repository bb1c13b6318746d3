package app.common.weather.mid.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.common.base.util.JsonUtils;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import app.core.base.AppContext;

/**
 * The user's switch of the resident weather notification (on until turned off); turning it on
 * shows the current city's cached weather, turning it off removes the notification.
 */
public class NotificationSettings {

    private static final String KEY_ENABLED = "sp_key_notification_enabled";

    /**
     * The weather notification's id, also the widget service's foreground notification.
     */
    public static final int NOTIFICATION_ID = 30002;

    public static boolean isEnabled() {
        return SPUtils.getInstance().getBoolean(KEY_ENABLED, true);
    }

    public static void enable() {
        SPUtils.getInstance().put(KEY_ENABLED, true);
        City city = CityManager.getInstance().getCurrentCity();
        if (city != null) {
            String json = SPUtils.getInstance().getString("sp_key_weather_data" + city.getCityId(), "");
            update(city, JsonUtils.fromJson(json, WeatherBean.class));
        }
    }

    public static void disable() {
        SPUtils.getInstance().put(KEY_ENABLED, false);
        update(null, null);
    }

    /**
     * Shows the current city's weather in the resident notification, when it is on (also
     * common.core.weather.feature.notification.NotificationSettings.updateNotification); removes
     * it when it is off.
     */
    public static void update(City city, WeatherBean weatherBean) {
        NotificationManager manager = (NotificationManager) AppContext.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (!isEnabled()) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        Notification notification = new WeatherNotificationBuilder().build(city, weatherBean, NOTIFICATION_ID);
        if (notification != null) {
            manager.notify(NOTIFICATION_ID, notification);
        }
    }
}
