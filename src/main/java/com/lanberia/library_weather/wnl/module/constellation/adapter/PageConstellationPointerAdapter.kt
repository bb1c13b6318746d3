/*
 * Adapter for the page's pointer section, which ConstellationTabPageFragment lays out in a
 * two-column grid from the fortunes' pointer list. Each holder shows a DTOPointer's label as its
 * name and passes the pointer's number and image url to ConstellationStarView.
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
import com.fennovel.kmwnl.module.calendar.weight.ConstellationStarView
import com.lanberia.library_weather.wnl.module.constellation.dto.DTOConstellationTab

class PageConstellationPointerAdapter : BaseRecyclerAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(
                R.layout.fortune_view_holder_home_constellation_pointer,
                parent,
                false
            )
        return HomeConstellationPointerViewHolder(view)
    }

    class HomeConstellationPointerViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView){
        private var nameView: TextView? = null
        private var starView: ConstellationStarView? = null

        init {
            nameView = itemView.findViewById(R.id.tv_pointer_name)
            starView = itemView.findViewById(R.id.star_view_pointer)
        }

        /**
         * The cast accepts only a DTOPointer or null; null is skipped and leaves the recycled
         * row's name and stars as they were, and any other type throws ClassCastException.
         */
        override fun bindData(data: Any?, position: Int) {
            (data as DTOConstellationTab.DTOPointer?)?.let {
                nameView?.text = it.label
                starView?.setStarData(it.number, it.imgUrl)
            }
        }
    }
}
