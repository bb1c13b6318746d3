/*
 * Checks that the facts screen stays hidden until the exact password is typed, and that it then
 * lists the version names and today's date as the first recorded request time.
 */
package com.lanberia.library_base.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BackActivityTest extends AppTest {

    @Test
    public void onlyThePasswordOpensTheAppsFacts() {
        BackActivity activity = Robolectric.buildActivity(BackActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.et_password);
        View content = activity.findViewById(R.id.scroll_content);

        // A leading part of the password alone must not open the content.
        password.setText("0324");
        activity.findViewById(R.id.bt_submit).performClick();
        assertEquals(View.GONE, content.getVisibility());

        password.setText("0324qwe");
        activity.findViewById(R.id.bt_submit).performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        String facts = ((TextView) activity.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(facts, facts.contains("版本名称： == 6.0.2\n\n原始版本名称： == 6.0.2"));
        // The date is today's because the first request is recorded while the test app runs.
        assertTrue(facts, facts.contains("首次记录的请求时间： == " + new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }
}
