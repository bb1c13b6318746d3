package app.config

import com.dorromex.weather.mid.appconfig.bean.AppConfigBean

/**
 * The app config in memory, for the tab sources.
 */
object AppConfigStore {
    var config: AppConfigBean? = null
}
