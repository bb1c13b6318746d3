/*
 * Passes a selected tab's type to MainActivity.switchTab; a null item or type does nothing, and
 * position is unused.
 */
package app.home

import app.tabbar.OnTabSelectListener
import app.tabbar.TabItem
import com.lanberia.jimiweather.home.MainActivity

class MainTabListener(private val activity: MainActivity) : OnTabSelectListener {
    override fun onTabSelected(position: Int, item: TabItem?) {
        item?.type?.let { MainActivity.switchTab(activity, it) }
    }
}
