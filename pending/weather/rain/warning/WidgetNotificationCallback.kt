package weather.rain.warning

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.bootstrap.BaseApplication
import com.lanberia.library_weather.BuildConfig
import com.lanberia.library_weather.weather.city.current.CurrentAreaHolder
import com.lanberia.library_weather.appwidget.dto.DTOWidgetAndNotificationWeather
import com.lanberia.library_weather.weather.city.db.entity.AreaEntity
import com.tencent.mmkv.MMKV
import com.lanberia.base.http.callback.RankingCallback
import com.lanberia.base.util.JsonUtils
import com.lanberia.library_weather.widget.update.WidgetWeatherSaver
import com.lanberia.library_weather.notification.WeatherNotificationBuilder
import m.c0
import m.d_2

/**
 * Caches the widget weather, refreshes the notification for the current area
 * and passes the data on to the widget saver.
 */
class WidgetNotificationCallback(
    private val area: AreaEntity?
) : RankingCallback() {
    override fun onFailure(call: d_2, throwable: Throwable) {
        /* No-op */
    }

    override fun onErrorResponse(response: c0) {
        /* No-op */
    }

    override fun onSuccess(obj: Any?, code: Int, msg: String?) {
        val dto = obj as DTOWidgetAndNotificationWeather?
        // 缓存
        if (area != null) {
            // Cached per area name, for example area "X" uses key
            // "X_cache_key_weather_notification_widget".
            val areaName = area.areaFullName
            if (areaName != null && dto != null) {
                val json: String? = JsonUtils.toJson(dto)
                // An empty or failed serialization leaves the existing cache entry as it was.
                if (!json.isNullOrEmpty()) {
                    val cacheKey = "${areaName}_cache_key_weather_notification_widget"
                    if (cacheKey != null) {
                        MMKV.defaultMMKV().apply {
                            if (json != null) {
                                k(cacheKey, json)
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
            val currentArea: AreaEntity? = CurrentAreaHolder.getCurrentArea()
            if (currentArea != null && area != null) {
                // Only the current area's data replaces the notification; other areas are cached
                // and saved only.
                if (area == currentArea) {
                    if (dto != null) {
                        // 创建通知
                        val notification: Notification =
                            WeatherNotificationBuilder().build(area, dto, 1000)
                        try {
                            // 发送通知
                            val notificationManager =
                                (BaseApplication.application?.getSystemService(
                                    Context.NOTIFICATION_SERVICE
                                ) as NotificationManager)
                            notificationManager.notify(1000, notification)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        // Runs on every success, even when the area or data is null.
        WidgetWeatherSaver.save(area, dto)
    }
}
