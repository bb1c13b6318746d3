/*
 * Shows the ranked users in a RecyclerView. onCreateViewHolder inflates the same row layout for
 * every item, and each RankingViewHolder binds one DTOClockInRanking.DTORanking into its place,
 * avatar, name and value views.
 */
package com.lanberia.library_weather.wnl.module.clocked.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.image.ImageLoader
import com.dorromex.baselib.recycler.BaseViewHolder
import com.lanberia.library_ui.recyclerview.BaseRecyclerAdapter
import com.lanberia.library_weather.R
import com.lanberia.library_weather.wnl.module.clocked.dto.DTOClockInRanking

/**
 * The ranking below the top three: place (from 4), avatar, name and value.
 */
class ClockInRankingAdapter : BaseRecyclerAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RankingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_clock_in_ranking, parent, false))

    class RankingViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView) {
        private val rankingView: TextView? = itemView.findViewById(R.id.tv_ranking)
        private val avatarView: ImageView? = itemView.findViewById(R.id.img_avatar)
        private val nameView: TextView? = itemView.findViewById(R.id.tv_user_name)
        private val descView: TextView? = itemView.findViewById(R.id.tv_desc)

        // An item that is not a DTORanking makes the cast throw. A null item binds nothing, so a
        // recycled row keeps its earlier text.
        override fun bindData(data: Any?, position: Int) {
            (data as DTOClockInRanking.DTORanking?)?.let {
                // The place comes from the adapter position, not from the data, so the list handed
                // in must begin with the fourth user: position 0 shows 4 and position 6 shows 10.
                setText(rankingView, (position + 4).toString())
                ImageLoader.load(avatarView, it.avatar)
                setTextOrDefault(nameView, it.nickName, "")
                setTextOrDefault(descView, it.value, "")
            }
        }
    }
}
