/*
 * A shared ad id plus two steps that each interstitial loader must supply: loading with an
 * AdStatusListener, and clear.
 */
package app.ad.base

import androidx.fragment.app.FragmentActivity
import app.ad.listener.AdStatusListener

/**
 * Base of the interstitial ad loaders.
 */
abstract class BaseInterstitialAd {
    var adId: String? = null

    abstract fun loadInterstitial(activity: FragmentActivity, listener: AdStatusListener?)

    abstract fun clear()
}
