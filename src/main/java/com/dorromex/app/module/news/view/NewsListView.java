package com.dorromex.app.module.news.view;

import com.baidu.mobads.nativecpu.IBasicCPUData;

import java.util.List;

/**
 * A channel's news list: told of each page loaded (a refresh or the next page) or of a failure.
 */
public interface NewsListView {

    void onNewsLoaded(List<IBasicCPUData> newsBeans, boolean isRefresh);

    void onLoadFailed(boolean isRefresh);
}
