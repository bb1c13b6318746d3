/*
 * Tests the home activity's city drawer. The tests cover its rows, whose temperature comes from
 * cached weather, and choosing a city, which makes it current and closes the drawer. They also
 * cover the add-city, settings and feedback entries, which start their activities, and edit mode,
 * where deleting the last remaining city is refused with a toast. The row and weatherTab helpers
 * wait for a laid-out holder or an added fragment before returning it. nextStarted consumes the
 * started intents in order.
 */
package com.dorromex.weather.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.dorromex.weather.module.city.SelectCityActivity;
import com.dorromex.weather.module.home.adapter.MenuCityAdapter;
import com.dorromex.weather.module.mine.SettingActivity;
import com.lanberia.library_base.feedback.FeedbackActivity;
import com.dorromex.weather.module.weather.WeatherTabFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import lib.app.weather.module.home.bean.menu.MenuCityItem;

import static com.dorromex.weather.module.city.SelectCityActivityTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CityDrawerTest extends AppTest {

    private HomepageActivity openDrawer() {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // The drawer is opened right after setup, so its city list is built before rows are read.
        home.openMenuDrawer();
        return home;
    }

    /**
     * This waits for the holder but does not scroll, so the position must already be laid out in
     * the drawer's list.
     */
    public static View row(HomepageActivity home, int position) throws Exception {
        RecyclerView recycler = home.menuCityRecycler;
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    public static WeatherTabFragment weatherTab(HomepageActivity home) throws Exception {
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("tab_weather") != null);
        return (WeatherTabFragment) home.getSupportFragmentManager().findFragmentByTag("tab_weather");
    }

    private static String nextStarted(HomepageActivity home) {
        // Each call consumes the next started intent, so consecutive calls see the activities in
        // the order the clicks started them.
        return shadowOf(home.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void selectingACitySwitchesToIt() throws Exception {
        CityManager.getInstance().addCity(new City("101010100", "北京"));
        CityManager.getInstance().addCity(new City("101020100", "上海"));
        HomepageActivity home = openDrawer();
        WeatherTabFragment weatherTab = weatherTab(home);
        // The city added last is the one shown, which is the second city here.
        assertEquals("上海", weatherTab.cityText.getText().toString());
        // The cache key is the prefix followed by the city code. The current city's weather must
        // be stored before the rows are refreshed, or row 1 has no range to show.
        waitFor(() -> SPUtils.getInstance().contains("sp_key_weather_data101020100"));
        // The drawer was opened before the weather arrived, so the presenter's open hook is called
        // again to rebind the rows from the cache.
        home.presenter.onMenuOpened();
        assertEquals("18~26°", ((TextView) row(home, 1).findViewById(R.id.tv_city_temperature)).getText().toString());
        // The row is used again for a city whose weather has not come yet.
        MenuCityAdapter.MenuCityViewHolder reused = (MenuCityAdapter.MenuCityViewHolder) home.menuCityRecycler.findViewHolderForAdapterPosition(1);
        reused.bindData(new MenuCityItem(MenuCityItem.TYPE_CITY, new City("101030100", "天津")), 1);
        // A city with no cached weather must clear the text, so a reused holder does not keep the
        // last city's range.
        assertEquals("", reused.temperatureText.getText().toString());
        assertEquals("北京", ((TextView) row(home, 0).findViewById(R.id.tv_city_name)).getText().toString());
        // The add-city entry is at position 3.
        assertEquals(MenuCityItem.TYPE_ADD_CITY, home.cityAdapter.getItem(3).getType());

        row(home, 0).performClick();

        // The current city changes at once on the click. The drawer closing and the title update
        // come later, hence the waits.
        assertEquals("北京", CityManager.getInstance().getCurrentCity().getCityName());
        waitFor(() -> !home.drawerLayout.isDrawerOpen(home.slidingMenuView));
        waitFor(() -> "北京".equals(weatherTab.cityText.getText().toString()));
        // The add-city row, the settings entry and the feedback entry each start their own screen,
        // and each start is checked in turn.
        row(home, 3).performClick();
        assertEquals(SelectCityActivity.class.getName(), nextStarted(home));
        home.settingLayout.performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted(home));
        home.feedbackLayout.performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void deletingTheLastCityIsRefused() throws Exception {
        CityManager.getInstance().addCity(new City("101010100", "北京"));
        CityManager.getInstance().addCity(new City("101020100", "上海"));
        HomepageActivity home = openDrawer();
        // The edit button switches the adapter into edit mode and relabels itself.
        home.editButton.performClick();
        assertEquals("完成", home.editButton.getText().toString());

        // Deleting row 0 removes the first city, so the other city moves up to index 0.
        row(home, 0).findViewById(R.id.tv_weather_delete).performClick();
        assertEquals("上海", CityManager.getInstance().getCityList().get(0).getCityName());
        // This is a delete on the only city left. It must show the toast and leave the list at
        // one.
        row(home, 0).findViewById(R.id.tv_weather_delete).performClick();

        waitFor(() -> "至少要保留一个城市".equals(toastText()));
        assertEquals(1, CityManager.getInstance().getCityList().size());
        // A second press of the edit button leaves edit mode.
        home.editButton.performClick();
        assertFalse(home.cityAdapter.isEditMode());
    }
}
