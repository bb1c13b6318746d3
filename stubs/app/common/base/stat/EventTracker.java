package app.common.base.stat;

import android.app.Activity;

import app.common.base.log.Logger;

/**
 * Stand-in for the analytics SDK: nothing is sent, each event is written to the log.
 */
public class EventTracker {

    public static void track(AnalyticsEvent event) {
        Logger.d("EventTracker", event.name + " " + event.values);
    }

    public static void onEvent(AnalyticsEvent event) {
        track(event);
    }

    public static void trackPage(Activity activity, String page) {
        Logger.d("EventTracker", page + " " + activity.getClass().getSimpleName());
    }
}
