/*
 * Shows an AQI detail page that only inflates its layout, applies a white status bar with dark
 * icons, sets the title to "AQI" and closes on the back button. No data is loaded or passed in.
 */
package com.dorromex.weather.module.aqi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dongchu.zfweather.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lanberia.library_base.base.BaseActivity;

/**
 * AQI详情页
 */
@Route(path = "/weather/aqiDetail")
public class AqiDetailActivity extends BaseActivity {

    public ImageView backButton;

    public TextView titleText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqi_detail);
        initStatusBar();
        backButton = findViewById(R.id.img_weather_title_back);
        titleText = findViewById(R.id.tv_weather_title_txt);
        // The title is fixed in code rather than taken from the intent.
        titleText.setText("AQI");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Same status bar setup as the city rank screen: the status bar view from the layout, white
     * color and dark font.
     */
    public final void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.weather_status_bar_view))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }
}
