package com.baidu.mobads.nativecpu;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the Baidu content SDK (not served): one content item of a channel, as the news
 * rows read it. The items come from NativeCPUManager.
 */
public interface IBasicCPUData {

    String getType();

    String getTitle();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    String getBrandName();

    boolean isDownloadApp();

    String getAppVersion();

    String getAppPublisher();

    String getAuthor();

    String getUpdateTime();

    int getPlayCounts();

    /**
     * Opens the item.
     */
    void handleClick(View view);
}
