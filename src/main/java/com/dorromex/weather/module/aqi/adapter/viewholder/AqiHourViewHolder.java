/*
 * A row that shows the hourly AQI entries in a horizontal list. It passes the hour list of the
 * model's AqiBean to an AqiHourAdapter that is created with the holder and kept for its whole
 * life.
 */
package com.dorromex.weather.module.aqi.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.dorromex.weather.module.aqi.adapter.AqiHourAdapter;
import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;

/**
 * The hours' AQI in a horizontal list.
 */
public class AqiHourViewHolder extends BaseWeatherViewHolder {

    /**
     * The adapter is created once per holder, so each bind replaces only its data.
     */
    public AqiHourAdapter hourAdapter = new AqiHourAdapter();

    public AqiHourViewHolder(@NonNull View itemView) {
        super(itemView);
        RecyclerView recyclerView = itemView.findViewById(R.id.recycler_aqi_hour);
        // The layout manager and adapter are attached once here rather than on every bind, because
        // the holder is reused.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(hourAdapter);
    }

    @Override
    public void bindData(BaseWeatherModel data, int position) {
        AqiBean aqiBean = data != null ? data.getAqiBean() : null;
        // With no model or bean the adapter is left alone, and the previous hours stay on screen.
        if (aqiBean != null) {
            hourAdapter.setData(aqiBean.getAqiHours());
        }
    }
}
