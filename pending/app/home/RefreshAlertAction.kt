/*
 * A callable that reloads the activity's data through MainActivity.refreshData when invoked.
 */
package app.home

import com.lanberia.jimiweather.home.MainActivity

class RefreshAlertAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        MainActivity.refreshData(activity)
    }
}
