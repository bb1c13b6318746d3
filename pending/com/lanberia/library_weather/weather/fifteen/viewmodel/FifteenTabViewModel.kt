package com.lanberia.library_weather.weather.fifteen.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanberia.library_weather.weather.fifteen.dto.DTOFifteen
import com.tencent.mmkv.MMKV
import app.modules.base.http.callback.RankingCallback
import app.modules.base.stats.StatsEvent
import app.modules.base.stats.StatsTracker
import app.modules.base.util.JsonUtils
import app.modules.weather.http.api.LingQianApi
import app.modules.weather.ui.city.area.CurrentAreaHolder
import m.c0
import m.d_2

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
        // With no current area nothing is requested; observers get null and the callback is never
        // invoked on this path.
        val currentArea = CurrentAreaHolder.currentArea()
        if (currentArea == null) {
            fifteenData.postValue(null)
            return
        }
        val map = currentArea.convertHttpMap()
        // The angling flag only adds a request parameter when the area yields a map; a null map is
        // passed through as is.
        if (isAngling && map != null) {
            map["angling_index"] = "1"
        }
        LingQianApi.getInstance().fifteen(map).enqueue(object : RankingCallback {
            override fun onSuccess(data: Any?, code: Int, msg: String?) {
                // A null body still posts null to observers but skips caching, since only non-null
                // data is serialized.
                val dtoFifteen = data as DTOFifteen?
                this@FifteenTabViewModel.fifteenData.postValue(dtoFifteen)
                // 保存缓存
                if (null != currentArea) {
                    val areaId = currentArea.areaFullName
                    if (areaId != null && dtoFifteen != null) {
                        val verJson = JsonUtils.toJson(dtoFifteen)
                        // 只有正确的数据才会缓存
                        if (!TextUtils.isEmpty(verJson)) {
                            // The cache key includes the angling flag, so "Beijing" caches
                            // separately as "Beijing_cache_key_fifteen_true" and "..._false".
                            val cacheKey = areaId + "_cache_key_fifteen_" + isAngling
                            MMKV.g().k(cacheKey, verJson)
                        }
                    }
                }
                // 统计
                val statsEvent = StatsEvent()
                statsEvent.name = "weather_http_success"
                statsEvent.put("module", "fifteen")
                StatsTracker.report(statsEvent)
                // The callback runs after posting and caching, on every response path that reaches
                // the network.
                callback?.invoke()
            }

            override fun onFailure(call: d_2, t: Throwable) {
                fifteenData.postValue(null)
                // 统计
                val statsEvent = StatsEvent()
                statsEvent.name = "weather_http_fail"
                statsEvent.put("module", "fifteen")
                StatsTracker.report(statsEvent)
                callback?.invoke()
            }

            // This path is treated as a failure: data is cleared and a fail event is reported,
            // same as onFailure.
            override fun onResponse(response: c0) {
                fifteenData.postValue(null)
                // 统计
                val statsEvent = StatsEvent()
                statsEvent.name = "weather_http_fail"
                statsEvent.put("module", "fifteen")
                StatsTracker.report(statsEvent)
                callback?.invoke()
            }
        })
    }
}
