package app.ad.kuaishou.splash;

import com.lanberia.library.ad.adsdk.ks.custom.KsCustomSplashView;

/**
 * Stand-in of the ad layer's Kuaishou splash count-down tick (the stand-in view shows no count).
 */
public class KsFrameFlow {
    public KsFrameFlow(KsCustomSplashView view) {
    }

    public void invoke(int secondsLeft) {
    }
}
