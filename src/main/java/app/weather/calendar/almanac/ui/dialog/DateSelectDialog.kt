package app.weather.calendar.almanac.ui.dialog

import android.app.Activity
import android.app.DatePickerDialog
import app.weather.common.date.type.CalendarMode
import festival.sync.DateSelection
import java.util.Calendar

/**
 * Date picker on the platform's date dialog: the picked day is handed to dateListener, shown in
 * the calendar of the given mode.
 */
class DateSelectDialog {
    var dateListener: ((DateSelection) -> Unit)? = null

    fun show(activity: Activity?, selection: DateSelection?, mode: CalendarMode) {
        val c = selection?.calendar ?: Calendar.getInstance()
        DatePickerDialog(activity ?: return, { _, year, month, day ->
            dateListener?.invoke(DateSelection().apply {
                calendar.set(year, month, day)
                dateType = if (mode == CalendarMode.LUNAR) DateSelection.DateType.LUNAR else DateSelection.DateType.SOLAR
            })
        }, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH]).show()
    }
}
