/*
 * Keeps home-screen widgets and the weather notification up to date as a started service. On
 * Android O and later, each start command makes it a foreground service. It uses a weather
 * notification built from the current city's cached JSON when one exists, and otherwise a default
 * notification with id 272. It then reads the intent's type extra and action to decide whether to
 * refresh the current city's weather. A refresh fetches from the API, caches the JSON per city,
 * then updates widgets and the notification. When the default notification was shown, the
 * foreground state is dropped again ten seconds later.
 */
package com.dorromex.weather.mid.appwidget;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.common.base.log.Logger;
import app.common.base.util.JsonUtils;
import app.common.weather.api.ApiClient;
import app.common.weather.mid.notify.DefaultNotificationBuilder;
import app.common.weather.mid.notify.NotificationSettings;
import app.common.weather.mid.notify.WeatherNotificationBuilder;
import app.common.weather.mid.widget.WidgetUpdater;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

public class AppWidgetService extends Service {
    /**
     * Created on the first start command that carries an intent and reused afterwards, so each new
     * start can cancel the delayed stop posted by an earlier one.
     */
    public Handler handler;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; callers only start the service.
        return null;
    }

    /**
     * 刷新天气
     */
    public final void refreshWeather(final City city, final boolean showToast) {
        // With no city there is no request, no toast and no cache change.
        if (city == null) {
            return;
        }
        Map<String, String> param = city.toParams();
        // The request runs on the io scheduler and results arrive on the main thread, so the toast
        // and widget updates run on the UI thread.
        ApiClient.getInstance().getApiService().getWeather(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A response without data is ignored, so the cache, widgets and notification
                    // keep their previous values.
                    if (result.data != null) {
                        String dataJson = JsonUtils.toJson(result.data);
                        // The key is the prefix plus the city id; for example, a city with id 5 is
                        // stored under sp_key_weather_data5. The same key is read back by
                        // onStartCommand and both widget providers.
                        SPUtils.getInstance().put("sp_key_weather_data" + city.getCityId(), dataJson);
                        WidgetUpdater.update(city, result.data);
                        if (showToast) {
                            ToastUtils.showShort("刷新天气成功");
                        }
                        NotificationSettings.update(city, result.data);
                    }
                }, error -> {
                    // Failures are only logged: no toast even when showToast is true, and the
                    // cached data stays as it was.
                    Logger.d("WeatherPage", "error:" + error.getMessage());
                });
    }

    /**
     * 刷新当前城市天气
     */
    public final void refreshCurrentWeather(boolean showToast) {
        // The current city may be null, in which case refreshWeather returns without fetching.
        City city = CityManager.getInstance().getCurrentCity();
        refreshWeather(city, showToast);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("AppWidgetService", "onStartCommand");

        // 272 is the default notification id and later serves as the marker that the placeholder
        // notification, not the weather one, was used.
        int foregroundServiceNotificationId = 272;

        // Providers start this service with startForegroundService on O and later, which requires
        // startForeground to be called, so it happens before any intent handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            City currentCity = CityManager.getInstance().getCurrentCity();
            Notification notification = null;
            if (currentCity != null) {
                String weatherData = SPUtils.getInstance().getString("sp_key_weather_data" + currentCity.getCityId(), "");
                if (!TextUtils.isEmpty(weatherData)) {
                    WeatherBean weatherBean = JsonUtils.fromJson(weatherData, WeatherBean.class);
                    WeatherNotificationBuilder notificationBuilder = new WeatherNotificationBuilder();
                    notification = notificationBuilder.build(currentCity, weatherBean, NotificationSettings.NOTIFICATION_ID);
                    foregroundServiceNotificationId = NotificationSettings.NOTIFICATION_ID;
                }
            }
            // Reached when there is no current city or no cached weather for it.
            if (notification == null) {
                DefaultNotificationBuilder builder = new DefaultNotificationBuilder();
                notification = builder.build(null, null, 272);
                foregroundServiceNotificationId = 272;
            }
            //启动前台服务
            startForeground(foregroundServiceNotificationId, notification);
        }

        // A null intent skips both the refresh and the delayed stop, leaving any foreground
        // notification in place.
        if (intent != null) {
            String intentType = intent.getStringExtra("intent_type_key");
            // A click with the refresh action refreshes with a toast, and a widget update
            // refreshes silently. Any other type or action combination does nothing.
            if (TextUtils.equals("intent_type_click", intentType)) {
                String action = intent.getAction();
                if (TextUtils.equals("action_click_weather_refresh", action)) {
                    refreshCurrentWeather(true);
                }
            } else if (TextUtils.equals("intent_type_app_widget", intentType)) {
                String action = intent.getAction();
                if (TextUtils.equals("action_app_widget_update", action)) {
                    refreshCurrentWeather(false);
                }
            }

            if (handler == null) {
                handler = new Handler();
            }
            // Clears any stop still pending from a previous start, so at most one delayed stop is
            // queued.
            handler.removeCallbacksAndMessages(null);
            // Only the placeholder notification is removed after 10 seconds (1000 * 10 ms); the
            // weather notification stays. Below O the id is never changed from 272, so the
            // callback is posted there too.
            if (foregroundServiceNotificationId == 272) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopForeground(true);
                    }
                }, 1000 * 10);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
