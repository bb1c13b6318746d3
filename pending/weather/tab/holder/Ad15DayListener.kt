package weather.tab.holder

import android.view.View
import app.ad.listener.AdDisplayListener
import com.lanberia.library_weather.weather.tab.adapter.viewholder.WeatherTabAd15DayViewHolder

/**
 * Shows the ad container when the ad appears and collapses it with GONE on dismiss.
 */
class Ad15DayListener(
    private val holder: WeatherTabAd15DayViewHolder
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
