/*
 * Drives the almanac screens under Robolectric for one fixed day. Before each test the shared
 * CalendarManager is set to that day, and afterwards it is reset to today so no state leaks into
 * other tests. Screens are reached through ARouter routes or clicks. The started intent is popped
 * from the shadow application and opened with open, and each shown value is checked against what
 * the lunar library computes for the same day.
 */
package com.fennovel.kmwnl.module.almanac;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calendar.core.data.state.CalendarManager;
import com.calendar.core.model.CompassEvent;
import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.lanberia.library_weather.wnl.core.db.mdoel.api.ApiAlmanacHourModel;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlmanacTest extends AppTest {

    /**
     * Expected values for every test come from this lunar day, 14 June 2025.
     */
    private final Lunar lunar = Solar.fromYmd(2025, 6, 14).getLunar();

    @Before
    public void selectDay() {
        CompassEvent day = new CompassEvent();
        // The assertions treat this as the same day as lunar, 14 June 2025, so the month argument
        // 5 stands for June here.
        day.setDate(2025, 5, 14);
        CalendarManager.getInstance().setSelectedDate(day);
    }

    @After
    public void backToToday() {
        // CalendarManager is a process-wide singleton, so without this reset the fixed day would
        // stay selected in later tests.
        CalendarManager.getInstance().resetToToday();
    }

    private static Intent nextStarted() {
        // Pops the intent that the last navigation or click started; Robolectric returns null when
        // nothing was started.
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails early when the launch went to another screen, before the activity is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // setup runs create, start and resume; idling the main looper then runs work those steps
        // posted, such as list binding.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void almanacTabShowsTheSelectedDaysYiAndJiAndOpensTheirDetail() {
        // ARouter starts the activity through the application, so Robolectric only records the
        // intent and open has to build it.
        ARouter.getInstance().build("/wnl/almanacTab").navigation();
        AlmanacActivity almanac = open(AlmanacActivity.class, nextStarted());

        assertEquals("宜：" + String.join(" ", lunar.getDayYi()), text(almanac, R.id.tv_yi));
        assertEquals("忌：" + String.join(" ", lunar.getDayJi()), text(almanac, R.id.tv_ji));
        // For this day the expected lunar line is the 19th of the fifth month, in a snake year.
        assertTrue(text(almanac, R.id.tv_lunar).startsWith("农历五月十九\n乙巳年 属蛇"));
        almanac.findViewById(R.id.linear_yi_ji).performClick();
        open(AlmanacYiJiDetailActivity.class, nextStarted());
    }

    @Test
    public void aJiWordOfTheDetailListsTheDaysThatHaveIt() {
        AlmanacYiJiDetailActivity detail = Robolectric.setupActivity(AlmanacYiJiDetailActivity.class);
        RecyclerView words = detail.findViewById(R.id.recycler_yi_ji);
        // The test expects the first ji word at adapter position 1 plus the number of yi words,
        // e.g. position 6 when there are 5 yi words.
        int firstJi = 1 + lunar.getDayYi().size();
        // Scrolling and idling make the RecyclerView lay out and bind that row; otherwise
        // findViewHolderForAdapterPosition can return null.
        words.scrollToPosition(firstJi);
        shadowOf(Looper.getMainLooper()).idle();
        words.findViewHolderForAdapterPosition(firstJi).itemView.performClick();
        Intent intent = nextStarted();
        String word = lunar.getDayJi().get(0);
        assertEquals(word, intent.getStringExtra("name"));
        // The default is true, so a missing extra fails here just like a yi-mode launch would.
        assertFalse(intent.getBooleanExtra("isYiMode", true));

        AlmanacYiJiQueryActivity query = open(AlmanacYiJiQueryActivity.class, intent);
        List<String> expected = new ArrayList<>();
        // next(0) is the selected day itself, so the scan covers DAYS days starting on 14 June, in
        // date order like the adapter's list.
        for (int i = 0; i < AlmanacYiJiQueryActivity.DAYS; i++) {
            Solar solar = Solar.fromYmd(2025, 6, 14).next(i);
            if (solar.getLunar().getDayJi().contains(word)) {
                expected.add(solar.toYmd());
            }
        }
        List<String> listed = new ArrayList<>();
        RecyclerView days = query.findViewById(R.id.recycler_query);
        for (AlmanacYiJiQueryActivity.QueryDay day : ((AlmanacYiJiQueryActivity.QueryAdapter) days.getAdapter()).items) {
            listed.add(Solar.fromCalendar(day.day).toYmd());
        }
        // The selected day's own ji list holds word, so a correct query lists at least that day.
        assertFalse(expected.isEmpty());
        assertEquals(expected, listed);
        assertTrue(text(query, R.id.tv_summary).endsWith("忌" + word + "的日子共" + expected.size() + "天"));
    }

    @Test
    public void hoursScreenListsTheTwelveHours() {
        ARouter.getInstance().build("/wnl/yiJiHour").navigation();
        AlmanacYiJiHourActivity hours = open(AlmanacYiJiHourActivity.class, nextStarted());

        // Reads the adapter's items directly, so the check does not depend on which rows are laid
        // out.
        List<ApiAlmanacHourModel> rows = ((AlmanacYiJiHourActivity.HourAdapter) ((RecyclerView) hours.findViewById(R.id.recycler_hour)).getAdapter()).items;
        assertEquals(12, rows.size());
        for (int i = 0; i < 12; i++) {
            LunarTime time = lunar.getTimes().get(i);
            // Each row must match the lunar time in the same position, e.g. a time whose gan-zhi
            // ends in 子 gives a hour text of that gan-zhi plus 时.
            assertEquals(time.getGanZhi() + "时", rows.get(i).getHour());
            assertEquals(String.join(" ", time.getYi()), rows.get(i).getDbHourYiJiModel().getYi());
        }
        // The second character of the hour text is the earthly branch, so the list must run from 子
        // through 亥.
        assertEquals("子", rows.get(0).getHour().substring(1, 2));
        assertEquals("亥", rows.get(11).getHour().substring(1, 2));
    }

    @Test
    public void compassShowsTheGodsDirectionsAndTheHeading() {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        ShadowSensorManager sensors = shadowOf((SensorManager) ApplicationProvider.getApplicationContext().getSystemService(Context.SENSOR_SERVICE));
        // The sensor is registered before the activity opens, so the activity finds a rotation
        // vector sensor when it starts listening.
        sensors.addSensor(sensor);
        ARouter.getInstance().build("/wnl/almanacCompass").navigation();
        AlmanacCompassActivity compass = open(AlmanacCompassActivity.class, nextStarted());
        assertTrue(text(compass, R.id.tv_gods).startsWith("喜神：" + lunar.getDayPositionXiDesc() + "\n福神："));

        // the phone turned a quarter clockwise from north, about the vertical axis
        float half = (float) Math.toRadians(-45);
        // The rotation vector holds a unit quaternion whose z and w are sin and cos of half the
        // turn; with half at -45 degrees that is a -90 degree turn about z, which the screen must
        // show as east at 90 degrees.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{0, 0, (float) Math.sin(half), (float) Math.cos(half)}).build());
        assertEquals("东 90°", text(compass, R.id.tv_direction));
    }
}
