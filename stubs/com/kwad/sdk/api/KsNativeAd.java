package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Kuaishou ad SDK's native ad (never served here).
 */
public interface KsNativeAd {
    int getMaterialType();

    void setVideoPlayListener(VideoPlayListener listener);

    View getVideoView(Context context, KsAdVideoPlayConfig config);

    interface VideoPlayListener {
    }
}
