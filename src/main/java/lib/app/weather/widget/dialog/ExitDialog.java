package lib.app.weather.widget.dialog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.home.WeatherExitDialog;
import kotlin.Unit;

/**
 * Asks before the home screen is left: exit, or stay. It shows the other version's exit dialog
 * (WeatherExitDialog, with its ad), whose exit button is handed to the ExitListener.
 */
public class ExitDialog {

    public ExitListener exitListener;
    public final WeatherExitDialog dialog;

    public ExitDialog(Activity activity) {
        dialog = new WeatherExitDialog((FragmentActivity) activity, () -> {
            if (exitListener != null) {
                exitListener.onExit();
            }
            return Unit.INSTANCE;
        });
    }

    public void setExitListener(ExitListener exitListener) {
        this.exitListener = exitListener;
    }

    public void show() {
        dialog.show();
    }

    public interface ExitListener {
        void onExit();
    }
}
