/*
 * A singleton that builds the twelve signs once, in calendar order from aries. It maps a month and
 * day to a sign by comparing month*100+day numbers, and it keeps the user's chosen key in SPUtils.
 * getCurrentTag joins the two: it uses the saved key, or today's sign when nothing is saved.
 */
package app.almanac.core.support.data.constellation;

import com.blankj.utilcode.util.SPUtils;
import com.dongchu.zfweather.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.calendar.main.module.home.constellation.ConstellationInfo;

/**
 * The twelve signs by key, the sign of a date, and the sign that the user saved.
 */
public class ConstellationHelper {

    private static final ConstellationHelper INSTANCE = new ConstellationHelper();
    private static final String KEY_SAVED = "sp_key_constellation";

    /**
     * A LinkedHashMap keeps insertion order, so getKeys lists aries to pisces, and getNameByDate
     * checks the signs in that order.
     */
    private final Map<String, ConstellationInfo> signs = new LinkedHashMap<>();

    private ConstellationHelper() {
        add("aries", "白羊座", R.drawable.ic_constellation_aries, "3.21", "4.19");
        add("taurus", "金牛座", R.drawable.ic_constellation_taurus, "4.20", "5.20");
        add("gemini", "双子座", R.drawable.ic_constellation_gemini, "5.21", "6.21");
        add("cancer", "巨蟹座", R.drawable.ic_constellation_cancer, "6.22", "7.22");
        add("leo", "狮子座", R.drawable.ic_constellation_leo, "7.23", "8.22");
        add("virgo", "处女座", R.drawable.ic_constellation_virgo, "8.23", "9.22");
        add("libra", "天秤座", R.drawable.ic_constellation_libra, "9.23", "10.23");
        add("scorpio", "天蝎座", R.drawable.ic_constellation_scorpio, "10.24", "11.22");
        add("sagittarius", "射手座", R.drawable.ic_constellation_sagittarius, "11.23", "12.21");
        // This is the only range that crosses the new year: its start, 1222, is above its end,
        // 119.
        add("capricorn", "摩羯座", R.drawable.ic_constellation_capricorn, "12.22", "1.19");
        add("aquarius", "水瓶座", R.drawable.ic_constellation_aquarius, "1.20", "2.18");
        add("pisces", "双鱼座", R.drawable.ic_constellation_pisces, "2.19", "3.20");
    }

    public static ConstellationHelper getInstance() {
        return INSTANCE;
    }

    private void add(String key, String name, int iconRes, String start, String end) {
        signs.put(key, new ConstellationInfo(key, name, iconRes, start, end));
    }

    public List<String> getKeys() {
        return new ArrayList<>(signs.keySet());
    }

    /**
     * The sign of the key, or null.
     */
    public ConstellationInfo getInfo(String key) {
        return key == null ? null : signs.get(key);
    }

    /**
     * The key of the sign of the day.
     */
    public String getNameByDate(Calendar calendar) {
        // Calendar.MONTH counts from zero, hence the +1. For example, March 21 gives 3*100+21 =
        // 321.
        int day = (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
        for (ConstellationInfo info : signs.values()) {
            int start = monthDay(info.getStartDate());
            int end = monthDay(info.getEndDate());
            // Wrapping ranges match on either side of the year end. For January 5 (105),
            // capricorn's 1222..119 gives 105 >= 1222 false, but 105 <= 119 true, so the result is
            // capricorn.
            if (start <= end ? day >= start && day <= end : day >= start || day <= end) {
                return info.getKey();
            }
        }
        return null;
    }

    private static int monthDay(String date) {
        // split takes a regex, so the dot is escaped. For example, "10.24" gives 10*100+24 = 1024.
        String[] parts = date.split("\\.");
        return Integer.parseInt(parts[0]) * 100 + Integer.parseInt(parts[1]);
    }

    /**
     * The key that the user saved, or an empty text.
     */
    public String getSavedName() {
        // An empty default marks "nothing saved", which getCurrentTag tests with isEmpty.
        return SPUtils.getInstance().getString(KEY_SAVED, "");
    }

    public String getSelectedKey() {
        return getSavedName();
    }

    public void saveName(String key) {
        // A null key is stored as empty text, so getCurrentTag falls back to the date.
        SPUtils.getInstance().put(KEY_SAVED, key == null ? "" : key);
    }

    /**
     * The saved sign, else today's.
     */
    public String getCurrentTag() {
        String saved = getSavedName();
        return saved.isEmpty() ? getNameByDate(Calendar.getInstance()) : saved;
    }
}
