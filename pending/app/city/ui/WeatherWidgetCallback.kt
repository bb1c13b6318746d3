/*
 * Handles a weather result for one city: the result is cached in MMKV as JSON under a key built
 * from the city's full name, posted as a notification when this is the weather app and the city is
 * the current one, and finally handed to WidgetWeatherSaver. onFailure and onResponse are empty,
 * so all work happens in onSuccess.
 */
package app.city.ui

import android.app.NotificationManager
import android.content.Context
import app.AppFlags
import app.appwidget.helper.WidgetWeatherSaver
import app.bootstrap.BaseApplication
import app.city.ui.area.CurrentAreaHolder
import app.http.callback.RankingCallback
import app.notification.WeatherNotificationBuilder
import app.util.JsonUtils
import com.lanberia.library_weather.appwidget.dto.DTOWidgetAndNotificationWeather
import com.lanberia.library_weather.weather.city.db.entity.AreaEntity
import com.tencent.mmkv.MMKV
import m.c0
import m.d_2

/**
 * 天气组件回调
 *
 * @param entity 城市信息
 */
class WeatherWidgetCallback(private val entity: AreaEntity?) : RankingCallback() {
    override fun onSuccess(
        cache: Any?,
        listSize: Int,
        emptyDataTip: String?
    ) {
        val dto = cache as DTOWidgetAndNotificationWeather?
        val key = entity?.areaFullName

        // 更新缓存
        if (key != null && dto != null) {
            // Nothing is cached when the city or its full name is null, the result is null, or the
            // JSON is null or empty; the widget save still runs.
            JsonUtils.toJson(dto)?.takeIf { it.isNotEmpty() }?.let {
                MMKV.g().k(
                    "${key}_cache_key_weather_notification_widget",
                    it
                )
            }
        }

        // 更新通知栏（仅天气应用）
        if (AppFlags.is_weather_app) {
            val curEntity = CurrentAreaHolder.currentArea()
            // Only a result for the city equal to the current area reaches the notification bar;
            // other cities update cache and widget only.
            if (curEntity != null && entity != null && (entity == curEntity) && dto != null) {
                // 当前城市更新通知栏
                val notification = WeatherNotificationBuilder().build(entity, dto, 1000)
                // If BaseApplication.instance is null the cast to NotificationManager throws, is
                // caught here, and the widget save below still runs.
                try {
                    val nm = BaseApplication.instance?.getSystemService(
                        Context.NOTIFICATION_SERVICE
                    ) as NotificationManager
                    // Posting under id 1000 replaces any earlier notification shown with that id.
                    nm.notify(1000, notification)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // 更新组件
        WidgetWeatherSaver.save(entity, dto)
    }

    override fun onFailure(call: d_2<*>, e: Throwable) {

    }

    override fun onResponse(response: c0<*>) {

    }
}
