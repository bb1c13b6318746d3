/*
 * Opens the system location-source settings screen from the home activity through an Intent with
 * ACTION_LOCATION_SOURCE_SETTINGS.
 */
package app.home

import android.content.Intent
import android.provider.Settings
import com.dorromex.weather.module.home.HomepageActivity as MainActivity

class OpenLocationSettingsAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
