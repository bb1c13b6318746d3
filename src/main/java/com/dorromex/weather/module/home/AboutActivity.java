/*
 * Shows the about screen. onCreate binds the views, sets the title, styles the status bar,
 * attaches click handlers and fills in the version label. Back closes the page, and each agreement
 * row opens the in-app web page route with a url extra. The version row recolors the status bar.
 * Logo taps are counted through the lastClickTime and clickCount fields until a toast shows the
 * device model and Android ID.
 */
package com.dorromex.weather.module.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dongchu.zfweather.R;
import com.lanberia.library_base.base.BaseActivity;

import lib.app.base.ui.statusbar.StatusBarUtils;

/**
 * @Description 关于页面
 */
@Route(path = "/weather/about")
public class AboutActivity extends BaseActivity {

    public ImageView backButton;

    public TextView titleText;

    public TextView versionText;

    public RelativeLayout versionLayout;

    public RelativeLayout userAgreementLayout;

    public RelativeLayout privacyAgreementLayout;

    public ImageView logoImage;

    /**
     * Wall-clock time in ms of the previous logo tap. 0 means no tap yet, and the listener counts
     * that case as part of a quick run.
     */
    public long lastClickTime;

    /**
     * Logo taps counted in the current quick run; it restarts at 1 when a tap comes more than 500
     * ms after the previous one.
     */
    public int clickCount;


    public final void showVersion() {
        versionText.setText("3.2.0");

    }


    /**
     * Puts the status bar color behind the layout's own status bar view and uses a dark font, so
     * the icons stay readable on the white bar.
     */
    public final void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(findViewById(com.dongchu.zfweather.R.id.weather_status_bar_view))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }


    /**
     * Must run after onCreate has bound the views, because every listener here is set on a field
     * assigned there.
     */
    public final void initListeners() {
        backButton.setOnClickListener(v -> finish());

        versionLayout.setOnClickListener(v -> StatusBarUtils.setColor(AboutActivity.this,
                ColorUtils.getColor(com.dongchu.zfweather.R.color.shallowBlue)));
        // Both agreement rows go through the same router path and differ only in the url string
        // extra.
        userAgreementLayout.setOnClickListener(v -> ARouter.getInstance()
                .build("/base/h5")
                .withString("url", "http://www.app-site.example/user.html")
                .navigation());
        privacyAgreementLayout.setOnClickListener(v -> ARouter.getInstance()
                .build("/base/h5")
                .withString("url", "http://www.app-site.example/weather_agreement.html")
                .navigation());
        // 连续快速点击 Logo 10 次后显示设备信息
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                long currentClickTime = System.currentTimeMillis();
                // Example: taps at 0, 300 and 600 ms give counts 1, 2 and 3, and a tap 700 ms
                // after the previous one resets the count to 1. The very first tap takes the
                // lastClickTime == 0 branch and goes from 0 to 1.
                if (lastClickTime == 0 || currentClickTime - lastClickTime <= 500) {
                    clickCount++;
                } else {
                    clickCount = 1;
                }
                lastClickTime = System.currentTimeMillis();
                // Uses >=, so once ten quick taps are reached, every further tap in the same run
                // shows the toast again.
                if (clickCount >= 10) {
                    String model = DeviceUtils.getModel();
                    String androidID = DeviceUtils.getAndroidID();
                    ToastUtils.showLong(model + ":" + androidID);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dongchu.zfweather.R.layout.activity_about);
        backButton = (ImageView) findViewById(com.dongchu.zfweather.R.id.img_weather_title_back);
        titleText = (TextView) findViewById(com.dongchu.zfweather.R.id.tv_weather_title_txt);
        versionText = (TextView) findViewById(com.dongchu.zfweather.R.id.tv_version_name);
        versionLayout = (RelativeLayout) findViewById(com.dongchu.zfweather.R.id.rel_version);
        userAgreementLayout = (RelativeLayout) findViewById(com.dongchu.zfweather.R.id.rel_user_agreement);
        privacyAgreementLayout = (RelativeLayout) findViewById(com.dongchu.zfweather.R.id.rel_privacy_agreement);
        logoImage = (ImageView) findViewById(com.dongchu.zfweather.R.id.img_logo);
        titleText.setText("关于");
        // Runs after every findViewById call, because the status bar setup, the listeners and the
        // version label all use the bound views.
        initStatusBar();
        initListeners();
        showVersion();
    }
}
