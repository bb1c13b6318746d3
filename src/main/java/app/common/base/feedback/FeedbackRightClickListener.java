/*
 * Opens my feedback when the right button of the feedback screen's title bar is tapped.
 */
package app.common.base.feedback;

import android.content.Intent;

import com.lanberia.library_base.feedback.FeedbackActivity;
import com.lanberia.library_base.feedback.FeedbackMineActivity;
import com.lanberia.library_ui.app.TitleBar;

/**
 * The title bar's right button: opens my feedback.
 */
public class FeedbackRightClickListener implements TitleBar.OnRightButtonClickListener {

    private final FeedbackActivity activity;

    public FeedbackRightClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightButtonClick() {
        // The feedback activity itself is the Intent's context, so my feedback opens on top of it
        // in the same task.
        activity.startActivity(new Intent(activity, FeedbackMineActivity.class));
    }
}
