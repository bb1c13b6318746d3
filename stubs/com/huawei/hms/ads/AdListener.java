package com.huawei.hms.ads;

/**
 * Stand-in for the Huawei ads SDK (HMS, not rebuilt, no ad is served): an ad's listener.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
