package com.tencent.mmkv;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Replacement for MMKV, whose native library does not load on the JVM: the same key-value
 * store, kept in the app's SharedPreferences (file "mmkv"). Only the members the code calls.
 */
public class MMKV {

    private static final MMKV DEFAULT = new MMKV();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    /**
     * MMKV's start; here the prefs it is kept in need blankj's Utils to know the app.
     */
    public static String initialize(Context context) {
        Utils.init((Application) context.getApplicationContext());
        return context.getFilesDir().getPath();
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

    public boolean encode(String key, boolean value) {
        prefs().put(key, value);
        return true;
    }

    public boolean encode(String key, int value) {
        prefs().put(key, value);
        return true;
    }

    public boolean encode(String key, long value) {
        prefs().put(key, value);
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public boolean containsKey(String key) {
        return prefs().contains(key);
    }

    public void remove(String key) {
        prefs().remove(key);
    }
}
