/*
 * Requests location for the home activity through the shared LocationHelper, matching
 * LocationChoiceAction's enabled branch.
 */
package app.home

import app.platform.weather.service.location.LocationHelper
import com.dorromex.weather.module.home.HomepageActivity as MainActivity

class RequestLocationAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        LocationHelper.getInstance().requestLocation(activity, true)
    }
}
