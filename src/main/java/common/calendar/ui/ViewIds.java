package common.calendar.ui;

import com.dongchu.zfweather.R;

/**
 * The view ids of the calendar pickers' layouts.
 */
public final class ViewIds {
    public static final int popup_lunar_info_text = R.id.popup_lunar_info_text;
    public static final int popup_tab_selector = R.id.popup_tab_selector;
    public static final int popup_button_confirm = R.id.popup_button_confirm;
    public static final int popup_button_cancel = R.id.popup_button_cancel;
    public static final int popup_every_year = R.id.popup_every_year;
    public static final int popup_every_year_tag = R.id.popup_every_year_tag;
    public static final int popup_every_year_text = R.id.popup_every_year_text;
    public static final int popup_content_wheel_year = R.id.popup_content_wheel_year;
    public static final int popup_content_wheel_month = R.id.popup_content_wheel_month;
    public static final int popup_content_wheel_day = R.id.popup_content_wheel_day;
}
