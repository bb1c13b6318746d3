package common.calendar.ui;

import com.dongchu.zfweather.R;

/**
 * The calendar pickers' layouts.
 */
public final class Layouts {
    public static final int calendar_dialog_alert_time_picker = R.layout.calendar_dialog_alert_time_picker;
}
