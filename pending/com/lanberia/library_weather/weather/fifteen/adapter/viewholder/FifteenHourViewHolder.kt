/*
 * Shows the hourly strip of a day page inside a horizontal CustomScrollView. The scroll listener
 * set in init forwards each scrollX to hourWeatherView. bindData loads the hours and then scrolls
 * to the offset of the entry marked type 1.
 */
package com.lanberia.library_weather.weather.fifteen.adapter.viewholder

import android.os.Handler
import android.os.Looper
import com.lanberia.base.ext.dp
import com.lanberia.library_weather.databinding.ViewHolderFiffteenHourBinding
import com.lanberia.library_weather.weather.fifteen.adapter.FifteenPageAdapter.BaseFifteenViewHolder
import com.lanberia.library_weather.weather.fifteen.adapter.FifteenPageAdapter.BaseFifteenWeatherModel
import com.lanberia.library_weather.weather.widget.CustomScrollView
import e.f.a.b.l1
import kotlin.jvm.internal.Ref

/**
 * 小时天气预览的vh
 */
class FifteenHourViewHolder (viewBinding: ViewHolderFiffteenHourBinding) : BaseFifteenViewHolder(viewBinding.root){

    private var binding = viewBinding


    private fun scrollHourBar(viewHolder: FifteenHourViewHolder, scaleWidth: Ref.FloatRef, hourWidth: Float, ) {
        viewHolder.binding.scrollView.scrollTo((scaleWidth.element * hourWidth).toInt(), 0)
    }


    init {
        // 设置滑动事件
        viewBinding.scrollView.setOnScrollChangedListener(object : CustomScrollView.OnScrollChangedListener {
            override fun onScrollChanged(scrollX: Int, scrollY: Int) {
                binding.hourWeatherView.setParentScrollX(scrollX)
            }
        })
    }

    override fun bindData(item: Any?, position: Int) {
        val hourData = item as BaseFifteenWeatherModel?
        // 更新小时部分的ui
        hourData?.dtoFifteenWeather?.weatherHours?.also { hours ->
            binding.hourWeatherView.setHourData(hours)
            // 滑动到当前小时的位置
            val expectWidth = l1.N0() - 20.dp.toFloat()
            // Each hour is given a sixth of the width. With a width of 600px and 24 hours the
            // total is 2400, so index 8 scrolls to 8/24 × 2400 = 800.
            val expectSlideWidth = (expectWidth / 6f) * hours.size
            hours.forEachIndexed { index, it ->
                if (it.type == 1) {
                    val scaleWidth = Ref.FloatRef().also { ref ->  ref.element = index.toFloat() / hours.size }
                    // Posting runs the scroll after the current main-thread work, once this bind
                    // has returned. If several entries have type 1, each posts a scroll and the
                    // last one wins.
                    Handler(Looper.getMainLooper()).post {
                        // 滑动
                        scrollHourBar(this, scaleWidth, expectSlideWidth)
                    }
                }
            }
        }
    }
}
