package app.core.ui.widget.common.helper;

import android.widget.TextView;

/**
 * Shared text styling: a label is drawn bold.
 */
public class ViewHelper {

    public static void applyStyle(TextView view) {
        if (view != null) {
            view.getPaint().setFakeBoldText(true);
        }
    }
}
