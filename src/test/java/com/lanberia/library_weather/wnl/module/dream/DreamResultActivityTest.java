/*
 * Opens DreamResultActivity with a dream id and a name in its extras and checks how the
 * interpretation is laid out. For id 1001 the start of the text is shown as a preview in the lock
 * area, while the full content view stays hidden and empty. For id 1002 the whole text is shown in
 * tv_content and the lock area is gone.
 */
package com.lanberia.library_weather.wnl.module.dream;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DreamResultActivityTest extends AppTest {

    private static DreamResultActivity open(long id) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DreamResultActivity.class)
                .putExtra("arg_dream_id", id).putExtra("arg_dream_name", "梦");
        return Robolectric.buildActivity(DreamResultActivity.class, intent).setup().get();
    }

    private static String text(DreamResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fiveParagraphsOrMoreStayLockedBehindAPreview() throws Exception {
        DreamResultActivity activity = open(1001);
        // The text arrives after the screen opens, so the test waits for the lock preview to fill
        // before asserting on it.
        waitFor(() -> !text(activity, R.id.tv_content_lock).isEmpty());
        assertEquals("梦见下雨，多主财运将至。梦中雨大，表示近期事务繁多。", text(activity, R.id.tv_content_lock));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_lock).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.scroll_unlock).getVisibility());
        // While locked, the full content view holds no text at all.
        assertEquals("", text(activity, R.id.tv_content));
    }

    @Test
    public void fewerParagraphsAreShownWhole() throws Exception {
        DreamResultActivity activity = open(1002);
        waitFor(() -> !text(activity, R.id.tv_content).isEmpty());
        // The whole interpretation is longer than this phrase, so only containment is checked.
        assertTrue(text(activity, R.id.tv_content).contains("梦见飞不高"));
        assertEquals(View.GONE, activity.findViewById(R.id.rel_lock).getVisibility());
    }
}
