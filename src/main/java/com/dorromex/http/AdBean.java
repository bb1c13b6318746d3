/*
 * Gson-mapped shape of an ad configuration response. The top level holds a list of ad places. Each
 * place carries an id, a type, its ad sources and a list of news channels. Each source names an
 * SDK place id, a priority used for ordering and optional operation items with a title, links and
 * an image. All classes only hold values: Gson fills the public fields by their JSON keys, and the
 * getters and setters neither copy nor check them.
 */
package com.dorromex.http;

import com.google.gson.annotations.SerializedName;

import com.dorromex.baselib.base.bean.BaseBean;

import java.util.List;

public class AdBean extends BaseBean {


    /**
     * 占位列表
     */
    @SerializedName("ad_place_list")
    public List<AdPlace> adPlaces;


    /**
     * Null when the response has no ad_place_list key, since the field has no initial value.
     */
    public List<AdPlace> getAdPlaces() {
        return adPlaces;
    }

    public void setAdPlaces(List<AdPlace> adPlaces) {
        this.adPlaces = adPlaces;
    }

    

    /**
     * 广告位
     */
    public static class AdPlace extends BaseBean {

        /**
         * 占位号
         */
        @SerializedName("place_id")
        public String placeId;

        /**
         * 广告占位类型
         */
        @SerializedName("type")
        public String type;

        /**
         * 广告列表
         */
        @SerializedName("ad_list")
        public List<AdSource> adList;

        /**
         * 新闻频道列表
         */
        @SerializedName("channel_list")
        public List<Channel> channels;

        /**
         * Null when ad_list is absent. The channels field has no accessor and is read directly.
         */
        public List<AdSource> getAdList() {
            return adList;
        }

        public String getPlaceId() {
            return placeId;
        }

        public String getType() {
            return type;
        }

        public void setAdList(List<AdSource> adList) {
            this.adList = adList;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * 广告源
     */
    public static class AdSource extends BaseBean implements Comparable<AdSource> {

        /**
         * 广告类型
         */
        @SerializedName("ad_type")
        public String adType;

        /**
         * 运营数据
         */
        @SerializedName("operation_data")
        public List<OperationData> operationData;

        /**
         * 广告源id
         */
        @SerializedName("sdk_place_id")
        public String sdkPlaceId;
        /**
         * 广告优先级
         */
        @SerializedName("priority")
        public int priority;
        /**
         * Size of the operation picture in dp; 0 keeps the layout's.
         */
        @SerializedName("width")
        public int width;
        /**
         * Like width, a primitive that Gson leaves at 0 when the key is missing.
         */
        @SerializedName("height")
        public int height;

        /**
         * Orders sources by ascending priority, so sorting puts priority 1 before priority 3 (1 -
         * 3 = -2). A null argument orders before this source, because comparing against null
         * returns 1.
         */
        @Override
        public int compareTo(AdSource o) {
            if (o == null) {
                return 1;
            }
            return this.priority - o.getPriority();
        }

        public String getAdType() {
            return adType;
        }

        public List<OperationData> getOperationData() {
            return operationData;
        }

        public int getPriority() {
            return priority;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getSdkPlaceId() {
            return sdkPlaceId;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public void setOperationData(List<OperationData> operationData) {
            this.operationData = operationData;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setSdkPlaceId(String sdkPlaceId) {
            this.sdkPlaceId = sdkPlaceId;
        }
    }

    /**
     * One operation item of a source; deeplink has only a getter, so it is filled by Gson or
     * through the field.
     */
    public static class OperationData extends BaseBean {
        @SerializedName("title")
        public String title;

        @SerializedName("url")
        public String url;
        @SerializedName("img_url")
        public String imgUrl;
        @SerializedName("type")
        public String type;
        @SerializedName("deeplink")
        public String deeplink;

        public String getDeeplink() {
            return deeplink;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A content channel of a news place: the channel's id at the content SDK and its tab title.
     */
    public static class Channel extends BaseBean {
        /**
         * An absent channel_id key leaves this at 0.
         */
        @SerializedName("channel_id")
        public int channelId;

        @SerializedName("title")
        public String title;

        public int getChannelId() {
            return channelId;
        }

        public String getTitle() {
            return title;
        }
    }

}
