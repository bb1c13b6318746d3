/*
 * Supplies the bottom tabs for the weather layout. Tabs come from the app config when it lists
 * known types, and from a fixed default order otherwise. getTabs first fills AppConfigStore from
 * the MMKV cache if memory holds no config. It then keeps only the configured tabs whose type is
 * in allTabTypes and maps each one through createTab. isAvailable reports false for a fixed set of
 * distribution channels.
 */
package app.tab

import app.config.AppConfigStore
import app.tabbar.TabItem
import app.util.ChannelUtils
import app.common.base.util.JsonUtils
import com.dongchu.zfweather.R
import com.dorromex.weather.mid.appconfig.bean.AppConfigBean as DTOAppConfig
import com.tencent.mmkv.MMKV

/**
 * 天气列表标签页数据源
 * 根据后台配置和默认顺序创建标签页
 */
class WeatherTabSource : TabSource {
    // 所有支持的标签页类型
    private val allTabTypes = arrayOf(
        "weather",
        "forty",
        "fifteen",
        "aqi",
        "pray",
        "my",
        "calendar",
        "constellation",
        "choose_day"
    ).asList()

    // 默认的标签页显示类型和顺序
    private val defaultTabTypes = arrayOf("weather", "forty", "calendar", "my").asList()

    /**
     * 是否可用，指定渠道不可用
     */
    override fun isAvailable(): Boolean {
        // Any of the listed channel ids makes the source unavailable. Every other id, null
        // included, returns true.
        val cid = ChannelUtils.getChannel()
        val isBlocked = cid == "n_xm" || cid == "xm" ||
                cid == "n_vivo" || cid == "vivo" ||
                cid == "n_yyb" || cid == "sj" || cid == "n_hw"
        return !isBlocked
    }

    override fun getTabs(): List<TabItem> {
        // 内存中没有配置时从本地缓存读取
        if (AppConfigStore.config == null) {
            // A failed cache read is logged and treated as having no cached config.
            val json = try {
                MMKV.defaultMMKV().decodeString("cache_key_app_config", null)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (!json.isNullOrEmpty()) {
                // The parsed config is kept in AppConfigStore, so later calls skip this cache
                // read.
                AppConfigStore.config = JsonUtils.fromJson(json, DTOAppConfig::class.java)
            }
        }
        // 构建自定义tab列表
        val new = AppConfigStore.config?.tab?.filter { allTabTypes.contains(it.type) }

        val tabs = mutableListOf<TabItem>()
        // Defaults are used when the config, its tab list or every filtered entry is missing. For
        // example, a config listing only unknown types yields weather, forty, calendar and my.
        if (new.isNullOrEmpty()) {
            defaultTabTypes.forEach { type ->
                val tab = createTab(type)
                tab?.let { tabs.add(it) }
            }
        } else {
            // The config's order is kept and duplicates are not removed, so a type listed twice
            // gives two tabs.
            new.forEach { dtoTab ->
                val tab = createTab(dtoTab.type)
                tab?.let { tabs.add(it) }
            }
        }
        return tabs
    }

    /**
     * 创建单个标签页
     */
    fun createTab(type: String?): TabItem? {
        // Null or unknown types return null, and getTabs skips them.
        if (type == null) return null
        return when (type) {
            "weather" ->
                TabItem(
                    type,
                    R.drawable.selector_tab_weather_weather,
                    "天气"
                )

            "my" -> TabItem(
                type,
                R.drawable.selector_tab_weather_mine,
                "我的"
            )

            "forty" -> TabItem(
                type,
                R.drawable.selector_tab_weather_forty,
                "40日"
            )

            "calendar" ->
                TabItem(
                    type,
                    R.drawable.selector_tab_weather_calendar,
                    "日历"
                )

            "fifteen" -> TabItem(
                type,
                R.drawable.selector_tab_weather_day,
                "15日"
            )

            "aqi" -> TabItem(
                type, R.drawable.selector_tab_weather_aqi,
                "空气"
            )

            "pray" -> TabItem(
                type,
                R.drawable.selector_tab_weather_pray,
                "祈福"
            )

            "constellation" -> TabItem(
                type,
                R.drawable.selector_tab_weather_constellation,
                "运势"
            )

            "choose_day" -> TabItem(
                type,
                R.drawable.selector_tab_weather_choose_day,
                "择吉日"
            )

            else -> null
        }
    }
}
