package ad.ttsdk;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ad.listener.AdLifecycleListener;

/**
 * Stand-in of the ad layer's CSJ reward video listener (no reward video is served): a closed
 * video is reported as dismissed.
 */
public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    private final AdLifecycleListener listener;

    public RewardInteractionListener(AdLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClose() {
        if (listener != null) {
            listener.onAdDismiss();
        }
    }
}
