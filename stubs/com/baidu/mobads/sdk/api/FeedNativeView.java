package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu ad SDK's feed ad view (no Baidu ad is served, so it stays empty).
 */
public class FeedNativeView extends FrameLayout {
    public FeedNativeView(Context context) {
        super(context);
    }

    public void changeViewLayoutParams(Object params) {
    }

    public void setAdData(XAdNativeResponse response) {
    }
}
