/*
 * Checks the calendar tab of the home screen: each test resets CalendarManager to today, builds
 * the home activity, switches to the calendar tab and reads the fragment's views. dayCell finds a
 * month-view cell through the calendar object kept in its tag, which lets tests tap days and read
 * their marks. Lunar values are checked against the lunar library, while holiday marks,
 * constellation text and weather are checked against fixed values the app is expected to load.
 */
package com.fennovel.kmwnl.module.calendar;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.calendar.core.data.state.CalendarManager;
import com.calendar.core.model.CompassEvent;
import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.dorromex.weather.module.home.HomepageActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 2000dp-tall screen lets the tab's lower rows, such as the weather list, be laid out, and the
 * child-view lookups below rely on that.
 */
@Config(qualifiers = "h2000dp")
public class CalendarTabFragmentTest extends AppTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void startOnToday() {
        // Tests below select other days on the shared CalendarManager, so each one starts from
        // today again.
        CalendarManager.getInstance().resetToToday();
    }

    @Test
    public void tappingADayShowsItsLunarDateAndYiJiAndTodayGoesBack() {
        View tab = openTab();
        Calendar today = Calendar.getInstance();
        // Picks the 10th, or the 11th when today is the 10th, so the tapped day is never today and
        // the today button must appear.
        int day = today.get(Calendar.DAY_OF_MONTH) == 10 ? 11 : 10;

        // dayCell takes a month from 1 to 12, while Calendar.MONTH counts from 0.
        dayCell(tab, today.get(Calendar.MONTH) + 1, day).performClick();
        idle();

        Lunar lunar = Solar.fromYmd(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, day).getLunar();
        assertEquals(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(), text(tab, R.id.tv_lunar_date));
        assertEquals(String.join(" ", lunar.getDayYi()), text(tab, R.id.tv_yi));
        assertEquals(String.join(" ", lunar.getDayJi()), text(tab, R.id.tv_ji));
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月" + day + "日", text(tab, R.id.tv_title_date));
        View todayButton = tab.findViewById(R.id.img_today);
        assertEquals(View.VISIBLE, todayButton.getVisibility());
        // With no title ad, the button stands at the end, clear of the title date.
        assertTrue(todayButton.getLeft() >= tab.findViewById(R.id.linear_title_date).getRight());

        todayButton.performClick();
        idle();

        assertTrue(CalendarManager.getInstance().isToday());
        // The button hides itself once today is selected again.
        assertEquals(View.GONE, todayButton.getVisibility());
        Lunar todayLunar = Solar.fromCalendar(today).getLunar();
        assertEquals(todayLunar.getMonthInChinese() + "月" + todayLunar.getDayInChinese(), text(tab, R.id.tv_lunar_date));
    }

    @Test
    public void theTitlesPickerShowsTheMonthWithTheServersHolidays() {
        View tab = openTab();

        tab.findViewById(R.id.linear_title_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 9 is October and the title below reads 10月.
        picker.updateDate(2025, 9, 8);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("2025年10月8日", text(tab, R.id.tv_title_date));
        // A marked cell holds the day number, a line break and the mark: 休 for a day off, 班 for a
        // working day, nothing for an ordinary day.
        assertEquals("1\n休", dayCell(tab, 10, 1).getText().toString());
        assertEquals("11\n班", dayCell(tab, 10, 11).getText().toString());
        assertEquals("12", dayCell(tab, 10, 12).getText().toString());
    }

    @Test
    public void constellationRowShowsTheSignOfTheDateAndOpensItsFortunes() {
        CompassEvent date = new CompassEvent();
        // With the same month counting as in the other tests this is 1 August, which falls in 7.23
        // to 8.22, the range of the sign asserted below.
        date.setDate(2025, 7, 1);
        CalendarManager.getInstance().setSelectedDate(date);
        View tab = openTab();

        assertEquals("狮子座", text(tab, R.id.tv_constellation_name));
        assertEquals("7.23-8.22", text(tab, R.id.tv_constellation_date));
        assertEquals("表现欲旺盛，在人群中容易出彩。", text(tab, R.id.tv_desc));
        // Clears launches made while opening the home screen, so the next intent read is the one
        // the row click starts.
        shadowOf(app).clearNextStartedActivities();

        ((View) tab.findViewById(R.id.tv_constellation_name).getParent().getParent()).performClick();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ConstellationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("leo", intent.getStringExtra("tag"));
    }

    @Test
    public void dayWeatherRowShowsTheCurrentCitysWeatherFromTheServer() {
        // The tab shows the weather of the city added here.
        CityManager.getInstance().addCity(new City("101010100", "北京"));
        View tab = openTab();

        assertEquals("北京", text(tab, R.id.tv_city_name));
        RecyclerView days = tab.findViewById(R.id.recycler_weather_fifteen);
        // The list has 15 entries, with yesterday in the first position and today in the second.
        assertEquals(15, days.getAdapter().getItemCount());
        View yesterday = days.getChildAt(0);
        assertEquals("昨天", text(yesterday, R.id.tv_date_week));
        assertEquals("20~26°", text(yesterday, R.id.tv_temp));
        Calendar today = Calendar.getInstance();
        assertEquals("今天", text(days.getChildAt(1), R.id.tv_date_week));
        // The date follows the device's default locale, as the screen's own format does.
        assertEquals(new SimpleDateFormat("MM/dd").format(today.getTime()), text(days.getChildAt(1), R.id.tv_date_month));
        // Today's cell shows the day's weather icon (Beijing's today is 晴), and no mark text.
        int day = today.get(Calendar.DAY_OF_MONTH);
        Spanned cell = (Spanned) dayCell(tab, today.get(Calendar.MONTH) + 1, day).getText();
        // The space after the line break carries the weather icon as an ImageSpan, so the plain
        // text shows no mark.
        assertEquals(day + "\n ", cell.toString());
        ImageSpan[] icons = cell.getSpans(0, cell.length(), ImageSpan.class);
        assertEquals(R.drawable.ic_weather_sunny, shadowOf(icons[0].getDrawable()).getCreatedFromResId());
    }

    private View openTab() {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_main)).findViewById(R.id.tab_id_calendar).performClick();
        idle();
        return home.getSupportFragmentManager().findFragmentByTag("tab_calendar").getView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The month view's cell of the day (month 1 to 12).
     */
    private static TextView dayCell(View view, int month, int day) {
        // Depth-first search: a view matches when its tag is a calendar-view day with the same
        // month and day; otherwise its children are searched in order and the first match wins,
        // with null when none matches.
        Object tag = view.getTag();
        if (tag instanceof com.haibin.calendarview.Calendar && ((com.haibin.calendarview.Calendar) tag).getMonth() == month
                && ((com.haibin.calendarview.Calendar) tag).getDay() == day) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView cell = dayCell(((ViewGroup) view).getChildAt(i), month, day);
            if (cell != null) {
                return cell;
            }
        }
        return null;
    }
}
