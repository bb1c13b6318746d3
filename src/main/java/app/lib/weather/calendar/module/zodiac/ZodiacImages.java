/*
 * Lists the twelve zodiac signs, 鼠 first, and maps each of them to the same drawable and any other
 * string to 0.
 */
package app.lib.weather.calendar.module.zodiac;

import com.dongchu.zfweather.R;

import java.util.Arrays;
import java.util.List;

/**
 * The twelve zodiac signs and their picture.
 */
public class ZodiacImages {

    public static final List<String> SIGNS = Arrays.asList("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪");

    public static int getImageRes(String sign) {
        return SIGNS.contains(sign) ? R.drawable.ic_zodiac_sign : 0;
    }
}
