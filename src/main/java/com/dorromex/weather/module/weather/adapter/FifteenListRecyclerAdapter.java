/*
 * Binds WeatherBean.WeatherFifteen day entries into list rows that show date, weather text,
 * temperature range, AQI and one icon. bindData merges the day and night weather texts into one
 * string, and a tap records the month-date text with WeatherTracker, then routes to the
 * fifteenPage screen.
 */
package com.dorromex.weather.module.weather.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.core.weather.module.fifteen.data.WeatherTracker;
import app.core.weather.util.AqiLevelHelper;
import app.core.weather.resource.WeatherIconMapper;

public class FifteenListRecyclerAdapter extends BaseAdapter<WeatherBean.WeatherFifteen,
        FifteenListRecyclerAdapter.FifteenListItemViewHolder> {

    @Override
    public @NonNull
    FifteenListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_item_list_fifteen, parent, false);
        return new FifteenListItemViewHolder(view);
    }

    public static class FifteenListItemViewHolder extends BaseViewHolder<WeatherBean.WeatherFifteen> {
        public TextView dateWeekText;
        public TextView dateMonthText;
        public TextView weatherText;
        public TextView tempText;
        public TextView aqiText;
        public ImageView weatherIcon;

        public FifteenListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            dateWeekText = itemView.findViewById(R.id.tv_date_week);
            dateMonthText = itemView.findViewById(R.id.tv_date_month);
            weatherText = itemView.findViewById(R.id.tv_weather);
            // Selected once here so the weather text can marquee when the layout enables it.
            weatherText.setSelected(true);
            tempText = itemView.findViewById(R.id.tv_temp);
            aqiText = itemView.findViewById(R.id.tv_aqi);
            weatherIcon = itemView.findViewById(R.id.img_weather);
        }

        @Override
        public void bindData(WeatherBean.WeatherFifteen data, int position) {
            // Dimming goes by position, not entry type: only row 0 is at half alpha. This runs
            // before the null check, so a recycled row gets its alpha reset even with null data.
            if (position == 0) {
                itemView.setAlpha(0.5f);
            } else {
                itemView.setAlpha(1f);
            }
            if (data != null) {
                setText(dateWeekText, data.getDateWeek());
                setText(dateMonthText , data.getDateMonth());
                // Equal texts, including both null, show a single text and no joiner.
                if (TextUtils.equals(data.getWeatherTextDay(), data.getWeatherTextNight())){
                    setText(weatherText, data.getWeatherTextDay());
                }else {
                    // Otherwise any non-empty parts are joined, with the separator only when both
                    // exist. Day A and night B give A, separator, B; day A with an empty night
                    // gives just A.
                    StringBuilder weatherBuilder = new StringBuilder();
                    if (!TextUtils.isEmpty(data.getWeatherTextDay())){
                        weatherBuilder.append(data.getWeatherTextDay());
                    }
                    if (!TextUtils.isEmpty(data.getWeatherTextDay()) && !TextUtils.isEmpty(data.getWeatherTextNight())){
                        weatherBuilder.append("转");
                    }
                    if (!TextUtils.isEmpty(data.getWeatherTextNight())){
                        weatherBuilder.append(data.getWeatherTextNight());
                    }
                    weatherText.setText(weatherBuilder.toString());
                }
                setText(aqiText, data.getAqiText());
                // Both values are truncated toward zero, so 12.8 and 20.3 give 12~20°.
                int tempLow = (int) data.getTempLow();
                int tempHigh = (int) data.getTempHigh();
                setText(tempText, tempLow + "~" + tempHigh + "°");
                aqiText.setBackground(AqiLevelHelper.getDrawable(data.getAqi()));
                // Only the day weather code picks the icon; the night code is not shown in this
                // row.
                weatherIcon.setImageResource(WeatherIconMapper.getIconRes(data.getWeatherCodeDay()));
            }
        }

        @Override
        public void onItemClick(WeatherBean.WeatherFifteen data, int position) {
            super.onItemClick(data, position);
            if (data != null){
                // Same tap handling as the chart adapter: record the month-date text, then open
                // the fifteenPage route.
                WeatherTracker.getInstance().trackDate(data.getDateMonth());
                ARouter.getInstance().build("/weather/fifteenPage").navigation();
            }
        }
    }
}
