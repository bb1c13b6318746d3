package ad.ttsdk;

import android.content.Context;

import app.core.listener.SdkInitListener;

/**
 * Stand-in of the ad layer's CSJ SDK start (the CSJ stand-in needs no start).
 */
public class CsjAdSdk {
    public static void init(Context context, SdkInitListener listener) {
    }
}
