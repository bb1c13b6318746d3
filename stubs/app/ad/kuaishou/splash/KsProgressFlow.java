package app.ad.kuaishou.splash;

import com.lanberia.library.ad.adsdk.ks.custom.KsCustomSplashView;

/**
 * Stand-in of the ad layer's Kuaishou splash count-down start: the splash is shown.
 */
public class KsProgressFlow {
    private final KsCustomSplashView view;

    public KsProgressFlow(KsCustomSplashView view) {
        this.view = view;
    }

    public void invoke() {
        if (view.listener != null) {
            view.listener.onAdShow();
        }
    }
}
