package lib.app.weather.startup;

import lib.app.weather.mid.appconfig.AppConfigManager;

/**
 * The work that the home screen starts once it is up: the app config is fetched again, so the
 * next start follows the server's tabs.
 */
public class StartupHelper {

    public static void start() {
        AppConfigManager.getInstance().refresh();
    }
}
