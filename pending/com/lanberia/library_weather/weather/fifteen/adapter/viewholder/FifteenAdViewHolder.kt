/*
 * Binds an ad slot row of the fifteen-day list: each bind builds an AdRequest from the row's
 * placeId and this holder's own container, then hands it to a per-holder AdController with a
 * FifteenAdCallback holding this holder.
 */
package com.lanberia.library_weather.weather.fifteen.adapter.viewholder

import androidx.fragment.app.FragmentActivity
import com.lanberia.ad.core.AdController
import com.lanberia.ad.core.AdRequest
import com.lanberia.base.ext.dp
import com.lanberia.library_weather.databinding.ViewHolderFifteenAdBinding
import com.lanberia.library_weather.weather.fifteen.adapter.FifteenPageAdapter.BaseFifteenViewHolder
import com.lanberia.library_weather.weather.fifteen.adapter.FifteenPageAdapter.BaseFifteenWeatherModel
import e.f.a.b.l1

/**
 * 十五日天气广告的viewHolder
 */
class FifteenAdViewHolder (viewBinding: ViewHolderFifteenAdBinding) : BaseFifteenViewHolder(viewBinding.root){

    private var binding = viewBinding
    private var adLoader = AdController()

    override fun bindData(item: Any?, position: Int) {
        val data = item as BaseFifteenWeatherModel? ?: return
        val adRequest = AdRequest().also {
            it.adContainer = binding.adContainer
            it.viewWidth = l1.N0() - 20.dp
            // This return exits bindData itself, so a row with no placeId loads no ad.
            it.adId = data.placeId?:return
        }
        adLoader.loadAd(itemView.context as FragmentActivity, adRequest, FifteenAdCallback(this))
    }

}
