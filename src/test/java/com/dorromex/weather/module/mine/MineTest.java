/*
 * Tests the mine tab and the screens it leads to under Robolectric. The tests cover the signed-out
 * header and the rows that start settings, feedback, ranking and constellation screens, and the
 * tools grid filled after a run from the splash. They also cover settings switches that survive
 * reopening and the about screen. Sign-out happens only after the dialog is confirmed, and a VIP
 * page stays locked when payment does not complete. nextStarted consumes one started intent,
 * checks its class and requires that nothing else was started. toastText reads a blankj toast's
 * message view.
 */
package com.dorromex.weather.module.mine;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.dorromex.weather.SplashActivity;
import com.dorromex.weather.module.aqi.AqiCityRankActivity;
import com.dorromex.weather.module.home.AboutActivity;
import com.dorromex.weather.module.home.HomepageActivity;
import com.dorromex.weather.mid.web.WeatherWebViewActivity;
import com.fennovel.kmwnl.module.calendar.ConstellationActivity;
import com.dorromex.baselib.uc.bean.UserBean;
import com.lanberia.library_base.feedback.FeedbackActivity;
import com.lanberia.library_base.user.UserInfoActivity;
import com.lanberia.library_base.vip.VipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.almanac.core.support.data.constellation.ConstellationHelper;
import app.common.weather.mid.notify.NotificationSettings;
import app.platform.base.account.UserManager;
import app.platform.base.account.listener.UserStateListener;
import app.platform.base.push.PushManager;
import app.platform.weather.feature.recommend.RecommendSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTest {

    /**
     * Each test instance reads the application from ApplicationProvider, and it is used to inspect
     * started activities.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void mineTabShowsTheSignedOutHeaderAndItsRowsOpenTheirScreens() {
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        // The bottom navigation item switches tabs, and idling the main looper runs the pending
        // fragment transaction before the fragment is looked up.
        home.findViewById(R.id.tab_id_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View mine = home.getSupportFragmentManager().findFragmentByTag("tab_mine").getView();

        mine.findViewById(R.id.tv_login).performClick();
        // After the login tap, the header shows the signed-out layout and the operation block is
        // hidden.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rel_logout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.rel_login).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.linear_mine_operation).getVisibility());
        // Starts queued so far are dropped, so each nextStarted below sees only the activity its
        // own tap started.
        shadowOf(app).clearNextStartedActivities();

        mine.findViewById(R.id.img_setting).performClick();
        nextStarted(SettingActivity.class);
        mine.findViewById(R.id.rel_feedback).performClick();
        nextStarted(FeedbackActivity.class);
        mine.findViewById(R.id.rel_city_rank).performClick();
        nextStarted(AqiCityRankActivity.class);
        mine.findViewById(R.id.rel_constellation).performClick();
        // The constellation screen gets the helper's current tag as its "tag" extra.
        assertEquals(ConstellationHelper.getInstance().getCurrentTag(), nextStarted(ConstellationActivity.class).getStringExtra("tag"));
    }

    @Test
    public void fromTheStartTheToolsGridShowsTheAdConfigsEntries() {
        SPUtils.getInstance().put("sp_key_agreement", false);
        // The splash is set up first, and the grid read below holds the entries the configs it
        // fetched describe.
        Robolectric.buildActivity(SplashActivity.class).setup();
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        home.findViewById(R.id.tab_id_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineTabFragment mine = (MineTabFragment) home.getSupportFragmentManager().findFragmentByTag("tab_mine");

        assertEquals(View.VISIBLE, mine.operationLayout.getVisibility());
        List<String> titles = new ArrayList<>();
        // Only laid-out children are read, in order, so all four entries must fit on screen to be
        // compared.
        for (int i = 0; i < mine.toolsRecycler.getChildCount(); i++) {
            titles.add(((TextView) mine.toolsRecycler.getChildAt(i).findViewById(R.id.tv_tools_label)).getText().toString());
        }
        assertEquals(Arrays.asList("万年历", "星座运势", "周公解梦", "每日灵签"), titles);
        shadowOf(app).clearNextStartedActivities();
        mine.toolsRecycler.getChildAt(0).performClick();
        // The first entry opens the web view activity with a url extra.
        assertEquals("https://tools.example.com/calendar", nextStarted(WeatherWebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void settingsSwitchesKeepTheirValuesWhenTheScreenIsReopened() {
        // Defaults: push is on, and the user block is hidden.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(setting.pushSwitch.isOpened());
        assertEquals(View.GONE, setting.userLayout.getVisibility());

        // The push row toggles its switch and the notification switch is tapped directly. The
        // recommend row is tapped twice, and after the two taps it is opened on the reopened
        // screen.
        setting.pushLayout.performClick();
        setting.notificationSwitch.performClick();
        setting.recommendLayout.performClick();
        setting.recommendLayout.performClick();

        // A fresh activity reads the values back from storage. The push, notification and
        // recommend managers must report the same values.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(reopened.pushSwitch.isOpened());
        assertFalse(reopened.notificationSwitch.isOpened());
        assertTrue(reopened.recommendSwitch.isOpened());
        assertFalse(PushManager.getInstance().isPushEnabled());
        assertFalse(NotificationSettings.isEnabled());
        assertTrue(RecommendSettings.getInstance().isEnabled());
    }

    @Test
    public void aboutFromSettingsShowsTheVersion() {
        // Tapping the about row starts AboutActivity, and that intent is used to build it.
        Robolectric.buildActivity(SettingActivity.class).setup().get().aboutLayout.performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, nextStarted(AboutActivity.class)).setup().get();

        assertEquals("3.2.0", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
        assertEquals("关于", ((TextView) about.findViewById(R.id.tv_weather_title_txt)).getText().toString());
        about.findViewById(R.id.img_weather_title_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void userInfoSignsOutOnlyAfterConfirming() {
        // toUserInfo starts UserInfoActivity, and its intent is captured to build it.
        UserManager.getInstance().toUserInfo();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, nextStarted(UserInfoActivity.class)).setup().get();
        // A one-element array lets the anonymous listener set a flag, because captured locals must
        // be effectively final.
        boolean[] signedOut = {false};
        UserStateListener listener = new UserStateListener() {
            public void onUserLoggedIn(UserBean userBean) {
            }

            public void onUserLoggedOut() {
                signedOut[0] = true;
            }

            public void onMessage(String message) {
            }
        };
        UserManager.getInstance().addUserStateListener(listener);

        info.findViewById(R.id.tv_logout).performClick();
        // The logout tap only shows a confirm dialog, so nothing is signed out yet.
        assertFalse(signedOut[0]);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posts. The listener is removed before the
        // asserts, so it does not stay registered on the shared UserManager for later tests.
        shadowOf(Looper.getMainLooper()).idle();
        UserManager.getInstance().removeUserStateListener(listener);
        assertTrue(signedOut[0]);
        assertTrue(info.isFinishing());
    }

    @Test
    public void vipPageNeverUnlocks() throws InterruptedException {
        // Navigating the ARouter path starts VipActivity.
        ARouter.getInstance().build("/base/vip").navigation();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, nextStarted(VipActivity.class)).setup().get();
        assertEquals("未开通会员", vip.stateText.getText().toString());

        vip.findViewById(R.id.bt_vip_open).performClick();
        // The payment attempt ends with a toast rather than at once, hence the wait. Afterwards,
        // the state text and isVip are unchanged.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("支付未完成，未开通会员", toastText());

        assertEquals("未开通会员", vip.stateText.getText().toString());
        assertFalse(UserManager.getInstance().isVip());
    }

    /**
     * The text of the last toast (blankj's toasts carry it in their view).
     */
    public static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Consumes the next started intent, checks its class, then requires that no other start is
     * queued, so an extra start fails the test.
     */
    private Intent nextStarted(Class<?> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(app).peekNextStartedActivity());
        return intent;
    }
}
