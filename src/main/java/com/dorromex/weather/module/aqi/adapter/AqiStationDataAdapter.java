/*
 * Binds one row per monitoring station with its name, distance in km, AQI level text on a badge
 * coloured by AQI, and the raw AQI value.
 */
package com.dorromex.weather.module.aqi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.aqi.bean.AqiBean;

import app.core.weather.util.AqiLevelHelper;

public class AqiStationDataAdapter extends BaseAdapter<AqiBean.StationData, AqiStationDataAdapter.StationDataViewHolder> {

    @NonNull
    @Override
    public StationDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_station_data_item, parent, false);
        return new StationDataViewHolder(view);
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter and can only be
     * created through an adapter instance.
     */
    public class StationDataViewHolder extends BaseViewHolder<AqiBean.StationData> {

        public TextView nameView;
        public TextView distanceView;
        public TextView aqiTextView;
        public TextView valueView;

        public StationDataViewHolder(@NonNull View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_station_name);
            distanceView = (TextView) view.findViewById(R.id.tv_station_distance);
            aqiTextView = (TextView) view.findViewById(R.id.tv_station_aqi_text);
            valueView = (TextView) view.findViewById(R.id.tv_station_value);
        }

        @Override
        public void bindData(AqiBean.StationData item, int position) {
            // A null item skips binding, so a recycled row keeps its previous station's text.
            if (item != null) {
                setText(nameView, item.getStation());
                // The distance is concatenated as is with "km", so 2.5 becomes "2.5km".
                setText(distanceView, item.getDistance() + "km");
                setText(aqiTextView, item.getAqiText());
                aqiTextView.setBackground(AqiLevelHelper.getDrawable(item.getAqi()));
                setText(valueView, String.valueOf(item.getAqi()));
            }
        }
    }
}
