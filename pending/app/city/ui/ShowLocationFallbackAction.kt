/*
 * Callable action making the same LocationActions.requestLocation call as ShowLocationAction.
 */
package app.city.ui

class ShowLocationFallbackAction(private val activity: com.lanberia.library_weather.weather.city.SlidingMenuCityActivity) : () -> Unit {
    override fun invoke() {
        LocationActions.requestLocation(activity)
    }
}
