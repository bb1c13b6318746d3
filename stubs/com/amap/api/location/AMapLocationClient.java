package com.amap.api.location;

import android.content.Context;

/**
 * Stand-in for the AMap location SDK's privacy switches (location here is the stand-in
 * LocationHelper, which needs none).
 */
public class AMapLocationClient {
    public static void updatePrivacyShow(Context context, boolean shown, boolean contained) {
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
    }
}
