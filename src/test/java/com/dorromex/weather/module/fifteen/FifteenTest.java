/*
 * Tests the 15-day forecast page: opening it from the weather page's 15-day card and by route, and
 * keeping a single tab fragment when the activity is recreated. Each helper waits for asynchronous
 * loading before returning. openedFifteenPage sets up the activity from the next started intent
 * and waits until the tab adapter has pages. fifteenDayCard builds the home screen and scrolls the
 * first weather page until position 3 is bound. shownRow waits for a row of the current page's
 * list. The clicked day and the route decide which page the pager opens on.
 */
package com.dorromex.weather.module.fifteen;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.dorromex.weather.module.home.HomepageActivity;
import com.dorromex.weather.module.weather.WeatherPageFragment;
import com.dorromex.weather.module.weather.WeatherTabFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;

import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import app.core.weather.module.fifteen.data.WeatherTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FifteenTest extends AppTest {

    /**
     * The 15-day page that a caller opened, once it has its pages.
     */
    private static FifteenTabFragment openedFifteenPage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FifteenWeatherActivity.class.getName(), intent.getComponent().getClassName());
        FifteenWeatherActivity activity = Robolectric.buildActivity(FifteenWeatherActivity.class, intent).setup().get();
        FifteenTabFragment tab = (FifteenTabFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        waitFor(() -> tab.tabAdapter != null && tab.tabAdapter.getCount() > 0);
        return tab;
    }

    /**
     * The weather page's 15-day card.
     */
    private static View fifteenDayCard() throws Exception {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("tab_weather") != null);
        WeatherTabFragment weather = (WeatherTabFragment) home.getSupportFragmentManager().findFragmentByTag("tab_weather");
        // The scroll only happens once the list has more than three items; the condition is
        // checked again until position 3 has a holder.
        waitFor(() -> {
            WeatherPageFragment page = weather.pageAdapter.getItem(0);
            if (page.recyclerView != null && page.listAdapter.getItemCount() > 3) {
                page.recyclerView.scrollToPosition(3);
            }
            return page.recyclerView != null && page.recyclerView.findViewHolderForAdapterPosition(3) != null;
        });
        return weather.pageAdapter.getItem(0).recyclerView.findViewHolderForAdapterPosition(3).itemView;
    }

    /**
     * The row of the page shown at that position, once the list has it.
     */
    private static View shownRow(FifteenTabFragment tab, int position) throws Exception {
        // The list comes from the page fragment at the pager's current item, so it follows the day
        // the pager opened on.
        RecyclerView list = tab.tabAdapter.pageFragments.get(tab.viewPager.getCurrentItem()).recyclerView;
        waitFor(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aRecreatedPageKeepsOneSetOfDays() {
        CityManager.getInstance().addCity(new City("101020100", "上海"));
        ActivityController<FifteenWeatherActivity> page = Robolectric.buildActivity(FifteenWeatherActivity.class).setup();
        // Recreating restores fragments from saved state; a count of one shows the activity does
        // not add a second FifteenTabFragment on top.
        page.recreate();
        assertEquals(1, page.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof FifteenTabFragment).count());
    }

    @Test
    public void opensOnTheDayTappedThenOnTodayAndRefreshes() throws Exception {
        CityManager.getInstance().addCity(new City("101020100", "上海"));
        RecyclerView days = fifteenDayCard().findViewById(R.id.recycler_fifteen_chart);
        // Position 2 of the day chart is tomorrow, so the page is expected to open on that day.
        days.findViewHolderForAdapterPosition(2).itemView.performClick();

        FifteenTabFragment tab = openedFifteenPage();

        // Tomorrow's date is the current time plus 24 hours, formatted as month/day to match the
        // page's labels.
        String tomorrow = TimeUtils.date2String(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L), "MM/dd");
        assertEquals(15, tab.tabAdapter.getCount());
        assertEquals("上海", tab.locationTitle.getText().toString());
        assertEquals(tomorrow, tab.weathers.get(tab.viewPager.getCurrentItem()).getWeather().getDateMonth());
        assertEquals("明天", tab.weathers.get(tab.viewPager.getCurrentItem()).getWeather().getDateWeek());
        View header = shownRow(tab, 0);
        // The header shows tomorrow's temperature range and weather, and the next row holds 24
        // hourly items.
        assertEquals("17~27°", ((TextView) header.findViewById(R.id.tv_temperature)).getText().toString());
        assertEquals("阴", ((TextView) header.findViewById(R.id.tv_weather)).getText().toString());
        RecyclerView hours = shownRow(tab, 1).findViewById(R.id.recycler_24_hour);
        assertEquals(24, hours.getAdapter().getItemCount());
        // The selected date is cleared once the page has used it, so the next opening starts on
        // today.
        assertNull(WeatherTracker.getInstance().getSelectedDate());

        ARouter.getInstance().build("/weather/fifteenPage").navigation();
        FifteenTabFragment again = openedFifteenPage();
        assertEquals("今天", again.weathers.get(again.viewPager.getCurrentItem()).getWeather().getDateWeek());
        // Pull-to-refresh reloads the data, and all 15 pages must still be there after it
        // finishes.
        again.refreshLayout.autoRefresh();
        waitFor(() -> !again.refreshLayout.isRefreshing());
        assertEquals(15, again.tabAdapter.getCount());
    }
}
