package app.ad.huawei;

import com.huawei.hms.ads.nativead.NativeAd;

/**
 * Stand-in of the ad layer's Huawei "not interested" listener (no HMS ad is served).
 */
public class DislikeListener implements NativeAd.DislikeAdListener {
    public static final DislikeListener instance = new DislikeListener();

    @Override
    public void onAdDisliked() {
    }
}
