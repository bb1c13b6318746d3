/*
 * Callable action that hides the sliding city menu of the activity it was built with.
 */
package app.city.ui

import com.lanberia.library_weather.weather.city.SlidingMenuCityActivity

class HideMenuAction(private val activity: com.lanberia.library_weather.weather.city.SlidingMenuCityActivity) : () -> Unit {
    override fun invoke() {
        SlidingMenuCityActivity.setMenuVisible(activity, false)
    }
}
