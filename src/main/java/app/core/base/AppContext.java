package app.core.base;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

import app.bootstrap.BaseApplication;

/**
 * The application base: holds the one Application as the app's context, and runs the
 * subclass's main init only once the user has agreed to the privacy agreement (at once on a
 * later start, or from the splash through onSplashFinish on the first). It is the other
 * version's BaseApplication too, whose start runs first.
 */
public abstract class AppContext extends BaseApplication {

    private static AppContext instance;

    public static AppContext getContext() {
        return instance;
    }

    public static AppContext get() {
        return instance;
    }

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        onPreInit();
        if (isAgreed()) {
            onMainInit();
        }
    }

    /**
     * Called by the splash once the user has agreed on the first start.
     */
    public void onSplashFinish() {
        onMainInit();
    }

    public boolean isTestVersion() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public abstract void onPreInit();

    public abstract void onMainInit();

    public abstract boolean isAgreed();

    public abstract int getVersionCode();

    public abstract String getVersionName();
}
