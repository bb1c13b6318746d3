/*
 * Holds a list slot that shows nothing beyond its inflated view.
 */
package com.lanberia.library_weather.weather.forty.adapter.viewholder

import android.view.View
import com.lanberia.library_weather.weather.forty.adapter.BaseFortyTabViewHolder
import core.app.weather.page.forty.model.WeatherCardItem

/**
 * 空白viewholder
 *
 */
class FortyEmptyViewHolder(itemView: View) : BaseFortyTabViewHolder(itemView){
    override fun bind(data: Any?, pos: Int) {
        // The cast is the only work done; a non-null value of another type makes it throw.
        val item = data as WeatherCardItem?
    }
}
