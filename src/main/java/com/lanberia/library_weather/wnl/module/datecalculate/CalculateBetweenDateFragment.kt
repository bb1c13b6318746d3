/*
 * Fragment that shows the number of days between two user-picked dates. initView creates a start
 * and an end DateSelection, and onViewCreated displays both. Tapping either row opens
 * DateSelectDialog in that date's current mode, lunar or solar. A pick stores the new date,
 * redraws its text and recomputes the result. The result is the absolute day difference of the two
 * dates' calendars, so the order of start and end does not matter.
 */
package com.lanberia.library_weather.wnl.module.datecalculate

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.weather.calendar.almanac.ui.dialog.DateSelectDialog
import app.weather.common.date.type.CalendarMode
import festival.sync.DateSelection
import com.lanberia.library_base.base.mvp.BaseOldFragment
import com.lanberia.library_weather.R
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import java.util.Calendar
import kotlin.math.abs

/**
 * 计算两天之间天数
 */
class CalculateBetweenDateFragment : BaseOldFragment() {
    private var startTimeLayout: RelativeLayout? = null
    private var startTimeView: TextView? = null
    private var endTimeLayout: RelativeLayout? = null
    private var endTimeView: TextView? = null

    /// 计算的结果
    private var resultView: TextView? = null
    /**
     * Both start as fresh DateSelection objects from initView; showDate skips the view when either
     * is still null.
     */
    private var startDate: DateSelection? = null
    private var endDate: DateSelection? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_calculate_between_date
    }

    override fun initView(view: View?) {
        startTimeLayout = view?.findViewById(R.id.rel_start_time)
        startTimeView = view?.findViewById(R.id.tv_start_time)
        endTimeLayout = view?.findViewById(R.id.rel_end_time)
        endTimeView = view?.findViewById(R.id.tv_end_time)
        resultView = view?.findViewById(R.id.tv_result)

        startDate = DateSelection()
        endDate = DateSelection()
    }

    override fun initData() {
        startTimeLayout?.setOnClickListener { view ->
            onStartTimeClick(view)
        }
        endTimeLayout?.setOnClickListener { view ->
            onEndTimeClick(view)
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on initView having created startDate and endDate first; a null date leaves the
        // TextView untouched.
        showDate(startTimeView, startDate)
        showDate(endTimeView, endDate)
    }

    private fun onStartTimeClick(view: View) {
        val dialog = DateSelectDialog()
        // The listener is attached before show so the selection comes back through
        // onStartDateSelected.
        dialog.dateListener = { date ->
            onStartDateSelected(date)
        }
        // The dialog opens preset to the current start date and in its calendar mode; with a null
        // startDate no dialog appears.
        if (startDate != null) {
            if (startDate!!.isLunar) {
                dialog.show(activity, startDate!!, CalendarMode.LUNAR)
            } else {
                dialog.show(activity, startDate!!, CalendarMode.SOLAR)
            }
        }
    }

    private fun onStartDateSelected(date: DateSelection) {
        startDate = date
        showDate(startTimeView, date)
        updateResult()
    }

    private fun onEndTimeClick(view: View) {
        val dialog = DateSelectDialog()
        dialog.dateListener = { date ->
            onEndDateSelected(date)
        }
        // Same flow as the start row, applied to endDate and endTimeView.
        if (endDate != null) {
            if (endDate!!.isLunar) {
                dialog.show(activity, endDate!!, CalendarMode.LUNAR)
            } else {
                dialog.show(activity, endDate!!, CalendarMode.SOLAR)
            }
        }
    }

    private fun onEndDateSelected(date: DateSelection) {
        endDate = date
        showDate(endTimeView, date)
        updateResult()
    }

    fun updateResult() {
        // Until both calendars are set, the previous result text is kept.
        if (startDate?.calendar != null && endDate?.calendar != null) {
            val start = Solar(startDate?.calendar?.time)
            val end = Solar(endDate?.calendar?.time)
            // Both Solars come from the calendars' instants even for lunar picks, because the
            // calendar holds the solar date. Example: start Mar 1, end Feb 27 gives -2, shown as
            // "2".
            val days = end.subtract(start)
            resultView?.text = abs(days).toString()
        }
    }

    /**
     * Lunar dates are converted with Solar.fromYmdHms and Lunar before display; solar dates show as yyyy.MM.dd
     * followed by the week text.
     */
    fun showDate(view: TextView?, date: DateSelection?) {
        if (date?.isLunar == true) {
            // Despite its name, this holds a Lunar built from the calendar's solar fields; it is
            // null when there is no calendar.
            val solar =
                if (date.calendar == null) {
                    null
                } else {
                    Lunar(
                        Solar.fromYmdHms(
                            date.calendar?.get(Calendar.YEAR) ?: 0,
                            (date.calendar?.get(Calendar.MONTH) ?: 0) + 1,
                            date.calendar?.get(Calendar.DAY_OF_MONTH) ?: 0,
                            date.calendar?.get(Calendar.HOUR_OF_DAY) ?: 0,
                            date.calendar?.get(Calendar.MINUTE) ?: 0,
                            date.calendar?.get(Calendar.SECOND) ?: 0
                        )
                    )
                }
            val lunar =
                solar ?: run {
                    val cu = Calendar.getInstance()
                    Lunar(
                        Solar.fromYmdHms(
                            cu.get(Calendar.YEAR),
                            cu.get(Calendar.MONTH) + 1,
                            cu.get(Calendar.DAY_OF_MONTH),
                            cu.get(Calendar.HOUR_OF_DAY),
                            cu.get(Calendar.MINUTE),
                            cu.get(Calendar.SECOND)
                        )
                    )
                }
            val text =
                "${lunar.year}年${lunar.monthInChinese}月${lunar.dayInChinese}/${date?.getWeekText()}"
            view?.text = text
        } else if (date != null) {
            // Solar dates show as, for example, "2024.03.01/" followed by the week text.
            view?.text = "${date?.format("yyyy.MM.dd")}/${date?.getWeekText()}"
        }
    }
}
