package com.huawei.hms.ads;

import android.content.Context;

/**
 * Stand-in for the Huawei ads SDK's start: nothing to start.
 */
public class HwAds {
    public static void init(Context context) {
    }
}
