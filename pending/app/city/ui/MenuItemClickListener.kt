/*
 * Handles taps on sliding-menu items: only id 1002 acts, starting a location permission request
 * that is given seven actions bound to the same activity, for the dialogs, the location request
 * and menu visibility.
 */
package app.city.ui

import app.city.ui.menu.MenuItemData
import app.permission.LocationPermissions
import com.lanberia.library_ui.recyclerview.BaseViewHolder
import com.lanberia.library_weather.weather.city.SlidingMenuCityActivity

/**
 * 菜单项点击监听器
 */
class MenuItemClickListener(private val activity: SlidingMenuCityActivity) : BaseViewHolder.OnItemClickListener {
    override fun onItemClick(item: Any?, p1: Int) {
        // A null item or any other id falls through the when with no effect.
        when ((item as MenuItemData?)?.id) {
            // id 为 1002 的菜单项
            1002 -> {
                LocationPermissions.requestLocation(
                    activity,
                    ShowDeleteDialogAction(activity),
                    ShowEditDialogAction(activity),
                    ShowLocationAction(activity),
                    ShowLocationFallbackAction(activity),
                    ShowMenuOnAction(activity),
                    HideMenuAction(activity),
                    HideMenuFallbackAction(activity)
                )
            }
        }
    }
}
