package app.ad.base

import android.app.Activity
import android.view.ViewGroup
import app.ad.listener.AdDisplayListener

/**
 * Base of the native ad loaders: the ad's id and the view it is shown in.
 */
abstract class BaseNativeAd {
    var adId: String? = null
    var parentView: ViewGroup? = null

    abstract fun loadNativeAd(activity: Activity, listener: AdDisplayListener?)

    abstract fun clear()
}
