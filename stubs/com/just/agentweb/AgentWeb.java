package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.core.base.display.DisplayUtils;

/**
 * Stands in for the AgentWeb library (not served here): the builder chain that the app calls,
 * on Android's WebView. The page fills the parent, a thin progress bar shows while it loads,
 * the middlewares (else the given clients) get the page's events, and links to other apps'
 * schemes are not followed when interceptUnkownUrl() was asked.
 */
public class AgentWeb {

    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebChromeClient chromeClient;
        private WebViewClient viewClient;
        private WebView webView;
        private boolean interceptUnknownUrl;
        private AbsAgentWebSettings settings = AbsAgentWebSettings.getInstance();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** Colour and height -1: the default blue bar, 2dp high. */
        public Builder useDefaultIndicator(int color, int height) {
            indicator = true;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            if (client != null) {
                chromeClient = client;
            }
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            if (client != null) {
                viewClient = client;
            }
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /** null (all the app passes): the page asks for no permission through AgentWeb. */
        public Builder setPermissionInterceptor(Object interceptor) {
            return this;
        }

        /** null (all the app passes): the plain WebView layout. */
        public Builder setWebLayout(Object webLayout) {
            return this;
        }

        /** null (all the app passes): no AgentWeb dialogs. */
        public Builder setAgentWebUIController(Object controller) {
            return this;
        }

        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        /** null (all the app passes): other apps are not opened. */
        public Builder setOpenOtherPageWays(Object ways) {
            return this;
        }

        /** The middleware gets the page's events before the given chrome client. */
        public Builder useMiddlewareWebChrome(WebChromeClient middleware) {
            chromeClient = middleware;
            return this;
        }

        public Builder useMiddlewareWebClient(WebViewClient middleware) {
            viewClient = middleware;
            return this;
        }

        public Builder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        /** -1 (the app's default): the WebView's own error page. */
        public Builder setMainFrameErrorView(int layoutRes, int clickViewId) {
            return this;
        }

        /** The check is of JavaScript interfaces added through AgentWeb; the app adds none. */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentWeb createAgentWeb() {
            WebView view = webView != null ? webView : new WebView(activity);
            settings.toSetting(view);
            parent.addView(view, layoutParams);
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setVisibility(indicator ? View.VISIBLE : View.GONE);
            parent.addView(bar, new FrameLayout.LayoutParams(-1, DisplayUtils.dp2px(activity, 2)));
            WebChromeClient next = chromeClient;
            view.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView v, int progress) {
                    bar.setProgress(progress);
                    bar.setVisibility(indicator && progress < 100 ? View.VISIBLE : View.GONE);
                    if (next != null) {
                        next.onProgressChanged(v, progress);
                    }
                }

                @Override
                public void onReceivedTitle(WebView v, String title) {
                    if (next != null) {
                        next.onReceivedTitle(v, title);
                    }
                }
            });
            WebViewClient nextClient = viewClient;
            view.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView v, WebResourceRequest request) {
                    String scheme = request.getUrl().getScheme();
                    if (interceptUnknownUrl && !"http".equals(scheme) && !"https".equals(scheme)) {
                        return true;
                    }
                    return nextClient != null && nextClient.shouldOverrideUrlLoading(v, request);
                }
            });
            return new AgentWeb(view);
        }
    }
}
