package com.lanberia.library_weather.wnl.module.datecalculate;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CalculateDateActivityTest extends AppTest {

    private CalculateDateActivity activity;

    @Before
    public void open() {
        activity = Robolectric.setupActivity(CalculateDateActivity.class);
    }

    /** Shows page i of the calculator and picks the date on the row's date dialog. */
    private void pick(int page, int row, int year, int month, int day) {
        ((ViewPager) activity.findViewById(R.id.view_pager_calculate_date)).setCurrentItem(page, false);
        current(page).findViewById(row).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static final Class<?>[] PAGES = {CalculateBetweenDateFragment.class, CalculatePlusOrMinusFragment.class, CalculateSolarAndLunarFragment.class};

    private android.view.View current(int page) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (PAGES[page].isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no page " + page);
    }

    private String result(int page) {
        return ((TextView) current(page).findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void daysBetweenTwoDates() {
        pick(0, R.id.rel_start_time, 2024, 1, 1);
        pick(0, R.id.rel_end_time, 2024, 3, 1);
        assertEquals("60", result(0));
        pick(0, R.id.rel_start_time, 2024, 3, 11);
        assertEquals("10", result(0));
    }

    @Test
    public void dateBackwardAndForward() {
        pick(1, R.id.rel_start_time, 2024, 12, 30);
        ((TextView) current(1).findViewById(R.id.et_day)).setText("3");
        current(1).findViewById(R.id.bt_query).performClick();
        assertTrue(result(1), result(1).startsWith("2025.1.2 周四"));
        current(1).findViewById(R.id.rb_forward).performClick();
        assertTrue(result(1), result(1).startsWith("2024.12.27 周五"));
        current(1).findViewById(R.id.rel_result).performClick();
        assertEquals(27, CalendarManager.getInstance().getSelectedDate().getDay());
    }

    @Test
    public void solarToLunar() {
        pick(2, R.id.rel_start_time, 2024, 2, 10);
        assertEquals("2024(甲辰龙年) 正月初一", result(2));
    }
}
