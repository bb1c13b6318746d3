package f.n.a;

import android.app.Application;

import f.w.a.AdInitCallback;

/**
 * Stand-in for the ad SDK: it sets nothing up, and no ad is ever loaded.
 */
public class AdSdk {

    private static final AdSdk INSTANCE = new AdSdk();

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Application application, AdConfig config, AdInitCallback callback) {
    }

    public void init() {
    }
}
