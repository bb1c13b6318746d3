/*
 * Creates the day-cell holders for the forty-day calendar grid. Before each bind it copies the
 * adapter's selected item into the holder, so every cell compares itself against the same
 * selection.
 */
package com.lanberia.library_weather.weather.forty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter
import com.lanberia.library_ui.recyclerview.BaseViewHolder
import com.lanberia.library_weather.R
import com.lanberia.library_weather.databinding.ViewHolderFortyCalendarItemBinding
import com.lanberia.library_weather.weather.forty.dto.DTOForty

/**
 * @desc 天气 -- 40日天气日历适配器
 */
class FortyCalendarItemAdapter : BaseRecyclerAdapter() {

    /**
     * The selected day. The holder only compares it by timestamp. While it is null, a cell may
     * pick its own item as the selection for that bind.
     */
    var item: DTOForty.DTOFortyItem? = null

    @NonNull
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.view_holder_forty_calendar_item, parent, false
        )
        val viewBinding: ViewHolderFortyCalendarItemBinding = ViewHolderFortyCalendarItemBinding.bind(
            view
        )
        return FortyCalendarItemViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FortyCalendarItemViewHolder
        // instances.
        val fortyCalendarItemViewHolder = holder as FortyCalendarItemViewHolder
        // The holder's selection is overwritten on every bind. Any selection the holder picked
        // while this was null therefore does not survive recycling.
        fortyCalendarItemViewHolder.selectedItem = item
        super.onBindViewHolder(fortyCalendarItemViewHolder, position)
    }
}
