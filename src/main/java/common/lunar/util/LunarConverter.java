package common.lunar.util;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

/**
 * Packed lunar year tables (made from lunar-java) and the day-number arithmetic that the date
 * pickers convert lunar dates to solar dates with. Each table's element 0 holds its first year,
 * and element (year - first year) the data of that year:
 * LUNAR_MONTH_INFO = leap month << 13, plus bit (12 - i) set when the year's i-th month (leap
 * month counted in its place) has 30 days; NEW_YEAR_SOLAR_INFO = the solar date of the lunar
 * new year, year << 9 | month << 5 | day.
 */
public final class LunarConverter {
    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;

    public static final int[] LUNAR_MONTH_INFO = new int[LAST_YEAR - FIRST_YEAR + 1];
    public static final int[] NEW_YEAR_SOLAR_INFO = new int[LAST_YEAR - FIRST_YEAR + 1];

    static {
        LUNAR_MONTH_INFO[0] = FIRST_YEAR;
        NEW_YEAR_SOLAR_INFO[0] = FIRST_YEAR;
        for (int year = FIRST_YEAR + 1; year <= LAST_YEAR; year++) {
            int leap = LunarYear.fromYear(year).getLeapMonth();
            int info = leap << 13;
            int slot = 0;
            for (int month = 1; month <= 12; month++) {
                info |= (LunarMonth.fromYm(year, month).getDayCount() == 30 ? 1 : 0) << (12 - slot++);
                if (month == leap) {
                    info |= (LunarMonth.fromYm(year, -month).getDayCount() == 30 ? 1 : 0) << (12 - slot++);
                }
            }
            LUNAR_MONTH_INFO[year - FIRST_YEAR] = info;
            Solar newYear = Lunar.fromYmd(year, 1, 1).getSolar();
            NEW_YEAR_SOLAR_INFO[year - FIRST_YEAR] = newYear.getYear() << 9 | newYear.getMonth() << 5 | newYear.getDay();
        }
    }

    /**
     * The `length` bits of `data` starting at bit `shift`.
     */
    public static int readBits(int data, int length, int shift) {
        return (data >> shift) & ((1 << length) - 1);
    }

    /**
     * The day number of a solar date (month 1-12), counted in years that begin in March.
     */
    public static long solarToDayNumber(int year, int month, int day) {
        int m = (month + 9) % 12;
        long y = year - m / 10;
        return 365L * y + y / 4 - y / 100 + y / 400 + (m * 306L + 5) / 10 + (day - 1);
    }
}
