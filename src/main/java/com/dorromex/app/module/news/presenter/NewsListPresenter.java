package com.dorromex.app.module.news.presenter;

import android.app.Activity;

import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.baidu.mobads.nativecpu.NativeCPUManager;
import com.dorromex.app.module.news.view.NewsListView;
import com.dorromex.common.base.mvp.BasePresenter;

import java.util.List;

/**
 * Loads a channel's news from the content SDK page by page: a refresh asks for the first page,
 * a load-more for the one after the last page loaded.
 */
public class NewsListPresenter extends BasePresenter<NewsListView> {

    public final Activity activity;
    public int page;

    public NewsListPresenter(Activity activity) {
        this.activity = activity;
    }

    public void loadNews(int channelId, boolean refresh) {
        int next = refresh ? 1 : page + 1;
        new NativeCPUManager(activity, new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                page = next;
                if (mView != null) {
                    mView.onNewsLoaded(list, refresh);
                }
            }

            @Override
            public void onAdError(String message, int errorCode) {
                if (mView != null) {
                    mView.onLoadFailed(refresh);
                }
            }
        }).loadAd(next, channelId);
    }
}
