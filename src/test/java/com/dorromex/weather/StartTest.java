/*
 * Drives the app's launch flow under Robolectric: the splash screen's agreement dialog, the
 * permission request, the hand-off to the home screen and its bottom tabs, tab switching with the
 * exit confirmation, and the hot splash shown on returning to the foreground. Each test builds
 * activities with Robolectric and acts through dialog and view clicks. It then idles the main
 * looper so posted work has run before asserting. startNext takes the next intent the application
 * recorded and builds that activity from it, so one screen's result becomes the next screen's
 * input. agree only works while the agreement dialog is the latest dialog.
 */
package com.dorromex.weather;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.dongchu.zfweather.R;
import com.dorromex.weather.module.home.HomepageActivity;
import com.dorromex.weather.module.home.HotSplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.core.base.AppContext;
import lib.app.weather.module.home.presenter.HomepagePresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    /**
     * The application context, cast to AppContext to read the agreement flag and shadowed to read
     * the intents of started activities.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void firstRunAgreedReachesHomeWithTheFiveDefaultTabs() {
        // The agreement starts unset, which is what makes the splash show its dialog during setup;
        // the second-run test shows that a stored agreement skips the dialog.
        assertFalse(((AppContext) app).isAgreed());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        agree(true);
        // The permission request only comes after agreeing, and granting it lets the splash finish
        // and start the home screen.
        answerPermissions(splash, PackageManager.PERMISSION_GRANTED);

        assertTrue(((AppContext) app).isAgreed());
        assertTrue(splash.isFinishing());
        HomepageActivity home = startNext(HomepageActivity.class);
        // With no server config stored, the home screen uses five default tabs in this order.
        assertEquals(Arrays.asList("天气", "40日", "空气", "日历", "我的"), tabTitles(home));
    }

    @Test
    public void disagreeingClosesTheSplashAndStoresNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        agree(false);

        assertTrue(splash.isFinishing());
        // Disagreeing writes no agreement key, so a later launch asks again, and no activity is
        // started.
        assertFalse(SPUtils.getInstance().contains("sp_key_agreement"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void secondRunSkipsTheDialogAndThePermissions() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        agree(true);
        // Denied permissions still complete the first run; the second run must not depend on this
        // answer.
        answerPermissions(first, PackageManager.PERMISSION_DENIED);
        // Clearing the recorded intents and dialogs means the assertions below see only what the
        // second splash does.
        shadowOf(app).clearNextStartedActivities();
        ShadowDialog.reset();

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // With the agreement stored, there is no dialog and no permission request, and the splash
        // goes straight to the home screen.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(second).getLastRequestedPermission());
        assertTrue(second.isFinishing());
        startNext(HomepageActivity.class);
    }

    @Test
    public void tabsFollowTheServerConfigOfThreeToFiveTabsOnly() {
        // A three-tab config is used as given, with the titles in config order.
        SPUtils.getInstance().put("sp_key_app_config", "{\"tab\":[{\"type\":\"fifteen\"},{\"type\":\"news\"},{\"type\":\"my\"}]}");
        assertEquals(Arrays.asList("15日", "咨询", "我的"), tabTitles(Robolectric.buildActivity(HomepageActivity.class).setup().get()));

        // A two-tab config is below the three-tab minimum, so it is ignored and the five default
        // tabs are shown.
        SPUtils.getInstance().put("sp_key_app_config", "{\"tab\":[{\"type\":\"fifteen\"},{\"type\":\"news\"}]}");
        assertEquals(5, tabTitles(Robolectric.buildActivity(HomepageActivity.class).setup().get()).size());
    }

    @Test
    public void tappingATabShowsItsFragmentAndBackAsksBeforeLeaving() {
        // Plain fragments stand in for the weather and AQI tabs so only the switching is
        // exercised; TAB_FRAGMENTS is static, so the finally block removes them before later tests
        // run.
        HomepagePresenter.TAB_FRAGMENTS.put("tab_weather", Fragment::new);
        HomepagePresenter.TAB_FRAGMENTS.put("tab_aqi", Fragment::new);
        try {
            HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
            Fragment weather = home.getSupportFragmentManager().findFragmentByTag("tab_weather");
            assertFalse(weather.isHidden());

            BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation_main);
            tabs.findViewById(R.id.tab_id_aqi).performClick();
            // Idling lets the fragment transaction run before checking which fragment is hidden.
            shadowOf(Looper.getMainLooper()).idle();

            assertFalse(home.getSupportFragmentManager().findFragmentByTag("tab_aqi").isHidden());
            assertTrue(weather.isHidden());

            // Back does not finish the activity at once: it shows a confirmation dialog, and
            // clicking that dialog's bt_cancel button is what finishes it.
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertFalse(home.isFinishing());
            ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
            assertTrue(home.isFinishing());
        } finally {
            HomepagePresenter.TAB_FRAGMENTS.remove("tab_weather");
            HomepagePresenter.TAB_FRAGMENTS.remove("tab_aqi");
        }
    }

    @Test
    public void returningToTheForegroundShowsTheHotSplashWhichThenCloses() {
        ActivityController<HomepageActivity> home = Robolectric.buildActivity(HomepageActivity.class).setup();
        // Clears intents recorded during setup, so only what the background and foreground cycle
        // starts is seen.
        shadowOf(app).clearNextStartedActivities();

        home.pause().stop();
        // Going to the background starts nothing; only the return starts the hot splash, and the
        // hot splash finishes itself right after setup.
        assertNull(shadowOf(app).getNextStartedActivity());
        home.restart().start().resume();

        HotSplashActivity hotSplash = startNext(HotSplashActivity.class);
        assertTrue(hotSplash.isFinishing());
    }

    <T extends Activity> T startNext(Class<T> type) {
        // Fails unless the next recorded intent targets type, then sets up that activity from the
        // intent so its extras reach it; getNextStartedActivity consumes the intent, so each call
        // takes one.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static java.util.List<String> tabTitles(HomepageActivity home) {
        // Reads the bottom navigation menu's titles in menu order.
        Menu menu = ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_main)).getMenu();
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }

    /**
     * The user answers the agreement dialog.
     */
    private static void agree(boolean agreed) {
        // Clicks tv_confirm or tv_cancel on the latest dialog, then idles so the click's follow-up
        // work has run before the caller asserts.
        ShadowDialog.getLatestDialog().findViewById(agreed ? R.id.tv_confirm : R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
