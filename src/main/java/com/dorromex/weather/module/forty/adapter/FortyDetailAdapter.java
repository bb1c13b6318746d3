/*
 * Lists the forty-day detail rows. Each row shows the date, temperature and weather text exactly
 * as the DetailItem supplies them, plus an icon that WeatherIconMapper picks from the item's
 * weather code. There is a single row type, so every row inflates the same layout and uses the
 * same holder.
 */
package com.dorromex.weather.module.forty.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.forty.bean.FortyBean;

import app.core.weather.resource.WeatherIconMapper;

public class FortyDetailAdapter extends BaseAdapter<FortyBean.DetailItem, FortyDetailAdapter.FortyDetailViewHolder> {


    @NonNull
    @Override
    public FortyDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_forty_detail, parent, false);

        return new FortyDetailViewHolder(view);
    }


    /**
     * Looks its four views up once in the constructor, so rebinding a reused row only sets text
     * and the icon.
     */
    public static class FortyDetailViewHolder extends BaseViewHolder<FortyBean.DetailItem> {

        public TextView dateText;

        public TextView tempText;
        public TextView weatherText;
        public ImageView iconView;

        public FortyDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.tv_date);
            tempText = itemView.findViewById(R.id.tv_temp);
            weatherText = itemView.findViewById(R.id.tv_weather);
            iconView = itemView.findViewById(R.id.img_icon);
        }

        @Override
        public void bindData(FortyBean.DetailItem data, int position) {
            // The item is used without a null check, so every entry in the list must be non-null.
            setText(dateText, data.getDate());
            setText(tempText, data.getTemp());
            setText(weatherText, data.getWeatherText());

            // The icon is replaced on every bind, so a reused row never keeps the previous row's
            // icon.
            iconView.setImageResource(WeatherIconMapper.getIconRes(data.getWeatherCode()));
        }
    }
}
