/*
 * Adapter for the constellation query's info rows: it only inflates the row layout, and each
 * holder shows one DTOConstellationQuery.DTOInfo as a name and its content. Items reach bindData
 * as Any? and are cast; a null item is skipped, and an item of any other type throws
 * ClassCastException.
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
import com.lanberia.library_weather.wnl.module.constellation.dto.DTOConstellationQuery

class ConstellationQueryInfoAdapter : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(R.layout.fortune_view_holder_constellation_query_info, parent, false)
        return QueryInfoViewHolder(view)
    }

    class QueryInfoViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView) {
        private var nameView: TextView? = null
        private var contentView: TextView? = null

        init {
            nameView = itemView.findViewById(R.id.tv_name)
            contentView = itemView.findViewById(R.id.tv_content)
        }

        /**
         * When the item is null, the recycled row keeps the name and content it showed last.
         */
        override fun bindData(data: Any?, position: Int) {
            (data as DTOConstellationQuery.DTOInfo?)?.let {
                nameView?.text = it.name
                contentView?.text = it.content
            }
        }
    }
}
