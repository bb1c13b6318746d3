/*
 * Gives the device brand in lower case, or null when the platform reports none.
 */
package app.core.common.device.info.env;

import android.os.Build;

/**
 * Facts about the device.
 */
public class DeviceEnv {
    public static String getBrand() {
        return Build.BRAND == null ? null : Build.BRAND.toLowerCase();
    }
}
