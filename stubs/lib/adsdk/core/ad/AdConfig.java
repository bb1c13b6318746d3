package lib.adsdk.core.ad;

import android.view.ViewGroup;

/**
 * Stand-in for the ad layer's request: the place, preload flag, the container and size of the ad
 * (also com.ads.core.config.AdConfig, whose setPlaceId is setAdKey, and core.adkit.shell.param.AdParam,
 * whose setAdPosition is setAdKey).
 */
public class AdConfig {

    public String adKey;
    public boolean preload;
    public ViewGroup container;
    public int width;
    public int height;
    public boolean autoFit;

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

        public Builder setWidth(int width) {
            config.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            config.height = height;
            return this;
        }

        public Builder setAutoFit(boolean autoFit) {
            config.autoFit = autoFit;
            return this;
        }

        public AdConfig build() {
            return config;
        }
    }
}
