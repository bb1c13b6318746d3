/*
 * Callable action that makes the activity's menu adapter, if present, redraw all rows.
 */
package app.city.ui

class RefreshAdapterAction(private val activity: com.lanberia.library_weather.weather.city.SlidingMenuCityActivity) : () -> Unit {
    override fun invoke() {
        activity.menuAdapter?.notifyDataSetChanged()
    }
}
