package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the Baidu ad SDK's native ad (never served here).
 */
public interface XAdNativeResponse {
    void setAdDislikeListener(AdDislikeListener listener);

    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    interface AdDislikeListener {
        void onDislikeClick();
    }

    interface AdInteractionListener {
        void onAdClick();
    }
}
