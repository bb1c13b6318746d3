package f.n.a;

/**
 * Stand-in for the ad SDK's set-up values (the ad SDK is not available).
 */
public class AdConfig {

    public static class Builder {
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setSecretKey(String secretKey) {
            return this;
        }

        public Builder setPlacementId(String placementId) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public AdConfig build() {
            return new AdConfig();
        }
    }
}
