package weather.rain.warning

import com.lanberia.library_weather.weather.tab.dto.DTORainWarning
import com.lanberia.library_weather.weather.tab.viewmodel.RainWarningViewModel
import com.lanberia.base.http.callback.RankingCallback
import m.c0
import m.d_2

class RainWarningCallback(
    private val viewModel: RainWarningViewModel
) : RankingCallback() {
    /**
     * Failures post null, so observers clear any old rain warning instead of keeping it.
     */
    override fun onFailure(call: d_2, throwable: Throwable) {
        viewModel.rainWarning.postValue(null)
    }

    override fun onErrorResponse(response: c0) {
        viewModel.rainWarning.postValue(null)
    }

    /**
     * A null body is posted as null as well.
     */
    override fun onSuccess(obj: Any?, code: Int, msg: String?) {
        val dto = obj as DTORainWarning?
        viewModel.rainWarning.postValue(dto)
    }
}
