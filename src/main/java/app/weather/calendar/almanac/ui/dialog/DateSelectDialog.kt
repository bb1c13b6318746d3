package app.weather.calendar.almanac.ui.dialog

import android.app.Activity
import app.weather.common.date.type.CalendarMode
import com.lanberia.library_ui.timepicker.AlertTimePicker
import festival.sync.DateSelection

/**
 * Date picker on the project's solar and lunar wheels (AlertTimePicker), opened in the given mode:
 * the picked day is handed to dateListener as its solar day, marked lunar when picked on the lunar
 * wheels.
 */
class DateSelectDialog {
    var dateListener: ((DateSelection) -> Unit)? = null

    fun show(activity: Activity?, selection: DateSelection?, mode: CalendarMode) {
        val picker = AlertTimePicker(activity ?: return, AlertTimePicker.TimePickerTypeEnum.YEAR_MONTH_DAY,
            if (mode == CalendarMode.LUNAR) AlertTimePicker.CalendarTypeEnum.LUNAR else AlertTimePicker.CalendarTypeEnum.SOLAR)
        picker.setCalendar(selection?.calendar)
        picker.listener = object : AlertTimePicker.OnPickerActionListener {
            override fun onConfirm(picker: AlertTimePicker, select: AlertTimePicker.SelectedDate) {
                dateListener?.invoke(DateSelection().apply {
                    calendar.set(select.year, select.month, select.day)
                    dateType = if (select.type == AlertTimePicker.CalendarTypeEnum.LUNAR) DateSelection.DateType.LUNAR else DateSelection.DateType.SOLAR
                })
            }

            override fun onCancel(picker: AlertTimePicker) {}

            override fun onDismiss(picker: AlertTimePicker) {}
        }
        picker.show()
    }
}
