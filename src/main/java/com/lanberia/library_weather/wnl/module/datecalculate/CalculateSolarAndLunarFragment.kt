/*
 * Shows the chosen date in the other calendar, converting solar to lunar or lunar to solar. The
 * direction radio group sets selectedDate's dateType, which decides how the start label is
 * rendered, and it also picks the dialog mode and the result format. Picking a date in the dialog
 * stores it, moves the radio to match the picked date's type and refreshes the result. Tapping the
 * result hands selectedDate to DataCenter and opens the almanac route.
 */
package com.lanberia.library_weather.wnl.module.datecalculate

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import almanac.type.DataCenter
import festival.sync.DateSelection
import app.weather.calendar.almanac.ui.dialog.DateSelectDialog
import app.weather.common.date.type.CalendarMode
import com.alibaba.android.arouter.launcher.ARouter
import com.lanberia.library_base.base.mvp.BaseOldFragment
import com.lanberia.library_weather.R
import com.nlf.calendar.Solar
import java.util.Calendar

class CalculateSolarAndLunarFragment : BaseOldFragment() {

    var startTimeLayout: RelativeLayout? = null

    var startTimeView: TextView? = null

    var typeGroup: RadioGroup? = null

    var resultLayout: RelativeLayout? = null

    var resultView: TextView? = null

    /**
     * Selection read by the label, the result and the result click; each dialog pick replaces it.
     */
    var selectedDate: DateSelection? = null

    override fun initView(view: View?) {
        view?.run {
            startTimeLayout = findViewById(R.id.rel_start_time)
            startTimeView = findViewById(R.id.tv_start_time)
            typeGroup = findViewById(R.id.rg_type)
            resultLayout = findViewById(R.id.rel_result)
            resultView = findViewById(R.id.tv_result)
        }
        // Created here so the showStartTime call in onViewCreated has something to render.
        selectedDate = DateSelection()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_calculate_solar_and_lunar
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showStartTime(startTimeView, selectedDate)
    }

    override fun initData() {
        typeGroup?.run {
            // The dateType is rewritten before redrawing, so the same date is relabelled in the
            // newly chosen calendar; any other id leaves the type alone, but the result is still
            // refreshed.
            setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == R.id.rb_lunar_to_solar) {
                    selectedDate?.dateType = DateSelection.DateType.LUNAR
                    showStartTime(startTimeView, selectedDate)
                } else if (checkedId == R.id.rb_solar_to_lunar) {
                    selectedDate?.dateType = DateSelection.DateType.SOLAR
                    showStartTime(startTimeView, selectedDate)
                }

                showResult()
            }
        }

        startTimeLayout?.run {
            setOnClickListener {
                val dialog = DateSelectDialog()
                dialog.dateListener = { t ->
                    selectedDate = t
                    showStartTime(startTimeView, t)
                    if (t.isLunar()){
                         typeGroup?.check(R.id.rb_lunar_to_solar)
                    } else {
                        typeGroup?.check(R.id.rb_solar_to_lunar)
                    }
                    showResult()
                }
                // The dialog opens in the mode of the current direction; with no button checked it
                // does not open at all.
                when (typeGroup?.checkedRadioButtonId) {
                    R.id.rb_lunar_to_solar -> {
                        dialog.show(activity, selectedDate, CalendarMode.LUNAR)
                    }
                    R.id.rb_solar_to_lunar -> {
                        dialog.show(activity, selectedDate, CalendarMode.SOLAR)
                    }
                }
            }
        }

        resultLayout?.setOnClickListener {
            // 跳转日历日期
            DataCenter.getInstance().setDateSelection(selectedDate)
            ARouter.getInstance().build("/wnl/almanacTab").navigation()
        }
    }

    fun showStartTime(timeView: TextView?, selectedDate: DateSelection?) {
        selectedDate?.apply {
            // A lunar selection is labelled from its solar calendar, or from the current moment
            // when that is null, as a lunar year with the Chinese month and day; a solar one uses
            // yyyy.MM.dd. Both end with the week text.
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

    fun showResult() {
        // 根据选中情况进行显示
        when (typeGroup?.checkedRadioButtonId) {
            R.id.rb_lunar_to_solar -> {
                selectedDate?.apply {
                    val solarDate = Solar.fromCalendar(calendar)
                    // Month and day print without zero padding, each followed by its character.
                    val solarResult = "${solarDate.year}年${solarDate.month}月${solarDate.day}日"
                    resultView?.text = solarResult
                    resultLayout?.visibility = View.VISIBLE
                }
            }
            R.id.rb_solar_to_lunar -> {
                selectedDate?.apply {
                    val solarDate = Solar.fromCalendar(calendar)
                    val lunarDate = solarDate.lunar
                    // The lunar year number comes first, then yearGan, yearZhi and yearShengXiao
                    // in parentheses, then the Chinese month and day.
                    val lunarResult = lunarDate.year.toString() + "(" + lunarDate.yearGan + lunarDate.yearZhi + lunarDate.yearShengXiao + "年)" +
                            " ${lunarDate.monthInChinese}月${lunarDate.dayInChinese}"
                    resultView?.text = lunarResult
                    resultLayout?.visibility = View.VISIBLE
                }
            }
        }
    }
}
