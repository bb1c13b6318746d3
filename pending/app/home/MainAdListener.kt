/*
 * Keeps MainActivity.isAdShowing in step with the ad: true once it shows, false after it fails or
 * is closed. The error's code and message are ignored.
 */
package app.home

import com.lanberia.jimiweather.home.MainActivity
import app.ad.listener.AdStatusListener

class MainAdListener(private val activity: MainActivity) :
    AdStatusListener {
    /**
     * 广告展示成功
     */
    override fun onAdShow() {
        activity.isAdShowing = true
    }

    /**
     * 广告展示失败
     *
     * @param code 错误码
     */
    override fun onAdError(code: Int, message: String?) {
        activity.isAdShowing = false
    }

    /**
     * 广告关闭
     */
    override fun onAdDismiss() {
        activity.isAdShowing = false
    }
}
