package f.w.b.j.a;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * The privacy agreement on the first start: it closes only by agreeing or disagreeing.
 */
public class AgreementDialog extends AlertDialog {

    public Callback callback;

    public AgreementDialog(Activity activity, String content, String appName) {
        super(activity);
        setTitle(appName + "用户协议与隐私政策");
        setMessage(content);
        setCancelable(false);
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> {
            if (callback != null) {
                callback.onDisagree();
            }
        });
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> {
            if (callback != null) {
                callback.onAgree();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onDisagree();

        void onAgree();
    }
}
