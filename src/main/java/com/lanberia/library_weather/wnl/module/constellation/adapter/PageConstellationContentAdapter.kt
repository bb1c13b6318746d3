/*
 * Adapter for the page's content section, which ConstellationTabPageFragment fills with the
 * fortunes' contents list in one vertical column. It inflates the content row, and each holder
 * shows a DTOContent as a LabelView label plus a description text.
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
import com.lanberia.library_weather.wnl.module.constellation.widget.LabelView

class PageConstellationContentAdapter : BaseRecyclerAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(
                R.layout.fortune_view_holder_page_constellation_content,
                parent,
                false
            )
        return PageConstellationContentViewHolder(view)
    }

    class PageConstellationContentViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView){
        private var labelView: LabelView? = null
        private var descView: TextView? = null

        init {
            labelView = itemView.findViewById(R.id.label_view)
            descView = itemView.findViewById(R.id.tv_content)
        }

        /**
         * Items arrive untyped from the base adapter; the nullable cast skips null items but
         * throws ClassCastException for any other type, and a skipped row keeps the label and text
         * it showed before.
         */
        override fun bindData(data: Any?, position: Int) {
            (data as DTOConstellationTab.DTOContent?)?.let {
                labelView?.setLabel(it.label)
                descView?.text = it.desc
            }
        }
    }
}
