/*
 * Sends a rain-warning request result to the view model's rainWarning live data: the parsed bean
 * on success, null on failure or error. Observers then see a cleared value rather than an old
 * warning.
 */
package weather.rain.warning

import com.dorromex.weather.module.weather.bean.WeatherRainBean
import com.lanberia.library_weather.weather.tab.viewmodel.RainWarningViewModel
import base.network.RankingCallback
import retrofit2.Call
import retrofit2.Response

class RainWarningCallback(
    private val viewModel: RainWarningViewModel
) : RankingCallback() {
    override fun onFailure(call: Call<*>, throwable: Throwable) {
        viewModel.rainWarning.postValue(null)
    }

    override fun onError(response: Response<*>) {
        viewModel.rainWarning.postValue(null)
    }

    override fun onSuccess(obj: Any?, code: Int, msg: String?) {
        val dto = obj as WeatherRainBean?
        viewModel.rainWarning.postValue(dto)
    }
}
