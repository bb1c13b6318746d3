package com.vivo.push;

/**
 * Stand-in for the vivo push SDK's options.
 */
public class PushConfig {
    public static class Builder {
        public Builder agreePrivacyStatement(boolean agreed) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
