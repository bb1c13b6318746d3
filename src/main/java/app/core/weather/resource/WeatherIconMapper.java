package app.core.weather.resource;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.airbnb.lottie.LottieAnimationView;
import com.dongchu.zfweather.R;

/**
 * The weather's pictures by its code (the China Meteorological Administration's: 0 晴, 1 多云,
 * 2 阴, 3-12, 19 and 21-25 雨, 13-17 and 26-28 雪, the rest fog, dust and haze).
 */
public class WeatherIconMapper {

    public static int getIconRes(int code) {
        if (code == 0) {
            return R.drawable.ic_weather_sunny;
        } else if (code == 1 || code == 2) {
            return R.drawable.ic_weather_cloudy;
        } else if (code >= 3 && code <= 12 || code == 19 || code >= 21 && code <= 25) {
            return R.drawable.ic_weather_rain;
        } else if (code >= 13 && code <= 17 || code >= 26 && code <= 28) {
            return R.drawable.ic_weather_snow;
        }
        return R.drawable.ic_weather_fog;
    }

    /**
     * The weather page's background: a clear sky by day or by night, cloud, rain, snow, or fog.
     */
    public static int getBackgroundRes(int code, boolean night) {
        int icon = getIconRes(code);
        if (icon == R.drawable.ic_weather_sunny) {
            return night ? R.drawable.bg_weather_night : R.drawable.bg_weather_sunny;
        } else if (icon == R.drawable.ic_weather_cloudy) {
            return R.drawable.bg_weather_cloudy;
        } else if (icon == R.drawable.ic_weather_rain) {
            return R.drawable.bg_weather_rain;
        } else if (icon == R.drawable.ic_weather_snow) {
            return R.drawable.bg_weather_snow;
        }
        return R.drawable.bg_weather_fog;
    }

    /**
     * The app has no animation files: the weather's picture stands in for its animation.
     */
    public static void applyWeatherAnimation(LottieAnimationView view, int code, boolean night) {
        view.setImageResource(getIconRes(code));
    }

    /**
     * The badge of a day's situation (40-day calendar): a rounded shape in the situation's colour
     * ("#RRGGBB").
     */
    public static Drawable getSituationBackground(String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(8f);
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }
}
