/*
 * Declares a reward video ad's show call and the callbacks it reports.
 */
package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Stand-in for the Kuaishou ad SDK's reward video (never served here).
 */
public interface KsRewardVideoAd {
    boolean isAdEnable();

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long duration);

        void onRewardVerify();

        void onRewardStepVerify(int stepType, int stepStatus);

        void onExtraRewardVerify(int rewardType);
    }
}
