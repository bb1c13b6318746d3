/*
 * Shows the hourly forecast in a horizontal list together with a small text ad. bindData hands the
 * bean's hourly entries to Hour24Adapter and then requests the ad, reusing one AdManager per
 * holder. The ad is requested on every bind, even when no weather data is present.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.dorromex.weather.module.weather.adapter.Hour24Adapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.core.base.AppContext;
import app.core.base.display.DisplayUtils;
import lib.adsdk.core.ad.AdConfig;
import lib.app.ad.manager.AdManager;

import java.util.List;

public class Hour24ViewHolder extends BaseWeatherViewHolder {

    public RecyclerView hourRecycler;
    public Hour24Adapter hourAdapter;
    public AdManager textAdManager;
    /**
     * Target container for the text ad, found once in the constructor.
     */
    public FrameLayout textAdContainer;

    public Hour24ViewHolder(@NonNull View itemView) {
        super(itemView);
        hourRecycler = itemView.findViewById(R.id.recycler_24_hour);
        textAdContainer = itemView.findViewById(R.id.frame_text_ad_container);
        hourAdapter = new Hour24Adapter();
        hourRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        hourRecycler.setAdapter(hourAdapter);
    }

    public final void loadTextAd() {
        // Created on first use only; later binds call show again on the same manager.
        if (textAdManager == null) {
            textAdManager = new AdManager();
        }
        if (itemView == null) {
            return;
        }
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.setContainer(textAdContainer);
        // The slot is 200 by 30 dp, wider than the fifteen-day row's text ad, and is converted
        // with the application context.
        builder.setWidth(DisplayUtils.dp2px(AppContext.getContext(), 200.0F));
        builder.setHeight(DisplayUtils.dp2px(AppContext.getContext(), 30.0F));
        builder.setAdKey("1001textHB");
        AdConfig adConfig = builder.build();
        // The item context is cast to Activity, which holds only when the row was inflated from an
        // Activity.
        textAdManager.show((Activity) itemView.getContext(), adConfig);
    }

    @Override
    public void bindData(BaseWeatherModel data, int position) {
        // With no model or bean, the adapter keeps the hours from the previous bind.
        if (data != null && data.getWeatherBean() != null) {
            List<WeatherBean.WeatherHour> weatherHours = data.getWeatherBean().getWeatherHours();
            hourAdapter.setData(weatherHours);
        }
        loadTextAd();
    }

}
