package common.calendar.ui.picker.lunar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

/**
 * Lunar calendar facts for the date pickers, by lunar-java. Solar months are 0-based (as
 * Calendar.MONTH), lunar months 1-based.
 */
public final class LunarCalendar {
    public static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    public static final String[] CHINESE_TENS = {"初", "十", "廿", "卅", "卅"};
    public static final String[] DAY_DIGITS = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    public static final int[] DAYS_IN_MONTH = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    /**
     * {lunar year, lunar month, lunar day, 1 when that month is the leap month else 0}.
     */
    public static int[] solarToLunar(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month + 1, day).getLunar();
        return new int[]{lunar.getYear(), Math.abs(lunar.getMonth()), lunar.getDay(), lunar.getMonth() < 0 ? 1 : 0};
    }

    /**
     * The leap month of a lunar year, 0 when it has none.
     */
    public static int leapMonth(int year) {
        return LunarYear.fromYear(year).getLeapMonth();
    }

    public static int monthDays(int year, int month) {
        return LunarMonth.fromYm(year, month).getDayCount();
    }

    public static int leapMonthDays(int year) {
        int leap = leapMonth(year);
        return leap == 0 ? 0 : LunarMonth.fromYm(year, -leap).getDayCount();
    }

    public static int yearDays(int year) {
        int days = leapMonthDays(year);
        for (int month = 1; month <= 12; month++) {
            days += monthDays(year, month);
        }
        return days;
    }
}
