package com.baidu.mobads.nativecpu;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Stand-in for the Baidu content SDK (not served): a content item as the server replacement
 * answers it. Its click opens the item's page.
 */
public class BasicCPUData implements IBasicCPUData {

    public String type;
    public String title;
    public String author;
    public String url;
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("image_urls")
    public List<String> imageUrls;
    @SerializedName("small_image_urls")
    public List<String> smallImageUrls;
    @SerializedName("thumb_url")
    public String thumbUrl;
    @SerializedName("play_counts")
    public int playCounts;
    @SerializedName("brand_name")
    public String brandName;
    @SerializedName("download_app")
    public boolean downloadApp;
    @SerializedName("app_version")
    public String appVersion;
    @SerializedName("app_publisher")
    public String appPublisher;

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public List<String> getImageUrls() {
        return imageUrls;
    }

    @Override
    public List<String> getSmallImageUrls() {
        return smallImageUrls;
    }

    @Override
    public String getThumbUrl() {
        return thumbUrl;
    }

    @Override
    public String getBrandName() {
        return brandName;
    }

    @Override
    public boolean isDownloadApp() {
        return downloadApp;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public String getAppPublisher() {
        return appPublisher;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public String getUpdateTime() {
        return updateTime;
    }

    @Override
    public int getPlayCounts() {
        return playCounts;
    }

    @Override
    public void handleClick(View view) {
        // A null url does nothing; otherwise an ACTION_VIEW intent opens it in whatever app
        // handles it, whereas the Baidu SDK's item handles its own click and reporting.
        if (url != null) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
