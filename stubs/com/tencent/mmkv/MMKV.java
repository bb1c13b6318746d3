package com.tencent.mmkv;

import com.blankj.utilcode.util.SPUtils;

/**
 * Replacement for MMKV, whose native library does not load on the JVM: the same key-value
 * store, kept in the app's SharedPreferences (file "mmkv"). Only the members the code calls.
 */
public class MMKV {

    private static final MMKV DEFAULT = new MMKV();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    private static SPUtils prefs() {
        return SPUtils.getInstance("mmkv");
    }

    public boolean encode(String key, String value) {
        prefs().put(key, value);
        return true;
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void remove(String key) {
        prefs().remove(key);
    }
}
