/*
 * Loads a Kuaishou rewarded video and plays it at once. The adId string is parsed to a long for
 * the scene, and the load manager fetches the ads. Only the first list entry is used: if it is
 * enabled, it gets an interaction listener and is shown on the activity; otherwise onAdFailed is
 * called.
 */
package app.ad.kuaishou

import androidx.fragment.app.FragmentActivity
import app.ad.base.RewardAdBase
import app.ad.listener.AdLifecycleListener
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene

class KsRewardAd : RewardAdBase() {
    override fun loadRewardAd(activity: FragmentActivity, listener: AdLifecycleListener?) {
        // A null adId and one that toLong cannot parse both give a scene id of 0.
        val scene = KsScene.Builder(try {
            adId?.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } ?: 0).build()
        // If getLoadManager returns null, no request is made and the listener is never called.
        val loadManager = KsAdSDK.getLoadManager()
        loadManager?.loadRewardVideoAd(scene, object : KsLoadManager.RewardVideoAdListener {
            override fun onError(errorCode: Int, message: String?) {
                listener?.onAdFailed()
            }

            override fun onRewardVideoResult(list: MutableList<KsRewardVideoAd?>?) {
            }

            override fun onRewardVideoAdLoad(list: MutableList<KsRewardVideoAd?>?) {
                // An empty or null list, or a first ad that is null or not enabled, all end in
                // onAdFailed. Any further ads in the list are ignored.
                if (list != null && list.isNotEmpty()) {
                    val ad = list[0]
                    if (ad?.isAdEnable == true) {
                        ad.setRewardAdInteractionListener(object :
                            KsRewardVideoAd.RewardAdInteractionListener {
                            override fun onAdClicked() {
                            }

                            override fun onPageDismiss() {
                                listener?.onAdDismiss()
                            }

                            override fun onVideoPlayError(code: Int, extra: Int) {
                            }

                            override fun onVideoPlayEnd() {
                            }

                            override fun onVideoPlayStart() {
                            }

                            override fun onVideoSkipToEnd(duration: Long) {
                            }

                            // onAdReady fires when the reward is verified, not when the ad loads.
                            // onPageDismiss maps to onAdDismiss, and the other callbacks are left
                            // empty.
                            override fun onRewardVerify() {
                                listener?.onAdReady()
                            }

                            override fun onRewardStepVerify(stepType: Int, stepStatus: Int) {
                            }

                            override fun onExtraRewardVerify(rewardType: Int) {
                            }
                        })
                        ad.showRewardVideoAd(activity, null)
                    } else {
                        listener?.onAdFailed()
                    }
                } else {
                    listener?.onAdFailed()
                }
            }

        })
    }

}
