package com.tencent.tauth;

/**
 * Stand-in for the Tencent open SDK (QQ sign-in and sharing are not rebuilt): its permission
 * switch.
 */
public class Tencent {
    public static void setIsPermissionGranted(boolean granted, String buildModel) {
    }
}
