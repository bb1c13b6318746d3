/*
 * Shared code and ad ids plus the one step that each reward video loader must supply: loading with
 * an AdLifecycleListener.
 */
package app.ad.base

import androidx.fragment.app.FragmentActivity
import app.ad.listener.AdLifecycleListener

/**
 * Base of the reward video loaders.
 */
abstract class RewardAdBase {
    var codeId: String? = null
    var adId: String? = null

    abstract fun loadRewardAd(activity: FragmentActivity, listener: AdLifecycleListener?)
}
