package lib.adsdk.core.ad;

import android.view.View;

/**
 * Stand-in for the ad layer's listener.
 */
public interface AdListener {
    void onAdShow();

    void onAdClicked();

    void onAdDismiss();

    void onError();

    void onAdView(View view);
}
