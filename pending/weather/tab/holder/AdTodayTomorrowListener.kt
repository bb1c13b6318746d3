package weather.tab.holder

import android.view.View
import app.ad.listener.AdDisplayListener
import com.lanberia.library_weather.weather.tab.adapter.viewholder.WeatherTabAdTodayTomorrowViewHolder

/**
 * Shows the ad container when the ad appears and collapses it with GONE on dismiss, leaving no
 * gap.
 */
class AdTodayTomorrowListener(
    private val holder: WeatherTabAdTodayTomorrowViewHolder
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
