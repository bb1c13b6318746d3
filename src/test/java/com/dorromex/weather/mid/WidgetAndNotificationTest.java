/*
 * Checks the weather widget, the foreground AppWidgetService, the resident notification and opened
 * pushes, all for one cached city. Before each test, cacheBeijing adds the city and stores CACHED
 * under a weather key built from a prefix and the city id. The widget and the notification read
 * their first values from that key. Service starts are checked with nextService, which consumes
 * the next started-service intent and asserts its action. The test then builds the service with
 * Robolectric and sends it a start command. Values seen after a refresh come from the fetch the
 * service makes, not from CACHED.
 */
package com.dorromex.weather.mid;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.dorromex.weather.SplashActivity;
import com.dorromex.weather.mid.appwidget.AppWidgetService;
import com.dorromex.weather.mid.appwidget.WeatherWidget42Provider;
import com.dorromex.weather.module.home.HomepageActivity;
import com.dorromex.weather.module.mine.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;

import app.common.weather.mid.notify.NotificationSettings;
import app.common.weather.module.city.manager.CityManager;
import app.common.weather.module.city.manager.bean.City;
import app.platform.base.push.PushManager;

import static com.dorromex.weather.module.city.SelectCityActivityTest.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WidgetAndNotificationTest extends AppTest {

    /**
     * Cached weather for the city, 5 degrees with its text, shown before any refresh.
     */
    private static final String CACHED = "{\"weather_real_time\":{\"weather_code\":2,\"temperature\":5,\"weather_text\":\"阴\"}}";

    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Shadowed to look up posted notifications by id.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void cacheBeijing() {
        CityManager.getInstance().addCity(new City("101010100", "北京"));
        // The key is the prefix followed by the city id, 101010100 here; the no-cache test removes
        // this same key.
        SPUtils.getInstance().put("sp_key_weather_data101010100", CACHED);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Intent nextService(String action) {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(action, intent.getAction());
        return intent;
    }

    @Test
    public void widgetShowsTheCachedWeatherAndItsRefreshFetchesIt() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Creating the widget renders it from the cache and also starts the service with the
        // update action, which nextService then consumes.
        int id = widgets.createWidget(WeatherWidget42Provider.class, R.layout.widget_weather_42);
        View widget = widgets.getViewFor(id);
        assertEquals("北京", text(widget, R.id.widget_weather_city));
        assertEquals("5°", text(widget, R.id.widget_weather_temp));
        assertEquals("阴", text(widget, R.id.widget_weather_text));
        nextService("action_app_widget_update");

        widget.findViewById(R.id.widget_weather_refresh).performClick();
        // The refresh click records a service start with the refresh action; building and starting
        // the service from that intent runs it, and it goes to the foreground under the
        // NotificationSettings id.
        AppWidgetService service = Robolectric.buildService(AppWidgetService.class, nextService("action_click_weather_refresh")).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotificationSettings.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        // The view is read again because the service pushes new remote views after its fetch.
        widget = widgets.getViewFor(id);
        assertEquals("26°", text(widget, R.id.widget_weather_temp));
        assertEquals("晴", text(widget, R.id.widget_weather_text));
        assertEquals("今天 晴 19~27°", text(widget, R.id.widget_weather_today));
        // The success toast is passed to waitFor because it appears only after the asynchronous
        // refresh.
        waitFor(() -> "刷新天气成功".equals(toastText()));

        // Tapping the widget body opens the splash, with the from extra naming the widget as the
        // source.
        widget.findViewById(R.id.widget_weather_layout).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("from_widget", open.getStringExtra("from"));
    }

    @Test
    public void withoutCachedWeatherTheServiceShowsItsDefaultNotificationForTenSeconds() {
        SPUtils.getInstance().remove("sp_key_weather_data101010100");
        Intent intent = new Intent(app, AppWidgetService.class).setAction("action_app_widget_update").putExtra("intent_type_key", "intent_type_app_widget");
        AppWidgetService service = Robolectric.buildService(AppWidgetService.class, intent).create().startCommand(0, 1).get();
        // With nothing cached, the service goes to the foreground under id 272 and stops being
        // foreground once ten seconds of main-looper time have passed.
        assertEquals(272, shadowOf(service).getLastForegroundNotificationId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void residentNotificationFollowsItsSettingAndOpensTheHomeScreen() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The first click leaves no notification under that id; the second click posts it.
        setting.notificationLayout.performClick();
        assertNull(shadowOf(notifications).getNotification(NotificationSettings.NOTIFICATION_ID));

        setting.notificationLayout.performClick();
        Notification notification = shadowOf(notifications).getNotification(NotificationSettings.NOTIFICATION_ID);
        // Inflating the remote views shows the notification is filled from the cached weather.
        View views = notification.contentView.apply(app, null);
        assertEquals("北京", text(views, R.id.widget_weather_city));
        assertEquals("5°", text(views, R.id.widget_weather_temp));

        shadowOf(app).clearNextStartedActivities();
        // Sending the content intent and idling opens the home screen.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomepageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedPushOpensTheHomeScreenWhichOpensThePushedPage() {
        // An opened push with a route first starts the home screen with intent_from 1000; once set
        // up from that intent, the home screen opens the routed page.
        PushManager.getInstance().listener.onMessageOpened(app, "/weather/setting");
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(1000, home.getIntExtra("intent_from", 0));

        Robolectric.buildActivity(HomepageActivity.class, home).setup();
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
