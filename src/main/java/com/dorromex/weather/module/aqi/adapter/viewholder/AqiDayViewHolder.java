/*
 * A row that shows the daily AQI entries in a horizontal list. It passes the day list of the
 * model's AqiBean to an AqiFifteenDayAdapter, which lives as long as the holder.
 */
package com.dorromex.weather.module.aqi.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.dorromex.weather.module.aqi.adapter.AqiFifteenDayAdapter;
import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;

/**
 * The days' AQI in a horizontal list of bars.
 */
public class AqiDayViewHolder extends BaseWeatherViewHolder {

    /**
     * There is one adapter per holder, so a rebind only swaps the data and the list is not built
     * again.
     */
    public AqiFifteenDayAdapter dayAdapter = new AqiFifteenDayAdapter();

    public AqiDayViewHolder(@NonNull View itemView) {
        super(itemView);
        RecyclerView recyclerView = itemView.findViewById(R.id.recycler_aqi_day);
        // The list is set up once in the constructor because the holder is reused for later binds.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(dayAdapter);
    }

    @Override
    public void bindData(BaseWeatherModel data, int position) {
        AqiBean aqiBean = data != null ? data.getAqiBean() : null;
        // When there is no bean, the days from the previous bind stay on screen.
        if (aqiBean != null) {
            dayAdapter.setData(aqiBean.getAqiDays());
        }
    }
}
