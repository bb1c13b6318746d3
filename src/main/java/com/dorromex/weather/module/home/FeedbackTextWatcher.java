/*
 * Updates the counter view to "length/200" after each edit of the feedback text.
 */
package com.dorromex.weather.module.home;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Counts the feedback text's characters against the 200 that the field takes.
 */
public class FeedbackTextWatcher implements TextWatcher {

    private final FeedbackActivity activity;

    public FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only shows the count; the length itself is not limited here, so longer text shows a
        // number above 200.
        activity.countView.setText(s.length() + "/200");
    }
}
