package app.core.weather.module.fifteen.data;

/**
 * The day ("MM/dd") that the 15-day page opens on, set by the card or day tapped before it opens
 * and read once by that page (also com.app.weather.feature.fifteen.date.DateSelector and
 * core.app.weather.module.fifteen.date.DateManager).
 */
public class WeatherTracker {

    private static final WeatherTracker INSTANCE = new WeatherTracker();

    private String selectedDate;

    public static WeatherTracker getInstance() {
        return INSTANCE;
    }

    public void trackDate(String date) {
        selectedDate = date;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void clearSelectedDate() {
        selectedDate = null;
    }
}
