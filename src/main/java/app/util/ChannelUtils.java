package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.DeviceUtils;
import com.tencent.mmkv.MMKV;

import app.core.base.AppContext;

/**
 * The distribution channel, from the manifest's meta-data CHANNEL ("official" without it).
 */
public class ChannelUtils {

    /**
     * The channel this build declares (the one the debug page shows as the original channel).
     */
    public static String getOriginalChannel() {
        return getChannel();
    }

    /**
     * The version recorded at the first start (BaseApplication keeps it in MMKV).
     */
    public static String getOriginalVersionName() {
        return MMKV.defaultMMKV().decodeString("cache_key_version_name", null);
    }

    public static int getOriginalVersionCode() {
        return MMKV.defaultMMKV().decodeInt("cache_key_version_code", 0);
    }

    /**
     * The device's id (its Android id).
     */
    public static String getDeviceId() {
        return DeviceUtils.getAndroidID();
    }

    public static String getChannel() {
        return getChannel(AppContext.getContext());
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channel = info.metaData == null ? null : info.metaData.getString("CHANNEL");
            return channel == null ? "official" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "official";
        }
    }
}
