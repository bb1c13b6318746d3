/*
 * Adds or subtracts a typed number of days from a chosen start date and shows the resulting solar
 * date with its lunar month and day. The start date lives in selectedDate, set by the date dialog
 * and rendered by showStartTime. calculate reads the day count and direction and passes a signed
 * offset to showResult, which stores the outcome in selectedCalendar. Changing direction, picking
 * a date, the keyboard's go action and the query button all rerun calculate, and tapping the
 * result passes selectedCalendar to DataCenter before opening the almanac route.
 */
package com.lanberia.library_weather.wnl.module.datecalculate

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import almanac.type.DataCenter
import festival.sync.DateSelection
import app.weather.calendar.almanac.ui.dialog.DateSelectDialog
import app.weather.common.date.type.CalendarMode
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.lanberia.library_base.base.mvp.BaseOldFragment
import com.lanberia.library_weather.R
import com.nlf.calendar.Solar
import java.util.Calendar

class CalculatePlusOrMinusFragment : BaseOldFragment() {

    var rgType: RadioGroup? = null
    var startTimeLayout: RelativeLayout? = null
    var startTimeView: TextView? = null
    var dayLabel: TextView? = null
    var dayInput: EditText? = null
    var resultLayout: RelativeLayout? = null
    var resultView: TextView? = null
    var queryButton: Button? = null

    var selectedDate: DateSelection? = null
    /**
     * Date of the last computed result, null until showResult first runs; only the result click
     * handler reads it.
     */
    var selectedCalendar: Calendar? = null

    override fun initView(view: View?) {
        view?.run {
            rgType = findViewById(R.id.rg_type)
            startTimeLayout = findViewById(R.id.rel_start_time)
            startTimeView = findViewById(R.id.tv_start_time)
            dayLabel = findViewById(R.id.tv_day_label)
            dayInput = findViewById(R.id.et_day)
            resultLayout = findViewById(R.id.rel_result)
            resultView = findViewById(R.id.tv_result)
            queryButton = findViewById(R.id.bt_query)
        }
        // Created here so the showStartTime call in onViewCreated has a selection to render.
        selectedDate = DateSelection()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_calculate_plus_or_minus
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showStartTime(startTimeView, selectedDate)
    }

    override fun initData() {
        rgType?.run {
            // Toggling direction recomputes at once with the current day count; an empty count
            // just fails quietly in calculate.
            setOnCheckedChangeListener { _, _ ->
                calculate()
            }
        }

        startTimeLayout?.run {
            setOnClickListener {
                val dialog = DateSelectDialog()
                // The picked selection replaces the old one, the label is redrawn and the result
                // is recomputed with the day count already typed.
                dialog.dateListener = { t ->
                    selectedDate = t
                    showStartTime(startTimeView, t)
                    calculate()
                }
                dialog.show(activity, selectedDate, CalendarMode.SOLAR)
            }
        }

        dayInput?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                calculate()
                true
            } else {
                false
            }

        }
        queryButton?.setOnClickListener {
            // The keyboard is hidden first so it does not cover the result row.
            activity?.run { KeyboardUtils.hideSoftInput(this) }
            calculate()
        }

        resultLayout?.setOnClickListener {
            val ds = DateSelection()
            // With no computed result yet, ds keeps its defaults.
            selectedCalendar?.apply { ds.calendar = this }
            DataCenter.getInstance().setDateSelection(ds)
            ARouter.getInstance().build("/wnl/almanacTab").navigation()
        }
    }

    fun showResult(dayOffset: Int) {
        selectedDate?.apply {
            // A negative offset moves backwards, so an offset of -10 lands ten days before the
            // start date.
            val solarDate = Solar.fromCalendar(calendar).next(dayOffset)

            // Only year, month and day are overwritten, so the time of day stays that of the
            // current moment. Calendar months start at 0, hence the minus one: Solar month 3
            // becomes Calendar.MONTH 2.
            val c = Calendar.getInstance().apply {
                set(Calendar.YEAR, solarDate.year)
                set(Calendar.MONTH, solarDate.month - 1)
                set(Calendar.DAY_OF_MONTH, solarDate.day)
            }
            selectedCalendar = c

            val lunarDate = solarDate.lunar
            // Year, month and day are joined without zero padding, followed by the weekday and the
            // lunar month and day in Chinese.
            val solarResult = "${solarDate.year}.${solarDate.month}.${solarDate.day} " +
                    "周${lunarDate.weekInChinese} ${lunarDate.monthInChinese}月${lunarDate.dayInChinese}"
            resultView?.text = solarResult
            resultLayout?.visibility = View.VISIBLE
        }
    }

    fun showStartTime(timeView: TextView?, selectedDate: DateSelection?) {
        selectedDate?.apply {
            // A lunar selection is labelled by converting its solar calendar to a lunar date,
            // falling back to the current moment when that is null; a solar selection is formatted
            // directly.
            if (isLunar()) {
                // 农历时间
                val c = solarCalendar()
                val lunarDate = if (c != null) {
                    Solar.fromYmdHms(
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                        c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)
                    ).lunar
                } else {
                    val nc = Calendar.getInstance()
                    Solar.fromYmdHms(
                        nc.get(Calendar.YEAR), nc.get(Calendar.MONTH) + 1, nc.get(Calendar.DAY_OF_MONTH),
                        nc.get(Calendar.HOUR_OF_DAY), nc.get(Calendar.MINUTE), nc.get(Calendar.SECOND)
                    ).lunar
                }
                val showTime = lunarDate.year.toString() + "年" + lunarDate.monthInChinese +
                        "月" + lunarDate.dayInChinese + "/" + getWeekText()
                timeView?.text = showTime
            } else {
                timeView?.text = format("yyyy.MM.dd") + "/" + getWeekText()
            }
        }
    }

    fun calculate() {
        val dayStr = dayInput?.text.toString()
        try {
            // Empty or non-numeric input throws here; the catch only logs, so any previous result
            // stays on screen.
            val dayOffset = dayStr.toInt()
            // Forward means earlier, so its count is negated: 7 with rb_forward becomes
            // showResult(-7). With no button checked nothing is computed.
            when (rgType?.checkedRadioButtonId) {
                R.id.rb_forward -> showResult(-dayOffset)
                R.id.rb_backward -> showResult(dayOffset)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
