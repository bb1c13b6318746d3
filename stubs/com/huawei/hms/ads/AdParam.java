package com.huawei.hms.ads;

/**
 * Stand-in for the Huawei ads SDK's request parameters.
 */
public class AdParam {
    /**
     * The error code of a request that found no ad.
     */
    public static final int NO_AD = 3;

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
