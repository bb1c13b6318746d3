package com.ads.core.config.stat;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorromex.http.AdBean;

import app.common.base.log.Logger;

/**
 * Stand-in for the ad layer's statistics: a click on an operation entry is logged and opens the
 * entry's url in the app's web page, as app.ad.view.OperationClickHandler does; its showing is
 * only logged (also sdk.ads.core.operation.stat.AdStatManager.onOperationClick and
 * app.ads.shell.operation.click.OperationAdHandler.onAdClick); upLoadAdAnalytics logs an ad
 * event (app.ad.stats.AdStats).
 */
public class AdStatManager {

    private static final AdStatManager INSTANCE = new AdStatManager();

    public static AdStatManager getInstance() {
        return INSTANCE;
    }

    public void reportClick(AdBean.OperationData data) {
        Logger.d("AdStatManager", "click " + (data == null ? null : data.getTitle()));
        if (data != null && !TextUtils.isEmpty(data.getUrl())) {
            ARouter.getInstance().build("/weather/webView").withString("url", data.getUrl()).navigation();
        }
    }

    public void upLoadAdAnalytics(String event) {
        Logger.d("AdStatManager", event);
    }

    public void reportExposure(AdBean.OperationData data) {
        Logger.d("AdStatManager", "exposure " + (data == null ? null : data.getTitle()));
    }
}
