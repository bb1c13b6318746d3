/*
 * Replaces MainActivity's location-service dialog with a new one and shows it. The new dialog's
 * confirm opens the system location settings.
 */
package app.home

import app.dialog.LocationServiceDialog
import com.lanberia.jimiweather.home.MainActivity

class ShowDialogAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // An old dialog still on screen is closed first, so two are not stacked.
        if (activity.locationServiceDialog?.isShowing == true) {
            activity.locationServiceDialog?.dismiss()
        }
        activity.locationServiceDialog = LocationServiceDialog(activity).apply {
            onConfirm = OpenLocationSettingsAction(activity)
        }
        activity.locationServiceDialog?.setOnDismissListener(MainActivity::onLocationServiceDialogDismiss)
        activity.locationServiceDialog?.show()
    }
}
