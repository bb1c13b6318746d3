package app.weather.common.date.type;

/**
 * The calendar a date is picked in.
 */
public enum CalendarMode {
    SOLAR, LUNAR
}
