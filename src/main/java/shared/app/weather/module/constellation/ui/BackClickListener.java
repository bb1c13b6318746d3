/*
 * Finishes the activity it was built with when the title bar's left button is pressed, so the
 * listener keeps a reference to that activity.
 */
package shared.app.weather.module.constellation.ui;

import android.app.Activity;

import com.lanberia.library_ui.app.TitleBar;

/**
 * The title bar's back button: closes the screen.
 */
public class BackClickListener implements TitleBar.OnLeftButtonClickListener {

    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonClick() {
        activity.finish();
    }
}
