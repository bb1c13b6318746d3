/*
 * Renders one calendar cell from a DTOFortyItem. It turns the timestamp into calendar fields and
 * picks a date label. It then shows the icon and temperatures, or hides them for empty items. It
 * draws the selection background when the timestamp matches selectedItem and tints alternate week
 * rows. selectedItem is set by the adapter before each bind.
 */
package com.lanberia.library_weather.weather.forty

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.lanberia.library_ui.recyclerview.BaseViewHolder
import com.lanberia.library_weather.R
import com.lanberia.library_weather.databinding.ViewHolderFortyCalendarItemBinding
import com.lanberia.library_weather.weather.forty.dto.DTOForty
import app.bootstrap.BaseApplication
import e.f.a.b.l1
import e.l.a.b.j_2
import e.w.a.c
import e.w.a.h_2
import java.util.Calendar
import java.util.Date

class FortyCalendarItemViewHolder(
    /**
     * 布局binding
     */
    val binding: ViewHolderFortyCalendarItemBinding
) : BaseViewHolder(binding.root) {

    /**
     * Matched against each item by timestamp only, so a different object with the same timestamp
     * still counts as selected.
     */
    var selectedItem: DTOForty.DTOFortyItem? = null

    override fun bindData(data: Any?, position: Int) {
        // A null item skips all updates, so a recycled view keeps whatever its previous bind
        // displayed.
        val item = data as DTOForty.DTOFortyItem?
        if (null != item) {
            try {
                val date = Date(item.timestamp)
                val ca = Calendar.getInstance()
                ca.time = date
                val day = ca[Calendar.DAY_OF_MONTH]
                // Calendar.MONTH counts from zero, so January gives 0 and is shown as 1. The call
                // below receives the month with the same +1 applied.
                val month = ca[Calendar.MONTH] + 1
                val solar =
                    h_2.b(
                        ca[Calendar.YEAR],
                        ca[Calendar.MONTH] + 1,
                        ca[Calendar.DAY_OF_MONTH],
                        ca[Calendar.HOUR_OF_DAY],
                        ca[Calendar.MINUTE],
                        ca[Calendar.SECOND]
                    )
                val lunarDate = c(solar)
                var lunar: String? = null
                // This inner catch leaves lunar null on failure, so the label falls through to the
                // month or day-number branches instead of aborting the bind.
                try {
                    lunar = lunarDate.s()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reset before choosing a label, because a recycled cell may still be bold from a
                // first-of-month bind.
                binding.tvDate.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                // The label branches are tried in order: "今天", then the lunar text, then the bold
                // month for day 1, then the plain day number. For example, 1 March with an empty
                // lunar string shows a bold "3月".
                if (j_2.b(date)) {
                    binding.tvDate.text = "今天"
                    if (selectedItem == null) {
                        // Fills the selection only when the adapter supplied none, so this same
                        // cell gets the highlight further down in this bind.
                        selectedItem = item
                    }
                } else if (!TextUtils.isEmpty(lunar)) {
                    binding.tvDate.text = lunar
                } else if (day == 1) {
                    binding.tvDate.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    binding.tvDate.text = "${month}月"
                } else {
                    binding.tvDate.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    binding.tvDate.text = "$day"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Empty items get grey text, and their extra views use INVISIBLE rather than GONE,
            // which keeps every cell the same size in the grid.
            if (item.isEmpty) {
                binding.tvDate.setTextColor(Color.parseColor("#c2c2c2"))
                binding.imgIcon.visibility = View.INVISIBLE
                binding.tvTempDay.visibility = View.INVISIBLE
                binding.tvTempNight.visibility = View.INVISIBLE
            } else {
                // If BaseApplication.instance is null the colour int falls back to 0, which is
                // fully transparent.
                binding.tvDate.setTextColor(
                    BaseApplication.instance?.let {
                        ContextCompat.getColor(
                            it, R.color.base_black_2
                        )
                    } ?: 0
                )
                binding.imgIcon.visibility = View.VISIBLE
                binding.tvTempNight.visibility = View.VISIBLE
                binding.tvTempDay.visibility = View.VISIBLE
                binding.imgIcon.setImageResource(l1.x0(item.weatherCode))
                binding.tvTempDay.text = "${item.tempHigh.toInt()}°"
                binding.tvTempNight.text = "${item.tempLow.toInt()}°"
            }
            //当前选择的item
            val timestamp = item.timestamp
            // A null selectedItem gives null here, which never equals the item's timestamp, so no
            // cell is highlighted.
            if (selectedItem?.timestamp == timestamp) {
                binding.relSelected.setBackgroundResource(R.drawable.shape_forty_calendar_item)
            } else {
                binding.relSelected.setBackgroundColor(
                    BaseApplication.instance?.let {
                        ContextCompat.getColor(
                            it, R.color.transparent
                        )
                    } ?: Color.TRANSPARENT
                )
            }
            //隔行颜色不一致
            if (position / 7 % 2 == 0) {
                // The position divided by 7 gives the grid row, and even rows are tinted. Position
                // 9 is row 1 and gets white; position 15 is row 2 and gets the tint.
                itemView.setBackgroundColor(Color.parseColor("#111b93ff"))
            } else {
                itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        }
    }
}
