package com.kwad.sdk.api;

/**
 * Stand-in for the Kuaishou ad SDK's ad request.
 */
public class KsScene {
    public long posId;

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) {
            scene.posId = posId;
        }

        /**
         * Ignored here; Kuaishou's builder sets the ad's width.
         */
        public Builder width(int width) {
            return this;
        }

        public Builder height(int height) {
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
