/*
 * Fills a strip of hourly AQI cells, each one fifth of the screen width less 20dp. A cell shows
 * hour text, whole-number AQI and the level text on a badge coloured by AQI. An item's type dims
 * it, highlights it with a gradient, or leaves it plain.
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

import app.core.base.AppContext;
import app.core.base.display.DisplayUtils;
import app.core.weather.util.AqiLevelHelper;

public class AqiHourAdapter extends BaseAdapter<AqiBean.AqiHour, AqiHourAdapter.AqiHourItemViewHolder> {

    @NonNull
    @Override
    public AqiHourItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_hour_item, parent, false);
        // five items share the screen width minus 20dp
        float widthPx = DisplayUtils.getScreenWidth(AppContext.getContext()) - DisplayUtils.dip2px(AppContext.getContext(), 20);
        int width = Math.round(widthPx / 5f);
        view.getLayoutParams().width = width;
        return new AqiHourItemViewHolder(view);
    }

    public static class AqiHourItemViewHolder extends BaseViewHolder<AqiBean.AqiHour> {

        public TextView timeView;
        public TextView aqiView;
        public TextView levelView;

        public AqiHourItemViewHolder(@NonNull View view) {
            super(view);
            // The hour text is put into the view whose id is tv_date_week in this layout.
            timeView = (TextView) view.findViewById(R.id.tv_date_week);
            aqiView = (TextView) view.findViewById(R.id.tv_aqi);
            levelView = (TextView) view.findViewById(R.id.tv_aqi_level);
        }

        @Override
        public void bindData(AqiBean.AqiHour item, int position) {
            if (item != null) {
                // Each branch resets alpha and background so a recycled cell does not keep its old
                // item's look; type 2 is half transparent and type 1 gets the gradient.
                if (item.getType() == 2) {
                    itemView.setAlpha(0.5f);
                    itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.transparent));
                } else if (item.getType() == 1) {
                    itemView.setAlpha(1f);
                    itemView.setBackgroundResource(R.drawable.shape_gradient_item_bg_vertical);
                } else {
                    itemView.setAlpha(1f);
                    itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.transparent));
                }
                setText(timeView, item.getDateHour());
                // Casting to int drops the fraction, so 42.7 shows as "42".
                setText(aqiView, String.valueOf((int) item.getAqi()));
                setText(levelView, item.getAqiText());
                levelView.setBackground(AqiLevelHelper.getDrawable(item.getAqi()));
            }

        }
    }
}
