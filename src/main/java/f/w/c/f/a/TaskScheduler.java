package f.w.c.f.a;

import lib.app.weather.mid.appconfig.AppConfigManager;

/**
 * The background tasks that the splash starts once the agreement is accepted: the app config
 * is fetched for the home screen.
 */
public class TaskScheduler {

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void start() {
        AppConfigManager.getInstance().refresh();
    }
}
