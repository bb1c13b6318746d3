/*
 * Tests the zodiac tools. pick clicks a selector row and then clicks an item of the list dialog it
 * opens by index. The first test compares 龙 with 猴, follows the started intent to
 * ZodiacCompareResultActivity and checks its single row of text and the woman's sign. The second
 * checks that choosing a sign on ZodiacConstellationActivity changes that screen only and leaves
 * the name saved in ConstellationHelper as it was.
 */
package com.lanberia.library_weather.wnl.module.zodiac.page;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.almanac.core.support.data.constellation.ConstellationHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ZodiacCompareActivityTest extends AppTest {

    private static void pick(ZodiacCompareActivity activity, int row, int sign) {
        activity.findViewById(row).performClick();
        // The selector row opens an AlertDialog, and getLatestDialog returns the one it just
        // showed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(sign);
    }

    @Test
    public void compareShowsTheServersResultForThePickedSigns() throws Exception {
        ZodiacCompareActivity activity = Robolectric.setupActivity(ZodiacCompareActivity.class);
        // The list starts at 鼠, so index 4 is 龙 for the man and index 8 is 猴 for the woman.
        pick(activity, R.id.linear_man_select, 4);
        pick(activity, R.id.linear_woman_select, 8);
        assertEquals("龙", ((TextView) activity.findViewById(R.id.tv_man_sx_name)).getText().toString());
        activity.findViewById(R.id.bt_next).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        ZodiacCompareResultActivity result = Robolectric.buildActivity(ZodiacCompareResultActivity.class, next).setup().get();
        RecyclerView rows = result.findViewById(R.id.recycler_zodiac_compare);
        // The comparison text arrives after the result screen opens, so the test waits for its one
        // row.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("龙猴三合，志趣相投，同心协力。", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("猴", ((TextView) result.findViewById(R.id.tv_woman)).getText().toString());
    }

    @Test
    public void theZodiacToolsSignIsItsOwnAndLeavesTheCalendarsSign() {
        // Stores aries first so the last assert can show the saved sign was left unchanged.
        ConstellationHelper.getInstance().saveName("aries");
        ZodiacConstellationActivity activity = Robolectric.setupActivity(ZodiacConstellationActivity.class);
        activity.findViewById(R.id.linear_constellation_select).performClick();
        // Idling lets the dialog's RecyclerView lay out, so a view holder exists for position 7.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView signs = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_constellation);
        // Counting from aries at position 0, position 7 is 天蝎座.
        signs.findViewHolderForAdapterPosition(7).itemView.performClick();

        assertEquals("天蝎座", ((TextView) activity.findViewById(R.id.tv_constellation_name)).getText().toString());
        assertEquals("aries", ConstellationHelper.getInstance().getSavedName());
    }
}
