package app.core.push;

import android.content.Context;

import app.platform.base.push.PushManager;

/**
 * Stand-in of the push layer's vendor registration thread (push is not rebuilt): it does nothing.
 */
public class PushRegisterThread extends Thread {
    public PushRegisterThread(PushManager pushManager, Context context) {
    }
}
