/*
 * Reacts to edits of the city search box by toggling the clear button and result layout and
 * starting a city search through the activity's view model.
 */
package app.city.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.city.ui.search.SearchCallback
import app.data.RankingRepository
import com.lanberia.library_weather.weather.city.SelectCityActivity

/**
 * 搜索文本变化监听
 */
class CitySearchWatcher(private val activity: SelectCityActivity) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(edit: Editable?) {
        edit?.run {
            // The keyword is read from the bound EditText and trimmed, so input of only spaces
            // takes the empty branch; the Editable argument only decides whether the block runs.
            val keyword = activity.binding?.etCity?.text?.toString()?.trim()
            // An empty keyword shows the result layout and hides the clear button, and no request
            // is made.
            if (keyword.isNullOrEmpty()) {
                activity.binding?.ivClear?.visibility = View.GONE
                activity.binding?.layoutResult?.visibility = View.VISIBLE
                return
            }
            activity.binding?.ivClear?.visibility = View.VISIBLE
            activity.binding?.layoutResult?.visibility = View.GONE

            activity.viewModel?.apply {
                // Any earlier request is cancelled before searchCall is replaced, so the stored
                // call always belongs to the latest keyword.
                searchCall?.cancel()

                searchCall = RankingRepository.LingQianApi.service().searchCity(keyword)
                searchCall?.a(SearchCallback(this, keyword))
            }
        }
    }
}
