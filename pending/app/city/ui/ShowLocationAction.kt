/*
 * Callable action asking LocationActions to request a location for the activity.
 */
package app.city.ui

class ShowLocationAction(private val activity: com.lanberia.library_weather.weather.city.SlidingMenuCityActivity) : () -> Unit {
    override fun invoke() {
        LocationActions.requestLocation(activity)
    }
}
