package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

/**
 * Stand-in for the CSJ ad SDK's splash ad (never served here).
 */
public interface CSJSplashAd {
    void setSplashAdListener(SplashAdListener listener);

    void showSplashView(ViewGroup container);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);

        void onSplashAdClick(CSJSplashAd ad);
    }
}
