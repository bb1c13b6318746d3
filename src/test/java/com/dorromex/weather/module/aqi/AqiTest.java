/*
 * Exercises the air quality features: the AQI tab on the home screen, the city ranking page, the
 * detail page and the level bands of AqiLevelHelper. The tab tests add a city, select the tab and
 * idle the main looper so binding finishes, then read views by id through text. Rows inside nested
 * lists are reached through innerList, which scrolls the outer list until a bound row holds the
 * wanted inner list. nextStarted consumes the next started intent so each page is built from the
 * intent the app created. RANKED is the order the ranking page shows, best first.
 */
package com.dorromex.weather.module.aqi;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.dorromex.weather.module.home.HomepageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import app.core.weather.util.AqiLevelHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AqiTest extends AppTest {

    /**
     * The ranking's cities, best first; the sort test reverses a copy, so this list stays
     * unchanged.
     */
    private static final List<String> RANKED = Arrays.asList("昆明", "深圳", "广州", "上海", "北京", "西安", "郑州", "石家庄");

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void aqiTabShowsTheCurrentCitysValueAndLevelAndItsRankRowOpensTheRanking() {
        CityManager.getInstance().addCity(new City("101110101", "西安"));
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        home.findViewById(R.id.tab_id_aqi).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View tab = home.getSupportFragmentManager().findFragmentByTag("tab_aqi").getView();
        assertEquals("西安", text(tab, R.id.tv_city_title));
        assertEquals("126", text(tab, R.id.tv_aqi_value));
        assertEquals("轻度污染", text(tab, R.id.tv_aqi_level));
        // 126 falls in the 101 to 150 band, the third band in levelsChangeJustAboveEachBound,
        // hence the level-3 background.
        assertEquals(R.drawable.bg_aqi_level_3, shadowOf(tab.findViewById(R.id.root_aqi).getBackground()).getCreatedFromResId());

        RecyclerView list = tab.findViewById(R.id.recycler_aqi);
        // The days and hours are dated by the clock: 今天 is today, the now hour (the fourth) is this hour.
        Calendar now = Calendar.getInstance();
        // getChildAt counts laid-out children, so these positions only hold while the inner lists
        // are not scrolled.
        View today = innerList(list, R.id.recycler_aqi_day).getChildAt(1);
        assertEquals("今天", text(today, R.id.tv_date_week));
        assertEquals(new SimpleDateFormat("MM/dd").format(now.getTime()), text(today, R.id.tv_date_month));
        View hour = innerList(list, R.id.recycler_aqi_hour).getChildAt(3);
        assertEquals(new SimpleDateFormat("HH:00").format(now.getTime()), text(hour, R.id.tv_date_week));

        // Scrolling and idling binds position 5, the rank row, so findViewHolderForAdapterPosition
        // does not return null.
        list.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        View rankRow = list.findViewHolderForAdapterPosition(5).itemView;
        assertTrue(text(rankRow, R.id.tv_city_rank).contains("第6名"));
        shadowOf(app).clearNextStartedActivities();
        rankRow.performClick();
        // The rank shown, 6, is passed to the ranking page as the rank extra.
        assertEquals(6, nextStarted(AqiCityRankActivity.class).getIntExtra("rank", 0));

        // Another city whose air quality fails to load shows none of the previous city's values.
        CityManager.getInstance().addCity(new City("999", "无数据"));
        CityManager.getInstance().setSelectedCity("999");
        // Switching to another tab and back reloads the AQI tab for the newly selected city.
        home.findViewById(R.id.tab_id_mine).performClick();
        home.findViewById(R.id.tab_id_aqi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("无数据", text(tab, R.id.tv_city_title));
        // When the load fails, the list is emptied and the background drops to level 1, so nothing
        // from 西安 remains.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(R.drawable.bg_aqi_level_1, shadowOf(tab.findViewById(R.id.root_aqi).getBackground()).getCreatedFromResId());
    }

    @Test
    public void rankingListsTheServersCitiesBestFirstAndTheSortIconReversesThem() {
        CityManager.getInstance().addCity(new City("101010100", "北京"));
        // Navigating by route records an intent; nextStarted takes it and the activity is built
        // from it.
        ARouter.getInstance().build("/weather/cityRank").navigation();
        AqiCityRankActivity rank = Robolectric.buildActivity(AqiCityRankActivity.class, nextStarted(AqiCityRankActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("昆明", ((TextView) rank.findViewById(R.id.tv_best_city_name)).getText().toString());
        // The worst city shows its level and value together; 215 lies in the 201 to 300 band.
        assertEquals("重度污染 215", ((TextView) rank.findViewById(R.id.tv_bad_city_aqi)).getText().toString());
        assertEquals(RANKED.subList(0, 4), shownCities(rank));

        // The sort control reverses the order, so the first four rows become the last four of
        // RANKED, read from the end, and the icon changes to the up arrow.
        rank.findViewById(R.id.linear_city_rank_sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> reversed = new ArrayList<>(RANKED);
        Collections.reverse(reversed);
        assertEquals(reversed.subList(0, 4), shownCities(rank));
        ImageView sortIcon = rank.findViewById(R.id.img_city_rank_sort);
        assertEquals(R.mipmap.ic_city_rank_up, shadowOf(sortIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void detailRouteOpensThePageTitledAqi() {
        ARouter.getInstance().build("/weather/aqiDetail").navigation();
        AqiDetailActivity detail = Robolectric.buildActivity(AqiDetailActivity.class, nextStarted(AqiDetailActivity.class)).setup().get();

        assertEquals("AQI", ((TextView) detail.findViewById(R.id.tv_weather_title_txt)).getText().toString());
        detail.findViewById(R.id.img_weather_title_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void levelsChangeJustAboveEachBound() {
        // Each pair is the lowest and highest value of one band: both ends must give the same
        // background and colour, while the top of one band and the bottom of the next must differ,
        // for example 50 and 51.
        float[][] levels = {{0, 50}, {51, 100}, {101, 150}, {151, 200}, {201, 300}, {301, 500}};
        for (int i = 0; i < levels.length; i++) {
            assertEquals(AqiLevelHelper.getBackgroundRes(levels[i][0]), AqiLevelHelper.getBackgroundRes(levels[i][1]));
            assertEquals(AqiLevelHelper.getColor(levels[i][0]), AqiLevelHelper.getColor(levels[i][1]));
            if (i > 0) {
                assertNotEquals(AqiLevelHelper.getBackgroundRes(levels[i - 1][1]), AqiLevelHelper.getBackgroundRes(levels[i][0]));
                assertNotEquals(AqiLevelHelper.getColor(levels[i - 1][1]), AqiLevelHelper.getColor(levels[i][0]));
            }
        }
    }

    /**
     * Consumes the next started intent after checking that it targets type.
     */
    private Intent nextStarted(Class<?> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The first four rows shown.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Tries outer positions from 0 upward, scrolling to each and idling so its holder is bound,
     * until that row contains a view with id; if no row does, the loop passes the last position,
     * findViewHolderForAdapterPosition returns null and the test fails.
     */
    private static RecyclerView innerList(RecyclerView list, int id) {
        for (int i = 0; ; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView inner = list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
            if (inner != null) {
                return inner;
            }
        }
    }

    /**
     * Reads the city name from the first four laid-out children, so it reflects the rows on screen
     * rather than adapter positions.
     */
    private static List<String> shownCities(AqiCityRankActivity rank) {
        RecyclerView list = rank.findViewById(R.id.recycler_city_rank);
        List<String> cities = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            cities.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_city_name)).getText().toString());
        }
        return cities;
    }
}
