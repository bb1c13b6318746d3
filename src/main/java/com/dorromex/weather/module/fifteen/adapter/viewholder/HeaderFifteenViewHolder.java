/*
 * Fills the header card of a fifteen-day page from one entry's weather summary and sun times. The
 * constructor looks up every child view once. bindData checks the model, the entry and its weather
 * block for null, then writes the temperature range, icon and text, and the sun view. It finishes
 * with seven detail fields, each passed to setTextOrDefault with "-" as the fallback.
 */
package com.dorromex.weather.module.fifteen.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dongchu.zfweather.R;
import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;
import com.lanberia.library_weather.weather.widget.sun.SunRiseSetView;

import app.core.weather.resource.WeatherIconMapper;

public class HeaderFifteenViewHolder extends BaseWeatherViewHolder {

    public TextView temperatureText;
    public TextView weatherText;
    public ImageView weatherIcon;
    public SunRiseSetView sunRiseSetView;
    public TextView somatosensoryText;
    public TextView humidityText;
    public TextView airPressureText;
    public TextView windDirectionText;
    public TextView windSpeedText;
    public TextView ultravioletText;
    public TextView visibilityText;

    public HeaderFifteenViewHolder(@NonNull View itemView) {
        super(itemView);
        temperatureText = itemView.findViewById(R.id.tv_temperature);
        weatherText = itemView.findViewById(R.id.tv_weather);
        weatherIcon = itemView.findViewById(R.id.img_weather);
        sunRiseSetView = itemView.findViewById(R.id.sun_rise_set_view);
        somatosensoryText = itemView.findViewById(R.id.tv_somatosensory);
        humidityText = itemView.findViewById(R.id.tv_humidity);
        airPressureText = itemView.findViewById(R.id.tv_air_pressure);
        windDirectionText = itemView.findViewById(R.id.tv_wind_direction);
        windSpeedText = itemView.findViewById(R.id.tv_wind_speed);
        ultravioletText = itemView.findViewById(R.id.tv_ultraviolet);
        visibilityText = itemView.findViewById(R.id.tv_visibility);
    }

    @Override
    public void bindData(BaseWeatherModel data, int position) {
        // Any null among model, entry or weather block returns before a view is touched, so the
        // views keep their previous contents.
        if (data == null || data.getFifteenWeatherBean() == null) {
            return;
        }

        FifteenWeatherBean.FifteenWeather fifteenWeatherBean = data.getFifteenWeatherBean();
        if (fifteenWeatherBean == null) {
            return;
        }
        FifteenWeatherBean.FifteenWeather.WeatherInfo weatherInfo = fifteenWeatherBean.getWeather();
        if (weatherInfo == null) {
            return;
        }
        // Casting truncates toward zero: tempLow 12.7 and tempHigh 21.3 give "12~21°", and -3.6
        // becomes -3.
        int minTemp = (int) weatherInfo.getTempLow();
        int maxTemp = (int) weatherInfo.getTempHigh();
        setText(temperatureText, minTemp + "~" + maxTemp + "°");
        // WeatherIconMapper turns the numeric weather_code into a drawable resource id.
        weatherIcon.setImageResource(WeatherIconMapper.getIconRes(weatherInfo.getWeatherCode()));
        setText(weatherText, weatherInfo.getWeatherText());

        FifteenWeatherBean.FifteenWeather.Sun sun = fifteenWeatherBean.getSun();
        if (sun != null) {
            // Sunset is passed first and sunrise second here; with no sun block the view gets
            // "00:00" twice and false as the third argument.
            sunRiseSetView.setSunTime(sun.getSunSet(), sun.getSunRise(), true);
        } else {
            sunRiseSetView.setSunTime("00:00", "00:00", false);
        }
        setTextOrDefault(somatosensoryText, weatherInfo.getSomatosensory(), "-");
        // Humidity arrives as a fraction: 0.653 × 100 = 65.3, truncated to "65%"; a missing key
        // leaves 0 and gives "0%".
        setTextOrDefault(humidityText, (int) (weatherInfo.getHumidity() * 100.0f) + "%", "-");
        // Pressure is divided by 100 and truncated: 101325 gives "1013hPa".
        setTextOrDefault(airPressureText, (int) (weatherInfo.getAirPressure() / 100f) + "hPa", "-");
        // The direction is checked before the "风" suffix is added, since an empty direction would
        // otherwise become a lone "风" and a null one "null风" instead of "-".
        if (!TextUtils.isEmpty(weatherInfo.getWindDirection())) {
            setTextOrDefault(windDirectionText, weatherInfo.getWindDirection() + "风", "-");
        } else {
            windDirectionText.setText("-");
        }
        setTextOrDefault(windSpeedText, weatherInfo.getWindSpeed(), "-");
        setTextOrDefault(ultravioletText, weatherInfo.getUltraviolet(), "-");
        // Visibility is a float, so a value of 10 prints as "10.0公里" (kilometres).
        setTextOrDefault(visibilityText, weatherInfo.getVisibility() + "公里", "-");
    }
}
