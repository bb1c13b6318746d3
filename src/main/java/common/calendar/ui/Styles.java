package common.calendar.ui;

import com.dongchu.zfweather.R;

/**
 * The calendar pickers' dialog styles.
 */
public final class Styles {
    public static final int CalendarPopupDialogAlertPick = R.style.CalendarPopupDialogAlertPick;
}
