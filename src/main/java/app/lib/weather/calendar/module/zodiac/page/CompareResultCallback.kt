/*
 * Posts the zodiac compare that RankingCallback unwrapped into the result screen's compareData,
 * from whichever thread the callback runs on; a null viewModel drops it.
 */
package app.lib.weather.calendar.module.zodiac.page

import base.network.RankingCallback
import com.lanberia.library_weather.wnl.module.zodiac.dto.DTOZodiacCompare
import com.lanberia.library_weather.wnl.module.zodiac.page.ZodiacCompareResultActivity

/**
 * Hands the server's zodiac compare to the result screen.
 */
class CompareResultCallback(private val activity: ZodiacCompareResultActivity) : RankingCallback() {
    override fun onSuccess(data: Any?, code: Int, message: String?) {
        activity.viewModel?.compareData?.postValue(data as DTOZodiacCompare?)
    }
}
