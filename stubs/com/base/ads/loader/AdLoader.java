package com.base.ads.loader;

import android.app.Activity;
import android.view.View;

import core.lib.ad.loader.api.TemplateAdLoader;
import lib.adsdk.core.ad.AdConfig;
import lib.adsdk.core.ad.AdListener;

/**
 * Stand-in for the app's ad layer (no ad SDK): an ad place's loader; its template loader ends
 * every load in the no-ad path.
 */
public class AdLoader {

    public TemplateAdLoader templateLoader;

    /**
     * No ad: the container stays hidden and the listener, if any, hears the error.
     */
    public void load(Activity activity, AdListener listener, AdConfig config) {
        if (config.container != null) {
            config.container.setVisibility(View.GONE);
        }
        if (listener != null) {
            listener.onError();
        }
    }
}
