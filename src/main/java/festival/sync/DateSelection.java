package festival.sync;

import com.nlf.calendar.Solar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A picked day: its solar calendar (today at first) and whether it is shown as a lunar date.
 */
public class DateSelection {

    public enum DateType {
        LUNAR, SOLAR
    }

    public Calendar calendar = Calendar.getInstance();
    public DateType dateType = DateType.SOLAR;

    public boolean isLunar() {
        return dateType == DateType.LUNAR;
    }

    public Calendar solarCalendar() {
        return calendar;
    }

    public Date toDate() {
        return calendar.getTime();
    }

    public String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    public String getWeekText() {
        return "周" + Solar.fromCalendar(calendar).getWeekInChinese();
    }
}
