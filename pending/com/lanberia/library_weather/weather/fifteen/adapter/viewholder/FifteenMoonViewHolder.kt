/*
 * Shows moon data for the current area on a chosen day: orientation angles, illuminated fraction,
 * phase name and rise/set times. All of these are computed from the area's coordinates and a
 * Calendar held by this holder. bindData sets that Calendar from the item's date and passes it to
 * the calculators and the rise/set view, whose callback from init writes the times into the text
 * views. openMoonActivity sends the same Calendar to MoonActivity, so it carries whatever the
 * latest bind left in it.
 */
package com.lanberia.library_weather.weather.fifteen.adapter.viewholder

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lanberia.library_weather.databinding.ViewHolderFifteenMoonBinding
import com.lanberia.library_weather.weather.city.manager.CurrentAreaHolder
import com.lanberia.library_weather.weather.fifteen.adapter.FifteenPageAdapter.BaseFifteenViewHolder
import com.lanberia.library_weather.weather.fifteen.adapter.FifteenPageAdapter.BaseFifteenWeatherModel
import com.lanberia.library_weather.weather.moon.MoonActivity
import com.lanberia.library_weather.weather.moon.astro.core.Astro
import com.lanberia.library_weather.weather.moon.astro.core.Geo
import com.lanberia.library_weather.weather.moon.astro.core.MoonPosition
import com.lanberia.library_weather.weather.moon.astro.core.illumination.IlluminationCalculator
import com.lanberia.library_weather.weather.moon.astro.core.position.OrientationCalculator
import com.lanberia.library_weather.weather.moon.astro.core.position.PositionCalculator
import com.lanberia.library_weather.weather.moon.widget.MoonRiseSetView
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 月亮的viewHolder
 */
class FifteenMoonViewHolder (viewBinding: ViewHolderFifteenMoonBinding) : BaseFifteenViewHolder(viewBinding.root){

    private val binding = viewBinding

    /**
     * Shared by bindData and openMoonActivity. It starts at construction time and changes only
     * after a successful date parse, so a null or bad date reuses the previous value.
     */
    private var calendar = Calendar.getInstance()

    init {
        // 月出月落时间变化的回调, 日期偏移显示为-1/+1
        binding.riseSetView.setOnRiseSetChangedListener(object : MoonRiseSetView.OnRiseSetChangedListener {
            override fun onRiseChanged(calendar: Calendar?, dayEnum: MoonRiseSetView.DayEnum) {
                if (calendar == null) return
                binding.riseTimeText.text = SimpleDateFormat("HH:mm").format(Date(calendar.timeInMillis))
                // Ordinal 1 hides the marker, while 0 and 2 show it with -1 or +1. The time text
                // is set before this in every case.
                when (dayEnum.ordinal) {
                    0 -> {
                        binding.riseDayText.visibility = View.VISIBLE
                        binding.riseDayText.text = "-1"
                    }
                    1 -> binding.riseDayText.visibility = View.GONE
                    2 -> {
                        binding.riseDayText.visibility = View.VISIBLE
                        binding.riseDayText.text = "+1"
                    }
                }
            }

            override fun onSetChanged(calendar: Calendar?, dayEnum: MoonRiseSetView.DayEnum) {
                if (calendar == null) return
                binding.setTimeText.text = SimpleDateFormat("HH:mm").format(Date(calendar.timeInMillis))
                when (dayEnum.ordinal) {
                    0 -> {
                        binding.setDayText.visibility = View.VISIBLE
                        binding.setDayText.text = "-1"
                    }
                    1 -> binding.setDayText.visibility = View.GONE
                    2 -> {
                        binding.setDayText.visibility = View.VISIBLE
                        binding.setDayText.text = "+1"
                    }
                }
            }
        })
    }

    override fun bindData(item: Any?, position: Int) {
        val data = item as BaseFifteenWeatherModel?
        // 获取坐标
        val curArea = CurrentAreaHolder.getCurrentArea()?:return
        val location = Geo(curArea.lat, curArea.lng)

        val dateTime = data?.dtoFifteenWeather?.weather?.dateTime
        if (dateTime != null) {
            try {
                // Parsing with yyyy-MM-dd yields midnight of that day, so hour, minute and second
                // all start at zero.
                val date = SimpleDateFormat("yyyy-MM-dd").parse(dateTime)
                calendar.time = date
                // 判断是不是当天, 是的话更新到当前的时间
                val newest = Calendar.getInstance()
                // For today the current time of day is copied in. Other days use 12:00:00, because
                // minute and second stay zero from the parse.
                if (newest.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && newest.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                    && newest.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
                    calendar.set(Calendar.HOUR_OF_DAY, newest.get(Calendar.HOUR_OF_DAY))
                    calendar.set(Calendar.MINUTE, newest.get(Calendar.MINUTE))
                    calendar.set(Calendar.SECOND, newest.get(Calendar.SECOND))
                } else {
                    calendar.set(Calendar.HOUR_OF_DAY, 12)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val angles = OrientationCalculator.calculate(calendar, location)
        binding.apply {
            // 更新角度
            orientationView.setOrientationAngles(angles)
            val illumination = IlluminationCalculator.calculate(Astro.MOON, calendar, location)
            // 更新百分比数据
            val fraction = illumination.fraction
            // BigDecimal cannot be built from an infinite or NaN double, so those cases get a
            // fixed label first.
            val fractionText = when {
                fraction.isInfinite() -> "INFINITY"
                fraction.isNaN() -> "NaN"
                else -> BigDecimal(fraction * 100).setScale(2, RoundingMode.HALF_DOWN).toString()
            }
            // The fraction is shown as a percentage with two decimals: 0.5 shows as "50.00%".
            illuminationText.text = "受照占比" + fractionText + "%"

            val moonPosition = PositionCalculator.calculate(Astro.MOON, location, calendar, true) as MoonPosition

            // 判断月相
            when (moonPosition.phase.ordinal) {
                0 -> phaseText.text = "新月"
                1 -> phaseText.text = "娥眉月"
                2 -> phaseText.text = "上弦月"
                3 -> phaseText.text = "盈凸月"
                4 -> phaseText.text = "满月"
                5 -> phaseText.text = "亏凸月"
                6 -> phaseText.text = "下弦月"
                7 -> phaseText.text = "残月"
            }
            // 月出月落的显示范围
            riseSetView.update(calendar, location)
        }

    }

    override fun openMoonActivity(item: Any?, position: Int) {
        // Starts nothing when no current area is set.
        val areaEntity = CurrentAreaHolder.getCurrentArea() ?: return
        Calendar.getInstance()
        itemView.context?.let { context ->
            val intent = Intent(context, MoonActivity::class.java)
            intent.putExtra("arg_city_name", areaEntity.areaName ?: "")
            // locationCity is an Int flag, and only the value 1 counts as a located city.
            intent.putExtra("arg_is_location", areaEntity.locationCity == 1)
            intent.putExtra("arg_latitude", areaEntity.lat)
            intent.putExtra("arg_longitude", areaEntity.lng)
            // Passes the Calendar as set by the latest bindData, or its construction time if no
            // date has been parsed yet.
            intent.putExtra("arg_calendar", calendar)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

}
