package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's platform keys (sharing is not rebuilt).
 */
public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
