/*
 * Gives every app test a shared setup and teardown through JUnit hooks, plus helpers that drive
 * the main looper for waiting, permission answers and dialog buttons.
 */
package com.dorromex.weather;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.base.common.EventBus;
import com.blankj.utilcode.util.SPUtils;


import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common.weather.api.ApiClient;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the Application comes from the manifest, the app's HTTP client
 * points at the server replacement (started once), background work runs at once, and the
 * statics that outlive a test (ARouter's, the prefs cache, the event bus) are reset after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static, so the server started by the first test is reused by all later tests in the same
     * JVM.
     */
    private static StubServer server;

    @Before
    public void pointAtServer() throws Exception {
        if (server == null) {
            server = StubServer.start();
        }
        ApiClient.setBaseUrl(server.getUrl());
        // Trampoline runs IO work on the calling thread at once, so subscribeOn(Schedulers.io())
        // work finishes before the test goes on.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetStatics() throws Exception {
        // Reflection sets hasInit false on both ARouter classes so the next Application start
        // initialises routing again, and empties the prefs map and the bus subscriptions so
        // nothing from this test reaches the next.
        RxJavaPlugins.reset();
        set(ARouter.class, "hasInit", false);
        set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        LogisticsCenter.suspend();
        ((Map<?, ?>) get(SPUtils.class, null, "SP_UTILS_MAP")).clear();
        ((List<?>) get(EventBus.class, EventBus.getDefault(), "subscriptions")).clear();
    }

    /**
     * Runs the main looper until the condition holds, failing after five seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop alternates a check, a main-looper idle that runs posted work, and a 10 ms sleep
        // for other threads, failing once five seconds pass with the condition false.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The host's part: the user answers the permission request.
     */
    public static void answerPermissions(Activity activity, int answer) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, answer);
        // Only a grant is recorded in the application shadow so that later permission checks pass;
        // a denial only reaches the activity's callback.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a static field whatever its access, since no owner is passed.
     */
    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Reads a field of owner, or a static one when owner is null.
     */
    private static Object get(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
