/*
 * Checks that the web page activity loads the URL it is opened with, whether from the About page's
 * user agreement row or from the webView route with a url string, and that its title follows the
 * title the web view reports. openedPage consumes the next started intent, sets up the activity
 * from it and returns the web view placed as the first child of webContainer.
 */
package com.dorromex.weather.mid.web;

import android.app.Application;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.dorromex.weather.AppTest;
import com.dorromex.weather.module.home.AboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WebPageTest extends AppTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    private WebView openedPage() {
        WeatherWebViewActivity page = Robolectric.buildActivity(WeatherWebViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        return (WebView) page.webContainer.getChildAt(0);
    }

    @Test
    public void baseH5WithAUrlOpensTheWebPageOnIt() {
        Robolectric.buildActivity(AboutActivity.class).setup().get().findViewById(R.id.rel_user_agreement).performClick();
        WebView web = openedPage();
        assertEquals("http://www.app-site.example/user.html", shadowOf(web).getLastLoadedUrl());

        // Reporting a title through the chrome client sets the activity's title text.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "用户协议");
        TextView title = ((android.app.Activity) web.getContext()).findViewById(R.id.tv_title);
        assertEquals("用户协议", title.getText().toString());

        // The route with a url string leads to the same activity, which loads that url.
        ARouter.getInstance().build("/weather/webView").withString("url", "http://www.app-site.example/video/1.html").navigation();
        assertEquals("http://www.app-site.example/video/1.html", shadowOf(openedPage()).getLastLoadedUrl());
    }
}
