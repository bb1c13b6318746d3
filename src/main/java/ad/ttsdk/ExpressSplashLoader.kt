/*
 * Loads a splash ad through the CSJSplashAd API of TTAdSdk and, once it renders, shows it in
 * container while passing show, close, click and failure events to the optional AdEventListener.
 * Screen width and height come from the activity's WindowManager and are turned into dp with the
 * density of AdGlobals.application; the result becomes the express view size. The raw pixel sizes
 * become the image size. Loading, rendering and event forwarding all happen in SDK callbacks after
 * loadSplashAd has returned.
 */
package ad.ttsdk

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.ad.base.AdLoaderBase
import app.ad.config.AdGlobals
import app.ad.listener.AdEventListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

class ExpressSplashLoader : AdLoaderBase() {
    override fun loadSplashAd(activity: FragmentActivity, listener: AdEventListener?) {
        // When the activity is finishing this returns before anything is requested, so the
        // listener gets no error callback.
        if (activity.isFinishing) return
        // Any exception while reading the display metrics leaves the width at 0, which then forces
        // expressWidthDp to 0.
        val widthPixels: Float = try {
            val metrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(metrics)
            metrics.widthPixels.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
        // Pixels are turned into dp with a 0.5 offset: 1080 px at density 3 gives 1080 / 3 + 0.5 =
        // 360.5. A density of 0 divides by 3 instead, and a missing application or a zero width
        // gives 0.
        val expressWidthDp =
            if (widthPixels != 0f && AdGlobals.application != null && AdGlobals.application!!.resources != null) {
                val density = AdGlobals.application!!.resources.displayMetrics.density
                (if (density == 0f) widthPixels / 3f else widthPixels / density) + 0.5f
            } else 0f
        // This is a var because the value below is replaced by its dp equivalent.
        var expressHeightPixels: Float = try {
            val metrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(metrics)
            metrics.heightPixels.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
        // 计算广告高度
        expressHeightPixels =
            if (expressHeightPixels != 0f && AdGlobals.application != null && AdGlobals.application!!.resources != null) {
                val density = AdGlobals.application!!.resources.displayMetrics.density
                (if (density == 0f) expressHeightPixels / 3f else expressHeightPixels / density) + 0.5f
            } else 0f
        // This takes 100 dp off the express height. For example, 2340 px at density 3 gives 780.5
        // - 100 = 680.5. A height that could not be read ends up as -100.
        expressHeightPixels -= 100
        // The image sizes stay in raw pixels, unlike the express sizes above.
        val imageWidthPixels: Float = try {
            val metrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(metrics)
            metrics.widthPixels.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
        val imageHeightPixels: Float = try {
            val metrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getMetrics(metrics)
            metrics.heightPixels.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
        // This is the amount taken off the image height. Density 3 gives 3 * 100 + 0.5 = 300.5 px,
        // and missing resources or a density of 0 also give 300.5.
        val navigationBarHeight = AdGlobals.application?.resources?.let {
            val density = it.displayMetrics.density
            if (density == 0f) 300.5f else (density * 100f) + 0.5f
        } ?: 300.5f
        // For a 2340 px screen at density 3 this is 2340 - 300.5 = 2039.5, which toInt in the
        // builder cuts to 2039.
        val finalImageHeight = imageHeightPixels - navigationBarHeight

        val adSlot = AdSlot.Builder()
            .setCodeId(codeId) // 打开深度链接
            .setSupportDeepLink(true)
            .setImageAcceptedSize(imageWidthPixels.toInt(), finalImageHeight.toInt())
            .setExpressViewAcceptedSize(expressWidthDp, expressHeightPixels)
            .build()
        // Because of the ?. call, a null AdNative means nothing is loaded and the listener is
        // never called.
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        adNative?.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(ad: CSJSplashAd) {

            }

            // Load failures and render failures both reach onAdError with the SDK code, and a null
            // message becomes an empty string.
            override fun onSplashLoadFail(e: CSJAdError) {
                listener?.onAdError(e.code, e.msg ?: "")
            }

            // The ad is shown only after rendering succeeds. The listener is attached before
            // showSplashView so that the show event gets forwarded.
            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd?) {
                        listener?.onAdShow()
                    }

                    // Every closeType maps to onAdDismiss, because the value is not inspected.
                    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                        listener?.onAdDismiss()
                    }

                    override fun onSplashAdClick(ad: CSJSplashAd?) {
                        listener?.onAdClicked()
                    }

                })
                // The rendered ad goes into container; this class never assigns container itself.
                ad.showSplashView(container)
            }

            override fun onSplashRenderFail(
                ad: CSJSplashAd?,
                e: CSJAdError
            ) {
                listener?.onAdError(e.code, e.msg ?: "")
            }

        }, 3500) //设置超时时间
    }

    /**
     * There is nothing to release, because this loader keeps no reference to the ad.
     */
    override fun clear() {

    }
}
