/*
 * Drives the tab's main list, where each BaseWeatherModel's getItemType picks one of seven layouts
 * and holders such as header, advice, hourly, daily, ad, station data and city ranking. The ad
 * rows load when they attach to the window and hide when they detach.
 */
package com.dorromex.weather.module.aqi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.weather.module.aqi.adapter.viewholder.AqiCityRankViewHolder;
import com.dorromex.weather.module.aqi.adapter.viewholder.AqiDayViewHolder;
import com.dorromex.weather.module.aqi.adapter.viewholder.AqiHeaderViewHolder;
import com.dorromex.weather.module.aqi.adapter.viewholder.AqiHourViewHolder;
import com.dorromex.weather.module.aqi.adapter.viewholder.AqiStationDataViewHolder;
import com.dorromex.weather.module.aqi.adapter.viewholder.AqiSuggestViewHolder;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.AdViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;

public class AqiListAdapter extends BaseAdapter<BaseWeatherModel, BaseWeatherViewHolder> {

    @Override
    public int getItemViewType(int position) {
        // When items is null this falls back to 1001, and a null model at the position does the
        // same, so such a slot becomes a header row.
        BaseWeatherModel weatherModel = items != null ? items.get(position) : null;
        if (weatherModel != null) {
            return weatherModel.getItemType();
        }
        return 1001;
    }

    @NonNull
    @Override
    public BaseWeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each code from 1001 to 1007 maps to exactly one layout, so the models' getItemType must
        // return one of them; any other code leaves this null.
        BaseWeatherViewHolder baseWeatherViewHolder = null;
        if (viewType == 1001) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_header, parent, false);
            baseWeatherViewHolder = new AqiHeaderViewHolder(view);
        } else if (viewType == 1002) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_suggest, parent, false);
            baseWeatherViewHolder = new AqiSuggestViewHolder(view);
        } else if (viewType == 1003) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_hour, parent, false);
            baseWeatherViewHolder = new AqiHourViewHolder(view);
        } else if (viewType == 1004) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_day, parent, false);
            baseWeatherViewHolder = new AqiDayViewHolder(view);
        } else if (viewType == 1005) {
            // Type 1005 is the ad row; its holder is an AdViewHolder, which is what the attach,
            // detach and fragment teardown hooks look for.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_weather_ad_transpant, parent, false);
            baseWeatherViewHolder = new AdViewHolder(view);
        } else if (viewType == 1006) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_station_data, parent, false);
            baseWeatherViewHolder = new AqiStationDataViewHolder(view);
        } else if (viewType == 1007) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_city_rank, parent, false);
            baseWeatherViewHolder = new AqiCityRankViewHolder(view);
        }
        return baseWeatherViewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseWeatherViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The ad is loaded each time the row comes back on screen, not once at bind.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).loadAd();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseWeatherViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Hiding on detach pairs with the load on attach; rows still attached when the fragment
        // goes away are hidden by the fragment itself.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).hideAd();
        }
    }
}
