package app.shared.lib.ad.adapter.baidu;

import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.lanberia.library.ad.adsdk.baidu.BaiduTemplateView;

/**
 * Stand-in of the ad layer's Baidu ad click listener (no Baidu ad is served).
 */
public class BaiduInteractionListener implements XAdNativeResponse.AdInteractionListener {
    public BaiduInteractionListener(BaiduTemplateView templateView) {
    }

    @Override
    public void onAdClick() {
    }
}
