/*
 * A RecyclerView adapter for label-and-text rows. Any model that implements LabelContent can be
 * passed as data, and each LabelContentViewHolder reads viewLabel and viewContent into its two
 * text views.
 */
package com.lanberia.library_weather.wnl.weight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorromex.baselib.recycler.BaseViewHolder
import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter
import com.lanberia.library_weather.R

/**
 * Rows of a label and its text, from any LabelContent.
 */
class LabelContentAdapter : BaseRecyclerAdapter() {

    /**
     * The two strings a row shows. DTOZodiacCharacter.DTOContent maps its name and content onto
     * them.
     */
    interface LabelContent {
        val viewLabel: String?
        val viewContent: String?
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LabelContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fortune_view_holder_label_content, parent, false))

    class LabelContentViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView) {
        private val labelView: TextView? = itemView.findViewById(R.id.tv_label)
        private val contentView: TextView? = itemView.findViewById(R.id.tv_content)

        // Items must implement LabelContent or the cast throws. A null label or text is shown as
        // empty.
        override fun bindData(data: Any?, position: Int) {
            (data as LabelContent?)?.let {
                setTextOrDefault(labelView, it.viewLabel, "")
                setTextOrDefault(contentView, it.viewContent, "")
            }
        }
    }
}
