/*
 * Shows a rain detail screen for one city: current conditions in text views, plus a
 * minute-by-minute precipitation chart with a description. onCreate builds the layout, injects the
 * routed city into area, binds the views, then asks the presenter to load data for that city. The
 * presenter answers through onRainDataLoaded, which splits the result between updateWeather and
 * updateRainInfo. A page-view analytics event is recorded on each creation.
 */
package com.dorromex.weather.module.weather;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dongchu.zfweather.R;
import com.dorromex.baselib.base.mvp.BaseMVPActivity;
import com.dorromex.weather.module.weather.bean.WeatherRainBean;
import com.dorromex.weather.weight.MinutePrecipitationView;

import com.blankj.utilcode.util.CollectionUtils;
import app.common.base.stat.AnalyticsEvent;
import app.common.base.stat.EventTracker;
import app.core.weather.resource.WeatherIconMapper;
import app.common.weather.module.city.manager.bean.City;
import com.app.weather.module.weather.presenter.RainWarningPresenter;
import com.app.weather.module.weather.view.RainWarningView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/weather/rainWarning")
public class RainWarningActivity extends BaseMVPActivity<RainWarningPresenter>
        implements RainWarningView {
    /**
     * Filled by ARouter.getInstance().inject(this) from the launching Intent's area extra; it is
     * null if the caller passed no city.
     */
    @Autowired
    public City area;

    public ImageView backButton;
    public TextView titleText;
    public MinutePrecipitationView minuteView;
    public TextView desText;

    public ImageView weatherIcon;
    public TextView temperatureText;
    public TextView weatherText;
    public TextView somatosensoryText;
    public TextView humidityText;
    public TextView airPressureText;
    public TextView windDirectionText;
    public TextView windSpeedText;
    public TextView ultravioletText;
    public TextView visibilityText;

    @Override
    public RainWarningPresenter createPresenter() {
        return new RainWarningPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dongchu.zfweather.R.layout.activity_rain_warning);
        // Injection must come before loadRainData below; otherwise area would still be null when
        // it is handed to the presenter.
        ARouter.getInstance().inject(this);
        initStatusBar();
        // initViews must run before any text is set, since every view field starts out null.
        initViews();
        titleText.setText("降水详情");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (presenter != null) {
            presenter.loadRainData(area);
        }
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.setPageName("page_rain_warning");
        EventTracker.track(analyticsEvent);
    }

    @Override
    public void onRainDataLoaded(WeatherRainBean rainBean) {
        // A null result leaves the screen showing the layout's default content.
        if (rainBean != null) {
            updateWeather(rainBean.getWeather());
            updateRainInfo(rainBean.getRainInfo());
        }
    }

    public final void updateRainInfo(WeatherRainBean.RainInfo rainInfo) {
        if (rainInfo != null) {
            // An empty description or an empty rainfall list keeps whatever the view showed
            // before, rather than clearing it.
            if (!TextUtils.isEmpty(rainInfo.getDes())) {
                desText.setText(rainInfo.getDes());
            }

            if (!CollectionUtils.isEmpty(rainInfo.getRainFall())) {
                float minValue = 0f;
                float maxValue = 0f;
                for (float value : rainInfo.getRainFall()) {
                    minValue = Math.min(value, minValue);
                    maxValue = Math.max(value, maxValue);
                }

                // The level labels and their chart positions are fixed constants, passed to
                // setRainData together with the raw rainfall series.
                List<String> amountLevels = new ArrayList<>();
                List<Float> amountPositions = new ArrayList<>();
                amountLevels.add("小");
                amountLevels.add("中");
                amountLevels.add("大");
                amountPositions.add(0.0f);
                amountPositions.add(0.25f);
                amountPositions.add(0.5f);
                amountPositions.add(1.0f);
                minuteView.setRainData(rainInfo.getRainFall(), amountLevels, amountPositions);
            }
        }
    }

    /**
     * Colours the status bar white with dark icons, drawing into the layout's status bar
     * placeholder. It needs setContentView to have run, so that findViewById can find that
     * placeholder.
     */
    public final void initStatusBar() {
        ImmersionBar
                .with(this)
                .statusBarView(findViewById(com.dongchu.zfweather.R.id.weather_status_bar_view))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    public final void initViews() {
        backButton = findViewById(com.dongchu.zfweather.R.id.img_weather_title_back);
        titleText = findViewById(com.dongchu.zfweather.R.id.tv_weather_title_txt);
        minuteView = findViewById(com.dongchu.zfweather.R.id.minute_view);
        desText = findViewById(com.dongchu.zfweather.R.id.tv_rain_des);

        weatherIcon = findViewById(com.dongchu.zfweather.R.id.img_weather);
        temperatureText = findViewById(com.dongchu.zfweather.R.id.tv_temperature);
        weatherText = findViewById(com.dongchu.zfweather.R.id.tv_weather_text);
        somatosensoryText = findViewById(com.dongchu.zfweather.R.id.tv_somatosensory);
        humidityText = findViewById(com.dongchu.zfweather.R.id.tv_humidity);
        airPressureText = findViewById(com.dongchu.zfweather.R.id.tv_air_pressure);
        windDirectionText = findViewById(com.dongchu.zfweather.R.id.tv_wind_direction);
        windSpeedText = findViewById(com.dongchu.zfweather.R.id.tv_wind_speed);
        ultravioletText = findViewById(com.dongchu.zfweather.R.id.tv_ultraviolet);
        visibilityText = findViewById(com.dongchu.zfweather.R.id.tv_visibility);
    }

    public final void updateWeather(WeatherRainBean.Weather weather) {
        if (weather != null) {
            weatherIcon.setImageResource(WeatherIconMapper.getIconRes(weather.getWeatherCode()));
            // The cast truncates toward zero, so 23.8 shows as "23" and -2.7 shows as "-2".
            temperatureText.setText(String.valueOf((int) weather.getTemperature()));

            if (!TextUtils.isEmpty(weather.getWeatherText())) {
                weatherText.setText(weather.getWeatherText());
            }

            somatosensoryText.setText(weather.getSomatosensory());
            // Humidity is treated as a fraction: 0.63 × 100 = 63, which shows as "63%".
            humidityText.setText((int) (weather.getHumidity() * 100) + "%");
            // The cast applies to getAirPressure alone, so 101325.7 becomes 101325. Dividing by
            // 100f then gives 1013.25, shown as "1013.25hPa", which means the source value is read
            // as pascals.
            airPressureText.setText((int) weather.getAirPressure() / 100f + "hPa");

            if (!TextUtils.isEmpty(weather.getWindDirection())) {
                // A fixed suffix is appended to the wind direction; an empty value keeps the
                // previous text.
                windDirectionText.setText(weather.getWindDirection() + "风");
            }

            if (!TextUtils.isEmpty(weather.getWindSpeed())) {
                windSpeedText.setText(weather.getWindSpeed());
            }

            if (!TextUtils.isEmpty(weather.getUltraviolet())) {
                ultravioletText.setText(weather.getUltraviolet());
            }

            // Visibility is concatenated as-is before a fixed suffix, with no rounding.
            visibilityText.setText(weather.getVisibility() + "公里");

        }
    }
}
