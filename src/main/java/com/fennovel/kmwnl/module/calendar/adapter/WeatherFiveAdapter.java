/*
 * Shows daily weather cells sized so that five fit across the screen width minus 20dp. Each cell
 * shows the weekday, the month date, the weather text, a whole-number low~high temperature and an
 * icon chosen from the weather code. Cell width is fixed when the holder is created and is based
 * on the screen width, not the parent's width.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.fennovel.kmwnl.module.calendar.bean.CalendarTabBean;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import app.core.base.AppContext;
import app.core.base.display.DisplayUtils;
import app.core.weather.resource.WeatherIconMapper;

public class WeatherFiveAdapter extends BaseAdapter<CalendarTabBean.CalendarWeatherFifteen, WeatherFiveAdapter.WeatherFiveViewHolder> {

    @NonNull
    @Override
    public WeatherFiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_weather_five_item, parent, false);
        // Example: on a 1080px screen at density 3, 20dp is 60px, so remain is 1020. Dividing by 5
        // then gives 204px per cell.
        float remain = DisplayUtils.getScreenWidth(AppContext.get()) - DisplayUtils.dp2px(AppContext.get(), 20.0F);
        int width = Math.round(remain / 5.0F);
        // This works because inflating with a parent, without attaching, gives the view layout
        // params that can be resized before the holder is returned.
        view.getLayoutParams().width = width;
        return new WeatherFiveViewHolder(view);
    }

    public static class WeatherFiveViewHolder extends BaseViewHolder<CalendarTabBean.CalendarWeatherFifteen> {

        public TextView weekView, monthView, weatherView, tempView;

        public ImageView iconView;

        public WeatherFiveViewHolder(@NonNull View itemView) {
            super(itemView);
            weekView = itemView.findViewById(R.id.tv_date_week);
            monthView = itemView.findViewById(R.id.tv_date_month);
            weatherView = itemView.findViewById(R.id.tv_weather);
            tempView = itemView.findViewById(R.id.tv_temp);
            iconView = itemView.findViewById(R.id.img_weather);
        }

        @Override
        public void bindData(CalendarTabBean.CalendarWeatherFifteen bean, int pos) {
            if (bean != null) {
                setText(weekView, bean.getWeekDate());
                setText(monthView, bean.getMonthDate());
                setText(weatherView, bean.getWeatherText());
                // The casts drop any fractional part toward zero. For example, a low of 18.9 and a
                // high of 27.2 display as "18~27°".
                int lowTemp = (int) bean.getTempLow();
                int hightTemp = (int) bean.getTempHigh();
                String tempStr = lowTemp + "~" + hightTemp + "°";
                setText(tempView, tempStr);
                // The icon resource comes from the weather code through WeatherIconMapper, not
                // from the weather text.
                iconView.setImageResource(WeatherIconMapper.getIconRes(bean.getWeatherCode()));
            }
        }

        @Override
        public void onItemExposed(CalendarTabBean.CalendarWeatherFifteen bean, int pos) {
            super.onItemExposed(bean, pos);
        }
    }
}
