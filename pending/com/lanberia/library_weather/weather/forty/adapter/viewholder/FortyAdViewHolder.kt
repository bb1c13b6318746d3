/*
 * Requests an ad for a forty-day list card when the holder is bound. bind takes the slot id from
 * the WeatherCardItem and targets the binding's ad container. It sizes the request to the screen
 * width minus a 20dp margin in pixels and hands it to the AdController with an AdLoadListener
 * wrapping this holder. Nothing is requested when the item or its adId is null.
 */
package com.lanberia.library_weather.weather.forty.adapter.viewholder

import androidx.fragment.app.FragmentActivity
import com.lanberia.library_weather.databinding.ViewHolderFortyAdBinding
import com.lanberia.library_weather.weather.forty.adapter.BaseFortyTabViewHolder
import core.app.ad.loader.AdController
import core.app.ad.loader.AdRequest
import app.bootstrap.BaseApplication
import core.app.weather.page.forty.model.WeatherCardItem
import core.app.weather.page.forty.model.callback.AdLoadListener
import core.util.common.helper.ProcessUtils

/**
 * 广告viewholder
 *
 */
class FortyAdViewHolder(viewBinding: ViewHolderFortyAdBinding) : BaseFortyTabViewHolder(viewBinding.root) {
    var binding: ViewHolderFortyAdBinding? = viewBinding
    var adManager: AdController? = AdController()

    override fun bind(data: Any?, pos: Int) {
        val item = data as WeatherCardItem?
        if (item != null) {
            //请求广告
            val adId = item.adId ?: return
            val adRequest = AdRequest()
            adRequest.container = binding?.adContainer
            val screenWidth = ProcessUtils.screenWidth()
            // 广告宽度为屏幕宽度减去20dp
            val marginDp = 20f
            var marginPx = 0f
            if (marginDp != 0f) {
                val resources = BaseApplication.application?.resources
                // The margin is converted to pixels as density × dp + 0.5. A zero density or
                // missing application resources falls back to a density of 3. Example: density
                // 2.75 gives 20 × 2.75 + 0.5 = 55.5px, so a 1080px screen requests a 1024.5px-wide
                // ad.
                marginPx = if (resources != null) {
                    val density = resources.displayMetrics.density
                    (if (density == 0f) marginDp * 3.0f else density * marginDp) + 0.5f
                } else {
                    marginDp * 3.0f + 0.5f
                }
            }
            adRequest.width = screenWidth - marginPx
            adRequest.slotId = adId

            // The item view's context must be a FragmentActivity, or this cast throws.
            adManager?.loadAd(itemView.context as FragmentActivity, adRequest, AdLoadListener(this))
        }
    }
}
