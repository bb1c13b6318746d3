/*
 * Handles long presses on sliding-menu items, opening the city menu only for id 1000 while the
 * menu adapter is not editing.
 */
package app.city.ui

import app.city.ui.menu.MenuItemData
import com.lanberia.library_ui.recyclerview.BaseViewHolder
import com.lanberia.library_weather.weather.city.SlidingMenuCityActivity

/**
 * 菜单项长按监听器
 */
class MenuItemLongClickListener(private val activity: SlidingMenuCityActivity) : BaseViewHolder.OnItemLongClickListener {
    override fun onItemLongClick(item: Any?, p1: Int) {
        val dto = (item as MenuItemData?)
        // If the activity has no menuAdapter, long presses are ignored.
        activity.menuAdapter?.apply {
            // 非编辑状态下长按 id 为 1000 的菜单项时显示城市菜单
            if (!this.isEditing) {
                if (dto?.id == 1000) {
                    activity.showCityMenu()
                }
            }
        }
    }
}
