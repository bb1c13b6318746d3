package app.platform.base.push;

import android.content.Context;

/**
 * What the app does with a push message and with an opened push notification.
 */
public interface PushListener {
    void onMessageReceived(Context context, String message);

    void onMessageOpened(Context context, String uiAction);
}
