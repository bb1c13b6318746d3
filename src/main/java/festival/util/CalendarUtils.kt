package festival.util

import java.util.Calendar

object CalendarUtils {
    /** Whether both are the same day of the same year. */
    fun isSameDay(a: Calendar, b: Calendar): Boolean =
        a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]
}
