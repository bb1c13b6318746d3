package com.dorromex.weather.module.home;

import android.view.View;

import app.common.base.feedback.FeedbackItemCallback;

/**
 * Sends the feedback form; once the server has it, the result page opens and the form closes.
 */
public class FeedbackSubmitListener implements View.OnClickListener {

    private final FeedbackActivity activity;

    public FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FeedbackItemCallback.submit(activity, activity.contentEdit.getText().toString(),
                activity.contactEdit.getText().toString(), activity::finish);
    }
}
