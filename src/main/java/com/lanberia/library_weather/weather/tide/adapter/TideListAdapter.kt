/*
 * Builds a TideViewHolder for every view type and fills it from a DTOTide: the port name, the high
 * and low waters as one line of text, and the chart drawn by TideParentView.
 */
package com.lanberia.library_weather.weather.tide.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorromex.baselib.recycler.BaseViewHolder
import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter
import com.lanberia.library_weather.R
import com.lanberia.library_weather.weather.fifteen.dto.DTOTide
import com.lanberia.library_weather.weather.widget.tide.TideParentView

/**
 * One row per port: its name, its high and low waters and its tide chart.
 */
class TideListAdapter : BaseRecyclerAdapter() {

    /**
     * attachToRoot is false because the RecyclerView adds the row itself; parent is still passed
     * so the row's layout params are built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TideViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_tide_list, parent, false))

    class TideViewHolder(view: View) : BaseViewHolder<Any?>(view) {
        private val portText: TextView? = view.findViewById(R.id.tv_port)
        private val rangeText: TextView? = view.findViewById(R.id.tv_range)
        private val tideView: TideParentView? = view.findViewById(R.id.tide_parent_view)

        override fun bindData(item: Any?, position: Int) {
            // A null item returns before any text is set, so a reused holder keeps the previous
            // row's texts; an item of another type throws ClassCastException.
            val tide = item as DTOTide? ?: return
            portText?.text = tide.port?.name
            // Each high or low water becomes its time and truncated height, 245.8 giving "245cm",
            // joined by two spaces; a null range clears the text.
            rangeText?.text = tide.range?.joinToString("  ") { "${it.time} ${it.height.toInt()}cm" }
            tideView?.setTide(tide)
        }
    }
}
