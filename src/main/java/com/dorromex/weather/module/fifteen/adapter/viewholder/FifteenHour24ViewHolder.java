/*
 * Shows one forecast entry's hourly list as a horizontal strip inside the fifteen-day page list.
 * The constructor builds the nested RecyclerView and its Hour24Adapter once per holder, and each
 * bindData call only hands the entry's weather_hours list to that same adapter.
 */
package com.dorromex.weather.module.fifteen.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean;
import com.dorromex.weather.module.weather.adapter.Hour24Adapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;

import java.util.List;

public class FifteenHour24ViewHolder extends BaseWeatherViewHolder {

    public Hour24Adapter hourAdapter;
    public RecyclerView hourRecycler;

    public FifteenHour24ViewHolder(@NonNull View itemView) {
        super(itemView);
        hourRecycler = itemView.findViewById(R.id.recycler_24_hour);
        // The inner list is made unfocusable so it does not take focus from the outer list it sits
        // in.
        hourRecycler.setFocusable(false);
        hourRecycler.setFocusableInTouchMode(false);
        hourAdapter = new Hour24Adapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
        hourRecycler.setLayoutManager(layoutManager);
        hourRecycler.setAdapter(hourAdapter);
    }

    @Override
    public void bindData(BaseWeatherModel data, int position) {
        // Returns without touching the adapter when the model or its entry is null, so the strip
        // keeps what was last bound.
        if (data == null || data.getFifteenWeatherBean() == null) {
            return;
        }
        // WeatherHour implements Hour24Adapter.HourModel, so the parsed list goes to the adapter
        // without conversion.
        List<FifteenWeatherBean.FifteenWeather.WeatherHour> hours = data.getFifteenWeatherBean().getWeatherHours();
        hourAdapter.setData(hours);
    }
}
