package app.core.push;

import android.content.Context;

import com.vivo.push.IPushActionListener;

import app.platform.base.push.PushManager;

/**
 * Stand-in of the push layer's vivo state callback (push is not rebuilt).
 */
public class VivoPushCallback implements IPushActionListener {
    public VivoPushCallback(PushManager pushManager, Context context) {
    }
}
