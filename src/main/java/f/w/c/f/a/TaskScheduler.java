package f.w.c.f.a;

import app.ad.config.AdConfigManager;
import app.ad.config.EmptyCallback;
import lib.adsdk.core.cache.OperationAdCache;
import lib.app.weather.mid.appconfig.AppConfigManager;

/**
 * The background tasks that the splash starts once the agreement is accepted: the app config
 * is fetched for the home screen, the ad config for the ad places (the program's and the other
 * version's).
 */
public class TaskScheduler {

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void start() {
        AppConfigManager.getInstance().refresh();
        AdConfigManager.INSTANCE.fetchAdConfig(EmptyCallback.INSTANCE);
        OperationAdCache.refresh();
    }
}
