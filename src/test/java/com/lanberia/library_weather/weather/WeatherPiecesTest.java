/*
 * Two Robolectric checks on weather screens. The first adds a city to CityManager, opens
 * TideListActivity for a date passed in the "arg_date" extra, waits for two port rows and checks
 * the header and row texts. The second picks the simple style on AppStyleActivity, reopens the
 * screen to see that the choice was kept, and then builds a WeatherPageViewModel page to check the
 * type of its first tab.
 */
package com.lanberia.library_weather.weather;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.dorromex.weather.module.weather.bean.WeatherBean;
import com.lanberia.library_weather.weather.style.AppStyleActivity;
import com.lanberia.library_weather.weather.tab.viewmodel.WeatherPageViewModel;
import com.lanberia.library_weather.weather.tide.TideListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WeatherPiecesTest extends AppTest {

    @Test
    public void tideListShowsTheServersTidesOfTheCurrentCityForTheDate() throws Exception {
        // The screen's city header is expected to read 上海, so the city is added before the
        // activity is built.
        CityManager.getInstance().addCity(new City("101020100", "上海"));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TideListActivity.class).putExtra("arg_date", "2024-06-12");
        TideListActivity tides = Robolectric.buildActivity(TideListActivity.class, intent).setup().get();
        RecyclerView list = tides.findViewById(R.id.recycler_tide_list);
        // Asserting before both rows are bound would find an empty or partly filled list.
        waitFor(() -> list.getChildCount() == 2);

        assertEquals("上海", text(tides.findViewById(R.id.tv_city)));
        assertEquals("2024-06-12", text(tides.findViewById(R.id.tv_date)));
        View port = list.getChildAt(0);
        assertEquals("吴淞", text(port.findViewById(R.id.tv_port)));
        assertEquals("04:00 370cm  10:12 70cm  16:25 370cm  22:37 70cm", text(port.findViewById(R.id.tv_range)));
        // The expected tv_max value 3.7 is the 370 cm high tide in metres, and tv_arg's 1.85 is
        // half of that.
        assertEquals("3.7", text(port.findViewById(R.id.tv_max)));
        assertEquals("1.85", text(port.findViewById(R.id.tv_arg)));
        assertEquals("海平面  2.2", text(port.findViewById(R.id.tv_sea_level)));
        // 260 cm is 2.6 m, not a float's 2.5999.
        assertEquals("海平面  2.6", text(list.getChildAt(1).findViewById(R.id.tv_sea_level)));
    }

    @Test
    public void appStyleChoiceIsKeptAndShownAsInUse() {
        AppStyleActivity style = Robolectric.setupActivity(AppStyleActivity.class);
        // Before any choice is made, the girl style is the one marked 使用中.
        assertEquals("使用中", text(style.findViewById(R.id.tv_girl)));
        style.findViewById(R.id.linear_simple).performClick();
        // Choosing a style finishes the screen.
        assertTrue(style.isFinishing());

        // A new instance of the activity must read the stored choice, which shows that it outlives
        // the first screen.
        AppStyleActivity reopened = Robolectric.setupActivity(AppStyleActivity.class);
        assertEquals("使用中", text(reopened.findViewById(R.id.tv_simple)));
        assertTrue(reopened.findViewById(R.id.tv_simple).isSelected());
        assertEquals("使用", text(reopened.findViewById(R.id.tv_girl)));
        // The simple style's page starts with its own header card.
        WeatherPageViewModel page = new WeatherPageViewModel();
        page.buildTabs(new WeatherBean(), false, null);
        // Idling lets any update to getTabModels that buildTabs posted reach the main looper
        // before getValue is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1009, page.getTabModels().getValue().get(0).getType());
    }

    /**
     * Casts to TextView, so an id that names any other kind of view throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
