/*
 * Selects male blood type B and female type O on BloodSelectActivity, presses next, builds
 * BloodDetailActivity from the intent that was started, and checks the title it composes from both
 * picks and its one row of matching text.
 */
package com.lanberia.library_weather.wnl.module.blood;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BloodSelectActivityTest extends AppTest {

    @Test
    public void pickedBloodTypesAreKeptAndMatchedByTheServer() throws Exception {
        BloodSelectActivity select = Robolectric.setupActivity(BloodSelectActivity.class);
        select.findViewById(R.id.rb_man_b).performClick();
        select.findViewById(R.id.rb_woman_o).performClick();
        select.findViewById(R.id.bt_next).performClick();

        // getNextStartedActivity returns the intent the next button fired, so the detail screen
        // receives the same extras as in the app.
        BloodDetailActivity detail = Robolectric.buildActivity(BloodDetailActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        assertEquals("男 B 型 · 女 O 型", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView rows = detail.findViewById(R.id.recycler_content);
        // The row's text arrives later than the screen does, so the test waits for exactly one row
        // before reading it.
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("B型的随性遇上O型的果断，互补相合。", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}
