/*
 * A callable that closes the splash activity by finishing it.
 */
package app.home

import com.dorromex.weather.SplashActivity

class SplashFinishAction(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
