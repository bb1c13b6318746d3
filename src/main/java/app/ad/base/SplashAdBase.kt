package app.ad.base

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ad.listener.AdEventListener

/**
 * Base of the splash ad loaders that load first and show later.
 */
abstract class SplashAdBase {
    var codeId: String? = null
    var container: ViewGroup? = null

    abstract fun loadSplashAd(activity: FragmentActivity, listener: AdEventListener?)

    abstract fun showSplashAd(activity: FragmentActivity, listener: AdEventListener?)

    abstract fun clear()
}
