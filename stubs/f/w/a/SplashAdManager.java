package f.w.a;

import android.app.Activity;
import android.view.View;

import f.n.a.h.AdRequest;
import f.n.a.h.SplashAdListener;

/**
 * Stand-in for the splash ad: there is no ad, so the container stays hidden and the listener
 * hears onError at once, which lets the splash go on.
 */
public class SplashAdManager {

    public void show(Activity activity, AdRequest request, SplashAdListener listener) {
        if (request.container != null) {
            request.container.setVisibility(View.GONE);
        }
        listener.onError();
    }
}
