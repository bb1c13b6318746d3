package lib.app.ad.manager;

import android.app.Activity;

import lib.adsdk.core.ad.AdConfig;

/**
 * Stand-in for the ad layer's screen ads: there is no ad, so nothing is shown.
 */
public class AdManager {

    public void show(Activity activity, AdConfig config) {
    }

    public void destroy() {
    }
}
