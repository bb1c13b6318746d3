package lib.app.base.ui.statusbar;

import android.app.Activity;

/**
 * Colours the status bar.
 */
public class StatusBarUtils {

    public static void setColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * For a screen with a drawer, whose bar keeps the colour while the drawer moves over it.
     */
    public static void setColorForDrawer(Activity activity, int color) {
        setColor(activity, color);
    }
}
