package com.ads.core.config.stat;

import com.dorromex.http.AdBean;

import app.common.base.log.Logger;

/**
 * Stand-in for the ad layer's statistics: a click on an operation entry and its showing are only
 * logged (also sdk.ads.core.operation.stat.AdStatManager.onOperationClick and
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
    }

    public void upLoadAdAnalytics(String event) {
        Logger.d("AdStatManager", event);
    }

    public void reportExposure(AdBean.OperationData data) {
        Logger.d("AdStatManager", "exposure " + (data == null ? null : data.getTitle()));
    }
}
