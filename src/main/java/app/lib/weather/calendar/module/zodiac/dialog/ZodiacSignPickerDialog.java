/*
 * Lists ZodiacImages.SIGNS in an AlertDialog and reports the tapped sign to onSelectListener, if
 * one is set.
 */
package app.lib.weather.calendar.module.zodiac.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import app.lib.weather.calendar.module.zodiac.ZodiacImages;

/**
 * Picks one of the twelve zodiac signs and hands it to onSelectListener.
 */
public class ZodiacSignPickerDialog {

    public interface OnSelectListener {
        void onSelected(String sign);
    }

    public OnSelectListener onSelectListener;
    private final Activity activity;

    public ZodiacSignPickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setItems(ZodiacImages.SIGNS.toArray(new String[0]), (dialog, which) -> {
                    if (onSelectListener != null) {
                        // which indexes the array built from SIGNS in the same order, so
                        // get(which) is the row shown; without a listener a tap only closes the
                        // dialog.
                        onSelectListener.onSelected(ZodiacImages.SIGNS.get(which));
                    }
                })
                .show();
    }
}
