package app.core.listener;

import android.content.Context;

/**
 * Stand-in of the other version's push listener (push is not rebuilt): the program's WeatherApp
 * sets its own listener on the push stand-in right after.
 */
public class PushListener implements app.platform.base.push.PushListener {
    @Override
    public void onMessageReceived(Context context, String message) {
    }

    @Override
    public void onMessageOpened(Context context, String uiAction) {
    }
}
