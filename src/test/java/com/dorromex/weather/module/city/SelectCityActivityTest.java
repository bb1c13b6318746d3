/*
 * Covers the city selection screen: search results that change as text is typed, adding a hot city
 * only once, and moving down and back up the levels of areas. open builds the activity, then waits
 * until its tab adapter exists and the second tab's fragment has a view, because the tests reach
 * into both tab fragments. tap waits until the holder at a position is bound before clicking it,
 * since the lists fill asynchronously. toastText is public and static so other tests, such as the
 * widget test, read toasts the same way.
 */
package com.dorromex.weather.module.city;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.dorromex.weather.module.home.CityDrawerTest;
import com.dorromex.weather.module.home.HomepageActivity;
import com.dorromex.weather.module.city.bean.AreaInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.common.weather.module.city.manager.CityManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SelectCityActivityTest extends AppTest {

    private SelectCityActivity open() throws Exception {
        SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        waitFor(() -> activity.tabAdapter != null && activity.tabAdapter.getItem(1).getView() != null);
        return activity;
    }

    private static void tap(HotCityFragment fragment, int position) throws Exception {
        RecyclerView recycler = fragment.requireView().findViewById(R.id.recycler_city);
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * The text of the last toast (blankj's ToastUtils shows it in its own view).
     */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown; otherwise the text of the system message view inside
        // the toast's own view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void searchNarrowsAsTheUserTypes() throws Exception {
        SelectCityActivity activity = open();
        activity.searchEdit.setText("广");
        // One character gives four results and the full name gives two, so the results narrow as
        // the text grows.
        waitFor(() -> activity.searchAdapter.getItemCount() == 4);
        activity.searchEdit.setText("广州");
        waitFor(() -> activity.searchAdapter.getItemCount() == 2);
        assertEquals("广东 广州 番禺", activity.searchAdapter.getItem(1).getSearchText());
        assertEquals(View.VISIBLE, activity.searchContainer.getVisibility());

        // Blank text counts as empty: the search results are hidden and the normal container comes
        // back.
        activity.searchEdit.setText(" ");
        assertEquals(View.GONE, activity.searchContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.containerLayout.getVisibility());

        // A query with no match shows the no-result view in place of the list.
        activity.searchEdit.setText("火星");
        waitFor(() -> activity.noResultView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.cityRecycler.getVisibility());
    }

    @Test
    public void tappingAHotCityAddsItOnce() throws Exception {
        HotCityFragment hot = (HotCityFragment) open().tabAdapter.getItem(0);
        // Adding a city makes it first in the city list and starts the home screen, whose drawer
        // row and weather tab both show it.
        tap(hot, 1);
        assertEquals("北京", CityManager.getInstance().getCityList().get(0).getCityName());
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomepageActivity homepage = Robolectric.buildActivity(HomepageActivity.class, home).setup().get();
        assertEquals("北京", ((TextView) CityDrawerTest.row(homepage, 0).findViewById(R.id.tv_city_name)).getText().toString());
        assertEquals("北京", CityDrawerTest.weatherTab(homepage).cityText.getText().toString());

        // Tapping the same city again shows the already-listed toast, keeps a single entry and
        // starts nothing.
        tap(hot, 1);
        waitFor(() -> "该城市已在列表中～".equals(toastText()));
        assertEquals(1, CityManager.getInstance().getCityList().size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void levelsOpenAndGoBack() throws Exception {
        LevelCityFragment level = (LevelCityFragment) open().tabAdapter.getItem(1);
        // Item 5 of the top level is kept so it can be compared after going back.
        AreaInfo zhejiang = level.cityAdapter.getItem(5);
        assertEquals("浙江", zhejiang.getAreaName());
        tap(level, 5);
        // Opening a province loads its cities asynchronously; item 0 becomes a header titled with
        // the province, and the cities follow it.
        waitFor(() -> "浙江".equals(level.cityAdapter.getItem(0).getTitle()));
        assertEquals("杭州", level.cityAdapter.getItem(1).getAreaName());

        RecyclerView recycler = level.requireView().findViewById(R.id.recycler_city);
        waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        // The back control on the header row returns to the previous level, where position 5 again
        // holds the same item.
        recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_back_level).performClick();
        assertEquals(zhejiang, level.cityAdapter.getItem(5));
    }
}
