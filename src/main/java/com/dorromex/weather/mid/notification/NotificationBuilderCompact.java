/*
 * Extends NotificationCompat.Builder so that, on O and later, the weather notification channel
 * exists before notifications are built. It also lets color and small icon be set per minimum SDK
 * level. Each apply method remembers the highest level already applied, and a call takes effect
 * only if the device runs at least its level and that level is higher than the stored one. As a
 * result, a Lollipop value wins over a base value whatever the call order.
 */
package com.dorromex.weather.mid.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.core.app.NotificationCompat;

public class NotificationBuilderCompact extends NotificationCompat.Builder {
    /**
     * The highest minimum SDK level whose small icon or color has been applied; both start at 0,
     * so the first base-level call always applies.
     */
    public int smallIconSdk;
    public int colorSdk;

    public NotificationBuilderCompact(Context context) {
        // Uses the fixed weather channel id.
        this(context, "com.dongchu.zfweather.weather");
    }

    public NotificationBuilderCompact(Context context, String channelId) {
        super(context, channelId);
        // The channel created is always the fixed weather channel with importance DEFAULT,
        // whatever channelId was passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, "com.dongchu.zfweather.weather", "天气通知", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void createChannel(Context context, String channelId, String channelName, int notificationImportance) {
        // Any exception while creating the channel is printed and swallowed, so construction never
        // fails here.
        try {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, notificationImportance);
            channel.setShowBadge(true);
            channel.enableLights(true);
            channel.enableVibration(false);
            // Silent and vibration-free, but with badge and lights enabled.
            channel.setSound(null, null);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public NotificationBuilderCompact setColor(@ColorInt int color) {
        // Routes through applyColor at BASE level (1). For example, on a fresh builder colorSdk
        // goes from 0 to 1 and the color applies. A later applyColorLollipop on API 21+ overrides
        // it, since 21 > 1. Another setColor afterwards is ignored, since 1 is not greater than
        // 21.
        return applyColor(color, Build.VERSION_CODES.BASE);
    }

    public final NotificationBuilderCompact applyColor(@ColorInt int color, int minSdkForCompat) {
        // Both conditions are needed: the device must support the level, and the level must beat
        // the one already applied.
        if (Build.VERSION.SDK_INT >= minSdkForCompat && minSdkForCompat > colorSdk) {
            colorSdk = minSdkForCompat;
            return (NotificationBuilderCompact) super.setColor(color);
        }
        return this;
    }

    public NotificationBuilderCompact applyColorLollipop(@ColorInt int color) {
        // Apply for Lollipop and up
        return applyColor(color, Build.VERSION_CODES.LOLLIPOP);
    }


    @Override
    public NotificationBuilderCompact setSmallIcon(int resId) {
        return applySmallIcon(resId, Build.VERSION_CODES.BASE);
    }

    public final NotificationBuilderCompact applySmallIcon(int resId, int minSdk) {
        // Same rule as applyColor, tracked separately in smallIconSdk.
        if (Build.VERSION.SDK_INT >= minSdk && minSdk > smallIconSdk) {
            smallIconSdk = minSdk;
            return (NotificationBuilderCompact) super.setSmallIcon(resId);
        }
        return this;
    }

    public NotificationBuilderCompact applySmallIconLollipop(int resId) {
        // Apply for Lollipop and up
        return applySmallIcon(resId, Build.VERSION_CODES.LOLLIPOP);
    }
}
