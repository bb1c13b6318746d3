/*
 * Handles a splash ad in two steps: loadSplashAd fetches a TTSplashAd and keeps it in splashAd,
 * and showSplashAd later attaches the event listener and puts the ad's view into container.
 * Callers must load, wait for the SDK callback, and then show. Showing before a successful load,
 * or after clear, reports code -2. The express width is converted with the activity's own metrics,
 * and the height with the application density minus 100.
 */
package ad.ttsdk

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.ad.base.SplashAdBase
import app.ad.config.AdGlobals
import app.ad.listener.AdEventListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd

class SplashAdLoader : SplashAdBase() {
    /**
     * This field is written by a successful load, read by show and set to null by clear. It holds
     * only the latest loaded ad.
     */
    private var splashAd: TTSplashAd? = null
    override fun loadSplashAd(activity: FragmentActivity, listener: AdEventListener?) {
        if (activity.isFinishing) return
        // The width uses the density from the same metrics, with no 0.5 offset: 1080 px at density
        // 3 gives 360. A density of 0 leaves the raw pixel width.
        val widthDp: Float = try {
            val metrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(metrics)
            if (metrics.density == 0f) (metrics.widthPixels).toFloat() else metrics.widthPixels / metrics.density
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
        // This is a var because the value is replaced by its dp equivalent below.
        var heightPixels: Float = try {
            val metrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(metrics)
            (metrics.heightPixels).toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
        // 计算广告高度
        heightPixels = if (heightPixels != 0f && AdGlobals.application != null && AdGlobals.application!!.resources != null) {
            val density = AdGlobals.application!!.resources.displayMetrics.density
            (if (density == 0f) heightPixels / 3f else heightPixels / density) + 0.5f
        } else 0f
        // For example, 2340 px at density 3 gives 780.5 - 100 = 680.5. An unread height gives
        // -100.
        heightPixels -= 100
        // Only the express size is set here, with no image size.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId) // 打开深度链接
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(widthDp, heightPixels)
            .build()
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        adNative?.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            // A successful load makes no listener call, so the caller is told only about failures.
            override fun onSplashAdLoad(ad: TTSplashAd?) {
                if (ad == null) {
                    listener?.onAdError(-2, "无广告数据")
                    return
                }
                // This overwrites any ad kept from an earlier load.
                splashAd = ad
            }

            override fun onError(code: Int, message: String) {
                listener?.onAdError(code, message)
            }

            override fun onTimeout() {
                // A timeout is reported with code -1.
                listener?.onAdError(-1, "广告超时")
            }

        })
    }

    override fun showSplashAd(activity: FragmentActivity, listener: AdEventListener?) {
        // apply returns the non-null ad, so the ?: branch runs only when splashAd is null.
        splashAd?.apply {
            setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {
                    listener?.onAdClicked()
                }

                override fun onAdShow(view: View?, type: Int) {
                    listener?.onAdShow()
                }

                // Skip and time-over both end in onAdDismiss.
                override fun onAdSkip() {
                    listener?.onAdDismiss()
                }

                override fun onAdTimeOver() {
                    listener?.onAdDismiss()
                }
            })
            //获取SplashView
            val splashView: View? = this.splashView
            //把SplashView 添加到ViewGroup中
            if (!activity.isFinishing) {
                // Clearing first leaves the container holding only the splash view.
                container?.removeAllViews()
                container?.addView(splashView)
            }
        } ?: listener?.onAdError(-2, "无广告数据")
    }

    override fun clear() {
        // After this, showSplashAd reports -2 until another load succeeds.
        splashAd = null
    }
}
