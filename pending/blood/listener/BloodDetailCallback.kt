package blood.listener

import base.network.RankingCallback
import com.lanberia.library_weather.wnl.module.blood.BloodDetailActivity
import com.lanberia.library_weather.wnl.module.blood.dto.DTOBloodCompare
import m.c0
import m.d_2

/**
 * 血型配对详情回调
 */
class BloodDetailCallback(val activity: BloodDetailActivity) : RankingCallback() {
    override fun onSuccess(o: Any?, code: Int, message: String?) {
        // postValue allows a non-main-thread callback; the result is dropped when viewModel is
        // null.
        activity.viewModel?.compareLiveData?.postValue(o as DTOBloodCompare?)
    }

    /**
     * Errors are ignored; the LiveData keeps its last value.
     */
    override fun onFailure(call: d_2, t: Throwable) {
    }

    override fun onError(response: c0) {
    }
}
