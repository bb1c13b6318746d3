/*
 * Tests the weather tab of the home activity. The tests cover one page per city and the location
 * choosing the first city when none is saved, and cached weather kept when a refresh fails. They
 * also cover the fifteen-day mode kept in SPUtils, the header's date and speech actions, and the
 * title bar colour following scroll. The hourly, almanac and news cards are covered too. card
 * re-reads the current page of the view pager each time, scrolls its list once the adapter has the
 * position and returns that holder's view. startedTab runs the splash first so configs are
 * fetched. dragUp sends a synthetic upward drag.
 */
package com.dorromex.weather.module.weather;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dongchu.zfweather.R;
import com.dorromex.ad.newapi.NormalNewListFragment;
import com.dorromex.weather.AppTest;
import com.dorromex.weather.SplashActivity;
import com.dorromex.weather.module.home.HomepageActivity;
import com.dorromex.weather.module.weather.adapter.viewholder.NewsViewHolder;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import app.core.weather.module.fifteen.data.WeatherTracker;
import app.platform.weather.feature.data.city.WeatherCityRepository;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WeatherTabTest extends AppTest {

    private WeatherTabFragment openWeatherTab() throws Exception {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("tab_weather") != null);
        return (WeatherTabFragment) home.getSupportFragmentManager().findFragmentByTag("tab_weather");
    }

    /**
     * The card of the page shown, once the list has it.
     */
    private static View card(WeatherTabFragment tab, int position) throws Exception {
        // The page is re-read on each try, so after setCurrentItem the helper follows the newly
        // shown page.
        waitFor(() -> {
            WeatherPageFragment page = tab.pageAdapter.getItem(tab.viewPager.getCurrentItem());
            if (page.recyclerView != null && page.listAdapter.getItemCount() > position) {
                page.recyclerView.scrollToPosition(position);
            }
            return page.recyclerView != null && page.recyclerView.findViewHolderForAdapterPosition(position) != null;
        });
        RecyclerView list = tab.pageAdapter.getItem(tab.viewPager.getCurrentItem()).recyclerView;
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void twoCitiesShowTwoPagesWithTheirOwnWeather() throws Exception {
        CityManager.getInstance().addCity(new City("101010100", "北京"));
        CityManager.getInstance().addCity(new City("101020100", "上海"));
        // The selected city is set before the activity starts, so the first page shown is that
        // city, even though it was added first.
        CityManager.getInstance().setSelectedCity("101010100");
        WeatherTabFragment tab = openWeatherTab();

        assertEquals(2, tab.pageAdapter.getCount());
        assertEquals("北京", tab.cityText.getText().toString());
        assertEquals("26", text(card(tab, 0), R.id.tv_temperature));
        assertEquals("晴", text(card(tab, 0), R.id.tv_weather_text));
        // The repository keeps the day's high (27) apart from the current temperature the card
        // shows (26).
        assertEquals(27, (int) WeatherCityRepository.getInstance().getWeatherCity("101010100").getTempHigh());

        tab.viewPager.setCurrentItem(1);
        // Swiping to the second page changes the title and also makes that city current in
        // CityManager.
        waitFor(() -> "上海".equals(tab.cityText.getText().toString()));
        assertEquals("22", text(card(tab, 0), R.id.tv_temperature));
        assertEquals(View.VISIBLE, card(tab, 0).findViewById(R.id.rel_rain_container).getVisibility());
        assertEquals("上海", CityManager.getInstance().getCurrentCity().getCityName());
    }

    @Test
    public void withNoCityTheLocationGivesTheFirstOne() throws Exception {
        // With no city saved, the location result decides the first city. The property is cleared
        // in finally so later tests start without it.
        System.setProperty("location.city", "101280101,广州");
        try {
            WeatherTabFragment tab = openWeatherTab();
            waitFor(() -> "广州".equals(tab.cityText.getText().toString()));
            assertEquals("29", text(card(tab, 0), R.id.tv_temperature));
            assertTrue(CityManager.getInstance().getCurrentCity().isLocationCity());
        } finally {
            System.clearProperty("location.city");
        }
    }

    @Test
    public void aServerFailureKeepsTheCachedWeather() throws Exception {
        // The cached JSON is stored under the city's weather key before the tab opens, so the card
        // shows 11 from the cache. The refresh that follows must leave it at 11.
        CityManager.getInstance().addCity(new City("999", "无数据"));
        SPUtils.getInstance().put("sp_key_weather_data999",
                "{\"weather_real_time\":{\"temperature\":11,\"weather_text\":\"阴\"}}");
        WeatherTabFragment tab = openWeatherTab();

        assertEquals("11", text(card(tab, 0), R.id.tv_temperature));
        tab.pageAdapter.getItem(0).refreshLayout.autoRefresh();
        waitFor(() -> !tab.pageAdapter.getItem(0).refreshLayout.isRefreshing());
        assertEquals("11", text(card(tab, 0), R.id.tv_temperature));
    }

    @Test
    public void theFifteenDayModeIsKept() throws Exception {
        CityManager.getInstance().addCity(new City("101280101", "广州"));
        WeatherTabFragment tab = openWeatherTab();
        // Card 3 is the fifteen-day card, which shows the chart by default.
        View fifteen = card(tab, 3);
        assertEquals(View.VISIBLE, fifteen.findViewById(R.id.view_chart_container).getVisibility());

        // Switching to the list stores mode 1. A newly opened tab reads it back and shows the list
        // and its "more" label.
        fifteen.findViewById(R.id.tv_check_list).performClick();

        assertEquals(1, SPUtils.getInstance().getInt("sp_key_mode"));
        View again = card(openWeatherTab(), 3);
        assertEquals(View.VISIBLE, again.findViewById(R.id.view_list_container).getVisibility());
        assertEquals("查看15日天气", text(again, R.id.tv_more));
    }

    @Test
    public void theHeaderOpensTheFifteenDayPageOnTodayAndReadsTheWeatherAloud() throws Exception {
        CityManager.getInstance().addCity(new City("101280601", "深圳"));
        View header = card(openWeatherTab(), 0);

        header.findViewById(R.id.rel_weather_today).performClick();
        // Tapping today's block selects today in WeatherTracker, formatted MM/dd.
        assertEquals(TimeUtils.date2String(new java.util.Date(), "MM/dd"), WeatherTracker.getInstance().getSelectedDate());

        // Chinese is registered as available on the shadow engine before the voice tap creates the
        // engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        header.findViewById(R.id.img_weather_voice).performClick();
        // The host's part: the speech engine reports that it is ready.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Only the start of the spoken text is checked: the city name followed by today's weather.
        assertTrue(speech.getLastSpokenText().startsWith("深圳今天雷阵雨"));
    }

    @Test
    public void theTitleBarTurnsLightOffThePageTopAndDarkBackAtIt() throws Exception {
        CityManager.getInstance().addCity(new City("101010100", "北京"));
        WeatherTabFragment tab = openWeatherTab();
        card(tab, 0);
        // At the top of the page, the title text is light.
        assertFalse(tab.isDarkText);

        // Scrolling to card 3 moves the page off its top, so the title turns dark.
        card(tab, 3);
        waitFor(() -> tab.isDarkText);
        assertEquals(ColorUtils.getColor(R.color.font_app_1), tab.cityText.getCurrentTextColor());

        BottomNavigationView tabs = tab.getActivity().findViewById(R.id.bottom_navigation_main);
        tabs.findViewById(R.id.tab_id_aqi).performClick();
        tabs.findViewById(R.id.tab_id_home).performClick();
        // After switching to another tab and back, idling runs the transactions, and the dark
        // state must survive.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.isDarkText);

        // Back at position 0, the title returns to light text.
        tab.pageAdapter.getItem(0).recyclerView.scrollToPosition(0);
        waitFor(() -> !tab.isDarkText);
        assertEquals(ColorUtils.getColor(R.color.font_white_1), tab.cityText.getCurrentTextColor());
    }

    @Test
    public void theHeaderAndTheLifeIndexShowTodaysAlmanacAndTheHoursStartNow() throws Exception {
        CityManager.getInstance().addCity(new City("101010100", "北京"));
        WeatherTabFragment tab = openWeatherTab();
        Lunar lunar = Solar.fromCalendar(Calendar.getInstance()).getLunar();
        // The lunar month and day in Chinese, for example the month name, "月", then the day. The
        // header and the almanac card must both show this.
        String lunarMonth = lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();

        assertEquals(lunar.getYearInGanZhi() + lunar.getYearShengXiao() + "年 " + lunarMonth, text(card(tab, 0), R.id.tv_lunar_date));
        RecyclerView hours = card(tab, 1).findViewById(R.id.recycler_24_hour);
        // The third child is the current hour, so two earlier hours come before it.
        assertEquals(TimeUtils.date2String(new Date(), "HH:00"), text(hours.getChildAt(2), R.id.tv_date_week));
        // The now hour's view is used again for a past hour.
        hours.getAdapter().onBindViewHolder(hours.getChildViewHolder(hours.getChildAt(2)), 0);
        // A past hour bound into the current hour's view must get a ColorDrawable background.
        assertTrue(hours.getChildAt(2).getBackground() instanceof ColorDrawable);
        // Card 6 is the almanac card.
        View almanac = card(tab, 6);
        assertEquals(lunarMonth, text(almanac, R.id.tv_lunar_month));
        assertEquals(TimeUtils.date2String(new Date(), "yyyy年MM月dd日"), text(almanac, R.id.tv_date_year));
        assertEquals("星期" + lunar.getWeekInChinese(), text(almanac, R.id.tv_date_week));
        assertEquals(String.join(" ", lunar.getDayYi()), text(almanac, R.id.tv_yi));
        assertEquals(String.join(" ", lunar.getDayJi()), text(almanac, R.id.tv_ji));
    }

    @Test
    public void fromTheStartTheNewsCardIsLastAndDraggingUpCollapsesToItsTitleBarUntilBackToTop() throws Exception {
        WeatherTabFragment tab = startedTab();
        WeatherPageFragment page = tab.pageAdapter.getItem(0);
        // The news card is the last one in the page's list.
        int last = page.listAdapter.getItemCount() - 1;
        card(tab, last);
        NewsViewHolder news = (NewsViewHolder) page.recyclerView.findViewHolderForAdapterPosition(last);
        assertEquals(Arrays.asList("推荐", "娱乐", "视频"), news.pagerAdapter.titles);
        NormalNewListFragment first = (NormalNewListFragment) news.pagerAdapter.getItem(0);
        waitFor(() -> first.adapter.getItemCount() == 3);

        page.recyclerView.scrollToPosition(0);
        // Drags continue until the list reports collapsed, up to ten times. Each drag moves half
        // the list's height.
        for (int i = 0; i < 10 && !page.recyclerView.isCollapsed(); i++) {
            dragUp(page.recyclerView);
        }
        assertEquals(View.VISIBLE, tab.newsTitleLayout.getVisibility());
        assertEquals(View.GONE, tab.cityContainer.getVisibility());

        // The back text scrolls the list to the top and swaps the news title bar for the city
        // header.
        tab.backText.performClick();
        assertEquals(View.GONE, tab.newsTitleLayout.getVisibility());
        assertEquals(View.VISIBLE, tab.cityContainer.getVisibility());
        assertEquals(0, ((LinearLayoutManager) page.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void anAdConfigWithoutTheNewsPlaceGivesNoNewsCard() throws Exception {
        // The ad config is replaced with an empty place list for this test only, and finally
        // removes the override.
        StubServer.ENDPOINTS.put("/ad/config", (params, server) -> "{\"data\":{\"ad_place_list\":[]}}");
        try {
            WeatherPageFragment page = startedTab().pageAdapter.getItem(0);
            assertNotEquals(1007, page.listAdapter.getItemViewType(page.listAdapter.getItemCount() - 1));
        } finally {
            StubServer.ENDPOINTS.remove("/ad/config");
        }
    }

    /**
     * The weather tab on a later run, from the start (the splash fetches the configs), once its
     * city's page has the server's weather.
     */
    private WeatherTabFragment startedTab() throws Exception {
        // The agreement flag is stored as false and the splash is set up, as a later run starts,
        // so the configs are fetched before the tab opens.
        SPUtils.getInstance().put("sp_key_agreement", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        CityManager.getInstance().addCity(new City("101010100", "北京"));
        WeatherTabFragment tab = openWeatherTab();
        // More than one item means the city's page has the server's weather, not just its first
        // card.
        waitFor(() -> tab.pageAdapter.getItem(0).listAdapter.getItemCount() > 1);
        return tab;
    }

    /**
     * The user drags the page up by half its height.
     */
    private static void dragUp(View list) {
        long down = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // The drag starts at three-quarters of the height. Ten moves of height/20 each, 100 ms
        // apart, then the release, cover half the height. For example, a height of 800 goes from y
        // 600 to 200.
        float y = list.getHeight() * 3 / 4f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 100, MotionEvent.ACTION_MOVE, x, y - step * list.getHeight() / 20f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, x, y - list.getHeight() / 2f, 0));
        // Idling runs the scroll and layout work the drag posted before the caller checks
        // isCollapsed.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
