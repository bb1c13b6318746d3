package app.ad.kuaishou.splash;

import com.lanberia.library.ad.adsdk.ks.custom.KsCustomSplashView;

/**
 * Stand-in of the ad layer's Kuaishou shake listener (no Kuaishou ad is served).
 */
public class KsShakeListener implements KsCustomSplashView.ShakeListener {
    public KsShakeListener(KsCustomSplashView.Holder holder) {
    }

    @Override
    public void onShake() {
    }
}
