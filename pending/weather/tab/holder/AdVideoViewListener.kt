package weather.tab.holder

import android.view.View
import app.ad.listener.AdDisplayListener
import com.lanberia.library_weather.weather.tab.adapter.viewholder.WeatherTabAdVideoViewHolder

/**
 * Shows the ad container when the ad appears and collapses it with GONE on dismiss, so no empty
 * slot remains.
 */
class AdVideoViewListener(private val holder:WeatherTabAdVideoViewHolder) : AdDisplayListener{
    override fun onAdShow() {
        holder.binding.adContainer.visibility = View.VISIBLE
    }

    override fun onAdDismiss() {
        holder.binding.adContainer.visibility = View.GONE
    }

    /**
     * An error leaves the container's visibility unchanged.
     */
    override fun onAdError(i: Int, msg: String?) {

    }
}
