/*
 * Drives the three pages of CalculateDateActivity, which count days between dates, add or subtract
 * days, and convert between solar and lunar. open moves the ViewPager to a page and clicks a row
 * to raise its date dialog; pick turns the dialog's year, month and day wheels to the first items
 * whose labels start with the given texts and confirms. current idles the main looper and finds
 * the attached fragment of the page's class, so each read reaches the live view. The tests compare
 * the result text after each pick with dates worked out by hand.
 */
package com.lanberia.library_weather.wnl.module.datecalculate;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calendar.core.data.state.CalendarManager;
import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CalculateDateActivityTest extends AppTest {

    private CalculateDateActivity activity;

    @Before
    public void open() {
        activity = Robolectric.setupActivity(CalculateDateActivity.class);
    }

    /** Shows page i of the calculator and opens the row's date picker. */
    private Dialog open(int page, int row) {
        ((ViewPager) activity.findViewById(R.id.view_pager_calculate_date)).setCurrentItem(page, false);
        // getLatestDialog returns the dialog the click just showed.
        current(page).findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Turns the picker's year, month and day wheels, as a user does, to the items that begin with these texts, and confirms. */
    private void pick(Dialog dialog, String... texts) {
        int[] wheels = {R.id.popup_content_wheel_year, R.id.popup_content_wheel_month, R.id.popup_content_wheel_day};
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = dialog.findViewById(wheels[i]);
            // This linear search has no bound: if no label starts with the text, the index runs
            // past the array and throws ArrayIndexOutOfBoundsException.
            int item = 0;
            while (!wheel.getDisplayedValues()[item].startsWith(texts[i])) {
                item++;
            }
            // setValueInternal is called by reflection with notify set to true so the wheel's
            // value-change listener fires as it does on a user scroll; the public setValue passes
            // false and leaves the listener silent.
            ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal",
                    ClassParameter.from(int.class, item), ClassParameter.from(boolean.class, true));
        }
        dialog.findViewById(R.id.popup_button_confirm).performClick();
    }

    private void pick(int page, int row, int year, int month, int day) {
        // Month and day are zero-padded to match the wheel labels, so 3 becomes "03月" and 1
        // becomes "01日".
        pick(open(page, row), year + "年", String.format("%02d月", month), String.format("%02d日", day));
    }

    /** Picks a lunar date on the row's picker, on its lunar tab. */
    private void pickLunar(int page, int row, String... texts) {
        Dialog dialog = open(page, row);
        ((ViewGroup) dialog.findViewById(R.id.popup_tab_selector)).getChildAt(1).performClick();
        pick(dialog, texts);
    }

    /**
     * Indexed by the page number given to current, in the same order as the pager's pages.
     */
    private static final Class<?>[] PAGES = {CalculateBetweenDateFragment.class, CalculatePlusOrMinusFragment.class, CalculateSolarAndLunarFragment.class};

    private android.view.View current(int page) {
        // Finishes pending fragment work and the updates posted by the last click before the view
        // is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (PAGES[page].isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        // Reached only when no attached fragment is of that page's class.
        throw new AssertionError("no page " + page);
    }

    private String result(int page) {
        return ((TextView) current(page).findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void daysBetweenTwoDates() {
        pick(0, R.id.rel_start_time, 2024, 1, 1);
        pick(0, R.id.rel_end_time, 2024, 3, 1);
        // From 1 January to 1 March 2024 is 31 + 29 days, since February has 29 days in a leap
        // year, giving 60.
        assertEquals("60", result(0));
        pick(0, R.id.rel_start_time, 2024, 3, 11);
        // With the start moved to 11 March, the count to 1 March is 10, shown without a sign.
        assertEquals("10", result(0));
    }

    @Test
    public void dateBackwardAndForward() {
        pick(1, R.id.rel_start_time, 2024, 12, 30);
        ((TextView) current(1).findViewById(R.id.et_day)).setText("3");
        current(1).findViewById(R.id.bt_query).performClick();
        // 30 December 2024 plus 3 days is 2 January 2025, a Thursday.
        assertTrue(result(1), result(1).startsWith("2025.1.2 周四"));
        current(1).findViewById(R.id.rb_forward).performClick();
        // With rb_forward checked, the same 3 days run the other way: 30 December minus 3 is 27
        // December 2024, a Friday.
        assertTrue(result(1), result(1).startsWith("2024.12.27 周五"));
        current(1).findViewById(R.id.rel_result).performClick();
        // Clicking the result row makes its day, the 27th, CalendarManager's selected date.
        assertEquals(27, CalendarManager.getInstance().getSelectedDate().getDay());
        pick(1, R.id.rel_start_time, 2025, 1, 1);
        // A new start date of 1 January 2025 keeps the direction and the 3 days, giving 29
        // December 2024, a Sunday.
        assertTrue(result(1), result(1).startsWith("2024.12.29 周日"));
    }

    @Test
    public void solarToLunar() {
        pick(2, R.id.rel_start_time, 2024, 2, 10);
        // 10 February 2024 was lunar new year's day of the 甲辰 dragon year.
        assertEquals("2024(甲辰龙年) 正月初一", result(2));
    }

    @Test
    public void lunarToSolarOnTheLunarWheels() {
        ((ViewPager) activity.findViewById(R.id.view_pager_calculate_date)).setCurrentItem(2, false);
        current(2).findViewById(R.id.rb_lunar_to_solar).performClick();
        pick(open(2, R.id.rel_start_time), "2025年", "八月", "十五");
        // Lunar 八月十五 of 2025 falls on 6 October 2025, a Monday, which the start row shows in its
        // lunar form.
        assertEquals("2025年10月6日", result(2));
        assertEquals("2025年八月十五/周一", ((TextView) current(2).findViewById(R.id.tv_start_time)).getText().toString());
        pick(open(2, R.id.rel_start_time), "2023年", "闰二月", "初一");
        // Lunar 闰二月初一 of 2023 is 22 March 2023, nine days before the 31 March that 闰二月初十 gives in
        // the picker tests.
        assertEquals("2023年3月22日", result(2));
    }

    @Test
    public void lunarDatesCountFromTheirSolarDay() {
        pickLunar(0, R.id.rel_start_time, "2025年", "八月", "十五");
        pick(0, R.id.rel_end_time, 2025, 10, 16);
        // The lunar start date counts from its solar day, 6 October 2025: from there to 16 October
        // is 10 days.
        assertEquals("10", result(0));
        pickLunar(1, R.id.rel_start_time, "2025年", "八月", "十五");
        ((TextView) current(1).findViewById(R.id.et_day)).setText("3");
        current(1).findViewById(R.id.bt_query).performClick();
        // 6 October 2025 plus 3 days is 9 October, a Thursday, whose lunar date is 八月十八.
        assertTrue(result(1), result(1).startsWith("2025.10.9 周四 八月十八"));
    }
}
