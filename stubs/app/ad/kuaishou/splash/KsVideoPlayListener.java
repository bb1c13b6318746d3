package app.ad.kuaishou.splash;

import com.kwad.sdk.api.KsNativeAd;

/**
 * Stand-in of the ad layer's Kuaishou video listener (no Kuaishou ad is served).
 */
public class KsVideoPlayListener implements KsNativeAd.VideoPlayListener {
}
