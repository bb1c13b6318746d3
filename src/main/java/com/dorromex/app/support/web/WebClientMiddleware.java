package com.dorromex.app.support.web;

import android.app.Activity;
import android.webkit.WebViewClient;

/**
 * The web page's client middleware: pages load in place (links to other apps are intercepted
 * by AgentWeb before they reach it).
 */
public class WebClientMiddleware extends WebViewClient {

    public WebClientMiddleware(Activity activity) {
    }
}
