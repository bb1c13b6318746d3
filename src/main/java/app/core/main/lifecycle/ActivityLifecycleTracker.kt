package app.core.main.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The other version's watcher of the app's activities. Nothing in the app asks it anything: the
 * program's warm start is found by f.w.a.g.SplashAdLoader.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
