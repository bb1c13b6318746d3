package f.w.b.j.a;

import android.app.Activity;

import kotlin.Unit;

/**
 * The privacy agreement on the first start: it closes only by agreeing or disagreeing. It shows
 * the other version's agreement dialog (app.agreement.AgreementDialog, with the agreement's own
 * text and its links), titled with the app's name; its buttons go to the Callback.
 */
public class AgreementDialog {

    public Callback callback;
    public final app.agreement.AgreementDialog dialog;

    public AgreementDialog(Activity activity, String content, String appName) {
        dialog = new app.agreement.AgreementDialog(activity, appName, null, () -> {
            if (callback != null) {
                callback.onDisagree();
            }
            return Unit.INSTANCE;
        }, () -> {
            if (callback != null) {
                callback.onAgree();
            }
            return Unit.INSTANCE;
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show() {
        dialog.show();
    }

    public interface Callback {
        void onDisagree();

        void onAgree();
    }
}
