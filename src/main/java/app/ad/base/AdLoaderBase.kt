package app.ad.base

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ad.listener.AdEventListener

/**
 * Base of the splash ad loaders that load and show in one step: the ad's code or id, where it
 * is shown, and whether the shake prompt is on.
 */
abstract class AdLoaderBase {
    var codeId: String? = null
    var adId: String? = null
    var container: ViewGroup? = null
    var parentView: ViewGroup? = null
    var shakeEnabled = false

    abstract fun loadSplashAd(activity: FragmentActivity, listener: AdEventListener?)

    abstract fun clear()
}
