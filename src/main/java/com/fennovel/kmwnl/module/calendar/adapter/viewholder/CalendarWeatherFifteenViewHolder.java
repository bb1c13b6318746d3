/*
 * Binds the row that shows the multi-day weather forecast in a horizontal list, with the current
 * city's name above it.
 */
package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongchu.zfweather.R;
import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;
import com.fennovel.kmwnl.module.calendar.adapter.WeatherFiveAdapter;

import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import com.blankj.utilcode.util.CollectionUtils;
import com.calendar.core.data.state.tab.item.CalendarTabItem;

public class CalendarWeatherFifteenViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {
    public RecyclerView weatherRecycler;
    public TextView cityNameView;
    public WeatherFiveAdapter weatherAdapter;

    public CalendarWeatherFifteenViewHolder(@NonNull View itemView) {
        super(itemView);
        weatherRecycler = itemView.findViewById(R.id.recycler_weather_fifteen);
        cityNameView = itemView.findViewById(R.id.tv_city_name);
        // The list is horizontal and not reversed, so days run left to right in list order.
        weatherRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        weatherAdapter = new WeatherFiveAdapter();
        weatherRecycler.setAdapter(weatherAdapter);
    }

    @Override
    public void bindData(CalendarTabItem item, int position) {
        // Only a non-empty forecast replaces the adapter data; otherwise the list keeps what it
        // showed before.
        if (item != null && !CollectionUtils.isEmpty(item.getWeatherFifteen())) {
            if (weatherAdapter != null) {
                weatherAdapter.setData(item.getWeatherFifteen());
            }
        }
        City city = CityManager.getInstance().getCurrentCity();
        // Without a current city, the name view is left unchanged.
        if (city != null) {
            setText(cityNameView, city.getName());
        }
    }

    @Override
    public void onItemClick(CalendarTabItem item, int position) {
        // Only defers to the base click handling.
        super.onItemClick(item, position);
    }
}
