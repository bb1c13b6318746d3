package com.huawei.hms.ads.nativead;

/**
 * Stand-in for the Huawei ads SDK's native ad options.
 */
public class NativeAdConfiguration {
    public static class Builder {
        /**
         * The flag is ignored here; the HMS builder keeps it.
         */
        public Builder setRequestCustomDislikeThisAd(boolean request) {
            return this;
        }

        public Builder setRequestMultiImages(boolean request) {
            return this;
        }

        public Builder setChoicesPosition(int position) {
            return this;
        }

        public NativeAdConfiguration build() {
            return new NativeAdConfiguration();
        }
    }
}
