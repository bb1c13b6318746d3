/*
 * Drives AlertTimePicker in Robolectric through a real Activity. opened builds and shows a
 * year-month-day picker on a start date and installs a listener whose onConfirm stores the
 * selection in picked, which the tests read after clicking confirm. leapMonthPicked builds on
 * opened: it moves a lunar picker onto the leap month by setting the month wheel and then calling
 * onValueChange itself, passing the old and new items. The tests check the solar date a confirmed
 * lunar date yields, day clamping when the year changes, and the solar tab's view of a lunar pick.
 */
package com.lanberia.library_ui.timepicker;

import android.app.Activity;
import android.os.Looper;

import com.dorromex.weather.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.TimeZone;

import com.dongchu.zfweather.R;
import common.calendar.ui.picker.NumberItem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AlertTimePickerTest extends AppTest {

    /**
     * Only the listener's onConfirm writes this, so it stays null until the confirm button is
     * clicked and asserts on it must come after that click.
     */
    private AlertTimePicker.SelectedDate picked;

    /**
     * A picker of that calendar opened on that solar date.
     */
    private AlertTimePicker opened(AlertTimePicker.CalendarTypeEnum type, int year, int month, int day) {
        // setup() takes the activity through create, start and resume, so the picker's show() has
        // a live window to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertTimePicker picker = new AlertTimePicker(activity, AlertTimePicker.TimePickerTypeEnum.YEAR_MONTH_DAY, type);
        Calendar start = Calendar.getInstance();
        // Months are zero-based here, which is why callers pass Calendar constants; fields that
        // are not set, such as the hour, keep the current time.
        start.set(year, month, day);
        picker.setCalendar(start);
        picker.listener = new AlertTimePicker.OnPickerActionListener() {
            @Override
            public void onConfirm(AlertTimePicker p, AlertTimePicker.SelectedDate select) {
                picked = select;
            }

            @Override
            public void onCancel(AlertTimePicker p) {
            }

            @Override
            public void onDismiss(AlertTimePicker p) {
            }
        };
        picker.show();
        // Runs the main-looper work queued by show() before any test reads or turns the wheels.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /**
     * A lunar picker opened on solar 2023-03-01 (lunar 二月初十), with the leap 二月 picked.
     */
    private AlertTimePicker leapMonthPicked() {
        AlertTimePicker picker = opened(AlertTimePicker.CalendarTypeEnum.LUNAR, 2023, Calendar.MARCH, 1);
        assertEquals("二月", picker.monthPicker.getCurrentValue().toString());
        // In lunar 2023 the month list holds 正月 at index 0, 二月 at 1 and the leap month right after
        // it at 2.
        NumberItem leap = picker.monthItems.get(2);
        assertEquals("闰二月", leap.toString());
        picker.monthPicker.setValue(2);
        // Calls onValueChange itself with the old item 二月 and the new leap item, in the same form
        // a turned wheel reports its change.
        picker.onValueChange(picker.monthPicker, picker.monthItems.get(1), leap);
        return picker;
    }

    @Test
    public void confirmingALunarDateGivesItsSolarDate() {
        AlertTimePicker picker = leapMonthPicked();

        picker.contentView.findViewById(R.id.popup_button_confirm).performClick();

        assertEquals(AlertTimePicker.CalendarTypeEnum.LUNAR, picked.getType());
        assertEquals(2023, picked.year);
        assertEquals(Calendar.MARCH, picked.month);
        // Lunar 闰二月初十 of 2023 is solar 31 March 2023, so the selection keeps the LUNAR type while
        // its year, month and day fields hold the solar date.
        assertEquals(31, picked.day);
    }

    @Test
    public void aDayThatTheNewYearLacksBecomesItsLastDay() {
        // 29 February exists in 2024 only because it is a leap year.
        AlertTimePicker picker = opened(AlertTimePicker.CalendarTypeEnum.SOLAR, 2024, Calendar.FEBRUARY, 29);
        NumberItem leapYear = picker.yearPicker.getCurrentValue();
        picker.yearPicker.setValue("2023年");
        // Moving to 2023, which has no 29 February, should bring the day down to 28, the last day
        // of that month.
        picker.onValueChange(picker.yearPicker, leapYear, picker.yearPicker.getCurrentValue());

        picker.contentView.findViewById(R.id.popup_button_confirm).performClick();

        assertEquals(2023, picked.year);
        assertEquals(Calendar.FEBRUARY, picked.month);
        assertEquals(28, picked.day);
    }

    /**
     * On a China clock, whose 1900 offset (+8:05:43) differs from today's.
     */
    @Test
    public void theSolarTabShowsThePickedLunarDateAsSolar() {
        TimeZone zone = TimeZone.getDefault();
        // Every default-zone read in the picker now uses Shanghai, and the finally block restores
        // the zone so later tests see the original one.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            AlertTimePicker picker = leapMonthPicked();

            // Child 0 of the tab selector is the solar tab.
            picker.tabSelector.getChildAt(0).performClick();

            assertEquals(AlertTimePicker.CalendarTypeEnum.SOLAR, picker.calendarType);
            assertEquals("2023年", picker.yearPicker.getCurrentValue().toString());
            assertEquals("03月", picker.monthPicker.getCurrentValue().toString());
            // The day label carries the weekday: 31 March 2023 was a Friday.
            assertEquals("31日 周五", picker.dayPicker.getCurrentValue().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
