package app.common.weather.mid.notify;

import com.blankj.utilcode.util.SPUtils;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.common.weather.module.city.manager.bean.City;

/**
 * The user's switch of the resident weather notification (on until turned off).
 */
public class NotificationSettings {

    private static final String KEY_ENABLED = "sp_key_notification_enabled";

    public static boolean isEnabled() {
        return SPUtils.getInstance().getBoolean(KEY_ENABLED, true);
    }

    public static void enable() {
        SPUtils.getInstance().put(KEY_ENABLED, true);
    }

    public static void disable() {
        SPUtils.getInstance().put(KEY_ENABLED, false);
    }

    /**
     * Shows the current city's weather in the resident notification, when it is on (also
     * common.core.weather.feature.notification.NotificationSettings.updateNotification). The
     * notification's builder is not in the build yet, so nothing is shown.
     */
    public static void update(City city, WeatherBean weatherBean) {
    }
}
