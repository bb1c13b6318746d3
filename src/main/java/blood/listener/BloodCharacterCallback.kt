/*
 * Delivers a successful character lookup to BloodCharacterActivity's view model; failures and
 * error responses are ignored, so observers receive nothing.
 */
package blood.listener

import base.network.RankingCallback
import com.lanberia.library_weather.wnl.module.blood.BloodCharacterActivity
import com.lanberia.library_weather.wnl.module.blood.dto.DTOBloodCharacter
import retrofit2.Call
import retrofit2.Response

/**
 * 查看性格回调
 */
class BloodCharacterCallback(val activity: BloodCharacterActivity) : RankingCallback() {
    override fun onSuccess(data: Any?, code: Int, message: String?) {
        // postValue may be called off the main thread; a null viewModel or LiveData silently drops
        // the result.
        activity.viewModel?.characterLiveData?.postValue(data as DTOBloodCharacter?)
    }

    override fun onFailure(call: Call<*>, t: Throwable) {
    }

    override fun onError(response: Response<*>) {
    }
}
