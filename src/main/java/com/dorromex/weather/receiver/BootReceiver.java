/*
 * Receives broadcasts and logs each one that has a non-empty action. Boot-completed, time-changed
 * and any other action do nothing beyond that log.
 */
package com.dorromex.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.common.base.log.Logger;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context, a null intent or an empty action returns before logging.
        if (context == null || intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        Logger.debug("BootReceiver", "onReceive");
        switch (intent.getAction()) {
            case Intent.ACTION_BOOT_COMPLETED:
                break;
            case Intent.ACTION_TIME_CHANGED:
                break;
            default:
                break;
        }

    }

}
