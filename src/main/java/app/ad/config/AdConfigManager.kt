/*
 * Keeps the current ad config in memory and in MMKV, indexes its ad places by placeId and stores
 * each ad platform's app id under its own key. A config arrives in one of two ways: from
 * AdConfigFetchCallback after fetchAdConfig, or lazily from the stored JSON when findPlace or
 * isDownloadTipEnabled runs with nothing loaded. Both routes set cachedConfig and then call
 * applyConfig. The Baidu channel helpers read the stored Baidu app id and fall back to a built-in
 * channel list. All shared fields are plain mutable state with no locking.
 */
package app.ad.config

import android.content.Context
import android.text.TextUtils
import com.baidu.mobads.sdk.api.CpuChannelListManager
import com.lanberia.library.ad.config.dto.DTOAdConfig
import com.lanberia.library.ad.config.dto.DTOAdConfig.DTOAdPlace
import com.lanberia.library.ad.config.dto.DTOAdConfig.DTOChannel
import com.tencent.mmkv.MMKV
import app.ad.listener.AdConfigListener
import app.common.base.util.JsonUtils
import app.common.weather.api.ApiClient
import base.network.enqueue

/**
 * 广告配置管理类
 *
 * 功能：
 * 1. 从网络获取广告配置
 * 2. 缓存配置到本地
 * 3. 提供配置监听
 * 4. 根据 placeId 查找广告位配置
 */
object AdConfigManager {

    /**
     * Cleared and refilled by each applyConfig call; if a placeId appears twice, the later place
     * in list order wins.
     */
    val placesById = mutableMapOf<String, DTOAdPlace>()
    /**
     * Iterated by AdConfigFetchCallback after each successful fetch; nothing in this object adds
     * or removes entries.
     */
    var listeners = mutableListOf<AdConfigListener>()

    /**
     * The last config that was fetched or parsed from MMKV; it stays null until one of those
     * succeeds.
     */
    var cachedConfig: DTOAdConfig? = null

    /**
     * The ad platforms' app ids that applyConfig keeps, from the last config received.
     */
    val csjAppId: String? get() = MMKV.defaultMMKV().decodeString("cache_key_csj_app_id", null)
    /**
     * Like csjAppId, each of these getters reads MMKV on every access, so it reflects the latest
     * applyConfig without keeping a copy in memory.
     */
    val gdtAppId: String? get() = MMKV.defaultMMKV().decodeString("cache_key_gdt_app_id", null)
    val baiduAppId: String? get() = MMKV.defaultMMKV().decodeString("cache_key_baidu_app_id", null)
    val ksAppId: String? get() = MMKV.defaultMMKV().decodeString("cache_key_ks_app_id", null)

    /**
     * 拉取广告配置，完成后回调
     */
    fun fetchAdConfig(onAdConfigComplete: () -> Unit = EmptyCallback) {
        // The request runs asynchronously; the default EmptyCallback lets callers ignore
        // completion.
        ApiClient.getInstance().getApiService().fetchAdConfig().enqueue(
            AdConfigFetchCallback(onAdConfigComplete)
        )
    }

    /**
     * 根据 placeId 获取该广告位的配置信息。
     * placeId 为广告位标识，对应配置中的广告位 ID。
     * 若未找到返回 null。配置尚未加载时先从缓存加载。
     */
    fun findPlace(placeId: String?): DTOAdPlace? {
        if (placeId == null) return null
        // The lazy load runs only when the index is empty and no config is held; a loaded config
        // that has no places does not cause another read.
        if (placesById.isEmpty() && cachedConfig == null) {
            val cached: String? = try {
                MMKV.defaultMMKV().decodeString("sp_key_ad_config", null)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Unparseable JSON leaves cachedConfig null and makes applyConfig return at once, so
            // the next call tries the stored value again.
            if (cached != null) {
                val config: DTOAdConfig? = try {
                    JsonUtils.fromJson(cached, DTOAdConfig::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                cachedConfig = config
                applyConfig(config)
            }
        }
        return placesById[placeId]
    }

    /**
     * 加载百度 CPU 频道列表，失败或为空时使用默认频道列表作为降级
     * @param context       上下文
     * @param placeId       广告位ID（用于降级查找默认频道）
     * @param adBaiduAppId  作为 loadChannelList 的第二个参数传入
     * @param onLoaded      频道加载完成回调
     */
    fun loadCpuChannels(
        context: Context,
        placeId: String,
        adBaiduAppId: String?,
        onLoaded: ((List<DTOChannel>) -> Unit)?
    ) {
        // The callback turns the SDK result into DTOChannel items and falls back to
        // getDefaultChannels for this same placeId.
        val manager = CpuChannelListManager(context, CpuChannelListCallback(placeId, onLoaded))

        var cachedBaiduId: String? = null
        try {
            cachedBaiduId = MMKV.defaultMMKV().decodeString("cache_key_baidu_app_id", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 缓存中没有百度 AppId 时取 SdkConfig 中的配置
        val appId: String? = if (TextUtils.isEmpty(cachedBaiduId)) {
            val sc = AdGlobals.channelConfig
            sc?.baiduAppId ?: ""
        } else {
            cachedBaiduId
        }

        manager.loadChannelList(appId ?: "", adBaiduAppId)
    }

    /**
     * 获取百度频道的降级配置（当 SDK 加载失败时使用）
     */
    fun getDefaultChannels(placeId: String): List<DTOChannel> {
        // findPlace may trigger the lazy MMKV load here; the fixed list is returned only for a
        // place whose newsType is baidu, and every other case gets an empty list.
        val place = AdConfigManager.findPlace(placeId)
        val defaultChannels = mutableListOf<DTOChannel>()

        if (place != null && place.newsType == "baidu") {
            defaultChannels.add(DTOChannel("推荐", "1022"))
            defaultChannels.add(DTOChannel("娱乐", "1001"))
            defaultChannels.add(DTOChannel("视频", "1057"))
            defaultChannels.add(DTOChannel("热讯", "1081"))
            defaultChannels.add(DTOChannel("健康", "1043"))
            defaultChannels.add(DTOChannel("母婴", "1042"))
            defaultChannels.add(DTOChannel("生活", "1035"))
            defaultChannels.add(DTOChannel("游戏", "1040"))
            defaultChannels.add(DTOChannel("汽车", "1007"))
            defaultChannels.add(DTOChannel("财经", "1006"))
            defaultChannels.add(DTOChannel("科技", "1013"))
            defaultChannels.add(DTOChannel("热点", "1021"))
            defaultChannels.add(DTOChannel("搞笑", "1025"))
            defaultChannels.add(DTOChannel("体育", "1002"))
            defaultChannels.add(DTOChannel("时尚", "1009"))
            defaultChannels.add(DTOChannel("女人", "1034"))
            defaultChannels.add(DTOChannel("看点", "1047"))
            defaultChannels.add(DTOChannel("动漫", "1055"))
        }
        return defaultChannels
    }

    /**
     * 检查是否启用下载提示
     */
    fun isDownloadTipEnabled(): Boolean {
        // Loads the stored config first if none is in memory; with no config anywhere the result
        // is false.
        loadCachedConfig()
        var downloadTip = false
        cachedConfig?.let { config ->
            downloadTip = config.isDownloadTip
        }
        return downloadTip
    }

    /**
     * Replaces the place index and stores the platform app ids; a null config leaves both the
     * index and MMKV unchanged.
     */
    fun applyConfig(config: DTOAdConfig?) {
        config ?: return

        // 清空已缓存的广告位
        placesById.clear()

        // 处理广告位配置
        config.adPlaces?.forEach { place ->
            place?.let {
                // Null places and places without a placeId are skipped; return@forEach moves on to
                // the next place.
                val placeId = place.placeId ?: return@forEach
                placesById[placeId] = place
            }
        }

        // 缓存广告平台AppId
        config.adAppId?.let { appId ->
            if (!TextUtils.isEmpty(appId.csjAppId)) {
                val csjAppId = appId.csjAppId
                val mmkv = MMKV.defaultMMKV()
                if (csjAppId != null) {
                    mmkv.encode("cache_key_csj_app_id", csjAppId)
                } else {
                    mmkv.remove("cache_key_csj_app_id")
                }
            }
            if (!TextUtils.isEmpty(appId.gdtAppId)) {
                val gdtAppId = appId.gdtAppId
                val mmkv = MMKV.defaultMMKV()
                if (gdtAppId != null) {
                    mmkv.encode("cache_key_gdt_app_id", gdtAppId)
                } else {
                    mmkv.remove("cache_key_gdt_app_id")
                }
            }
            if (!TextUtils.isEmpty(appId.bdAppId)) {
                val bdAppId = appId.bdAppId
                val mmkv = MMKV.defaultMMKV()
                if (bdAppId != null) {
                    mmkv.encode("cache_key_baidu_app_id", bdAppId)
                } else {
                    mmkv.remove("cache_key_baidu_app_id")
                }
            }
            if (!TextUtils.isEmpty(appId.ksAppId)) {
                val ksAppId = appId.ksAppId
                val mmkv = MMKV.defaultMMKV()
                if (ksAppId != null) {
                    mmkv.encode("cache_key_ks_app_id", ksAppId)
                } else {
                    mmkv.remove("cache_key_ks_app_id")
                }
            }
        }
    }

    /**
     * Does the same stored-JSON load as findPlace, but checks only cachedConfig and ignores
     * whether placesById is empty.
     */
    fun loadCachedConfig() {
        // 从本地缓存读取
        if (cachedConfig == null) {
            val cached: String? = try {
                MMKV.defaultMMKV().decodeString("sp_key_ad_config", null)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (cached != null) {
                val config: DTOAdConfig? = try {
                    JsonUtils.fromJson(cached, DTOAdConfig::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                cachedConfig = config
                applyConfig(config)
            }
        }
    }
}
