/*
 * Opens the constellation screen through its ARouter route with a sign tag and checks the name,
 * the summary and the fortune tabs. It then picks another sign from the dialog that the name
 * opens, checks that the screen shows it and that ConstellationHelper saved the choice.
 */
package com.fennovel.kmwnl.module.calendar;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.almanac.core.support.data.constellation.ConstellationHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConstellationActivityTest extends AppTest {

    @Test
    public void showsTheServersFortunesForTheTagAndChangesTheSign() {
        ARouter.getInstance().build("/wnl/constellation").withString("tag", "leo").navigation();
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        // The intent is built from the ARouter launch so the tag extra reaches the activity.
        ConstellationActivity activity = Robolectric.buildActivity(ConstellationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView name = activity.findViewById(R.id.tv_name);
        TextView summary = activity.findViewById(R.id.tv_desc);
        assertEquals("狮子座", name.getText().toString());
        assertTrue(summary.getText().toString().startsWith("幸运颜色：红色\n幸运数字：4\n"));
        TabLayout tabs = activity.findViewById(R.id.tb_layout_constellation);
        assertEquals("本周运势", tabs.getTabAt(2).getText().toString());
        // The pager's pages are searched as one text dump, so the check passes whichever page
        // holds this line.
        assertTrue(texts(activity.findViewById(R.id.view_pager_constellation)).contains("狮子座状态平稳，按部就班能把事情做好。"));

        name.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView signs = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_constellation);
        // Position 2 of the sign list is expected to be Gemini, which the name, summary and saved
        // tag below confirm.
        signs.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("双子座", name.getText().toString());
        assertTrue(summary.getText().toString().startsWith("幸运颜色：紫色\n"));
        // The choice is stored under its tag, not the shown Chinese name.
        assertEquals("gemini", ConstellationHelper.getInstance().getSavedName());
    }

    /**
     * Collects the text of every TextView under view in child order, one per line; views that are
     * neither TextViews nor groups add nothing.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
