/*
 * Shows a splash ad on a warm start and closes once the ad ends or fails. The canFinish flag links
 * the ad callbacks with onResume and onPause, so a finish needs both an ad end and the screen
 * being in the foreground, in either order. onCreate sizes the bottom logo area, loads the ad and
 * records a page-view event.
 */
package com.dorromex.weather.module.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dongchu.zfweather.R;
import com.lanberia.library_base.base.BaseActivity;

import lib.adsdk.core.ad.AdConfig;
import lib.adsdk.core.ad.AdListener;
import lib.app.ad.SplashAdManager;
import app.common.base.stat.AnalyticsEvent;
import app.common.base.stat.EventTracker;
import app.core.base.display.DisplayUtils;

/**
 * @Description 热启动广告页
 */
@Route(path = "/weather/hotSplash")
public class HotSplashActivity extends BaseActivity {

    public FrameLayout adContainer;

    public RelativeLayout bottomLogoLayout;

    public SplashAdManager splashAd;

    public boolean canFinish;


    /**
     * The first call only arms the flag, and the second call finishes. Trace: onResume sets the
     * flag to true, so a later dismiss finishes at once. If the ad ends while paused (flag false),
     * the call only arms the flag and the next onResume finishes.
     */
    public final void tryFinish() {
        if (canFinish) {
            finish();
        } else {
            canFinish = true;
        }
    }

    public final void loadSplashAd() {
        if (splashAd == null) {
            splashAd = new SplashAdManager();
        }
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.setContainer(adContainer);
        builder.setAdKey("1001splashAA");
        AdConfig adConfig = builder.build();
        splashAd.show(this, adConfig, new AdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismiss() {
                tryFinish();
            }

            @Override
            public void onError() {
                tryFinish();
            }

            @Override
            public void onAdView(View view) {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        adContainer = findViewById(R.id.frame_splash_ad);
        bottomLogoLayout = findViewById(R.id.rel_bottom_log);
        int screenHeight = DisplayUtils.getScreenHeight(this);
        if (screenHeight > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomLogoLayout.getLayoutParams();
            // The logo strip takes 18% of the screen height, so 2000 px gives 360 px. The resize
            // is skipped when the height reads 0.
            params.height = (int) (screenHeight * 0.18f);
        }
        loadSplashAd();
        AnalyticsEvent event = new AnalyticsEvent();
        event.setEventName("page_hot_splash");
        EventTracker.track(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (canFinish) {
            tryFinish();
        }
        canFinish = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag while in the background means an ad end during that time only arms it
        // instead of finishing.
        canFinish = false;
    }
}
