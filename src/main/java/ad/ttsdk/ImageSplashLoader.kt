/*
 * Loads a splash ad through the older TTSplashAd API of TTAdSdk and, in the load callback itself,
 * puts its view into container. Sizing works the same way as the express loader: screen metrics
 * from the activity are converted to dp with the application density for the express size, and raw
 * pixels are used for the image size. SDK errors, timeouts and an empty result are mapped to
 * onAdError codes. Show, skip and time-over events are forwarded through the interaction listener
 * attached to the ad.
 */
package ad.ttsdk

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.ad.base.AdLoaderBase
import app.ad.config.AdGlobals
import app.ad.listener.AdEventListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd

class ImageSplashLoader : AdLoaderBase() {
    override fun loadSplashAd(activity: FragmentActivity, listener: AdEventListener?) {
        // When the activity is finishing this returns before any request, and no listener callback
        // is made.
        if (activity.isFinishing) return
        // An exception while reading the metrics leaves 0, which makes expressWidthDp 0 below.
        val widthPixels: Float = try {
            val metrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(metrics)
            (metrics.widthPixels).toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
        // Conversion example: 1080 px at density 3 gives 1080 / 3 + 0.5 = 360.5 dp. A density of 0
        // divides by 3, and a missing application or a zero width gives 0.
        val expressWidthDp = if (widthPixels != 0f && AdGlobals.application != null && AdGlobals.application!!.resources != null) {
            val density = AdGlobals.application!!.resources.displayMetrics.density
            (if (density == 0f) widthPixels / 3f else widthPixels / density) + 0.5f
        } else 0f
        // This is a var because the pixel value is replaced by dp below.
        var expressHeightPixels: Float = try {
            val metrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(metrics)
            (metrics.heightPixels).toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
        // 计算广告高度
        expressHeightPixels = if (expressHeightPixels != 0f && AdGlobals.application != null && AdGlobals.application!!.resources != null) {
            val density = AdGlobals.application!!.resources.displayMetrics.density
            (if (density == 0f) expressHeightPixels / 3f else expressHeightPixels / density) + 0.5f
        } else 0f
        // This removes 100 dp, so 2340 px at density 3 becomes 780.5 - 100 = 680.5. An unread
        // height becomes -100.
        expressHeightPixels -= 100
        // The image width and height stay in raw pixels.
        val imageWidthPixels: Float = try {
            val metrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(metrics)
            (metrics.widthPixels).toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
        val imageHeightPixels: Float = try {
            val metrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(metrics)
            (metrics.heightPixels).toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
        // Density 3 gives 300.5 px. Missing resources or a density of 0 also fall back to 300.5.
        val navigationBarHeight = AdGlobals.application?.resources?.let {
            val density = it.displayMetrics.density
            if (density == 0f) 300.5f else (density * 100f) + 0.5f
        } ?: 300.5f
        // 2340 - 300.5 = 2039.5, which becomes 2039 after toInt in the builder.
        val finalImageHeight = imageHeightPixels - navigationBarHeight
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId) // 打开深度链接
            .setSupportDeepLink(true)
            .setImageAcceptedSize(imageWidthPixels.toInt(), finalImageHeight.toInt())
            .setExpressViewAcceptedSize(expressWidthDp, expressHeightPixels)
            .build()
        // With the ?. call, a null AdNative leaves the listener without any callback.
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        // No timeout is passed here. A timeout is reported through onTimeout instead.
        adNative?.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onSplashAdLoad(ad: TTSplashAd?) {
                // A null ad is reported as code -2 rather than treated as a load success.
                if (ad == null) {
                    listener?.onAdError(-2, "无广告数据")
                    return
                }
                // The listener is attached before the view is added, so the show event is
                // forwarded.
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {

                    }

                    override fun onAdShow(view: View?, type: Int) {
                        listener?.onAdShow()
                    }

                    // Skip and time-over both map to onAdDismiss, so the caller cannot tell them
                    // apart.
                    override fun onAdSkip() {
                        listener?.onAdDismiss()
                    }

                    override fun onAdTimeOver() {
                        listener?.onAdDismiss()
                    }
                })
                //获取SplashView
                val splashView = ad.splashView
                //把SplashView 添加到ViewGroup中
                if (!activity.isFinishing) {
                    // Clearing first leaves the splash view as the container's only child, so a
                    // repeated load replaces the old view instead of stacking on it.
                    container?.removeAllViews()
                    container?.addView(splashView)
                }
            }

            // The SDK code and message are passed through unchanged.
            override fun onError(code: Int, message: String) {
                listener?.onAdError(code, message)
            }

            // A timeout is reported with code -1.
            override fun onTimeout() {
                listener?.onAdError(-1, "广告超时")
            }

        })
    }

    /**
     * There is nothing to release here, since the ad is not kept after it is added to the
     * container.
     */
    override fun clear() {

    }
}
