package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's video options.
 */
public class KsAdVideoPlayConfig {
    public static class Builder {
        /**
         * Ignored here; Kuaishou's builder keeps it.
         */
        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public Builder dataFlowAutoStart(boolean start) {
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
