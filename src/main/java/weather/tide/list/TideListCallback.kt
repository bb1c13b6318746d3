/*
 * Puts a tide list response into the activity's adapter. On success with a non-null bean and list,
 * the list goes to setData; failures, errors, a null bean or a null list leave the screen
 * unchanged.
 */
package weather.tide.list

import com.lanberia.library_weather.weather.fifteen.dto.DTOTide
import com.lanberia.library_weather.weather.tide.TideListActivity
import com.lanberia.library_weather.weather.tide.dto.DTOTideList
import base.network.RankingCallback
import retrofit2.Call
import retrofit2.Response

class TideListCallback(
    private val activity: TideListActivity
) : RankingCallback() {
    override fun onFailure(call: Call<*>, throwable: Throwable) {
        /* No-op */
    }

    override fun onError(response: Response<*>) {
        /* No-op */
    }

    override fun onSuccess(obj: Any?, code: Int, msg: String?) {
        val dto = obj as DTOTideList?
        if (dto != null) {
            val tideList: List<DTOTide?>? = dto.tideList
            if (tideList != null) {
                // If the activity has no adapter yet, the data is dropped, not kept for later;
                // null entries in the list are passed on as they are.
                activity.adapter?.apply {
                    setData(tideList)
                }
            }
        }
    }
}
