/*
 * Fills the top card of the weather page with current conditions, an AQI gauge, today and tomorrow
 * summaries, warnings, the lunar date and an operation image ad. bindData writes the views from
 * the bound WeatherBean, skipping a section or showing a placeholder when its part is null. It
 * then attaches click listeners that post a TabEvent, open the fifteen-day or rain page through
 * ARouter, or speak the bean's voice text. The VoicePlayer built in the constructor lives as long
 * as the holder, and its listener swaps the voice icon between playing and idle. loadRightAd reads
 * the ad from OperationAdCache only for users who are not VIP.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.dorromex.http.AdBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;
import com.dorromex.weather.module.weather.weight.WeatherWarningView;
import com.dorromex.weather.weight.CircleProgress;

import com.ads.core.config.stat.AdStatManager;
import com.app.base.common.EventBus;
import com.app.weather.feature.event.TabEvent;

import app.common.base.stat.AnalyticsEvent;
import app.common.base.stat.EventTracker;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import app.core.base.display.DisplayUtils;
import app.core.common.image.ImageLoader;
import app.core.weather.module.fifteen.data.WeatherTracker;
import app.core.weather.resource.WeatherIconMapper;
import app.core.weather.util.AqiLevelHelper;
import app.platform.base.account.UserManager;
import app.voice.VoicePlayer;
import lib.adsdk.core.cache.OperationAdCache;

import java.util.Date;
import java.util.List;

public class HeaderViewHolder extends BaseWeatherViewHolder {

    public TextView temperatureText;
    public TextView weatherText;
    public TextView windText;

    public TextView todayTempText;
    public TextView todayWeatherText;
    public TextView tomorrowTempText;
    public TextView tomorrowWeatherText;
    public CircleProgress aqiProgress;
    public TextView aqiText;
    public TextView aqiDescText;
    public TextView aqiTodayText;
    public TextView aqiTomorrowText;

    public RelativeLayout todayLayout;
    public RelativeLayout tomorrowLayout;
    public ImageView voiceImage;
    public RelativeLayout weatherInfoLayout;

    public TextView rainWarningText;
    public LinearLayout rainContainer;
    public TextView somatosensoryText;
    public TextView lunarDateText;

    public WeatherWarningView warningView;
    /**
     * Filled by loadRightAd, and hidden in bindData for VIP users.
     */
    public ImageView rightAdImage;

    /**
     * One player per holder, created in the constructor and kept across binds.
     */
    public VoicePlayer voicePlayer;

    public HeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        temperatureText = itemView.findViewById(R.id.tv_temperature);
        weatherText = itemView.findViewById(R.id.tv_weather_text);
        windText = itemView.findViewById(R.id.tv_wind);
        somatosensoryText = itemView.findViewById(R.id.tv_somatosensory);
        todayLayout = itemView.findViewById(R.id.rel_weather_today);
        todayTempText = itemView.findViewById(R.id.tv_today_temp);
        todayWeatherText = itemView.findViewById(R.id.tv_today_weather);
        tomorrowLayout = itemView.findViewById(R.id.rel_weather_tomorrow);
        tomorrowTempText = itemView.findViewById(R.id.tv_tomorrow_temp);
        tomorrowWeatherText = itemView.findViewById(R.id.tv_tomorrow_weather);
        aqiText = itemView.findViewById(R.id.tv_aqi);
        aqiDescText = itemView.findViewById(R.id.tv_aqi_desc);
        warningView = itemView.findViewById(R.id.warning_view);
        rainContainer = itemView.findViewById(R.id.rel_rain_container);
        rainWarningText = itemView.findViewById(R.id.tv_rain_warning);
        rightAdImage = itemView.findViewById(R.id.img_right_ad);
        voiceImage = itemView.findViewById(R.id.img_weather_voice);
        lunarDateText = itemView.findViewById(R.id.tv_lunar_date);
        aqiProgress = itemView.findViewById(R.id.progress_aqi);
        aqiTodayText = itemView.findViewById(R.id.tv_aqi_today);
        aqiTomorrowText = itemView.findViewById(R.id.tv_aqi_tomorrow);

        weatherInfoLayout = itemView.findViewById(R.id.rel_weather_info);

        // The listener keeps the voice icon in step with playback: the playing icon on start and
        // the idle icon on finish.
        voicePlayer = new VoicePlayer(new VoicePlayer.Listener() {
            @Override
            public void onFinish() {
                ImageLoader.loadResource(voiceImage, R.mipmap.ic_voice_play);
            }

            @Override
            public void onStart() {
                ImageLoader.loadResource(voiceImage, R.mipmap.ic_voice_playing);
            }
        });
    }

    /**
     * Static accessor for a holder's player; the voice click handler reaches the player through
     * it.
     */
    public static VoicePlayer getVoicePlayer(HeaderViewHolder holder) {
        return holder.voicePlayer;
    }


    public final void loadRightAd() {
        // The image is made visible before the cache lookup, so it stays visible even when no ad
        // source is cached and the method returns early.
        rightAdImage.setVisibility(View.VISIBLE);
        AdBean.AdSource adSource = OperationAdCache.getInstance().getAdSource("1001operationBB");
        if (adSource == null) {
            return;
        }
        List<AdBean.OperationData> dataList = adSource.getOperationData();
        if (dataList != null && dataList.size() > 0) {
            // Only the first operation entry is shown; any others in the list are ignored.
            AdBean.OperationData operation = dataList.get(0);
            if (operation != null) {
                ImageLoader.load(rightAdImage, operation.getImgUrl());
                rightAdImage.setOnClickListener(v -> {
                    // The click is logged with type, title, url and deeplink, each replaced by an
                    // empty string when null, before the click is reported to AdStatManager.
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.setEventName("ad_weather_float_right_click");
                    event.put("type", operation.getType() != null ? operation.getType() : "");
                    event.put("title", operation.getTitle() != null ? operation.getTitle() : "");
                    event.put("url", operation.getUrl() != null ? operation.getUrl() : "");
                    event.put("deeplink", operation.getDeeplink() != null ? operation.getDeeplink() : "");
                    EventTracker.track(event);
                    AdStatManager.getInstance().reportClick(operation);
                });
            }
        }
        int width = adSource.getWidth();
        int height = adSource.getHeight();
        // The source's width and height go through dp2px and are written into the existing layout
        // params only when both are nonzero; a zero in either leaves the image's size as it was.
        // The params must be RelativeLayout.LayoutParams for the cast to succeed.
        if (width != 0 && height != 0) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rightAdImage.getLayoutParams();
            lp.width = DisplayUtils.dp2px(itemView.getContext(), width);
            lp.height = DisplayUtils.dp2px(itemView.getContext(), height);
        }
    }


    @Override
    public void bindData(BaseWeatherModel data, int position) {
        if (data != null && data.getWeatherBean() != null) {
            WeatherBean weatherBean = data.getWeatherBean();
            WeatherBean.WeatherRealTime weatherRealTime = weatherBean.getWeatherRealTime();
            if (weatherRealTime != null) {
                // The background depends on the weather code and on whether isNight equals 1; any
                // other isNight value picks the day background.
                weatherInfoLayout.setBackgroundResource(
                        WeatherIconMapper.getBackgroundRes(
                                weatherRealTime.getWeatherCode(), weatherRealTime.getIsNight() == 1));
                // The temperature is cast to int, so 18.9 shows as 18.
                temperatureText.setText(String.valueOf((int) weatherRealTime.getTemperature()));
                setText(weatherText, weatherRealTime.getWeatherText());

                StringBuilder windBuilder = new StringBuilder();
                // Direction and speed are appended only when non-empty. Direction D and speed S
                // give "D风 S", a missing direction gives just "S", and both missing give an empty
                // text.
                if (!TextUtils.isEmpty(weatherRealTime.getWindDirection())) {
                    windBuilder.append(weatherRealTime.getWindDirection());
                    windBuilder.append("风 ");
                }
                if (!TextUtils.isEmpty(weatherRealTime.getWindSpeed())) {
                    windBuilder.append(weatherRealTime.getWindSpeed());
                }
                windText.setText(windBuilder.toString());
                // This aqiText is still the TextView field; the local String of the same name,
                // declared on the next line, shadows it only from there on.
                setText(aqiText, String.valueOf((int) weatherRealTime.getAqi()));
                String aqiText = weatherRealTime.getAqiText();
                String aqiDesc = aqiText;
                // The AQI description is cut to its first two characters; a null text, or one of
                // two characters or fewer, passes unchanged.
                if (aqiDesc != null && aqiDesc.length() > 2) {
                    aqiDesc = aqiDesc.substring(0, 2);
                }
                setText(aqiDescText, aqiDesc);
                aqiProgress.setProgColor(AqiLevelHelper.getColor(weatherRealTime.getAqi()));
                // The gauge progress is the AQI divided by 5 and truncated; for example, an AQI of
                // 137 gives 27 and 500 gives 100.
                aqiProgress.setProgress((int) (weatherRealTime.getAqi() / 5));

                somatosensoryText.setText("体感 " + weatherRealTime.getSomatosensory());

                setText(rainWarningText, weatherRealTime.getRainWarning());

                // The rain row is shown only for a non-empty warning, and its click opens the rain
                // page.
                if (!TextUtils.isEmpty(weatherRealTime.getRainWarning())) {
                    rainContainer.setVisibility(View.VISIBLE);
                } else {
                    rainContainer.setVisibility(View.GONE);
                }
            }

            WeatherBean.WeatherDay weatherToday = weatherBean.getWeatherToday();
            WeatherBean.WeatherDay weatherTomorrow = weatherBean.getWeatherTomorrow();

            if (weatherToday != null) {
                // The range is low~high with both ends truncated, so 12.8 and 25.3 give "12~25°".
                // Without a day entry, a dash placeholder is shown and the AQI badge keeps its
                // previous text and background.
                todayTempText.setText((int) weatherToday.getTempLow() + "" + "~" + (int) weatherToday.getTempHigh() + "°");
                setText(todayWeatherText, weatherToday.getWeatherText());
                setText(aqiTodayText, weatherToday.getAqiText());
                aqiTodayText.setBackground(AqiLevelHelper.getDrawable(weatherToday.getAqi()));
            } else {
                todayTempText.setText("- ~ -");
                todayWeatherText.setText("");
            }

            if (weatherTomorrow != null) {
                tomorrowTempText.setText((int) weatherTomorrow.getTempLow() + "" + "~" + (int) weatherTomorrow.getTempHigh() + "°");
                setText(tomorrowWeatherText, weatherTomorrow.getWeatherText());
                setText(aqiTomorrowText, weatherTomorrow.getAqiText());
                aqiTomorrowText.setBackground(AqiLevelHelper.getDrawable(weatherTomorrow.getAqi()));
            } else {
                tomorrowTempText.setText("- ~ -");
                tomorrowWeatherText.setText("");
            }

            List<WeatherBean.Warning> warnings = weatherBean.getWarnings();
            // The looping warning view is shown only for a non-empty list and is hidden for a null
            // or empty one.
            if (!CollectionUtils.isEmpty(warnings)) {
                warningView.setVisibility(View.VISIBLE);
                warningView.setLooperData(warnings);
            } else {
                warningView.setVisibility(View.GONE);
            }

            WeatherBean.AlmanacInfo almanacInfo = weatherBean.getAlmanacInfo();
            // The year and month are joined with a space when the year is present, so year Y and
            // month M give "Y M". With no almanac part, the lunar text keeps its last value.
            if (almanacInfo != null) {
                StringBuilder lunarBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(almanacInfo.getLunarYear())) {
                    lunarBuilder.append(almanacInfo.getLunarYear());
                    lunarBuilder.append(" ");
                }
                if (!TextUtils.isEmpty(almanacInfo.getLunarMonth())) {
                    lunarBuilder.append(almanacInfo.getLunarMonth());
                }
                setText(lunarDateText, lunarBuilder.toString());
            }
            // VIP users get the right image hidden; all other users get it loaded from the
            // operation cache.
            if (UserManager.getInstance().isVip()) {
                rightAdImage.setVisibility(View.GONE);
            } else {
                loadRightAd();
            }
        }


        // The listeners below are attached even when no weather data was bound.
        aqiProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getInstance().post(new TabEvent("tab_aqi"));
            }
        });

        todayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Today is formatted as a two-digit month and day and stored in WeatherTracker
                // before the fifteen-day page opens.
                String date = TimeUtils.date2String(new Date(System.currentTimeMillis()), "MM/dd");
                WeatherTracker.getInstance().trackDate(date);
                ARouter.getInstance()
                        .build("/weather/fifteenPage")
                        .navigation();
            }
        });
        tomorrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tomorrow is now plus 24 hours, formatted "MM/dd" and stored in WeatherTracker
                // before the fifteen-day page opens.
                String date = TimeUtils.date2String(new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000L), "MM/dd");
                WeatherTracker.getInstance().trackDate(date);
                ARouter.getInstance()
                        .build("/weather/fifteenPage")
                        .navigation();
            }
        });
        voiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice text comes from the model captured at this bind, so after a rebind the
                // new listener speaks the newer model's text.
                if (data != null && data.getWeatherBean() != null) {
                    String voice = data.getWeatherBean().getVoice();
                    if (getVoicePlayer(HeaderViewHolder.this) != null) {
                        getVoicePlayer(HeaderViewHolder.this).speak(itemView.getContext(), voice);
                    }
                }
            }
        });

        rainContainer.setOnClickListener(v -> {
            // The current city, not the bound model, decides the area passed to the rain page;
            // with no current city the click does nothing.
            City currentCity = CityManager.getInstance().getCurrentCity();
            if (currentCity != null) {
                ARouter.getInstance()
                        .build("/weather/rainWarning")
                        .withSerializable("area", currentCity)
                        .navigation();
            }
        });
    }
}
