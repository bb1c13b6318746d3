/*
 * Loads a Kuaishou native ad and presents it as a custom splash screen. loadSplashAd measures the
 * screen and converts its height to dp, less 100, for the scene size, then requests native ads. On
 * success it builds a KsCustomSplashView and starts a countdown flow that drives the frame,
 * progress and close helpers. It fills the view with a video layout or an image layout according
 * to material type, and the finished view replaces whatever was in parentView. SDK errors, an
 * empty result and an unknown material type go to the listener.
 */
package app.ad.kuaishou

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ad.base.AdLoaderBase
import app.ad.config.AdGlobals
import app.ad.kuaishou.splash.KsCloseFlow
import app.ad.kuaishou.splash.KsFrameFlow
import app.ad.kuaishou.splash.KsProgressFlow
import app.ad.kuaishou.splash.KsShakeListener
import app.ad.kuaishou.splash.KsVideoPlayListener
import app.ad.listener.AdEventListener
import com.ads.core.config.stat.AdStatManager
import com.lanberia.library.ad.R
import com.lanberia.library.ad.adsdk.ks.custom.KsCustomSplashView
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class KsSplashAd : AdLoaderBase() {
    override fun clear() {
    }

    override fun loadSplashAd(activity: FragmentActivity, listener: AdEventListener?) {
        if (activity.isFinishing) return
        // If reading the display metrics throws, the width falls back to 0 and is still passed to
        // the scene; the height below follows the same rule.
        val screenWidth = try {
            val dm = DisplayMetrics()
            activity.run {
                (getSystemService(Context.WINDOW_SERVICE)
                        as WindowManager).defaultDisplay.getMetrics(dm)
            }
            dm.widthPixels.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }

        val screenHeight = try {
            val dm = DisplayMetrics()
            activity.run {
                (getSystemService(Context.WINDOW_SERVICE)
                        as WindowManager).defaultDisplay.getMetrics(dm)
            }
            dm.heightPixels.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
        // 高度换算为 dp
        var dpHeight = 0f
        // Pixels become dp by dividing by density and adding 0.5 before truncation. For example,
        // 2400 px at density 3 gives 800.5, which becomes 700.5 after the 100 is taken off below
        // and is sent as 700. With a density of 0, the height is divided by 3 instead.
        if (screenHeight != 0f) {
            AdGlobals.application?.resources?.apply {
                val density = displayMetrics.density
                val heightDp = if (density == 0f) {
                    screenHeight / 3
                } else {
                    screenHeight / density
                }
                dpHeight = heightDp.plus(0.5f)
            }
        }
        dpHeight -= 100
        // Same parsing rule as the rewarded ad: a null or non-numeric adId becomes 0.
        val adIdValue = try {
            adId?.toLong() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
        val scene = KsScene.Builder(adIdValue).width(screenWidth.toInt())
            .height(dpHeight.toInt()).build()
        val loadManager = KsAdSDK.getLoadManager()
        // The analytics event is sent before the request, so it counts load attempts, not
        // successes.
        AdStatManager.getInstance().upLoadAdAnalytics("splash_ad_load_ks_custom")
        loadManager?.loadNativeAd(scene, object : KsLoadManager.NativeAdListener {
            override fun onError(errorCode: Int, message: String?) {
                listener?.onAdError(errorCode, message)
            }

            override fun onNativeAdLoad(list: MutableList<KsNativeAd>?) {
                if (list == null || list.isEmpty()) {
                    listener?.onAdError(-2, "")
                    return
                }
                val customView = KsCustomSplashView(activity)
                val ad = list[0]
                customView.shakeEnabled = shakeEnabled
                customView.listener = listener
                val scope = activity.lifecycleScope
                val frameFlow = KsFrameFlow(customView)
                val progressFlow = KsProgressFlow(customView)
                val closeFlow = KsCloseFlow(customView)
                // Emits 5 down to 0, one value per second, upstream on the default dispatcher.
                // progressFlow runs once at start, frameFlow receives each value, and closeFlow
                // runs when the count ends or the activity's lifecycle scope is cancelled.
                flow {
                    for (i in 5 downTo 0) {
                        emit(i)
                        delay(1000)
                    }
                }.flowOn(Dispatchers.Default)
                    .onStart { progressFlow() }
                    .onCompletion { closeFlow() }
                    .onEach { frameFlow(it) }
                    .launchIn(scope)
                if (shakeEnabled) {
                    customView.shakeView?.visibility = View.VISIBLE
                } else {
                    customView.shakeView?.visibility = View.GONE
                }
                // Material type 1 is inflated as a video layout, and types 2 and 3 go through
                // createSplashView. Any other type reports -6 and returns before anything is added
                // to parentView.
                val view = when (ad.materialType) {
                    1 -> {
                        // 如果是视频广告
                        val mediaView = LayoutInflater.from(customView.context).inflate(
                            R.layout.ad_view_ks_splash_video, customView, false
                        )
                        val holder = KsCustomSplashView.Holder(mediaView)
                        // The video layout is bound only when the inflated root is a ViewGroup.
                        // Shaking starts only when enabled, with a listener tied to this holder.
                        if (mediaView is ViewGroup) customView.bindVideoView(
                            activity, mediaView, holder, ad
                        )
                        if (customView.shakeEnabled) {
                            customView.shakeView?.run {
                                startShake()
                                setShakeListener(KsShakeListener(holder))
                            }
                        }
                        ad.setVideoPlayListener(KsVideoPlayListener())
                        val videoView = ad.getVideoView(
                            activity, KsAdVideoPlayConfig.Builder().videoSoundEnable(false)
                                .dataFlowAutoStart(false).build()
                        )
                        // The SDK video view is added only if it exists and has no parent yet,
                        // since adding a view that already has a parent throws.
                        if (null != videoView && null == videoView.parent) {
                            holder.videoContainer?.removeAllViews()
                            holder.videoContainer?.addView(videoView)
                        }
                        mediaView
                    }

                    2, 3 -> {
                        // 如果是图片广告
                        customView.createSplashView(activity, ad)
                    }

                    else -> {
                        // 无法识别的广告类型直接返回错误
                        customView.listener?.onAdError(-6, "无法识别的广告类型")
                        return
                    }
                }
                // The ad content goes into the custom view's container first, then the custom view
                // replaces everything in parentView. With no parentView, nothing is shown.
                customView.container?.run {
                    removeAllViews()
                    addView(view)
                }
                parentView?.run {
                    removeAllViews()
                    addView(customView)
                }
            }
        })
    }
}
