/*
 * Requests a reward video from TTAdSdk and plays it as soon as the cached ad arrives, with
 * interaction events handled by a RewardInteractionListener that wraps the optional
 * AdLifecycleListener. Load errors reach the listener directly as onAdFailed.
 */
package ad.ttsdk

import androidx.fragment.app.FragmentActivity
import app.ad.base.RewardAdBase
import app.ad.listener.AdLifecycleListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class RewardVideoAdLoader : RewardAdBase() {

    override fun loadRewardAd(activity: FragmentActivity, listener: AdLifecycleListener?) {
        // The express size is fixed at 500 by 500 and the orientation at 1, whatever the screen
        // size.
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadRewardVideoAd(
                AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500F, 500F)
                    .setOrientation(1).build(),
                object : TTAdNative.RewardVideoAdListener {
                    // Playback starts from the cached callback that carries the ad, so the video
                    // plays right after caching and not at load.
                    override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                        ad.setRewardAdInteractionListener(RewardInteractionListener(listener))
                        ad.showRewardVideoAd(activity)
                    }

                    override fun onRewardVideoCached() {
                    }

                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {

                    }

                    // The error code and message are dropped, and only onAdFailed is called.
                    override fun onError(code: Int, message: String) {
                        listener?.onAdFailed()
                    }
                })
    }
}
