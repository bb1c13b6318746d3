package app.core.weather.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dongchu.zfweather.R;

/**
 * The six AQI levels (优 0-50, 良 51-100, 轻度 101-150, 中度 151-200, 重度 201-300, 严重 above) and
 * the colour and backgrounds of each.
 */
public class AqiLevelHelper {

    private static final int[] BOUNDS = {50, 100, 150, 200, 300};
    private static final int[] COLORS = {R.color.aqi_level_1, R.color.aqi_level_2, R.color.aqi_level_3,
            R.color.aqi_level_4, R.color.aqi_level_5, R.color.aqi_level_6};
    private static final int[] BACKGROUNDS = {R.drawable.bg_aqi_level_1, R.drawable.bg_aqi_level_2,
            R.drawable.bg_aqi_level_3, R.drawable.bg_aqi_level_4, R.drawable.bg_aqi_level_5,
            R.drawable.bg_aqi_level_6};

    private static int getLevel(float aqi) {
        int level = 0;
        while (level < BOUNDS.length && aqi > BOUNDS[level]) {
            level++;
        }
        return level;
    }

    public static int getColor(float aqi) {
        return ColorUtils.getColor(COLORS[getLevel(aqi)]);
    }

    /**
     * The page background of the level.
     */
    public static int getBackgroundRes(float aqi) {
        return BACKGROUNDS[getLevel(aqi)];
    }

    /**
     * A rounded badge in the level's colour.
     */
    public static Drawable getDrawable(float aqi) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getColor(aqi));
        drawable.setCornerRadius(SizeUtils.dp2px(4));
        return drawable;
    }
}
