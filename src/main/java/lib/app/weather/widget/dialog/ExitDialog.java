package lib.app.weather.widget.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks before the home screen is left: exit, or stay.
 */
public class ExitDialog extends AlertDialog {

    public ExitListener exitListener;

    public ExitDialog(Activity activity) {
        super(activity);
        setMessage("确定要退出吗？");
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
        setButton(BUTTON_POSITIVE, "退出", (dialog, which) -> {
            if (exitListener != null) {
                exitListener.onExit();
            }
        });
    }

    public void setExitListener(ExitListener exitListener) {
        this.exitListener = exitListener;
    }

    public interface ExitListener {
        void onExit();
    }
}
