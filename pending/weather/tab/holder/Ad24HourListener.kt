package weather.tab.holder

import android.view.View
import app.ad.listener.AdDisplayListener
import com.lanberia.library_weather.weather.tab.adapter.viewholder.WeatherTabAd24HourViewHolder

/**
 * Shows the ad container when the ad appears and collapses it with GONE on dismiss.
 */
class Ad24HourListener(
    private val holder: WeatherTabAd24HourViewHolder
) : AdDisplayListener {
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
