package lib.almanac.app.module.home;

import com.fennovel.kmwnl.module.calendar.bean.CalendarTabBean;

import java.util.List;

/**
 * How the calendar tab shows: mode 2 shows the city's day weather (fetched with the calendar
 * and marked on the month view); the last day weather is kept here.
 */
public class CalendarConfig {

    private static final CalendarConfig INSTANCE = new CalendarConfig();

    private final int mode = 2;
    private List<CalendarTabBean.CalendarWeatherFifteen> weatherFifteen;

    public static CalendarConfig getInstance() {
        return INSTANCE;
    }

    public int getMode() {
        return mode;
    }

    public void setWeatherFifteen(List<CalendarTabBean.CalendarWeatherFifteen> weatherFifteen) {
        this.weatherFifteen = weatherFifteen;
    }
}
