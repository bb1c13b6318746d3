package app.ad.kuaishou.splash;

import com.lanberia.library.ad.adsdk.ks.custom.KsCustomSplashView;

/**
 * Stand-in of the ad layer's Kuaishou splash count-down end: the splash is dismissed.
 */
public class KsCloseFlow {
    private final KsCustomSplashView view;

    public KsCloseFlow(KsCustomSplashView view) {
        this.view = view;
    }

    public void invoke() {
        if (view.listener != null) {
            view.listener.onAdDismiss();
        }
    }
}
