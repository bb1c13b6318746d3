/*
 * Makes the today/tomorrow ad container visible when the ad is shown and sets it to GONE on
 * dismiss; ad errors leave visibility as it was.
 */
package weather.tab.holder

import android.view.View
import app.ad.listener.AdDisplayListener
import com.dorromex.weather.module.weather.adapter.viewholder.AdViewHolder

class AdTodayTomorrowListener(
    private val holder: AdViewHolder
) : AdDisplayListener {
    override fun onAdShow() {
        holder.adContainer.visibility = View.VISIBLE
    }

    override fun onAdDismiss() {
        holder.adContainer.visibility = View.GONE
    }

    override fun onAdError(i: Int, msg: String?) {

    }
}
