/*
 * Binds one row per ranked city, showing rank, city, province and AQI. The AQI badge is drawn from
 * AqiLevelHelper by value, and rows alternate background colour by position.
 */
package com.dorromex.weather.module.aqi.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.aqi.bean.CityRankBean;

import app.core.weather.util.AqiLevelHelper;

public class AqiCityRankAdapter extends BaseAdapter<CityRankBean.CityRankItem, AqiCityRankAdapter.CityRankViewHolder> {

    @NonNull
    @Override
    public CityRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_city_rank, parent, false);
        return new CityRankViewHolder(view);
    }

    /**
     * Static holder that finds its four texts and root once and rewrites them on every bind.
     */
    public static class CityRankViewHolder extends BaseViewHolder<CityRankBean.CityRankItem> {

        public TextView rankView;
        public TextView cityNameView;
        public TextView provinceView;
        public TextView aqiView;
        public RelativeLayout rootLayout;

        public CityRankViewHolder(@NonNull View view) {
            super(view);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rel_root);
            rankView = (TextView) view.findViewById(R.id.tv_rank);
            cityNameView = (TextView) view.findViewById(R.id.tv_city_name);
            provinceView = (TextView) view.findViewById(R.id.tv_city_province);
            aqiView = (TextView) view.findViewById(R.id.tv_aqi);
        }

        @Override
        public void bindData(CityRankBean.CityRankItem item, int position) {
            // A null item returns at once, leaving whatever the recycled view showed before.
            if (item == null) {
                return;
            }
            // alternate row backgrounds
            if (position % 2 == 1) {
                rootLayout.setBackgroundColor(ColorUtils.getColor(R.color.white));
            } else {
                rootLayout.setBackgroundColor(Color.parseColor("#F8F8F8"));
            }
            setText(rankView, String.valueOf(item.getRanking()));
            setText(cityNameView, item.getCity());
            setText(provinceView, item.getProvince());
            setText(aqiView, String.valueOf(item.getAqi()));
            // The badge drawable follows the same AQI value printed in the text, so colour and
            // number always match.
            aqiView.setBackground(AqiLevelHelper.getDrawable(item.getAqi()));
        }
    }
}
