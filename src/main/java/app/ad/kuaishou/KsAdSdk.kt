/*
 * Initialises the Kuaishou SDK from config. The app id comes from AdConfigManager and falls back
 * to the channel config when that is empty, null or throws; if both are missing, an empty id is
 * used. The app name and debug flag come from the channel config, defaulting to empty and false. A
 * null context skips initialisation.
 */
package app.ad.kuaishou

import android.content.Context
import android.text.TextUtils
import app.ad.config.AdConfigManager
import app.ad.config.AdGlobals
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig

object KsAdSdk {
    fun initKsSdk(context: Context?) {
        context?.apply {
            val sdkConfigBuilder = SdkConfig.Builder()
            var appId: String? = ""
            try {
                appId =
                    AdConfigManager.ksAppId
            } catch (e: Exception) {
                e.printStackTrace()
            }
            appId = if (TextUtils.isEmpty(appId)) AdGlobals.channelConfig?.ksAppId else appId
            appId = if (appId != null) appId else ""
            val appName = AdGlobals.channelConfig?.appName ?: ""
            val sdkConfig = sdkConfigBuilder.appId(appId)
                .appName(appName)
                .showNotification(true) // 是否显示下载通知
                .debug(AdGlobals.channelConfig?.debug ?: false)
                .build()
            KsAdSDK.init(this, sdkConfig)
        }
    }
}
