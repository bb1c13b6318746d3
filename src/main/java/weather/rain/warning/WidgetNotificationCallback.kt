/*
 * Handles a weather response for one area in three steps: caches the bean as JSON in MMKV under a
 * key built from the area name, shows a notification when the build is the weather app and the
 * area equals the current city, then hands area and bean to the widget updater. Failures and
 * errors do nothing, so cache, notification and widgets keep their earlier content.
 */
package weather.rain.warning

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.bootstrap.BaseApplication
import com.lanberia.library_weather.BuildConfig
import app.common.weather.module.city.manager.CityManager
import app.common.weather.module.city.manager.bean.City
import com.dorromex.weather.module.weather.bean.WeatherBean
import com.tencent.mmkv.MMKV
import base.network.RankingCallback
import app.common.base.util.JsonUtils
import app.common.weather.mid.widget.WidgetUpdater
import app.common.weather.mid.notify.WeatherNotificationBuilder
import retrofit2.Call
import retrofit2.Response

/**
 * Caches the widget weather, refreshes the notification for the current area
 * and passes the data on to the widget saver.
 */
class WidgetNotificationCallback(
    private val area: City?
) : RankingCallback() {
    override fun onFailure(call: Call<*>, throwable: Throwable) {
        /* No-op */
    }

    override fun onError(response: Response<*>) {
        /* No-op */
    }

    override fun onSuccess(obj: Any?, code: Int, msg: String?) {
        val dto = obj as WeatherBean?
        // 缓存
        if (area != null) {
            val areaName = area.name
            if (areaName != null && dto != null) {
                val json: String? = JsonUtils.toJson(dto)
                if (!json.isNullOrEmpty()) {
                    // One entry per area name, e.g. area "Hangzhou" gives
                    // "Hangzhou_cache_key_weather_notification_widget"; two areas with the same
                    // name share one entry.
                    val cacheKey = "${areaName}_cache_key_weather_notification_widget"
                    if (cacheKey != null) {
                        MMKV.defaultMMKV().apply {
                            if (json != null) {
                                encode(cacheKey, json)
                            } else {
                                remove(cacheKey)
                            }
                        }
                    }
                }
            }
        }

        // 当前区域
        if (BuildConfig.is_weather_app) {
            val currentArea: City? = CityManager.getInstance().currentCity
            if (currentArea != null && area != null) {
                // Compared with City's equals, so only the area currently selected gets a
                // notification.
                if (area == currentArea) {
                    if (dto != null) {
                        // 创建通知
                        val notification: Notification =
                            WeatherNotificationBuilder().build(area, dto, 1000)
                        // If the application instance is null the cast throws; the catch logs it
                        // and skips the notification, and the widget update below still runs.
                        try {
                            // 发送通知
                            val notificationManager =
                                (BaseApplication.instance?.getSystemService(
                                    Context.NOTIFICATION_SERVICE
                                ) as NotificationManager)
                            // A fixed id means each new notification replaces the one posted
                            // before instead of stacking.
                            notificationManager.notify(1000, notification)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        // Runs in every build and even when area or dto is null, so the widget updater gets every
        // successful result.
        WidgetUpdater.update(area, dto)
    }
}
