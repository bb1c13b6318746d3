package com.huawei.hms.ads.nativead;

/**
 * Stand-in for the Huawei ads SDK's native ad (never served here).
 */
public interface NativeAd {
    int getCreativeType();

    void setDislikeAdListener(DislikeAdListener listener);

    void destroy();

    interface DislikeAdListener {
        void onAdDisliked();
    }

    interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
