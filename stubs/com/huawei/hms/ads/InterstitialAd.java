package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Huawei ads SDK's interstitial: there is no ad, so a load reports its failure.
 */
public class InterstitialAd {
    private String adId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity) {
    }

    public void loadAd(AdParam param) {
        if (adListener != null) {
            adListener.onAdFailed(AdParam.NO_AD);
        }
    }
}
