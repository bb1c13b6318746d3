package app.home

import com.lanberia.jimiweather.home.MainActivity

class RequestLocationAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Requests location right away, with no dialog.
        LocationHelper.requestLocation(activity)
    }
}
