/*
 * Handles the notification's open-app broadcast by opening the /weather/homepage route through
 * ARouter and tracking a "notification_weather_click" event. Any other action, a null context or
 * intent, or an empty action is ignored.
 */
package com.dorromex.weather.mid.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import app.common.base.stat.AnalyticsEvent;
import app.common.base.stat.EventTracker;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The empty-action check also makes sure the switch never runs on a null string.
        if (context != null && intent != null && !TextUtils.isEmpty(intent.getAction())) {
            String action = intent.getAction();
            switch (action) {
                case "com.dongchu.zfweather_action_open_app_notification":
                    ARouter.getInstance().build("/weather/homepage").navigation();
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.setEventId("notification_weather_click");
                    EventTracker.track(event);
                    break;
                default:
                    break;
            }
        }
    }
}
