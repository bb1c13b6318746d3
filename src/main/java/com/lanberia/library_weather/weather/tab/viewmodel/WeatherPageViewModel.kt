/*
 * Turns a City into a weather request and the response into an ordered list of tab models posted
 * to tabModels. loadWeather enqueues the request. On success it passes the body to buildTabs,
 * caches the response JSON in MMKV under the city name, requests widget weather for the current
 * city and logs a success event. Failure, an error response or a null city post null instead.
 * buildTabs first hands the real-time theme values to the callback, then appends tabs only for
 * sections the response contains, optionally interleaving ad-template entries.
 */
package com.lanberia.library_weather.weather.tab.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.NetworkUtils
import com.dorromex.weather.module.weather.bean.WeatherBean as DTOWeather
import com.lanberia.library_weather.weather.tab.adapter.model.BaseWeatherTabModel
import com.tencent.mmkv.MMKV

import app.ad.config.AdConfigManager
import app.common.base.stat.EventTracker
import app.common.base.stat.AnalyticsEvent as TrackEvent
import app.common.base.util.JsonUtils
import app.common.weather.module.city.manager.CityManager
import app.common.weather.module.city.manager.bean.City
import app.core.weather.api.WeatherApi
import base.network.RankingCallback
import base.network.enqueue
import weather.rain.warning.WidgetNotificationCallback
import retrofit2.Call
import retrofit2.Response

class WeatherPageViewModel : ViewModel() {

    /**
     * Observers receive either a built list or null, where null means there was no city, the
     * request failed or an error response came back; values arrive via postValue, so the callbacks
     * may run off the main thread.
     */
    val tabModels = MutableLiveData<List<BaseWeatherTabModel>>()


    fun buildTabs(
        weather: DTOWeather?,
        isShowNativeAd: Boolean,
        changeThemeCallback: ((Int?, Int?) -> Unit)?
    ) {

        // A null response returns before both the theme callback and the post, so observers keep
        // whatever list they had.
        if (weather == null) return

        //桥接主题选择到主页逻辑中
        weather.weatherRealTime?.let {
            // Both weatherCode and isNight may be null; the callback is invoked only when
            // weatherRealTime exists.
            changeThemeCallback?.invoke(it.weatherCode, it.isNight)
        }
        val tabs = mutableListOf<BaseWeatherTabModel>()
        // Default for the style lookup: "0" parses to 0, and the catch also yields 0.
        val order = try {
            "0".toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        val appStyle = try {
            // Any stored value other than 1, or a missing key that falls back to 0, selects 1001
            // as the first tab; a stored 1 selects 1009.
            MMKV.defaultMMKV().decodeInt("kv_key_app_style", order)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        if (appStyle == 1) {
            tabs.add(BaseWeatherTabModel(1009, weather))
        } else {
            tabs.add(BaseWeatherTabModel(1001, weather))
        }
        // This entry carries a template id string instead of the weather, and it always sits at
        // index 1.
        tabs.add(
            BaseWeatherTabModel(
                2003,
                "1001template64UE"
            )
        )

        // A null or empty hourly list skips both the 1002 tab and its ad entry; loadWeather always
        // passes isShowNativeAd as true.
        if (weather.weatherHours?.isNotEmpty() == true) {
            tabs.add(BaseWeatherTabModel(1002, weather))
            if (isShowNativeAd) {
                tabs.add(
                    BaseWeatherTabModel(
                        2000,
                        "1001template4K"
                    )
                )
            }
        }
        if (weather.weatherFifteens?.isNotEmpty() == true) {
            tabs.add(BaseWeatherTabModel(1004, weather))
            if (isShowNativeAd) {
                tabs.add(
                    BaseWeatherTabModel(
                        2001,
                        "1001template2W"
                    )
                )
            }
        }
        // 40天气速览（仅在存在时展示）
        if (weather.weatherForty != null) {
            tabs.add(BaseWeatherTabModel(1008, weather))
        }
        if (weather.lifeIndex?.isNotEmpty() == true) {
            tabs.add(BaseWeatherTabModel(1005, weather))
        }
        // These two tabs are added for every non-null response, whatever it contains.
        tabs.add(BaseWeatherTabModel(1010, weather))
        tabs.add(BaseWeatherTabModel(1011, weather))
        if (weather.video != null) {
            tabs.add(BaseWeatherTabModel(1006, weather))
            if (isShowNativeAd) {
                tabs.add(
                    BaseWeatherTabModel(
                        2002,
                        "1001templateVY"
                    )
                )
            }
        }
        // Tab 1007 is added only when the ad config knows that place, and its model carries the
        // place id rather than the weather.
        if (AdConfigManager.findPlace("1001newsAA") != null) {
            tabs.add(BaseWeatherTabModel(1007, "1001newsAA"))
        }
        // With every section present, ads on and style 0, the list is 1001, 2003, 1002, 2000,
        // 1004, 2001, 1008, 1005, 1010, 1011, 1006, 2002, plus 1007 if the place exists: up to 13
        // entries.
        tabModels.postValue(tabs)
    }

    fun loadWeather(area: City?, changeThemeCallback: ((Int?, Int?) -> Unit)?) {
        // Being offline only shows a toast; the request below is still made.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("请连接网络")
        }

        area?.let { area ->
            WeatherApi.getInstance().getWeather(area.toParams())
                .enqueue(object : RankingCallback() {
                    override fun onSuccess(
                        body: Any?,
                        code: Int,
                        message: String?
                    ) {
                        // A null body reaches buildTabs, which returns at once, so nothing is
                        // posted on this path.
                        val data = body as DTOWeather?
                        buildTabs(data, true, changeThemeCallback)

                        // Caching needs a city name, a body and non-empty JSON; for a city named X
                        // the key is "X_cache_key_weather_home".
                        if (area.name != null && data != null) {
                            val json = JsonUtils.toJson(data)
                            if (!json.isNullOrEmpty()) {
                                val cacheKey = area.name + "_cache_key_weather_home"
                                MMKV.defaultMMKV().encode(cacheKey, json)
                            }
                        }

                        //当前天气更新后同步请求小组件天气

                        val areaEntity = CityManager.getInstance().currentCity
                        // The widget request uses CityManager's current city, which need not be
                        // the area just loaded.
                        if (areaEntity != null) {
                            val widgetMap = areaEntity.toParams()
                            WeatherApi.getInstance().getWidgetWeather(widgetMap)
                                .enqueue(WidgetNotificationCallback(areaEntity))
                        }

                        TrackEvent().run {
                            name = "weather_http_success"
                            put("module", "home")
                            EventTracker.track(this)
                        }
                    }

                    // Both failure paths post null and log the same fail event tagged with the
                    // home module.
                    override fun onFailure(call: Call<*>, t: Throwable) {
                        tabModels.postValue(null)
                        TrackEvent().run {
                            name = "weather_http_fail"
                            put("module", "home")
                            EventTracker.track(this)
                        }
                    }

                    override fun onError(response: Response<*>) {
                        tabModels.postValue(null)
                        TrackEvent().run {
                            name = "weather_http_fail"
                            put("module", "home")
                            EventTracker.track(this)
                        }
                    }

                })
        } ?: run {
            // A null area skips the request and clears observers at once.
            tabModels.postValue(null)
        }
    }
}
