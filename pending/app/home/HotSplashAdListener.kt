package app.home

import app.ad.listener.AdEventListener
import com.lanberia.jimiweather.home.HotSplashActivity

class HotSplashAdListener(private val activity: HotSplashActivity) : AdEventListener {
    /**
     * Finishing takes two signals: the first one only sets readyToFinish, and the second, from an
     * ad error or dismiss, finishes the activity.
     */
    override fun onAdError(code: Int, message: String?) {
        if (activity.readyToFinish) {
            activity.finish()
        } else {
            activity.readyToFinish = true
        }
    }

    override fun onAdDismiss() {
        if (activity.readyToFinish) {
            activity.finish()
        } else {
            activity.readyToFinish = true
        }
    }

    override fun onAdClicked() = Unit

    override fun onAdShow() = Unit
}
