package f.n.a.h;

import android.view.View;

/**
 * Stand-in for the ad SDK's splash ad listener.
 */
public interface SplashAdListener {
    void onViewAttached(View view);

    void onAdShow();

    void onAdClicked();

    void onAdDismiss();

    void onError();
}
