package com.lanberia.library.ad.config.dto;

import com.google.gson.annotations.SerializedName;
import com.lanberia.library_base.http.data.BaseDTO;

import java.util.List;

/**
 * The ad config from the server (GET ad/config): the ad places, the ad platforms' app ids and
 * whether downloads ask first.
 */
public class DTOAdConfig extends BaseDTO {
    @SerializedName("ad_place_list")
    public List<DTOAdPlace> adPlaces;

    @SerializedName("ad_app_id")
    public DTOAdAppId adAppId;

    @SerializedName("download_tip")
    public boolean isDownloadTip;

    public static class DTOAdPlace extends BaseDTO {
        @SerializedName("place_id")
        public String placeId;

        /**
         * Where a news place's channels come from ("baidu" = the Baidu content SDK).
         */
        @SerializedName("news_type")
        public String newsType;

        /**
         * Seconds a notification ad stays.
         */
        @SerializedName("show_time")
        public long showTime;
    }

    public static class DTOAdAppId extends BaseDTO {
        @SerializedName("csj_app_id")
        public String csjAppId;
        @SerializedName("gdt_app_id")
        public String gdtAppId;
        @SerializedName("bd_app_id")
        public String bdAppId;
        @SerializedName("ks_app_id")
        public String ksAppId;
    }

    public static class DTOChannel extends BaseDTO {
        @SerializedName("channel_id")
        public String channelId;
        @SerializedName("title")
        public String title;

        public DTOChannel() {
        }

        public DTOChannel(String title, String channelId) {
            this.title = title;
            this.channelId = channelId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * An operation ad (the app's own picture ad): its sources, size in dp, close button, title
     * and picture, and the page it opens.
     */
    public static class DTOOperationData extends BaseDTO {
        @SerializedName("operation_source")
        public List<String> operationSource;
        public float width;
        public float height;
        @SerializedName("has_close_button")
        public boolean isHasCloseButton;
        @SerializedName("title_font_size")
        public int titleFontSize;
        @SerializedName("img_url")
        public String imgUrl;
        public String title;
        public String url;
    }
}
