package app.shared.weather.calendar.module.clockin

import base.network.RankingCallback
import com.lanberia.library_weather.wnl.module.clocked.ClockInRankingFragment

/**
 * A clock-in the server took: the ranking page loads again to show it.
 */
class ClockInClickAction(private val fragment: ClockInRankingFragment) : RankingCallback() {
    override fun onSuccess(data: Any?, code: Int, message: String?) {
        fragment.loadRanking()
    }
}
