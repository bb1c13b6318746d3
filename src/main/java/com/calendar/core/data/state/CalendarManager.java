package com.calendar.core.data.state;

import com.calendar.core.model.CompassEvent;

import java.util.Calendar;
import java.util.Locale;

/**
 * The calendar's state: the selected day, today until another day is selected. The calendar
 * tab, its rows and the almanac screens read and set it.
 */
public class CalendarManager {

    private static final CalendarManager INSTANCE = new CalendarManager();

    private CompassEvent selectedDate = today();

    public static CalendarManager getInstance() {
        return INSTANCE;
    }

    public CompassEvent getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(CompassEvent date) {
        if (date != null) {
            selectedDate = date;
        }
    }

    public void resetToToday() {
        selectedDate = today();
    }

    public boolean isToday() {
        CompassEvent today = today();
        return today.getYear() == selectedDate.getYear() && today.getMonth() == selectedDate.getMonth()
                && today.getDay() == selectedDate.getDay();
    }

    /**
     * The selected day as the calendar's title shows it, for example 2025年6月12日.
     */
    public String getTitleDate() {
        return String.format(Locale.CHINA, "%d年%d月%d日", selectedDate.getYear(), selectedDate.getMonth() + 1, selectedDate.getDay());
    }

    private static CompassEvent today() {
        Calendar now = Calendar.getInstance();
        CompassEvent today = new CompassEvent();
        today.setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return today;
    }
}
