/*
 * Mirrors the ad's lifecycle into MainActivity.isAdShowing: showing sets it true, while an error
 * or a dismiss both clear it to false.
 */
package app.home

import com.lanberia.jimiweather.home.MainActivity
import app.ad.listener.AdStatusListener

class MainActivityAdListener(private val activity: MainActivity) : AdStatusListener {
    override fun onAdError(code: Int, message: String?) {
        activity.isAdShowing = false
    }

    override fun onAdDismiss() {
        activity.isAdShowing = false
    }

    override fun onAdShow() {
        activity.isAdShowing = true
    }
}
