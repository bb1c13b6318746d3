package app.platform.base.push;

/**
 * Stand-in for the push services (vendor push SDKs): no message arrives from outside; the
 * app's listener is kept for whatever delivers one.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public PushListener listener;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setListener(PushListener listener) {
        this.listener = listener;
    }
}
