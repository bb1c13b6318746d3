package com.base.ads.loader;

import android.app.Activity;
import android.view.View;

import lib.adsdk.core.ad.AdConfig;

/**
 * Stand-in for the app's ad layer (no ad SDK): a text ad's loader; there is no ad, so its
 * container stays hidden.
 */
public class TextAdLoader {

    public void load(Activity activity, AdConfig config) {
        if (config.container != null) {
            config.container.setVisibility(View.GONE);
        }
    }
}
