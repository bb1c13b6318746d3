/*
 * Writes false under the privacy dialog key, starts the SDKs and continues the launch. A null key
 * skips only the MMKV write.
 */
package app.home

import app.bootstrap.BaseApplication
import com.lanberia.jimiweather.home.SplashActivity
import com.tencent.mmkv.MMKV

class SplashFallbackAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        activity.privacyDialogKey?.let { MMKV.defaultMMKV().encode(it, false) }
        BaseApplication.instance?.initSdks()
        activity.continueLaunch()
    }
}
