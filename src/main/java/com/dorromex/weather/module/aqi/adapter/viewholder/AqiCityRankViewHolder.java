/*
 * A row of the AQI screen that shows the city's ranking place, taken from the model's AqiBean. A
 * tap goes through ARouter to the /weather/cityRank page with that place as the "rank" extra.
 */
package com.dorromex.weather.module.aqi.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;

/**
 * The city's place in the ranking; a tap opens the ranking at that place.
 */
public class AqiCityRankViewHolder extends BaseWeatherViewHolder {

    public TextView rankView;

    public AqiCityRankViewHolder(@NonNull View itemView) {
        super(itemView);
        rankView = itemView.findViewById(R.id.tv_city_rank);
    }

    @Override
    public void bindData(BaseWeatherModel data, int position) {
        AqiBean aqiBean = data != null ? data.getAqiBean() : null;
        if (aqiBean == null) {
            // With no model or bean nothing is reset, so the row keeps the text from its last
            // bind.
            return;
        }
        // The rank is the format argument of the aqi_city_rank string resource.
        setText(rankView, itemView.getContext().getString(R.string.aqi_city_rank, aqiBean.getRank()));
    }

    @Override
    public void onItemClick(BaseWeatherModel data, int position) {
        AqiBean aqiBean = data != null ? data.getAqiBean() : null;
        // A missing model or bean still navigates, with a rank of 0.
        ARouter.getInstance().build("/weather/cityRank").withInt("rank", aqiBean != null ? aqiBean.getRank() : 0).navigation();
    }
}
