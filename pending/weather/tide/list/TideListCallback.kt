package weather.tide.list

import com.lanberia.library_weather.weather.fifteen.dto.DTOTide
import com.lanberia.library_weather.weather.tide.TideListActivity
import com.lanberia.library_weather.weather.tide.dto.DTOTideList
import com.lanberia.base.http.callback.RankingCallback
import m.c0
import m.d_2

class TideListCallback(
    private val activity: TideListActivity
) : RankingCallback() {
    /**
     * Errors leave the list as it was.
     */
    override fun onFailure(call: d_2, throwable: Throwable) {
        /* No-op */
    }

    override fun onErrorResponse(response: c0) {
        /* No-op */
    }

    override fun onSuccess(obj: Any?, code: Int, msg: String?) {
        val dto = obj as DTOTideList?
        if (dto != null) {
            val tideList: List<DTOTide?>? = dto.tideList
            // A null body or tide list keeps the current rows; a missing adapter skips the update.
            if (tideList != null) {
                activity.adapter?.apply {
                    setData(tideList)
                }
            }
        }
    }
}
