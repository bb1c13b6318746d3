/*
 * Callable action that makes the activity's sliding city menu visible, the counterpart of
 * HideMenuAction.
 */
package app.city.ui

import com.lanberia.library_weather.weather.city.SlidingMenuCityActivity

class ShowMenuOnAction(private val activity: com.lanberia.library_weather.weather.city.SlidingMenuCityActivity) : () -> Unit {
    override fun invoke() {
        SlidingMenuCityActivity.setMenuVisible(activity, true)
    }
}
