package lib.adsdk.core.ad;

import android.view.ViewGroup;

/**
 * Stand-in for the ad layer's request: the place, preload flag and the container of the ad.
 */
public class AdConfig {

    public String adKey;
    public boolean preload;
    public ViewGroup container;

    public static class Builder {
        private final AdConfig config = new AdConfig();

        public Builder setAdKey(String adKey) {
            config.adKey = adKey;
            return this;
        }

        public Builder setPreload(boolean preload) {
            config.preload = preload;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            config.container = container;
            return this;
        }

        public AdConfig build() {
            return config;
        }
    }
}
