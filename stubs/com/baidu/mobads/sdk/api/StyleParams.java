package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK's feed view style.
 */
public class StyleParams {
    public static class Builder {
        public Builder setShowDialogFrame(boolean show) {
            return this;
        }

        public StyleParams build() {
            return new StyleParams();
        }
    }
}
