/*
 * Application subclass that sets up app-wide services. On create it sets up routing and the push
 * listener, and in the main process the download library and a warm-start splash ad callback.
 * Analytics setup is split between onPreInit, which pre-initialises it, and onMainInit, which
 * initialises it fully and also configures the ad SDK. AppContext decides when these two hooks
 * run. isAgreed reads the agreement flag that SplashActivity writes, and the version methods
 * return fixed values.
 */
package com.dorromex.weather;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arialyy.aria.core.Aria;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dongchu.zfweather.R;
import com.dorromex.weather.module.home.HomepageActivity;
import com.dorromex.weather.module.home.HotSplashActivity;

import app.common.base.log.Logger;
import app.common.base.stat.AnalyticsEvent;
import app.common.base.stat.EventTracker;
import app.core.base.AppContext;
import app.platform.base.account.UserManager;
import app.platform.base.push.PushListener;
import app.platform.base.push.PushManager;
import app.util.ChannelUtils;
import f.n.a.AdConfig;
import f.n.a.AdSdk;
import f.w.a.AdInitCallback;
import f.w.a.g.SplashAdLoader;
import lib.app.weather.mid.appconfig.AppConfigManager;

import java.util.ArrayList;
import java.util.List;

public class WeatherApp extends AppContext {
    @Override
    public void onPreInit() {
        preInitUmeng();
    }

    @Override
    public void onMainInit() {
        //集成必要sdk
        initCoreSdk();

        initUmeng();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //初始化路由
        initRouter();

        //初始化Push
        initPush();

        // Download setup and the warm-start ad callback run only in the main process; routing and
        // push are set up in every process.
        if (ProcessUtils.isMainProcess()) {
            //下载模块
            Aria.init(this);
            // initAria only registers the warm-start splash ad callback; the download library
            // itself is initialised by the call above.
            initAria();
        }
    }

    /**
     * 集成sdk
     */
    public final void initCoreSdk() {
        AdConfig.Builder builder = new AdConfig.Builder();

        builder.setAppName(StringUtils.getString(R.string.app_name));
        builder.setAppId("YOUR_APP_ID");

        builder.setSecretKey("YOUR_SECRET_KEY");

        //如果需要测试，请设置为true
        builder.setDebug(false);

        builder.setPlacementId("YOUR_PLACEMENT_ID");

        AdConfig adConfig = builder.build();

        // The configuration carries the app name, the identifiers and a debug switch that is off,
        // and is passed to AdSdk with a new AdInitCallback.
        AdSdk.getInstance().init(this, adConfig, new AdInitCallback());

    }

    /**
     * 初始化路由
     */
    public final void initRouter() {
        ARouter.init(this);
    }

    /**
     * 注册热启动开屏广告
     */
    public final void initAria() {
        SplashAdLoader splashAdLoader = new SplashAdLoader();
        splashAdLoader.load("1001splashAA", new SplashAdLoader.SplashAdCallback() {
            @Override
            public void onSplashShow(Activity activity) {
                //非VIP用户跳转热启动开屏页
                if (!UserManager.getInstance().isVip()) {
                    ARouter.getInstance().build("/weather/hotSplash").navigation();
                }
            }

            @Override
            public void onSplashDismiss(Activity activity) {
            }

            @Override
            public List<String> getExcludedActivities() {
                // A new list is built on each call, holding the simple class names, not fully
                // qualified ones, of both splash screens.
                List<String> activityWithoutSplashAds = new ArrayList<>();
                activityWithoutSplashAds.add(SplashActivity.class.getSimpleName());
                activityWithoutSplashAds.add(HotSplashActivity.class.getSimpleName());

                return activityWithoutSplashAds;
            }
        });
    }

    /**
     * 初始化推送
     */
    public final void initPush() {
        PushManager.getInstance().setListener(new PushListener() {
            @Override
            public void onMessageReceived(Context context, String message) {
                // Every received message triggers a config refresh; the message text itself is not
                // read.
                AppConfigManager.getInstance().refresh();
            }

            @Override
            public void onMessageOpened(Context context, String uiAction) {
                // A null action is ignored completely: nothing is logged, counted or opened.
                if (uiAction != null) {
                    Logger.log("onNotifyMessageOpened:" + uiAction);

                    //推送统计
                    AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                    analyticsEvent.setEventName("push_click");
                    EventTracker.track(analyticsEvent);

                    //自定义跳转逻辑
                    Intent intent = new Intent(AppContext.getContext(), HomepageActivity.class);
                    // HomepageActivity receives intent_from set to 1000 and the action string
                    // under intent_extra.
                    intent.putExtra("intent_from", 1000);
                    intent.putExtra("intent_extra", uiAction);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context, not from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getContext().startActivity(intent);
                }
            }
        });

    }

    /**
     * 预初始化友盟
     */
    public final void preInitUmeng() {
        String channelName = ChannelUtils.getChannel(AppContext.getContext());
        //日志显示开关
        UMConfigure.setLogEnabled(false);

        // The pre-init uses the same key and channel as the full init in initUmeng, with logging
        // off in both.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", channelName);
    }

    /**
     * 初始化友盟
     */
    public final void initUmeng() {
        // The channel is looked up again here. The full init passes the phone device type and an
        // empty string as its last argument, then sets page tracking to automatic.
        String channelName = ChannelUtils.getChannel(AppContext.getContext());
        //日志显示开关
        UMConfigure.setLogEnabled(false);

        //初始化key
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", channelName, UMConfigure.DEVICE_TYPE_PHONE, "");


        //采集方式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public boolean isAgreed() {
        // SplashActivity stores "not yet agreed" under this key, true until the user agrees.
        return !SPUtils.getInstance().getBoolean("sp_key_agreement", true);
    }

    @Override
    public int getVersionCode() {
        // The version code and name are fixed values here, not read from the installed package.
        return 10013;
    }

    @Override
    public String getVersionName() {
        return "3.2.0";
    }

}
