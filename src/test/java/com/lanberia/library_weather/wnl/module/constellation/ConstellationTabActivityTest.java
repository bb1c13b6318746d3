/*
 * Opens ConstellationTabActivity for the sign given in the "arg_tag" extra, checks the fortune
 * text and tabs, then moves the category carousel to its next card and waits for the fortune to
 * follow the new sign. content scans the ViewPager's children for the page whose left edge equals
 * the pager's scroll offset, which is the page on screen. The other children are neighbours the
 * pager keeps laid out, and they may already hold rows of their own.
 */
package com.lanberia.library_weather.wnl.module.constellation;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.google.android.material.tabs.TabLayout;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ConstellationTabActivityTest extends AppTest {

    /** The text of the current fortune page's first content row, or "" before it is shown. */
    private static String content(ConstellationTabActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager_constellation);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            RecyclerView rows = page.findViewById(R.id.recycler_content);
            // Without the left-edge check, a neighbouring tab's rows could be read in place of the
            // page in view.
            if (rows != null && rows.getChildCount() > 0 && page.getLeft() == pager.getScrollX()) {
                return ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString();
            }
        }
        return "";
    }

    @Test
    public void showsTheSignsFortunesAndFollowsTheCategoryCards() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ConstellationTabActivity.class).putExtra("arg_tag", "leo");
        ConstellationTabActivity activity = Robolectric.buildActivity(ConstellationTabActivity.class, intent).setup().get();
        waitFor(() -> content(activity).startsWith("狮子座今日"));
        TabLayout tabs = activity.findViewById(R.id.tab_layout_constellation);
        // Three tabs are expected, the third labelled 本周.
        assertEquals(3, tabs.getTabCount());
        assertEquals("本周", tabs.getTabAt(2).getText().toString());

        // The screen asks for its sign twice at start (its own request and the carousel's first
        // selection): let the second answer land before another sign is asked for.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        BannerViewPager<?> cards = activity.findViewById(R.id.view_pager_constellation_category);
        // Card 1 is expected to be 处女座, the sign after 狮子座 at card 0.
        cards.setCurrentItem(1);
        waitFor(() -> content(activity).startsWith("处女座今日"));
        // The carousel's first child wraps the RecyclerView of cards, so the list is found two
        // levels down.
        RecyclerView cardList = (RecyclerView) ((ViewGroup) cards.getChildAt(0)).getChildAt(0);
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, and the
        // cast would then fail with a NullPointerException.
        assertEquals("处女座", ((TextView) cardList.findViewHolderForAdapterPosition(1).itemView).getText().toString());
    }
}
