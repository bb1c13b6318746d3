package f.w.c.j.a;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A spinner shown while a screen loads.
 */
public class LoadingDialog extends AppCompatDialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
