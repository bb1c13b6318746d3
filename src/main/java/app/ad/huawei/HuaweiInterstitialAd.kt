/*
 * Loads a Huawei interstitial and shows it as soon as it arrives. loadInterstitial builds a new
 * InterstitialAd for the activity and attaches a listener that passes close, failure and
 * impression to the AdStatusListener, then starts the load. clear only drops the reference.
 */
package app.ad.huawei

import androidx.fragment.app.FragmentActivity
import app.ad.base.BaseInterstitialAd
import app.ad.listener.AdStatusListener
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.InterstitialAd

class HuaweiInterstitialAd : BaseInterstitialAd() {

    private var interstitialAd: InterstitialAd? = null

    override fun clear() {
        interstitialAd = null
    }

    override fun loadInterstitial(activity: FragmentActivity, listener: AdStatusListener?) {
        // A finishing activity gets no ad, and the listener hears nothing.
        if (activity.isFinishing) return

        interstitialAd = InterstitialAd(activity)
        interstitialAd?.adId = adId
        interstitialAd?.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                listener?.onAdDismiss()
            }

            override fun onAdFailed(errorCode: Int) {
                super.onAdFailed(errorCode)
                listener?.onAdError(errorCode, "")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                listener?.onAdShow()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Reads the field rather than a local. If clear ran before this callback, nothing
                // is shown; if a later load replaced the field, the newer instance is the one
                // checked and shown.
                interstitialAd?.run {
                    if (isLoaded) {
                        show(activity)
                    }
                }
            }
        }
        val adParam = AdParam.Builder().build()
        interstitialAd?.loadAd(adParam)
    }
}
