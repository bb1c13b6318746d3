/*
 * Builds a frame holding an ad container with a shake view added on top; bindVideoView and
 * startShake do nothing, and createSplashView returns null.
 */
package com.lanberia.library.ad.adsdk.ks.custom;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsNativeAd;
import com.lanberia.library.ad.R;

import app.ad.listener.AdEventListener;

/**
 * Stand-in of the ad layer's Kuaishou splash view, which draws a Kuaishou native ad (the SDK
 * serves none here): a frame holding the ad's container and the shake prompt.
 */
public class KsCustomSplashView extends FrameLayout {
    public boolean shakeEnabled;
    public AdEventListener listener;
    public ShakeView shakeView;
    public ViewGroup container;

    public KsCustomSplashView(Context context) {
        super(context);
        container = new FrameLayout(context);
        addView(container);
        shakeView = new ShakeView(context);
        addView(shakeView);
    }

    public void bindVideoView(Activity activity, ViewGroup mediaView, Holder holder, KsNativeAd ad) {
    }

    public View createSplashView(Activity activity, KsNativeAd ad) {
        return null;
    }

    public static class Holder {
        public final ViewGroup videoContainer;

        public Holder(View view) {
            videoContainer = view.findViewById(R.id.video_container);
        }
    }

    public static class ShakeView extends View {
        public ShakeListener shakeListener;

        public ShakeView(Context context) {
            super(context);
        }

        public void startShake() {
        }

        public void setShakeListener(ShakeListener listener) {
            shakeListener = listener;
        }
    }

    public interface ShakeListener {
        void onShake();
    }
}
