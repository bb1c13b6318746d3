package app.platform.base.push;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;

/**
 * Stand-in for the push services (vendor push SDKs): no message arrives from outside; the
 * app's listener is kept for whatever delivers one, and the user's push switch is kept.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private static final String KEY_ENABLED = "sp_key_push_enabled";

    public PushListener listener;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * The push services' start: none to start.
     */
    public void init(Context context) {
    }

    public void setListener(PushListener listener) {
        this.listener = listener;
    }

    public boolean isPushEnabled() {
        return SPUtils.getInstance().getBoolean(KEY_ENABLED, true);
    }

    public void enablePush() {
        SPUtils.getInstance().put(KEY_ENABLED, true);
    }

    public void disablePush() {
        SPUtils.getInstance().put(KEY_ENABLED, false);
    }
}
