/*
 * Replaces MainActivity's location-permission dialog with a new one and shows it. The new dialog's
 * confirm runs LocationChoiceAction with enabled true, which requests location.
 */
package app.home

import app.dialog.LocationPermissionDialog
import com.lanberia.jimiweather.home.MainActivity

class ShowLocationDialogAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // An earlier dialog that is still showing is dismissed first, because the field is about
        // to be overwritten.
        if (activity.locationPermissionDialog?.isShowing == true) {
            activity.locationPermissionDialog?.dismiss()
        }
        activity.locationPermissionDialog = LocationPermissionDialog(activity).apply {
            onConfirm = LocationChoiceAction(true, activity)
        }
        activity.locationPermissionDialog?.setOnDismissListener(MainActivity::onLocationPermissionDialogDismiss)
        activity.locationPermissionDialog?.show()
    }
}
