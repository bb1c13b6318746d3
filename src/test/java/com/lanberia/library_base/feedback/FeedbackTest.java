/*
 * Drives the two feedback flows against the server through the app's real activities. A submitted
 * text must come back as the first entry of the feedback list and of the user's own list, and an
 * empty form must be refused with a toast. Launches are read from the shadow application by
 * nextStarted, which also checks that exactly one activity was started, and waitFor lets the
 * asynchronous loads finish before the assertions run.
 */
package com.lanberia.library_base.feedback;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.lanberia.library_base.feedback.bean.DTOFeedbackList.DTOFeedbackListData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.dorromex.weather.module.mine.MineTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends AppTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void submittedFeedbackIsListedBackInTheListAndInMine() throws InterruptedException {
        ARouter.getInstance().build("/base/feedback").navigation();
        FeedbackActivity list = Robolectric.buildActivity(FeedbackActivity.class, nextStarted(FeedbackActivity.class)).setup().get();
        // Position 0 is the input form, so more than one item means the server list has loaded.
        waitFor(() -> list.adapter.getItemCount() > 1);
        // nanoTime makes the text unique, so finding it in the lists identifies this submission.
        String text = "提醒来得太晚 " + System.nanoTime();

        View form = list.recyclerView.getChildAt(0);
        ((EditText) form.findViewById(R.id.et_feedback_content)).setText(text);
        form.findViewById(R.id.bt_submit).performClick();
        // The submission is asynchronous, so the test waits for the result screen's launch before
        // reading it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        nextStarted(FeedbackResultActivity.class);
        // The new feedback is expected right after the form, at position 1.
        waitFor(() -> list.adapter.getItemCount() > 1 && text.equals(list.adapter.dataList.get(1).getContent()));
        // The form is empty again, so a second tap does not send the same feedback.
        waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View emptied = list.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("", ((EditText) emptied.findViewById(R.id.et_feedback_content)).getText().toString());

        // The title bar's third child opens the user's own feedback list.
        list.titleBar.getChildAt(2).performClick();
        FeedbackMineActivity mine = Robolectric.buildActivity(FeedbackMineActivity.class, nextStarted(FeedbackMineActivity.class)).setup().get();
        waitFor(() -> !mine.adapter.isEmpty());
        assertEquals(text, mine.adapter.dataList.get(0).getContent());
        for (DTOFeedbackListData item : mine.adapter.dataList) {
            // The new feedback has no reply yet, and neither has any other entry of this user.
            assertNull(item.getReply());
        }
        assertEquals(View.GONE, mine.emptyView.getVisibility());
    }

    @Test
    public void formRefusesAnEmptyTextAndSendsAFilledOne() throws InterruptedException {
        ARouter.getInstance().build("/weather/feedback").navigation();
        com.dorromex.weather.module.home.FeedbackActivity form = Robolectric.buildActivity(
                com.dorromex.weather.module.home.FeedbackActivity.class,
                nextStarted(com.dorromex.weather.module.home.FeedbackActivity.class)).setup().get();

        // Whitespace only counts as empty, so no result screen may be started.
        form.contentEdit.setText("   ");
        form.submitButton.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入反馈内容", toastText());
        assertNull(shadowOf(app).peekNextStartedActivity());

        form.contentEdit.setText("夜间模式");
        // The counter shows the typed length against the 200-character limit, here 4 characters.
        assertEquals("4/200", form.countView.getText().toString());
        form.submitButton.performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        nextStarted(FeedbackResultActivity.class);
        assertTrue(form.isFinishing());
    }

    private Intent nextStarted(Class<?> type) {
        // Popping the intent removes it, so the peek below sees only launches after it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Fails when a second activity was started by the same action.
        assertFalse(shadowOf(app).peekNextStartedActivity() != null);
        return intent;
    }
}
