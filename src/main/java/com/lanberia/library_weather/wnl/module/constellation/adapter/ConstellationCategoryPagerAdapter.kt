package com.lanberia.library_weather.wnl.module.constellation.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.almanac.core.support.data.constellation.ConstellationHelper
import com.zhpan.bannerview.BaseBannerAdapter

/**
 * Banner pager adapter over the signs' keys: a card shows its sign's name.
 */
class ConstellationCategoryPagerAdapter : BaseBannerAdapter<String>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val card = holder.itemView as TextView
        card.text = ConstellationHelper.getInstance().getInfo(card.text.toString())?.name ?: card.text
    }
}
