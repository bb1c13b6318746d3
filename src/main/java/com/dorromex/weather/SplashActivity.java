/*
 * Runs the cold-start screen: once the user accepts the terms, or has accepted them before, it
 * starts the device, task and ad SDKs, asks for permissions once, shows a splash ad in the top
 * container and then routes to the home page. Each step starts the next from a callback: the
 * agreement dialog calls requestPermissions, which calls loadSplashAd, whose dismiss or error
 * callback calls tryNavigateHome. The canNavigate flag gates that last jump, so leaving the
 * screen, for example by clicking the ad, holds navigation back until onResume. The agreement and
 * the permission prompt are remembered in shared preferences, so later launches skip both.
 */
package com.dorromex.weather;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.gyf.immersionbar.ImmersionBar;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lanberia.library_base.base.BaseActivity;

import app.common.base.stat.AnalyticsEvent;
import app.common.base.stat.EventTracker;
import app.core.base.AppContext;
import app.core.base.display.DisplayUtils;
import f.n.a.AdSdk;
import f.n.a.h.AdRequest;
import f.n.a.h.SplashAdListener;
import f.o.a.d.b.j.DeviceSdk;
import f.t.a.b;
import f.w.a.SplashAdManager;
import f.w.b.j.a.AgreementDialog;
import f.w.c.f.a.TaskScheduler;

/**
 * 启动闪屏页面
 */
@Route(path = "/weather/splash")
public class SplashActivity extends BaseActivity {

    public FrameLayout splashAdContainer;
    public RelativeLayout bottomLogoLayout;

    public AgreementDialog agreementDialog;
    public b permissionRequest;
    public SplashAdManager splashAdManager;

    /**
     * False until the first onResume and after every onPause. tryNavigateHome leaves the page only
     * while it is true; otherwise it sets it, so the next onResume navigates.
     */
    public boolean canNavigate;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //全屏、无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature and flags are set before super.onCreate and setContentView, because
        // Android rejects requestWindowFeature once content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        //非首页，马上结束
        if (!isTaskRoot() && isNewTaskLaunch(getIntent())) {
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);
        ImmersionBar.with(this).statusBarColor(R.color.transparent).fullScreen(true);

        initViews();

        showAgreement();

        // A launch with the extra from=from_widget is counted as widget_to_app, even while the
        // agreement dialog is still open.
        if (getIntent() != null && TextUtils.equals("from_widget", getIntent().getStringExtra("from"))) {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent();
            analyticsEvent.setEventName("widget_to_app");

            EventTracker.track(analyticsEvent);
        }
    }

    /**
     * 判断是否以 FLAG_ACTIVITY_NEW_TASK 启动
     */
    public final boolean isNewTaskLaunch(Intent startIntent) {
        if (startIntent == null)
            return false;
        // Masks out the single flag bit, so other flags don't change the answer; a null intent
        // counts as false.
        return (startIntent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == Intent.FLAG_ACTIVITY_NEW_TASK;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        canNavigate = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Trace: the first resume finds false, so nothing happens and the flag becomes true. If
        // the ad is then clicked, onPause clears it, onAdDismiss fires in the background and only
        // sets it, and the next onResume sees true and navigates.
        if (canNavigate) {
            tryNavigateHome();
        }

        canNavigate = true;
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    /**
     * 初始化UI
     */
    public final void initViews() {
        splashAdContainer = findViewById(R.id.frame_splash_ad);
        bottomLogoLayout = findViewById(R.id.rel_bottom_log);

        final int screenHeight = DisplayUtils.getScreenHeight(SplashActivity.this);
        if (screenHeight > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomLogoLayout.getLayoutParams();
            float percent = 0.18f;
            // The logo band takes 18% of the screen height, e.g. 2000 px gives (int)(2000 * 0.18)
            // = 360 px. A reported height of 0 leaves the layout value unchanged.
            params.height = (int) (screenHeight * percent);
        }
    }

    /**
     * 跳转主页
     */
    public final void tryNavigateHome() {
        if (canNavigate) {
            //跳转主页
            ARouter.getInstance().build("/weather/homepage").navigation();
            // Finishing takes the splash off the back stack, so pressing back on the home page
            // does not return here.
            finish();
        } else {
            canNavigate = true;
        }
    }

    /**
     * 请求必要权限
     */
    public final void requestPermissions() {
        // Defaults to false, so the prompt runs only until one request completes. The flag is then
        // set after either outcome, and later launches go straight to the ad.
        boolean hasGrant = SPUtils.getInstance().getBoolean("sp_key_permission", false);
        if (hasGrant) {
            //已经请求过权限
            loadSplashAd();
        } else {
            permissionRequest =
                    new b(SplashActivity.this);

            // The success handler ignores the granted value and loads the ad whatever the user
            // chose. Only the error path skips the ad and goes home.
            permissionRequest.n(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(granted -> {
                        //权限请求完成
                        SPUtils.getInstance().put("sp_key_permission", true);
                        loadSplashAd();
                    }, throwable -> {
                        //权限请求出错
                        SPUtils.getInstance().put("sp_key_permission", true);
                        tryNavigateHome();
                    });
        }
    }

    /**
     * 加载开屏广告
     */
    public final void loadSplashAd() {
        // The manager is created lazily and reused if this method runs again.
        if (splashAdManager == null) {
            splashAdManager = new SplashAdManager();
        }

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setContainer(splashAdContainer);

        builder.setPosId("1001splashAA");

        AdRequest adRequest = builder.build();

        // Dismissal and failure both call tryNavigateHome, so the flow reaches the home page
        // whether or not an ad appears.
        splashAdManager.show(SplashActivity.this, adRequest, new SplashAdListener() {
            @Override
            public void onViewAttached(View view) {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismiss() {
                tryNavigateHome();
            }

            @Override
            public void onError() {
                tryNavigateHome();
            }
        });
    }

    /**
     * 用户协议
     */
    public final void showAgreement() {
        // The key holds "not yet agreed" and defaults to true, so a fresh install shows the
        // dialog.
        boolean notAgree = SPUtils.getInstance().getBoolean("sp_key_agreement", true);
        if (notAgree) {
            //未同意协议
            //替换APP名称
            String content = StringUtils.getString(R.string.agreement);
            // The _APP_NAME_ placeholder in the agreement text is replaced with the app_name
            // string before display.
            String newContent = content.replace("_APP_NAME_", StringUtils.getString(R.string.app_name));

            agreementDialog = new AgreementDialog(this, newContent, StringUtils.getString(R.string.app_name));
            agreementDialog.setCallback(new AgreementDialog.Callback() {
                @Override
                public void onDisagree() {
                    // Declining closes the splash without writing the preference, so the dialog
                    // appears again on the next launch.
                    finish();
                }

                @Override
                public void onAgree() {
                    // Agreement is saved before any SDK starts so that isAgreed reports true from
                    // here on.
                    SPUtils.getInstance().put("sp_key_agreement", false);

                    DeviceSdk.getInstance().init();

                    TaskScheduler.getInstance().start();

                    //广告
                    AdSdk.getInstance().init();

                    //请求权限
                    requestPermissions();

                    // Only this first-agreement path calls onSplashFinish on the application; the
                    // already-agreed branch does not.
                    AppContext.getContext().onSplashFinish();
                }
            });

            agreementDialog.show();
        } else {
            //已经同意协议
            //广告
            AdSdk.getInstance().init();
            // On later launches the same three SDKs start without the dialog, here with the ad SDK
            // first, and then the permission step runs.
            DeviceSdk.getInstance().init();
            TaskScheduler.getInstance().start();

            //请求权限
            requestPermissions();
        }
    }
}
