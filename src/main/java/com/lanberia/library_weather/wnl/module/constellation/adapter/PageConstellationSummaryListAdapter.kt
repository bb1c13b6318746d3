/*
 * Adapter for the summary section when summaryType is "vertical"; it is shown as a single column
 * while the grid variant is hidden. Its holder binds a DTOSummary the same way as the grid adapter
 * does, label and desc into two text views; only the inflated row layout differs.
 */
package com.lanberia.library_weather.wnl.module.constellation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter
import com.dorromex.baselib.recycler.BaseViewHolder
import com.lanberia.library_weather.R
import com.lanberia.library_weather.wnl.module.constellation.dto.DTOConstellationTab

class PageConstellationSummaryListAdapter : BaseRecyclerAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(
                R.layout.fortune_view_holder_home_constellation_summary_list,
                parent, false
            )
        return HomeConstellationSummaryViewHolder(view)
    }

    class HomeConstellationSummaryViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView){
        private var labelView: TextView? = null
        private var valueView: TextView? = null
        private var lineView: View? = null

        init {
            labelView = itemView.findViewById(R.id.tv_summary_label)
            valueView = itemView.findViewById(R.id.tv_summary_value)
            lineView = itemView.findViewById(R.id.view_line)
        }

        /**
         * Only a DTOSummary or null is accepted; null leaves the recycled row's label and value as
         * they were, and any other item type throws ClassCastException.
         */
        override fun bindData(data: Any?, position: Int) {
            (data as DTOConstellationTab.DTOSummary?)?.let {
                labelView?.text = it.label
                valueView?.text = it.desc
            }
        }
    }
}
