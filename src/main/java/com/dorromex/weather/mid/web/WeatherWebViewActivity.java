/*
 * Shows one web page under a title bar, reached through the /weather/webView route. onCreate first
 * lets ARouter inject url from the intent, then inflates the layout and makes the back button
 * finish the activity. It then builds an AgentWeb view that fills the container, using the app's
 * chrome and client middleware, strict security checks and the configured error view. The page
 * loads url, or an empty string when none was passed.
 */
package com.dorromex.weather.mid.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dongchu.zfweather.R;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.dorromex.app.support.web.WebChromeMiddleware;
import com.dorromex.app.support.web.WebClientMiddleware;

@Route(path = "/weather/webView")
public class WeatherWebViewActivity extends BaseAgentWebViewActivity {

    public FrameLayout webContainer;

    public TextView titleView;

    public ImageView backButton;

    /**
     * Null until inject runs, and still null when the intent carries no url extra.
     */
    @Autowired
    public String url;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before the AgentWeb chain below, which reads url; otherwise the page would
        // load before the extra is set.
        ARouter.getInstance().inject(this);

        setContentView(R.layout.activity_webview);

        // These views exist only after setContentView, so they are looked up here.
        webContainer = findViewById(R.id.frame_web);
        backButton = findViewById(R.id.img_title_back);
        titleView = findViewById(R.id.tv_title);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回
                finish();
            }
        });


        // The base class may leave errorViewConfig null. A default is created so its layoutRes
        // below never dereferences null.
        if (errorViewConfig == null) {
            errorViewConfig = new ErrorViewConfig();
        }

        // The page fills webContainer.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, -1)
                .setWebChromeClient(null)
                .setWebViewClient(null)
                .setWebView(null)
                .setPermissionInterceptor(null)
                .setWebLayout(null)
                .setAgentWebUIController(null)
                .interceptUnkownUrl()
                .setOpenOtherPageWays(null)
                .useMiddlewareWebChrome(new WebChromeMiddleware(this))
                .useMiddlewareWebClient(new WebClientMiddleware(this))
                .setAgentWebWebSettings(AbsAgentWebSettings.getInstance())
                .setMainFrameErrorView(errorViewConfig.layoutRes, errorViewConfig.clickViewId)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url != null ? url : "");
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
