/*
 * load registers one ActivityLifecycleCallbacks on the application that counts started activities.
 * When the count drops to 0 the app is marked as backgrounded, and the next start from 0 calls
 * onSplashShow. Only the start and stop events are used.
 */
package f.w.a.g;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.core.base.AppContext;

/**
 * The warm-start splash: when the app comes back to the foreground (an activity starts while
 * none was started), the callback shows the splash for that activity, unless it is one of the
 * excluded ones.
 */
public class SplashAdLoader {

    public String posId;

    /**
     * Each call adds another listener and none is removed here, so two calls would call
     * onSplashShow twice each time the app returns.
     */
    public void load(String posId, SplashAdCallback callback) {
        this.posId = posId;
        AppContext.getContext().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int started;
            // This is false at first, so the first activity of a cold start never shows the
            // splash.
            private boolean wasInBackground;

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                started++;
                if (started == 1 && wasInBackground) {
                    wasInBackground = false;
                    // Activities are matched by simple class name, so same-named classes in
                    // different packages are excluded together.
                    if (!callback.getExcludedActivities().contains(activity.getClass().getSimpleName())) {
                        callback.onSplashShow(activity);
                    }
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                started--;
                // A stop caused by a configuration change, such as rotation, is not treated as
                // going to the background. The activity restarts at once with wasInBackground
                // still false, so no splash is shown.
                if (started == 0 && !activity.isChangingConfigurations()) {
                    wasInBackground = true;
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    public interface SplashAdCallback {
        void onSplashShow(Activity activity);

        void onSplashDismiss(Activity activity);

        List<String> getExcludedActivities();
    }
}
