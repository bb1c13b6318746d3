/*
 * Exercises the 40-day forecast tab under Robolectric. openFortyTab adds a city, builds the home
 * activity, posts a TabEvent for the tab and returns once the tab's list has its four rows. row
 * scrolls that list to a position and hands back the holder laid out there. The first two tests
 * read the calendar, temperature and rain rows and the rain detail activity, and check them
 * against the bean the tab loaded. The third feeds buildCalendar made-up runs of days and checks
 * the week pages it builds and the header item it records per page.
 */
package com.dorromex.weather.module.forty;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.app.base.common.EventBus;
import com.app.weather.feature.event.TabEvent;
import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.dorromex.weather.module.forty.adapter.viewholder.FortyCalendarViewHolder;
import com.dorromex.weather.module.forty.adapter.viewholder.FortyRainViewHolder;
import com.dorromex.weather.module.forty.adapter.viewholder.FortyTempViewHolder;
import com.dorromex.weather.module.forty.bean.FortyBean;
import com.dorromex.weather.module.home.HomepageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FortyTest extends AppTest {

    /**
     * One day in milliseconds, 86,400,000. DAY is long, so i * DAY in the loops below is computed
     * in long. With int, 60 days would need 5,184,000,000, which is past Integer.MAX_VALUE.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * The home screen's 40-day tab, opened as the weather page's 40-day card does, once its rows
     * are there.
     */
    private static FortyWeatherTabFragment openFortyTab() throws Exception {
        // The city is added before the activity is set up, so the tab opened below has a city
        // whose forecast it can show.
        CityManager.getInstance().addCity(new City("101020100", "上海"));
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // The fragment is looked up by the tag the event names, so the lookup only succeeds once
        // the activity has handled the event and added the fragment.
        EventBus.getDefault().post(new TabEvent("tab_forty"));
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("tab_forty") != null);
        FortyWeatherTabFragment tab = (FortyWeatherTabFragment) home.getSupportFragmentManager().findFragmentByTag("tab_forty");
        // Four is the count the tests wait for before reading rows. Positions 0, 1 and 2 are then
        // cast to the calendar, temperature and rain holders.
        waitFor(() -> tab.tabAdapter != null && tab.tabAdapter.getItemCount() == 4);
        return tab;
    }

    /**
     * The cast is unchecked, so a wrong holder type only fails where the caller assigns the
     * result.
     */
    @SuppressWarnings("unchecked")
    private static <T> T row(FortyWeatherTabFragment tab, int position) throws Exception {
        waitFor(() -> {
            // The scroll happens inside the condition and is retried each time. A holder exists
            // only for a position the RecyclerView has laid out, so an off-screen position gives
            // null until it is scrolled into view.
            tab.recyclerView.scrollToPosition(position);
            return tab.recyclerView.findViewHolderForAdapterPosition(position) != null;
        });
        return (T) tab.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theCalendarShowsTheServersDaysAndATapShowsThatDay() throws Exception {
        FortyWeatherTabFragment tab = openFortyTab();
        // Item 0's bean carries the whole forty-day list that the calendar, the curves and the
        // tapped day are checked against.
        FortyBean bean = tab.tabAdapter.getItem(0).getBean();
        assertEquals(40, bean.getWeatherList().size());
        FortyCalendarViewHolder calendar = row(tab, 0);
        // Forty days fill two 28-cell pages whatever weekday they start on. The most leading
        // fillers is six, and 6 + 40 = 46 cells, which is no more than 56.
        assertEquals(2, calendar.pageAdapter.getCount());
        FortyCalendarFragment page = calendar.pageAdapter.fragments.get(0);
        waitFor(() -> page.recyclerView != null && page.recyclerView.getChildCount() > 0);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting one gives today's
        // column 0 to 6, and that is also its child index, because the first page starts on the
        // Sunday of the first day's week.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // 28 cells make four weeks of seven days.
        assertEquals(28, page.adapter.getItemCount());
        assertEquals("今天", ((TextView) page.recyclerView.getChildAt(today).findViewById(R.id.tv_date)).getText().toString());

        // The cell after today is day 1 of the server's list, which is tomorrow. When today is
        // Saturday (column 6), index 7 is the first cell of the next row, so the days still follow
        // on.
        page.recyclerView.getChildAt(today + 1).performClick();
        FortyBean.FortyItem tomorrow = bean.getWeatherList().get(1);
        assertEquals(View.VISIBLE, calendar.calendarCard.getVisibility());
        // The card text is low~high followed by a degree sign. For example, low 18 and high 26
        // give "18~26°".
        assertEquals(tomorrow.getTempLow() + "~" + tomorrow.getTempHigh() + "°", calendar.temperatureText.getText().toString());
        assertEquals(tomorrow.getTimestamp(), page.adapter.selectedItem.getTimestamp());

        calendar.closeButton.performClick();
        assertEquals(View.GONE, calendar.calendarCard.getVisibility());
        // Closing the card also clears the page adapter's selection, not only the card's
        // visibility.
        assertNull(page.adapter.selectedItem);

        FortyTempViewHolder temp = row(tab, 1);
        assertEquals(2, temp.tempCurveView.lines.size());
        assertEquals(40, temp.tempCurveView.lines.get(0).length);
        assertEquals(tomorrow.getTempHigh(), temp.tempCurveView.lines.get(0)[1], 0);
        FortyRainViewHolder rain = row(tab, 2);
        assertEquals(40, rain.rainCurveView.lines.get(0).length);
    }

    @Test
    public void theRainTitleOpensTheDetailListWithEveryItem() throws Exception {
        FortyWeatherTabFragment tab = openFortyTab();
        FortyRainViewHolder rain = row(tab, 2);
        // The count in the label is the same 12 that the detail list must hold below.
        assertEquals("未来40天有12天降水", rain.labelView.getText().toString());

        rain.rightTitleView.performClick();
        Application app = ApplicationProvider.getApplicationContext();
        // Robolectric records the started intent but does not launch it, so the detail activity is
        // built here from that intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        FortyDetailActivity detail = Robolectric.buildActivity(FortyDetailActivity.class, intent).setup().get();

        assertEquals("40日降水", detail.title);
        assertEquals(12, detail.adapter.getItemCount());
        RecyclerView list = detail.recyclerView;
        // getItem(2) is the rain row, and index 11 is the last of its 12 detail items. Its date
        // must be the text at list position 11.
        FortyBean.DetailItem last = tab.tabAdapter.getItem(2).getBean().getRain().getDetailList().get(11);
        list.scrollToPosition(11);
        waitFor(() -> list.findViewHolderForAdapterPosition(11) != null);
        assertEquals(last.getDate(), ((TextView) list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.tv_date)).getText().toString());
    }

    /**
     * Pages of whole weeks: each page starts on a Sunday, the cells are consecutive days (fillers
     * before the first day and after the last), and each page has the header of its first day.
     */
    @Test
    public void calendarPagesAreWholeWeeksOfConsecutiveDays() {
        Application app = ApplicationProvider.getApplicationContext();
        // Inflating against a throwaway parent without attaching gives the row the parent's layout
        // params, as the holder would have inside a list.
        View view = LayoutInflater.from(app).inflate(R.layout.view_holder_forty_calendar, new FrameLayout(app), false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The holder is built directly with a fragment manager supplier, so buildCalendar can be
        // called without opening the tab.
        FortyCalendarViewHolder holder = new FortyCalendarViewHolder(view, activity::getSupportFragmentManager);
        // days, first day (Calendar.DAY_OF_WEEK), pages: 29 from a Sunday leave one day and 27
        // fillers for a second page, 60 from a Sunday need three pages
        int[][] cases = {{29, Calendar.SUNDAY, 2}, {60, Calendar.SUNDAY, 3}, {40, Calendar.SATURDAY, 2}};
        for (int[] c : cases) {
            Calendar first = Calendar.getInstance();
            // The date is fixed, so the cases do not depend on today. Noon keeps each i * DAY step
            // on the intended calendar date even across a one-hour clock shift.
            first.set(2025, Calendar.JUNE, 1, 12, 0, 0);
            // This moves forward to the case's weekday, which takes at most six steps.
            while (first.get(Calendar.DAY_OF_WEEK) != c[1]) {
                first.add(Calendar.DATE, 1);
            }
            List<FortyBean.FortyItem> days = new ArrayList<>();
            for (int i = 0; i < c[0]; i++) {
                FortyBean.FortyItem day = new FortyBean.FortyItem();
                day.setTimestamp(first.getTimeInMillis() + i * DAY);
                days.add(day);
            }
            List<List<FortyBean.FortyItem>> pages = new ArrayList<>();
            // items is cleared before each case because buildCalendar adds one header per page to
            // it, and the holder is shared by all three cases.
            holder.items.clear();
            holder.buildCalendar(pages, days);

            assertEquals(c[2], pages.size());
            assertEquals(c[2], holder.items.size());
            // The first cell's timestamp is the Sunday on or before the first day, so fillers
            // carry timestamps too. For Saturday, c[1] is 7, and the first cell is six days
            // earlier. For Sunday, it is the first day itself.
            long expected = first.getTimeInMillis() - (c[1] - 1) * DAY;
            for (int p = 0; p < pages.size(); p++) {
                // Every page has 28 cells. For example, 40 days from a Saturday give 6 leading
                // fillers, 40 days and 10 trailing fillers, which is 56 cells on 2 pages.
                assertEquals(28, pages.get(p).size());
                FortyBean.FortyItem firstDay = null;
                for (FortyBean.FortyItem cell : pages.get(p)) {
                    assertEquals(expected, cell.getTimestamp());
                    expected += DAY;
                    // Only the first non-empty cell is kept, so leading fillers are skipped when
                    // the expected header is found.
                    firstDay = firstDay == null && !cell.isEmpty() ? cell : firstDay;
                }
                // Each page's header item must be that page's first real day.
                assertEquals(firstDay, holder.items.get(p));
            }
        }
    }
}
