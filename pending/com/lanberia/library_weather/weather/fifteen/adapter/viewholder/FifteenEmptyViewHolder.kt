/*
 * Row holder for item types without content of their own; bindData only casts the item and leaves
 * the inflated view unchanged.
 */
package com.lanberia.library_weather.weather.fifteen.adapter.viewholder

import android.view.View
import com.lanberia.library_weather.weather.fifteen.adapter.FifteenPageAdapter.BaseFifteenViewHolder
import com.lanberia.library_weather.weather.fifteen.adapter.FifteenPageAdapter.BaseFifteenWeatherModel

/**
 * 默认天气的viewHolder
 */
class FifteenEmptyViewHolder (view: View) : BaseFifteenViewHolder(view){


    override fun bindData(item: Any?, position: Int) {
        val emptyData = item as BaseFifteenWeatherModel?
        // 无效的数据

    }

}
