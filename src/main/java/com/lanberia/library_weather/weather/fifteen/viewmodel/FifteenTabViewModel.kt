/*
 * Loads fifteen-day weather for the current city and publishes it through fifteenData. loadFifteen
 * builds request parameters from the city and enqueues the call. Each of the three callbacks posts
 * a value, sends a stats event and then runs the optional callback. Successful non-empty responses
 * are also written to MMKV, keyed by city name and the angling flag.
 */
package com.lanberia.library_weather.weather.fifteen.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean as DTOFifteen
import com.tencent.mmkv.MMKV
import app.common.base.stat.AnalyticsEvent as StatsEvent
import app.common.base.stat.EventTracker as StatsTracker
import app.common.base.util.JsonUtils
import app.common.weather.module.city.manager.CityManager
import app.lib.weather.api.RankingRepository.LingQianApi
import base.network.RankingCallback
import base.network.enqueue
import retrofit2.Call
import retrofit2.Response

/**
 * @desc 天气 -- 15日天气ViewModel
 */
class FifteenTabViewModel : ViewModel() {

    /**
     * 15日天气数据
     */
    val fifteenData = MutableLiveData<DTOFifteen?>()

    /**
     * 请求15日数据
     */
    fun loadFifteen(isAngling: Boolean, callback: (() -> Unit)?) {
        val currentArea = CityManager.getInstance().currentCity
        // With no current city it posts null and returns without sending a request or invoking
        // callback.
        if (currentArea == null) {
            fifteenData.postValue(null)
            return
        }
        val map = currentArea.toParams()
        // The angling parameter is added only when toParams returned a map. The same flag goes
        // into the cache key, so the two variants are cached separately.
        if (isAngling && map != null) {
            map["angling_index"] = "1"
        }
        LingQianApi.getInstance().fifteen(map).enqueue(object : RankingCallback() {
            override fun onSuccess(data: Any?, code: Int, msg: String?) {
                // A null or absent body is posted as null and skips the cache write.
                val dtoFifteen = data as DTOFifteen?
                this@FifteenTabViewModel.fifteenData.postValue(dtoFifteen)
                // 保存缓存
                if (null != currentArea) {
                    val areaId = currentArea.name
                    if (areaId != null && dtoFifteen != null) {
                        val verJson = JsonUtils.toJson(dtoFifteen)
                        // 只有正确的数据才会缓存
                        if (!TextUtils.isEmpty(verJson)) {
                            // For example, a city named "A" with isAngling true is stored under
                            // "A_cache_key_fifteen_true".
                            val cacheKey = areaId + "_cache_key_fifteen_" + isAngling
                            MMKV.defaultMMKV().encode(cacheKey, verJson)
                        }
                    }
                }
                // 统计
                val statsEvent = StatsEvent()
                statsEvent.name = "weather_http_success"
                statsEvent.put("module", "fifteen")
                StatsTracker.track(statsEvent)
                // Invoked only after the data is posted and cached, so callers can rely on both
                // having been requested.
                callback?.invoke()
            }

            override fun onFailure(call: Call<*>, t: Throwable) {
                // Failure and error both post null, so observers cannot tell them apart from the
                // no-city case. Only the stats event name separates success from failure.
                fifteenData.postValue(null)
                // 统计
                val statsEvent = StatsEvent()
                statsEvent.name = "weather_http_fail"
                statsEvent.put("module", "fifteen")
                StatsTracker.track(statsEvent)
                callback?.invoke()
            }

            override fun onError(response: Response<*>) {
                fifteenData.postValue(null)
                // 统计
                val statsEvent = StatsEvent()
                statsEvent.name = "weather_http_fail"
                statsEvent.put("module", "fifteen")
                StatsTracker.track(statsEvent)
                callback?.invoke()
            }
        })
    }
}
