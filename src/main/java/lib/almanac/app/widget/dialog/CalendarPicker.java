/*
 * Opens a platform date dialog preset to a CompassEvent's day and turns the picked year, month and
 * day into a new CompassEvent for the listener set beforehand.
 */
package lib.almanac.app.widget.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;

import com.calendar.core.model.CompassEvent;

/**
 * The calendar's date picker: a date dialog opened on the given day; the picked day goes to the
 * listener.
 */
public class CalendarPicker {

    private OnDateSelectedListener listener;

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity, CompassEvent date) {
        if (activity == null || date == null) {
            return;
        }
        // The month goes to the dialog and back into setDate unchanged, so CompassEvent must count
        // months as DatePickerDialog does, from 0 for January.
        new DatePickerDialog(activity, (view, year, month, day) -> {
            CompassEvent picked = new CompassEvent();
            picked.setDate(year, month, day);
            if (listener != null) {
                listener.onDateSelected(picked);
            }
        }, date.getYear(), date.getMonth(), date.getDay()).show();
    }

    public interface OnDateSelectedListener {
        void onDateSelected(CompassEvent compassEvent);
    }
}
