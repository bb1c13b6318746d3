/*
 * Opens my feedback when the feedback screen's title is tapped, the same action as
 * FeedbackRightClickListener.
 */
package app.common.base.feedback;

import android.content.Intent;

import com.lanberia.library_base.feedback.FeedbackActivity;
import com.lanberia.library_base.feedback.FeedbackMineActivity;
import com.lanberia.library_ui.app.TitleBar;

/**
 * The title: opens my feedback, as the right button does.
 */
public class FeedbackTitleClickListener implements TitleBar.OnTitleButtonClickListener {

    private final FeedbackActivity activity;

    public FeedbackTitleClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleButtonClick() {
        // Starting from the activity puts my feedback on top of the feedback screen in the same
        // task.
        activity.startActivity(new Intent(activity, FeedbackMineActivity.class));
    }
}
