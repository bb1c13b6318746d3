package lib.app.ad;

import android.app.Activity;
import android.view.View;

import lib.adsdk.core.ad.AdConfig;
import lib.adsdk.core.ad.AdListener;

/**
 * Stand-in for the warm-start splash ad: there is no ad, so the container stays hidden and the
 * listener hears onError at once.
 */
public class SplashAdManager {

    public void show(Activity activity, AdConfig config, AdListener listener) {
        if (config.container != null) {
            config.container.setVisibility(View.GONE);
        }
        listener.onError();
    }
}
