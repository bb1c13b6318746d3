/*
 * Hosts ClockInRankingFragment in a bare FragmentActivity, passing the page type as the "arg_type"
 * argument, and returns its root view for checks. Type 1 is expected to fill the top three places,
 * put the remaining two entries in the list, and show the top description and the clock-in bar.
 * Type 2 is expected to fill an unranked third place with 虚位以待 and hide that place's avatar board.
 */
package com.lanberia.library_weather.wnl.module.clocked;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class ClockInRankingFragmentTest extends AppTest {

    private static View page(int type) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ClockInRankingFragment fragment = new ClockInRankingFragment();
        Bundle args = new Bundle();
        args.putInt("arg_type", type);
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so requireView has a view to return; a plain
        // commit would leave none until the looper ran.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void rankingShowsTopThreeAndTheRest() throws Exception {
        View page = page(1);
        RecyclerView list = page.findViewById(R.id.recycler_list);
        // The adapter's count of two covers only the entries below the top three, which are shown
        // in their own views.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("早起的鸟", text(page, R.id.tv_user_name_1));
        assertEquals("连续24天", text(page, R.id.tv_desc_3));
        assertEquals("坚持早起打卡", text(page, R.id.tv_top_desc));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_top_desc).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rel_clock_in).getVisibility());
    }

    @Test
    public void pageTypeTwoAsksForRankingThreeAndFillsTheEmptyPlaces() throws Exception {
        View page = page(2);
        // Waits until the third place shows the placeholder text, which marks that no ranked user
        // fills it.
        waitFor(() -> text(page, R.id.tv_user_name_3).equals("虚位以待"));
        assertEquals("今日第27名", text(page, R.id.tv_desc_2));
        // The empty place's board is INVISIBLE, not GONE, so it still takes its space in the
        // podium layout.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.img_avatar_board_3).getVisibility());
    }
}
