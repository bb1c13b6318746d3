package app.shared.lib.ad.adapter.baidu;

import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.lanberia.library.ad.adsdk.baidu.BaiduTemplateView;

/**
 * Stand-in of the ad layer's Baidu "not interested" listener (no Baidu ad is served).
 */
public class BaiduDislikeListener implements XAdNativeResponse.AdDislikeListener {
    public BaiduDislikeListener(BaiduTemplateView templateView, FeedNativeView feedView) {
    }

    @Override
    public void onDislikeClick() {
    }
}
