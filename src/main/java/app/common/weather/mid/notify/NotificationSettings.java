package app.common.weather.mid.notify;

import com.blankj.utilcode.util.SPUtils;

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
}
