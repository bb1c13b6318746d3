/*
 * Shows a stick's reading as a RecyclerView list. onCreateViewHolder inflates one layout per item,
 * and each ContentViewHolder binds a DTOLingQianAnswer.DTOLingQianContent's label and content into
 * two text views, with an empty default for missing text.
 */
package com.lanberia.library_weather.wnl.module.qian.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorromex.baselib.recycler.BaseViewHolder
import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter
import com.lanberia.library_weather.R
import com.lanberia.library_weather.wnl.module.qian.dto.DTOLingQianAnswer

/**
 * The blocks of a stick's reading: label and text.
 */
class LingQianContentAdapter : BaseRecyclerAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_lingqian_content, parent, false))

    class ContentViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView) {
        private val labelView: TextView? = itemView.findViewById(R.id.tv_label)
        private val contentView: TextView? = itemView.findViewById(R.id.tv_content)

        // Any item that is not a DTOLingQianContent makes the cast throw. A null item binds
        // nothing, so a recycled row would keep its earlier text.
        override fun bindData(data: Any?, position: Int) {
            (data as DTOLingQianAnswer.DTOLingQianContent?)?.let {
                setTextOrDefault(labelView, it.label, "")
                setTextOrDefault(contentView, it.content, "")
            }
        }
    }
}
