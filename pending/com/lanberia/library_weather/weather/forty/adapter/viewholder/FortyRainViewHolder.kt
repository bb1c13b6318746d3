/*
 * Draws a forty-day curve of daily high temperatures in FortyRainCurveView and fills in the rain
 * summary texts. bind first resets 40 day slots starting today and places each forecast item in
 * the slot for its day offset. While doing so it collects the min/max high and whether rain or
 * snow occurs, then sets the axis labels. Each day with data becomes a point, and the curve is
 * split into separate paths wherever a day lacks data. Tapping the top-right text opens
 * FortyDetailActivity with the rain detail list.
 */
package com.lanberia.library_weather.weather.forty.adapter.viewholder

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import com.lanberia.library_weather.databinding.ViewHolderFortyRainBinding
import com.lanberia.library_weather.weather.forty.FortyDetailActivity
import com.lanberia.library_weather.weather.forty.adapter.BaseFortyTabViewHolder
import com.lanberia.library_weather.weather.widget.FortyRainCurveView
import core.app.weather.page.forty.model.WeatherCardItem
import core.util.common.helper.ProcessUtils
import java.io.Serializable
import java.util.Calendar
import java.util.Locale

/**
 * 降雨趋势viewholder
 *
 */
class FortyRainViewHolder(viewBinding: ViewHolderFortyRainBinding) : BaseFortyTabViewHolder(viewBinding.root) {
    private var binding: ViewHolderFortyRainBinding = viewBinding

    override fun bind(data: Any?, pos: Int) {
        val item = data as WeatherCardItem?
        val weatherList = item?.forty?.weatherList
        if (weatherList != null) {
            val curveView = binding.curveView
            val calendar =  Calendar.getInstance()

            // The curve is redrawn only when ProcessUtils.isEmptyList reports data; otherwise the
            // view is left untouched.
            if (!ProcessUtils.isEmptyList(weatherList)) {
                curveView.pointCount = 40
                // stepX spreads 40 points over the width minus four paddings. Example: viewWidth
                // 1000 and chartPadding 20 give (1000 - 80) / 39 ≈ 23.6px between days.
                curveView.stepX =
                    (curveView.viewWidth - curveView.chartPadding * 4f) / (curveView.pointCount - 1)

                // startCalendar is the same object as calendar and is never moved, so it stays at
                // the current time and serves as day 0.
                val startCalendar = calendar
                val endCalendar = Calendar.getInstance()

                val pointCount = curveView.pointCount

                // Every slot is first reset to a no-data entry dated today + i days and labelled
                // with its date plus " - 暂无". Days missing from the list therefore stay empty.
                for (i in 0 until minOf(curveView.dayItems.size, pointCount)) {
                    val dayInfo = FortyRainCurveView.DayInfo()
                    dayInfo.hasData = false
                    dayInfo.date = Calendar.getInstance().apply { timeInMillis = endCalendar.timeInMillis }
                    dayInfo.label = curveView.formatDate(dayInfo.date, curveView.datePattern) + " - 暂无"
                    curveView.dayItems[i] = dayInfo
                    endCalendar.add(Calendar.DAY_OF_YEAR, 1)
                }

                var highTempMin = Int.MAX_VALUE
                var highTempMax = Int.MIN_VALUE
                var hasSnow = false
                var hasRain = false

                for (forty in weatherList) {
                    val startTimestamp = startCalendar.timeInMillis
                    val endTimestamp = forty.timestamp

                    val startDay = FortyRainCurveView.toDayStart(startTimestamp)
                    val endDay = FortyRainCurveView.toDayStart(endTimestamp)

                    // Both times are cut to day starts by toDayStart and divided by 86,400,000 ms
                    // to give the slot index. For example, an item for tomorrow lands in slot 1.
                    // Items before today or past the last slot are skipped.
                    val dayDiff = ((endDay - startDay) / (24 * 60 * 60 * 1000L)).toInt()
                    if (dayDiff < 0 || dayDiff >= pointCount || dayDiff >= curveView.dayItems.size) continue

                    val idx = dayDiff
                    val dayInfo = curveView.dayItems[idx]
                    dayInfo.hasData = true
                    // A matched day's label becomes its date, its weather text (empty when
                    // missing) and its truncated high temperature.
                    dayInfo.label = String.format(
                        Locale.getDefault(),
                        "%s %s 最高%s°",
                        curveView.formatDate(dayInfo.date, curveView.datePattern),
                        if (TextUtils.isEmpty(forty.weatherText)) "" else forty.weatherText,
                        forty.getTempHigh().toInt()
                    )

                    val highTemp = forty.getTempHigh()
                    val highTempInt = highTemp.toInt()
                    dayInfo.highTemp = highTempInt
                    dayInfo.hasRain = forty.isRain() == 1
                    dayInfo.hasSnow = forty.isSnow() == 1

                    if (!hasSnow && dayInfo.hasSnow) hasSnow = true
                    if (!hasRain && dayInfo.hasRain) hasRain = true
                    // The min and max of the highs over matched days set the vertical scale below.
                    if (highTempMin > highTemp) highTempMin = highTempInt
                    if (highTempMax < highTemp) highTempMax = highTempInt
                }

                val tempSpan = highTempMax - highTempMin
                // Rain and snow together label the chart 雨雪, snow alone labels it 雪, and anything
                // else, including neither, labels it 雨.
                if (hasSnow && hasRain) curveView.rainLabel = "雨雪"
                else if (hasSnow) curveView.rainLabel = "雪"
                else curveView.rainLabel = "雨"

                val axisCalendar = Calendar.getInstance().apply { timeInMillis = startCalendar.timeInMillis }
                curveView.axisLabels = arrayOfNulls<String>(5)
                // Five axis labels start today and step 9, 10, 10 and 10 days, landing on days 0,
                // 9, 19, 29 and 39, the last of the 40 slots. The final offset of 0 only moves the
                // calendar after the last label.
                curveView.axisDayOffsets = intArrayOf(9,10,10,10,0)
                for (p in curveView.axisLabels.indices) {
                    curveView.axisLabels[p] = curveView.formatDate(axisCalendar, curveView.dayPattern)
                    axisCalendar.add(Calendar.DAY_OF_YEAR, curveView.axisDayOffsets[p])
                }

                val points = curveView.points
                // Points are zeroed first so slots without data keep no coordinates from an
                // earlier bind.
                for (p in points) {
                    p[0] = 0f
                    p[1] = 0f
                }
                val startX = curveView.chartPadding * 3f
                // The highest high maps to chartTop and the lowest to chartTop + 2 × chartHeight.
                // Example: max 30, min 20 and chartHeight 100 give stepY 20, so a 25° day sits at
                // chartTop + 100.
                val curveHeight = curveView.chartHeight * 2f

                var stepY = 0f
                if (tempSpan > 0) stepY = curveHeight / tempSpan.toFloat()
                val segmentPoints = ArrayList<PointF>()
                curveView.paths.clear()
                for (i in 0 until curveView.pointCount) {
                    if (i >= curveView.dayItems.size) break
                    val dayInfo = curveView.dayItems[i]
                    // A day without data closes the running segment into its own path, so gaps
                    // split the curve instead of being bridged.
                    if (dayInfo == null || !dayInfo.hasData) {
                        if (segmentPoints.isNotEmpty()) {
                            if (curveView.buildPath(segmentPoints) != null) {
                                curveView.paths.add(curveView.buildPath(segmentPoints))
                            }
                            segmentPoints.clear()
                        }
                        continue
                    }

                    // x depends on the slot index, not the segment, so days keep their column
                    // across gaps.
                    points[i][0] = startX + curveView.stepX * i
                    // When all matched highs are equal, the span is 0 and the line is drawn flat
                    // at chartTop + chartHeight.
                    if (tempSpan <= 0) points[i][1] = curveView.chartTop + curveView.chartHeight
                    else points[i][1] = curveView.chartTop + (highTempMax - dayInfo.highTemp) * stepY

                    segmentPoints.add(PointF(points[i][0], points[i][1]))
                }
                // The last open segment is closed into a path after the loop.
                if (segmentPoints.isNotEmpty()) {
                    val path = curveView.buildPath(segmentPoints)
                    if (path != null) curveView.paths.add(path)
                    segmentPoints.clear()
                }

                // Schedules a redraw with the new paths, labels and axis.
                curveView.invalidate()
            }
        }
        val rain = item?.forty?.rain
        if (rain != null) {
            binding.labelMainText.text = rain.labelMain
            binding.labelSubText.text = rain.labelSub
            binding.topRightText.text = rain.topRightTitle
            val detailList = rain.detailList
            // The top-right entry is visible only when detail rows exist. Its click listener is
            // set regardless, and openDetailPage does nothing without rain data.
            if (detailList != null && detailList.isNotEmpty()) {
                binding.topRightText.visibility = View.VISIBLE
            } else {
                binding.topRightText.visibility = View.GONE
            }
        }
        binding.topRightText.setOnClickListener { v ->
            openDetailPage(
                item,
                this@FortyRainViewHolder,
                v
            )
        }
    }

    companion object {
        /**
         * 点击事件
         *
         * @param item
         * @param holder
         * @param v
         */
        private fun openDetailPage(
            item: WeatherCardItem?,
            holder: FortyRainViewHolder,
            v: View?
        ) {
            val momentRainTrend = item?.forty?.rain
            if (momentRainTrend != null) {
                val context = holder.itemView.context
                val titlePage = momentRainTrend.pageTitle
                val rainItems = momentRainTrend.detailList
                if (context != null) {
                    val intent = Intent(context, FortyDetailActivity::class.java)
                    if (titlePage != null) {
                        // The title goes under "arg_title" and the detail list under "arg_list";
                        // each extra is omitted when null.
                        intent.putExtra("arg_title", titlePage)
                    }
                    if (rainItems != null) {
                        intent.putExtra("arg_list", rainItems as Serializable?)
                    }
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // context that is not an Activity.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }
        }
    }
}
