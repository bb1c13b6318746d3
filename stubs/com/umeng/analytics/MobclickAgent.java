package com.umeng.analytics;

/**
 * Stand-in for the analytics SDK's page collection: nothing is collected.
 */
public class MobclickAgent {

    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
