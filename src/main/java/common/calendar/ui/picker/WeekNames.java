package common.calendar.ui.picker;

/**
 * Week day names, Sunday first (index = Calendar.DAY_OF_WEEK - 1).
 */
public final class WeekNames {
    public static final String[][] NAMES = {{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}};
}
