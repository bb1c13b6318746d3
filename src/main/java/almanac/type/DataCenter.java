package almanac.type;

import com.calendar.core.data.state.CalendarManager;
import com.calendar.core.model.CompassEvent;

import java.util.Calendar;

import festival.sync.DateSelection;

/**
 * Hands the day that a tool picked to the calendar state, where the almanac screen reads it.
 */
public class DataCenter {

    private static final DataCenter INSTANCE = new DataCenter();

    public static DataCenter getInstance() {
        return INSTANCE;
    }

    public void setDateSelection(DateSelection selection) {
        if (selection != null) {
            Calendar calendar = selection.solarCalendar();
            CompassEvent day = new CompassEvent();
            day.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            CalendarManager.getInstance().setSelectedDate(day);
        }
    }
}
