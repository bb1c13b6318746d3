package app.core.weather.calendar.module.qian

import android.view.View
import base.network.RankingCallback
import com.lanberia.library_weather.wnl.module.qian.LingQianAnswerActivity
import com.lanberia.library_weather.wnl.module.qian.dto.DTOLingQianAnswer

/**
 * Shows the server's reading of a stick: the open part, and the hidden part only once unlocked;
 * a locked reading offers the reward video (pay type 1) or payment.
 */
class LingQianAnswerCallback(private val activity: LingQianAnswerActivity) : RankingCallback() {
    override fun onSuccess(data: Any?, code: Int, message: String?) {
        val answer = data as DTOLingQianAnswer? ?: return
        activity.answer = answer
        activity.contentAdapter?.setData(answer.answer)
        if (answer.isLocked != 0) {
            activity.showUnlockedAnswer()
            return
        }
        activity.binding?.relBottom?.visibility = View.VISIBLE
        activity.binding?.relLock?.visibility = View.VISIBLE
        if (answer.payType == 1) {
            activity.binding?.cardViewPrice?.visibility = View.GONE
            activity.binding?.relVideoBottom?.visibility = View.VISIBLE
        } else {
            activity.showPayInfo(answer)
        }
    }
}
