package project.modules.library.ad.core

import android.app.Activity
import android.view.ViewGroup
import project.modules.library.ad.listener.AdLoadListener

/**
 * Base of an ad platform's ad: its id and the container it is shown in.
 */
abstract class BaseAd {
    var adId: String? = null
    var adContainer: ViewGroup? = null

    abstract fun loadAd(activity: Activity, listener: AdLoadListener?)

    abstract fun destroy()
}
