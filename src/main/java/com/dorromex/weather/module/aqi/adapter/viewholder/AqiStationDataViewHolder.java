/*
 * A row that lists the monitoring stations' data from the model's AqiBean. The list is built once
 * in the constructor with its own AqiStationDataAdapter, and each bind only passes new station
 * data to that adapter.
 */
package com.dorromex.weather.module.aqi.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.dorromex.weather.module.aqi.adapter.AqiStationDataAdapter;
import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;

/**
 * The monitoring stations near the city.
 */
public class AqiStationDataViewHolder extends BaseWeatherViewHolder {

    public AqiStationDataAdapter stationAdapter = new AqiStationDataAdapter();

    public AqiStationDataViewHolder(@NonNull View itemView) {
        super(itemView);
        RecyclerView recyclerView = itemView.findViewById(R.id.recycler_aqi_station);
        // The LinearLayoutManager with only a context lays the stations out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // The adapter is attached once, so a rebind does not rebuild the list.
        recyclerView.setAdapter(stationAdapter);
    }

    @Override
    public void bindData(BaseWeatherModel data, int position) {
        AqiBean aqiBean = data != null ? data.getAqiBean() : null;
        // With no model or bean the adapter is left alone, and the stations from the last bind
        // stay shown.
        if (aqiBean != null) {
            stationAdapter.setData(aqiBean.getStationData());
        }
    }
}
