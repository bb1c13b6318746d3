package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the CSJ ad SDK's reward video (never served here).
 */
public interface TTRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdClose();
    }
}
