package f.w.a.g;

import android.app.Activity;
import android.view.View;

import f.n.a.h.AdRequest;

/**
 * Stand-in for the ad SDK's floating template ad: there is no ad, so nothing is loaded into the
 * request's container.
 */
public class FloatAdLoader {

    public void load(Activity activity, View closeView, AdRequest request) {
    }

    public void release() {
    }
}
