/*
 * Callable action that hides the sliding city menu, making the same call as HideMenuAction.
 */
package app.city.ui

import com.lanberia.library_weather.weather.city.SlidingMenuCityActivity

class HideMenuFallbackAction(private val activity: com.lanberia.library_weather.weather.city.SlidingMenuCityActivity) : () -> Unit {
    override fun invoke() {
        SlidingMenuCityActivity.setMenuVisible(activity, false)
    }
}
