/*
 * On agreement, stores false under the splash's privacy dialog key in MMKV, then initialises the
 * SDKs, then resumes the launch.
 */
package app.home

import app.bootstrap.BaseApplication
import com.lanberia.jimiweather.home.SplashActivity
import com.tencent.mmkv.MMKV

class SplashAgreeAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        activity.privacyDialogKey?.let { MMKV.defaultMMKV().encode(it, false) }
        BaseApplication.instance?.initSdks()
        activity.continueLaunch()
    }
}
