package app.home

import com.lanberia.jimiweather.home.MainActivity
import common.util.ProcessUtils

class LocationChoiceAction(
    private val enabled: Boolean,
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        // True requests location; false opens this app's system details settings instead.
        if (enabled) {
            LocationHelper.requestLocation(activity)
        } else {
            ProcessUtils.launchAppDetailsSettings()
        }
    }
}
