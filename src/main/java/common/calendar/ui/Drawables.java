package common.calendar.ui;

import com.dongchu.zfweather.R;

/**
 * The calendar pickers' pictures.
 */
public final class Drawables {
    public static final int calendar_event_icon_switch_selected = R.drawable.calendar_event_icon_switch_selected;
    public static final int calendar_event_icon_switch_unselected = R.drawable.calendar_event_icon_switch_unselected;
}
