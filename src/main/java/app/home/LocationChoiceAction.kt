/*
 * Acts on a location choice for the home activity. When enabled is true it requests location;
 * otherwise it opens this app's system details settings page.
 */
package app.home

import app.platform.weather.service.location.LocationHelper
import com.blankj.utilcode.util.AppUtils
import com.dorromex.weather.module.home.HomepageActivity as MainActivity

class LocationChoiceAction(
    private val enabled: Boolean,
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            LocationHelper.getInstance().requestLocation(activity, true)
        } else {
            AppUtils.launchAppDetailsSettings()
        }
    }
}
