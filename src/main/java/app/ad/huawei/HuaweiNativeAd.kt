/*
 * Requests one Huawei native ad and renders it into the base class's parentView. loadNativeAd
 * builds a NativeAdLoader whose native-ad callback destroys any previous ad, keeps the new one and
 * hands it to renderNativeAd. A shared BooleanRef records whether rendering began, so the general
 * onAdLoaded callback can report -2 when no native ad was delivered. The layout used depends on
 * the ad's creative type, and its close button runs closeNativeAd, which empties and hides the
 * container.
 */
package app.ad.huawei

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.base.BaseNativeAd
import app.ad.huawei.views.NativeAdViews
import app.ad.listener.AdDisplayListener
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.nativead.NativeAd
import com.huawei.hms.ads.nativead.NativeAdConfiguration
import com.huawei.hms.ads.nativead.NativeAdLoader
import kotlin.jvm.internal.Ref

class HuaweiNativeAd : BaseNativeAd() {
    companion object {
        /**
         * Reports -1000 in three cases: there is no parentView, the creative type matches none of
         * the five layouts, or building the layout throws. Otherwise it replaces the container's
         * content, makes it visible and calls onAdShow. isAdLoaded is set before the view is
         * built, so a failed build still counts as loaded.
         */
        fun renderNativeAd(
            nativeAd: HuaweiNativeAd,
            isAdLoaded: Ref.BooleanRef,
            displayListener: AdDisplayListener?,
            ad: NativeAd?
        ) {
            nativeAd.parentView?.let { parent ->
                ad?.setDislikeAdListener(DislikeListener.instance)
                isAdLoaded.element = true
                val closeClick = View.OnClickListener { view: View? ->
                    closeNativeAd(parent, displayListener, view)
                }
                val view = try {
                    // Each pair of creative types shares one layout builder; for example, types 3
                    // and 6 both use createAdView2. A null ad or any other type gives null, which
                    // leads to error -1000.
                    when (ad?.creativeType) {
                        2, 102 -> NativeAdViews.createAdView1(ad, parent, closeClick)
                        3, 6 -> NativeAdViews.createAdView2(ad, parent, closeClick)
                        103, 106 -> NativeAdViews.createAdView3(ad, parent, closeClick)
                        7, 107 -> NativeAdViews.createAdView4(ad, parent, closeClick)
                        8, 108 -> NativeAdViews.createAdView5(ad, parent, closeClick)
                        else -> null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                view?.let {
                    parent.removeAllViews()
                    parent.addView(view)
                    parent.visibility = View.VISIBLE
                    displayListener?.onAdShow()
                } ?: apply {
                    displayListener?.onAdError(-1000, "")
                }
            } ?: apply {
                displayListener?.onAdError(-1000, "")
            }
        }

        fun closeNativeAd(
            parent: ViewGroup,
            displayListener: AdDisplayListener?,
            view: View?
        ) {
            parent.removeAllViews()
            parent.visibility = View.GONE
            displayListener?.onAdDismiss()
        }
    }

    private var nativeAd: NativeAd? = null

    override fun clear() {
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun loadNativeAd(activity: Activity, listener: AdDisplayListener?) {
        val adLoader =
            NativeAdLoader.Builder(activity, adId)
        val isAdLoaded = Ref.BooleanRef()

        val options = NativeAdConfiguration.Builder()
            .setRequestCustomDislikeThisAd(false)
            .setRequestMultiImages(true)
            .setChoicesPosition(0)
            .build()
        with(adLoader) {
            setNativeAdLoadedListener { ad ->
                nativeAd?.destroy()
                nativeAd = ad
                renderNativeAd(this@HuaweiNativeAd, isAdLoaded, listener, ad)
            }
            setAdListener(object : AdListener() {
                override fun onAdFailed(errorCode: Int) {
                    super.onAdFailed(errorCode)
                    listener?.onAdError(errorCode, "")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // If the native-ad callback has not set the flag by the time this runs, the
                    // request is reported as error -2.
                    if (!isAdLoaded.element) {
                        listener?.onAdError(-2, "")
                    }
                }
            })
            setNativeAdOptions(options)
            build().loadAd(AdParam.Builder().build())
        }
    }
}
