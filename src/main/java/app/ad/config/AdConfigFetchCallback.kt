/*
 * Handles the result of the ad config request. When the body is not null, it replaces the
 * in-memory config, rebuilds the place index through AdConfigManager.applyConfig, stores the
 * config as JSON in MMKV and notifies each registered AdConfigListener. Each of the three outcomes
 * (success, transport failure, HTTP error) ends with one call to onComplete. Failures are reported
 * as an ad_config_fetch_fail event whose errorCode tells them apart.
 */
package app.ad.config

import com.lanberia.library.ad.config.dto.DTOAdConfig
import com.tencent.mmkv.MMKV
import app.common.base.stat.AnalyticsEvent as ReportEvent
import app.common.base.stat.EventTracker as EventReporter
import app.common.base.util.JsonUtils
import base.network.RankingCallback
import retrofit2.Call
import retrofit2.Response

/**
 * 拉取广告配置的网络回调。
 * 成功时缓存配置到内存和 MMKV，并通知所有已注册的 [AdConfigListener]。
 * 配置获取完成（无论成功失败）后触发 [onComplete]。
 */
class AdConfigFetchCallback(
    private val onComplete: () -> Unit
) : RankingCallback() {
    override fun onSuccess(data: Any?, code: Int, msg: String?) {
        // A null body skips the caching block below but still goes on to the empty-config report
        // and onComplete.
        val network: DTOAdConfig? = data as DTOAdConfig?
        if (network != null) {
            AdConfigManager.cachedConfig = network
            AdConfigManager.applyConfig(network)
            var json: String? = null
            try {
                json = JsonUtils.toJson(network)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val mmkv = MMKV.defaultMMKV()
            // If serialization failed, the stored key is removed instead of keeping the previous
            // config's JSON, so a later lazy load finds nothing rather than an older config.
            if (json != null) {
                mmkv.encode("sp_key_ad_config", json)
            } else {
                mmkv.remove("sp_key_ad_config")
            }

            for (listener in AdConfigManager.listeners) {
                listener.onConfigUpdated()
            }
        }

        val configs = network?.let { net ->
            net.adPlaces.takeIf { it != null }
        }

        // A null config, a null adPlaces list and an empty one all count as empty and are reported
        // with errorCode 1, even when a non-null config was already cached and broadcast above.
        val empty = configs?.isEmpty() ?: true
        if (empty) {
            val senderEvent = ReportEvent()
            senderEvent.name = "ad_config_fetch_fail"
            senderEvent.put("errorCode", "1")
            EventReporter.track(senderEvent)
        }
        onComplete()
    }

    /**
     * errorCode 2 marks a transport-level failure; onError below uses 3 for an HTTP error response
     * and also sends its status code.
     */
    override fun onFailure(call: Call<*>, t: Throwable) {
        val senderEvent = ReportEvent()
        senderEvent.name = "ad_config_fetch_fail"
        senderEvent.put("errorCode", "2")
        EventReporter.track(senderEvent)
        onComplete()
    }

    override fun onError(response: Response<*>) {
        val senderEvent = ReportEvent()
        senderEvent.name = "ad_config_fetch_fail"
        senderEvent.put("errorCode", "3")
        senderEvent.put("httpCode", response.code().toString())
        EventReporter.track(senderEvent)
        onComplete()
    }
}
