/*
 * Binds any HourModel into fixed-width hourly columns, five of which span the screen width less
 * 20dp. onCreateViewHolder sizes each inflated column. Hour24ItemViewHolder then sets alpha and
 * background from the model type and fills the hour, weather, temperature, wind and icon views
 * from the interface's getters.
 */
package com.dorromex.weather.module.weather.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import app.core.base.AppContext;
import app.core.base.display.DisplayUtils;
import app.core.weather.resource.WeatherIconMapper;

public class Hour24Adapter extends BaseAdapter<Hour24Adapter.HourModel, Hour24Adapter.Hour24ItemViewHolder> {

    @Override
    public @NonNull
    Hour24ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_item_24_hour, parent, false);
        // Same sizing as the fifteen chart: 1020 px usable width gives 204 px per column.
        float screenWidth = DisplayUtils.getScreenWidth(AppContext.get())
                - DisplayUtils.dp2px(AppContext.get(), 20f);
        view.getLayoutParams().width = Math.round(screenWidth / 5f);
        return new Hour24ItemViewHolder(view);
    }

    /**
     * Lets any hourly data type feed the strip. A type of 2 dims the item on a transparent
     * background, 1 gives it a gradient background, and any other value makes it transparent.
     */
    public interface HourModel {
        int getHourModelType();

        String getHourModelHourText();

        String getHourModelWeatherText();

        /**
         * Shown truncated to a whole number by bindData, so 18.9 appears as 18°.
         */
        float getHourModelTemperature();

        String getHourModelWindDirection();

        String getHourModelWindSpeed();

        int getHourModelWeatherCode();
    }

    public static class Hour24ItemViewHolder extends BaseViewHolder<HourModel> {
        public TextView hourText;
        public TextView weatherText;
        public TextView temperatureText;
        public TextView windDirectionText;
        public TextView windSpeedText;
        public ImageView weatherIcon;

        public Hour24ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            hourText = itemView.findViewById(R.id.tv_date_week);
            weatherText = itemView.findViewById(R.id.tv_weather);
            temperatureText = itemView.findViewById(R.id.tv_temperature);
            windDirectionText = itemView.findViewById(R.id.tv_wind_direction);
            windSpeedText = itemView.findViewById(R.id.tv_wind_speed);
            weatherIcon = itemView.findViewById(R.id.img_weather);
        }

        @Override
        public void bindData(Hour24Adapter.HourModel data, int position) {
            // Alpha is reset before the type switch, so only type 2 stays dimmed on a recycled
            // view.
            itemView.setAlpha(1f);
            if (data != null) {
                switch (data.getHourModelType()) {
                    // Type 2 lowers the alpha and clears whatever background the recycled
                    // view already had.
                    case 2:
                        itemView.setAlpha(0.5f);
                        itemView.setBackgroundColor(itemView.getContext()
                                .getResources().getColor(R.color.transparent));
                        break;
                    // Type 1 keeps the full alpha set above and swaps in the vertical gradient
                    // drawable.
                    case 1:
                        itemView.setBackgroundResource(R.drawable.shape_gradient_item_bg_vertical);
                        break;
                    // Any other type clears the background, which a recycled view may still have
                    // from a type-1 item.
                    default:
                        itemView.setBackgroundColor(itemView.getContext()
                                .getResources().getColor(R.color.transparent));
                        break;
                }
                setText(hourText, data.getHourModelHourText());
                setText(weatherText, data.getHourModelWeatherText());
                setText(temperatureText, (int) data.getHourModelTemperature() + "°");
                // An empty direction clears the text so a recycled view shows no stale wind;
                // otherwise the direction gets the suffix added.
                if (!TextUtils.isEmpty(data.getHourModelWindDirection())) {
                    setText(windDirectionText, data.getHourModelWindDirection() + "风");
                } else {
                    windDirectionText.setText("");
                }
                setText(windSpeedText, data.getHourModelWindSpeed());
                // The icon comes from WeatherIconMapper by weather code alone, with no day or
                // night variant.
                weatherIcon.setImageResource(WeatherIconMapper.getIconRes(data.getHourModelWeatherCode()));
            }
        }
    }
}
