package app.lib.ad.core;

import android.app.Activity;
import android.view.View;

import app.ad.listener.AdDisplayListener;

import shared.app.weather.support.AdCallback;

/**
 * Stand-in for the app's ad layer: there is no ad, so every load ends in its no-ad path (the
 * reward video reports an error, the container stays empty).
 */
public class AdController {

    public static final int NO_AD = -2;

    /**
     * A template ad into the request's container: none comes, so the container is hidden and
     * the listener told.
     */
    public void loadAd(Activity activity, AdRequest request, AdDisplayListener listener) {
        if (request != null && request.container != null) {
            request.container.setVisibility(View.GONE);
        }
        if (listener != null) {
            listener.onAdError(NO_AD, "no ad");
        }
    }

    public void loadRewardVideo(Activity activity, String place, AdRequest request, RewardVideoListener listener) {
        if (listener != null) {
            listener.onError("no ad");
        }
    }

    public void loadAd(Activity activity, String page, AdRequest request, AdCallback callback) {
        loadAd(activity, request, callback);
    }

    public void loadAd(Activity activity, AdRequest request, AdCallback callback) {
        callback.onError("no ad");
    }
}
