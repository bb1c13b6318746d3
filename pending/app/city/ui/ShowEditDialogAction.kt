/*
 * Callable action that opens the city dialog, making the same call as ShowDeleteDialogAction.
 */
package app.city.ui

import com.lanberia.library_weather.weather.city.SlidingMenuCityActivity

class ShowEditDialogAction(private val activity: com.lanberia.library_weather.weather.city.SlidingMenuCityActivity) : () -> Unit {
    override fun invoke() {
        SlidingMenuCityActivity.showCityDialog(activity)
    }
}
