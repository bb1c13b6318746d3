/*
 * Binds WeatherBean.WeatherFifteen day entries into fixed-width chart columns, five of which span
 * the screen width less 20dp. onCreateViewHolder sizes each inflated column. FifteenItemViewHolder
 * looks up its views once, and bindData fills them from one entry. A tap records the entry's
 * month-date text with WeatherTracker, then routes to the fifteenPage screen.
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

import app.core.base.AppContext;
import app.core.base.display.DisplayUtils;
import app.core.weather.module.fifteen.data.WeatherTracker;
import app.core.weather.util.AqiLevelHelper;
import app.core.weather.resource.WeatherIconMapper;

public class FifteenChartRecyclerAdapter extends BaseAdapter<WeatherBean.WeatherFifteen,
        FifteenChartRecyclerAdapter.FifteenItemViewHolder> {

    @Override
    public @NonNull
    FifteenItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_item_chart_fifteen, parent, false);
        // Width comes from the screen, not the parent. On a 1080 px screen where dp2px gives 60
        // for 20dp, the usable width is 1020.
        float screenWidth = DisplayUtils.getScreenWidth(AppContext.get())
                - DisplayUtils.dp2px(AppContext.get(), 20f);
        // Rounds one fifth to whole pixels, so 1020 / 5 gives 204 px per column.
        view.getLayoutParams().width = Math.round(screenWidth / 5f);
        return new FifteenItemViewHolder(view);
    }

    public static class FifteenItemViewHolder extends BaseViewHolder<WeatherBean.WeatherFifteen> {
        public TextView dateWeekText;
        public TextView dateMonthText;
        public TextView dayWeatherText;
        public TextView nightWeatherText;
        public TextView highTempText;
        public TextView lowTempText;
        public TextView windDirectionText;
        public TextView windSpeedText;
        public TextView aqiText;
        public ImageView dayIcon;
        public ImageView nightIcon;


        public FifteenItemViewHolder(@NonNull View itemView) {
            super(itemView);
            dateWeekText = itemView.findViewById(R.id.tv_date_week);
            dateMonthText = itemView.findViewById(R.id.tv_date_month);
            dayWeatherText = itemView.findViewById(R.id.tv_weather_day);
            nightWeatherText = itemView.findViewById(R.id.tv_weather_night);
            highTempText = itemView.findViewById(R.id.tv_high_temp);
            lowTempText = itemView.findViewById(R.id.tv_low_temp);
            windDirectionText = itemView.findViewById(R.id.tv_wind_direction);
            windSpeedText = itemView.findViewById(R.id.tv_wind_speed);
            aqiText = itemView.findViewById(R.id.tv_aqi);
            dayIcon = itemView.findViewById(R.id.img_weather_day);
            nightIcon = itemView.findViewById(R.id.img_weather_night);
        }

        @Override
        public void bindData(WeatherBean.WeatherFifteen data, int position) {
            if (data != null) {
                // Type 2 entries are drawn at half alpha. All other types reset to full alpha,
                // because a recycled holder may still be dimmed from an earlier type-2 entry.
                if (data.getType() == 2) {
                    itemView.setAlpha(0.5f);
                } else {
                    itemView.setAlpha(1f);
                }
                setText(dateWeekText, data.getDateWeek());
                setText(dateMonthText, data.getDateMonth());
                setText(dayWeatherText, data.getWeatherTextDay());
                setText(nightWeatherText, data.getWeatherTextNight());
                // The (int) cast truncates toward zero, so 23.7 shows as 23° and -1.5 as -1°.
                setText(highTempText, (int) data.getTempHigh() + "°");
                setText(lowTempText, (int) data.getTempLow() + "°");
                // An empty direction clears the view instead of leaving the text from a recycled
                // entry. A non-empty one gets the suffix added, with "-" as the fallback passed to
                // setTextOrDefault.
                if (!TextUtils.isEmpty(data.getWindDirection())) {
                    setTextOrDefault(windDirectionText, data.getWindDirection() + "风", "-");
                } else {
                    windDirectionText.setText("");
                }
                setText(windSpeedText, data.getWindSpeed());
                setText(aqiText, data.getAqiText());
                // The background drawable is chosen by AqiLevelHelper from the numeric AQI, while
                // the label uses the separate AQI text.
                aqiText.setBackground(AqiLevelHelper.getDrawable(data.getAqi()));
                dayIcon.setImageResource(WeatherIconMapper.getIconRes(data.getWeatherCodeDay()));
                nightIcon.setImageResource(WeatherIconMapper.getIconRes(data.getWeatherCodeNight()));
            }
        }

        @Override
        public void onItemClick(WeatherBean.WeatherFifteen data, int position) {
            super.onItemClick(data, position);
            if (data != null) {
                // The date is recorded before navigation, so the fifteenPage route opens with the
                // tapped entry's month-date text stored. A null entry only gets the base-class
                // handling.
                WeatherTracker.getInstance().trackDate(data.getDateMonth());
                ARouter.getInstance()
                        .build("/weather/fifteenPage")
                        .navigation();
            }
        }
    }
}
