/*
 * Thin static wrappers over android.util.Log: d and debug log under the caller's tag, while log
 * and e use the fixed tag.
 */
package app.common.base.log;

import android.util.Log;

/**
 * The app's log, on android.util.Log.
 */
public class Logger {

    private static final String TAG = "weather";

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into the text null before it reaches Log.
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void log(String message) {
        d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
