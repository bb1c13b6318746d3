/*
 * A callable that hands the splash activity to SplashActivity.startUp when invoked.
 */
package app.home

import com.lanberia.jimiweather.home.SplashActivity

class SplashStartupAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        SplashActivity.startUp(activity)
    }
}
