/*
 * Shows the forty-day forecast as a paged calendar. If a FragmentManager is available, init
 * creates a FortyCalendarPageAdapter for the ViewPager. bind splits the weather list into pages of
 * up to 21 cells and pads them with filler items so each day sits in its weekday column. It then
 * builds one FortyCalendarFragment per page and records each page's first real day in
 * weatherItems, which updateHeader reads for the year/month title. Day taps show a detail panel,
 * page changes refresh the header, and the prev/next buttons move the pager one page at a time.
 */
package com.lanberia.library_weather.weather.forty.adapter.viewholder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager
import com.lanberia.library_weather.databinding.ViewHolderFortyCalendarBinding
import com.lanberia.library_weather.weather.forty.FortyCalendarFragment
import com.lanberia.library_weather.weather.forty.adapter.BaseFortyTabViewHolder
import com.lanberia.library_weather.weather.forty.adapter.FortyCalendarPageAdapter
import com.lanberia.library_weather.weather.forty.dto.DTOForty
import core.app.weather.page.forty.model.WeatherCardItem
import core.date.common.helper.DateUtils
import core.util.common.helper.ProcessUtils
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 日历卡片
 */
class FortyCalendarViewHolder(
    private val fragmentManagerProvider: (() -> FragmentManager?)?,
    val binding: ViewHolderFortyCalendarBinding
) : BaseFortyTabViewHolder(binding.root) {

    /**
     * Holds the first real day of each calendar page, in page order. It is cleared on bind only
     * when a weather list is present.
     */
    private val weatherItems: MutableList<DTOForty.DTOFortyItem> = ArrayList()
    private val SECOND_MILLIS = 1000
    private val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private val HOUR_MILLIS = 60 * MINUTE_MILLIS
    /**
     * Equals 86,400,000 ms and is kept as an Int, so the padding offsets below are multiplied in
     * Int. That stays under Int.MAX_VALUE for at most 20 padding days (20 × 86,400,000 =
     * 1,728,000,000).
     */
    private val DAY_MILLIS = 24 * HOUR_MILLIS

    /**
     * Stays null when the provider is absent or returns no FragmentManager. In that case no page
     * fragments are built, and both page buttons end up disabled because the count falls back to
     * 0.
     */
    private var pageAdapter: FortyCalendarPageAdapter? = null


    init {
        val manager = fragmentManagerProvider?.invoke()
        if (manager != null) {
            pageAdapter = FortyCalendarPageAdapter(manager)
            binding.viewPager.adapter = pageAdapter
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Each page change refreshes the title and the enabled state of the prev/next
                // buttons.
                override fun onPageSelected(position: Int) {
                    forwardPageSelected(this@FortyCalendarViewHolder, position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            binding.pageIndicator.setViewPager(binding.viewPager)
        }
    }

    override fun bind(data: Any?, pos: Int) {
        val item = data as WeatherCardItem?
        binding.detailLayout.visibility = View.GONE
        val weatherList = item?.forty?.weatherList
        if (weatherList != null) {
            val calendarItemList: MutableList<List<DTOForty.DTOFortyItem>?> = ArrayList()
            // weatherItems must be emptied before rebuilding, because buildCalendarPages appends
            // one entry per page.
            weatherItems.clear()
            buildCalendarPages(calendarItemList, weatherList)
        }

        // Title and buttons are reset for the first page, matching the pager's jump back to page
        // 0.
        updateHeader(0)
        binding.viewPager.currentItem = 0

        binding.closeButton.setOnClickListener { v -> onCloseClick(this@FortyCalendarViewHolder, v) }
    }

    /**
     * 更新年月标题和翻页按钮状态
     *
     * @param position 当前页
     */
    private fun updateHeader(position: Int) {
        // A position beyond the recorded pages leaves the title and buttons unchanged.
        if (weatherItems.size > position) {
            val dto = weatherItems[position]
            try {
                val date = Date(dto.getTimestamp())
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Calendar.MONTH is zero-based, so adding 1 gives the month number shown in the
                // title.
                val month = calendar[Calendar.MONTH] + 1
                val year = calendar[Calendar.YEAR]
                binding.monthText.text = "${year}年${month}月"
                val count = pageAdapter?.count ?: 0
                // With several pages, the first page disables prev, the last page disables next,
                // and middle pages enable both. With one page or none, both buttons are disabled.
                // A disabled button is dimmed to alpha 0.5.
                if (count > 1) {
                    if (position <= 0) {
                        binding.prevButton.isEnabled = false
                        binding.prevButton.alpha = 0.5f
                        binding.nextButton.isEnabled = true
                        binding.nextButton.alpha = 1.0f
                    } else if (position >= count - 1) {
                        binding.prevButton.isEnabled = true
                        binding.prevButton.alpha = 1.0f
                        binding.nextButton.isEnabled = false
                        binding.nextButton.alpha = 0.5f
                    } else {
                        binding.prevButton.isEnabled = true
                        binding.prevButton.alpha = 1.0f
                        binding.nextButton.isEnabled = true
                        binding.nextButton.alpha = 1.0f
                    }
                } else {
                    binding.prevButton.alpha = 0.5f
                    binding.prevButton.isEnabled = false
                    binding.nextButton.alpha = 0.5f
                    binding.nextButton.isEnabled = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showDayDetail(item: DTOForty.DTOFortyItem?) {
        if (item != null) {
            binding.detailLayout.visibility = View.VISIBLE
            binding.weatherIcon.setImageResource(ProcessUtils.weatherIcon(item.getWeatherCode()))
            // toInt truncates toward zero; for example, a low of 3.9 and a high of 12.2 show as
            // 3~12°.
            val tempLow = item.getTempLow().toInt()
            val tempHigh = item.getTempHigh().toInt()
            binding.tempText.text = "${tempLow}~${tempHigh}°"
            binding.weatherText.text = item.weatherText

            // The date line is the formatted day, three spaces, then the lunar month and lunar
            // year when almanac info exists.
            val stringBuilder = StringBuilder()
            val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")
            stringBuilder.append(simpleDateFormat.format(item.timestamp))
            stringBuilder.append("   ")
            val calendarInfo = item.getAlmanacInfo()
            if (calendarInfo != null) {
                stringBuilder.append(calendarInfo.lunarMonth)
                stringBuilder.append(calendarInfo.lunarYear)
            }
            binding.almanacText.text = stringBuilder
        }
    }

    /**
     * 创建日历item布局
     *
     * @param stickyDayCellList
     */
    private fun buildCalendarPages(
        stickyDayCellList: MutableList<List<DTOForty.DTOFortyItem>?>,
        dayCellList: List<DTOForty.DTOFortyItem>
    ) {
        // Splits dayCellList into pages of 21 cells. The first page is left-padded with fillers
        // for the days before the first day's weekday. If the list then overflows 21 cells, the
        // rest goes to a second page, recursively while it still exceeds 21 days. The last page is
        // right-padded to 21 cells. A list that fits produces a single page with leading fillers
        // only. Exceptions are caught and printed.
        if (dayCellList.isNotEmpty()) {
            try {
                //获取第一条数据
                val dto = dayCellList[0]
                val date = Date(dto.getTimestamp())
                val calendar = Calendar.getInstance()
                calendar.time = date
                //周一周二
                val weekDay = calendar[Calendar.DAY_OF_WEEK]
                if (dayCellList.size + weekDay > 21) {
                    val dayCells: MutableList<DTOForty.DTOFortyItem> = ArrayList()
                    val prePosition = weekDay - 1
                    // Example: 40 days starting on a Wednesday (weekDay 4) give 3 fillers + 18
                    // days on page one, leaving 22 days. Those start on a Sunday, so the recursive
                    // call makes one full page of 21 days and a last page of 1 day plus 20
                    // fillers.
                    val nexPosition = 21 - prePosition
                    dayCells.addAll(dayCellList.subList(0, nexPosition))
                    // Recorded before the fillers are inserted at index 0, so it is the first real
                    // day of the page.
                    weatherItems.add(dayCells[0])
                    for (i in 0 until prePosition) {
                        val item = DTOForty.DTOFortyItem(true)
                        // Fillers are created with DTOFortyItem(true) and given only a timestamp.
                        // Each one steps back one more day from the first day and is inserted at
                        // the front, so the page stays in date order.
                        item.setTimestamp(dto.getTimestamp() - DAY_MILLIS * (i + 1))
                        dayCells.add(0, item)
                    }
                    stickyDayCellList.add(dayCells)
                    val secondDayCells: MutableList<DTOForty.DTOFortyItem> = ArrayList()
                    secondDayCells.addAll(dayCellList.subList(nexPosition, dayCellList.size))
                    if (secondDayCells.size > 21) {
                        // The recursive call records its own pages and also runs the fragment
                        // rebuild below. The outer call's rebuild runs afterwards with the full
                        // page list.
                        buildCalendarPages(stickyDayCellList, secondDayCells)
                    } else {
                        weatherItems.add(secondDayCells[0])
                        val lastPosition = secondDayCells.size
                        val lastItem = secondDayCells[secondDayCells.size - 1]
                        // Tail fillers continue one day at a time after the last real day until
                        // the page holds 21 cells.
                        val offsetCount = 21 - lastPosition
                        for (i in 0 until offsetCount) {
                            val item = DTOForty.DTOFortyItem(true)
                            item.setTimestamp(
                                lastItem.getTimestamp() + DAY_MILLIS * (i + 1)
                            )
                            secondDayCells.add(item)
                        }
                        stickyDayCellList.add(secondDayCells)
                    }
                } else {
                    val dayCells: MutableList<DTOForty.DTOFortyItem> = ArrayList()
                    // The whole list fits here: one page with leading fillers only, which may hold
                    // fewer than 21 cells.
                    dayCells.addAll(dayCellList)
                    weatherItems.add(dayCells[0])
                    val prePosition = weekDay - 1
                    for (i in 0 until prePosition) {
                        val item = DTOForty.DTOFortyItem(true)
                        item.setTimestamp(dto.getTimestamp() - DAY_MILLIS * (i + 1))
                        dayCells.add(0, item)
                    }
                    stickyDayCellList.add(dayCells)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val adapter = pageAdapter
        if (adapter != null) {
            // A day tap shows its detail and stores it as the adapter's selectedItem; the close
            // button clears both.
            val onItemClick: (DTOForty.DTOFortyItem) -> Unit = {
                forwardItemSelected(this@FortyCalendarViewHolder, it)
                pageAdapter?.selectedItem = it
            }
            // 每页一个日历fragment
            val fragments = ArrayList<FortyCalendarFragment>()
            for (page in stickyDayCellList) {
                val bundle = Bundle()
                if (page != null) {
                    // Each page is built as an ArrayList, so the Serializable cast holds; the
                    // cells are passed under the "arg_list" key.
                    bundle.putSerializable("arg_list", page as Serializable)
                }
                val fragment = FortyCalendarFragment()
                fragment.arguments = bundle
                fragment.onItemClick = onItemClick
                fragments.add(fragment)
            }
            // Old page fragments are removed with commitNow, and pending transactions are flushed,
            // before the list is swapped. This way the FragmentManager has already dropped them
            // when notifyDataSetChanged makes the pager load the new pages.
            if (adapter.fragmentList != null) {
                val transaction: FragmentTransaction? = adapter.fragmentManager?.beginTransaction()
                for (fragment in adapter.fragmentList.orEmpty()) {
                    transaction?.remove(fragment)
                }
                transaction?.commitNow()
                adapter.fragmentManager?.executePendingTransactions()
            }
            adapter.fragmentList = fragments
            adapter.notifyDataSetChanged()
        }
        // 默认显示当天的天气详情
        val todayItem = dayCellList.find { cell -> cell != null && DateUtils.isToday(Date(cell.getTimestamp())) }
        if (todayItem != null) {
            showDayDetail(todayItem)
        }

        // These listeners are set again on every build, replacing the previous ones.
        binding.prevButton.setOnClickListener {
            onPrevClick(this@FortyCalendarViewHolder, it)
        }
        binding.nextButton.setOnClickListener {
            onNextClick(this@FortyCalendarViewHolder, it)
        }

        // The indicator recounts its pages after the adapter has changed.
        binding.pageIndicator.notifyDataSetChanged()
    }

    companion object {
        /**
         * 转发
         *
         * @param holder
         * @param position
         */
        private fun forwardPageSelected(
            holder: FortyCalendarViewHolder,
            position: Int
        ) {
            holder.updateHeader(position)
        }

        /**
         * 转发
         *
         * @param item
         */
        private fun forwardItemSelected(holder: FortyCalendarViewHolder, item: DTOForty.DTOFortyItem) {
            holder.showDayDetail(item)
        }

        /**
         * 关闭事件
         *
         * @param holder
         * @param v
         */
        private fun onCloseClick(holder: FortyCalendarViewHolder, v: View?) {
            holder.binding.detailLayout.visibility = View.GONE
            // Clearing selectedItem together with hiding the panel keeps the adapter's selection
            // in step with the detail view.
            holder.pageAdapter?.selectedItem = null
        }

        /**
         * 点击上一页
         *
         * @param holder
         * @param v
         */
        private fun onPrevClick(holder: FortyCalendarViewHolder, v: View?) {
            val count = holder.pageAdapter?.count ?: 0
            if (count > 1) {
                val currItem = holder.binding.viewPager.currentItem
                // Moves back one page with smooth scrolling unless already on the first page.
                if (currItem >= 1) {
                    holder.binding.viewPager.setCurrentItem(currItem - 1, true)
                }
            }
        }

        /**
         * 点击下一页
         *
         * @param holder
         * @param v
         */
        private fun onNextClick(holder: FortyCalendarViewHolder, v: View?) {
            val count = holder.pageAdapter?.count ?: 0
            val currItem = holder.binding.viewPager.currentItem
            // Advances one page unless on the last one; with no adapter the count is 0 and nothing
            // happens.
            if (currItem < count - 1) {
                holder.binding.viewPager.setCurrentItem(currItem + 1, true)
            }
        }
    }
}
