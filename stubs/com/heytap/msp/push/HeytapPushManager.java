package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * Stand-in for the OPPO push SDK (push is not rebuilt): registering does nothing.
 */
public class HeytapPushManager {
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
    }
}
