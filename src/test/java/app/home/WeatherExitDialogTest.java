/*
 * Presses back on the built home screen and checks the dialog it opens: it is a WeatherExitDialog,
 * its ad container ends hidden, and clicking bt_confirm closes the dialog while the home activity
 * keeps running.
 */
package app.home;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.dorromex.weather.module.home.HomepageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WeatherExitDialogTest extends AppTest {

    @Test
    public void theExitDialogsAdEndsInNoAdAndHidesItsContainerAndStayKeepsHome() {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();

        // The back press is sent straight to onKeyDown as a key-down event.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertTrue(dialog instanceof WeatherExitDialog);
        assertEquals(View.GONE, dialog.findViewById(R.id.frame_dialog_ad_container).getVisibility());
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }
}
