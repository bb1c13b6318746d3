/*
 * Copies each title that the WebView reports into the activity's tv_title view, looking that view
 * up again on every call.
 */
package com.dorromex.app.support.web;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.dongchu.zfweather.R;

/**
 * The web page's chrome middleware: the page's title becomes the screen's title.
 */
public class WebChromeMiddleware extends WebChromeClient {

    private final Activity activity;

    public WebChromeMiddleware(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        TextView titleView = activity.findViewById(R.id.tv_title);
        // findViewById gives null when the layout has no tv_title, so such screens show no title
        // and do not crash.
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
