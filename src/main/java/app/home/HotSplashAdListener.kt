package app.home

import app.ad.listener.AdEventListener
import com.dorromex.weather.module.home.HotSplashActivity

class HotSplashAdListener(private val activity: HotSplashActivity) : AdEventListener {
    /**
     * Finishing takes two signals: the first one only sets canFinish, and the second, from an
     * ad error or dismiss, finishes the activity.
     */
    override fun onAdError(code: Int, message: String?) {
        if (activity.canFinish) {
            activity.finish()
        } else {
            activity.canFinish = true
        }
    }

    override fun onAdDismiss() {
        if (activity.canFinish) {
            activity.finish()
        } else {
            activity.canFinish = true
        }
    }

    override fun onAdClicked() = Unit

    override fun onAdShow() = Unit
}
