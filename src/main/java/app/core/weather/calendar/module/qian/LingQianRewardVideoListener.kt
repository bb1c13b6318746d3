package app.core.weather.calendar.module.qian

import app.lib.ad.core.RewardVideoListener
import com.lanberia.library_weather.wnl.module.qian.LingQianAnswerActivity

/**
 * A reward video watched to its end unlocks the hidden reading when it closes.
 */
class LingQianRewardVideoListener(private val activity: LingQianAnswerActivity) : RewardVideoListener {
    override fun onVideoComplete() {
        activity.videoUnlocked = true
    }

    override fun onClose() {
        activity.videoLoading = false
        if (activity.videoUnlocked) {
            activity.showUnlockedAnswer()
        }
    }

    override fun onError(message: String?) {
        activity.videoLoading = false
    }
}
