/*
 * Delivers a successful pairing-detail result to BloodDetailActivity's view model; failures and
 * error responses are ignored, so observers receive nothing.
 */
package blood.listener

import base.network.RankingCallback
import com.lanberia.library_weather.wnl.module.blood.BloodDetailActivity
import com.lanberia.library_weather.wnl.module.blood.dto.DTOBloodCompare
import retrofit2.Call
import retrofit2.Response

/**
 * 血型配对详情回调
 */
class BloodDetailCallback(val activity: BloodDetailActivity) : RankingCallback() {
    override fun onSuccess(data: Any?, code: Int, message: String?) {
        // postValue may be called off the main thread; a null viewModel or LiveData silently drops
        // the result.
        activity.viewModel?.compareLiveData?.postValue(data as DTOBloodCompare?)
    }

    override fun onFailure(call: Call<*>, t: Throwable) {
    }

    override fun onError(response: Response<*>) {
    }
}
