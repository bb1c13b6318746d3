package com.dorromex.http;

import c.k.a.c0.c_2;

import com.dorromex.baselib.base.bean.BaseBean;

import java.util.List;

/**
 * Response bean with the ad placements; each placement carries its own list of ad sources.
 */
public class AdBean extends BaseBean {


    /**
     * 占位列表
     */
    @c_2("ad_place_list")
    public List<AdPlace> adPlaces;


    /**
     * Returns the list as held, which stays null when it was never set.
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
        @c_2("place_id")
        public String placeId;

        /**
         * 广告占位类型
         */
        @c_2("type")
        public String type;

        /**
         * 广告列表
         */
        @c_2("ad_list")
        public List<AdSource> adList;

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
        @c_2("ad_type")
        public String adType;

        /**
         * 运营数据
         */
        @c_2("operation_data")
        public OperationData operationData;

        /**
         * 广告源id
         */
        @c_2("sdk_place_id")
        public String sdkPlaceId;
        /**
         * 广告优先级
         */
        @c_2("priority")
        public int priority;

        /**
         * Sorts by ascending priority, so a sorted list puts the lowest priority value first.
         */
        @Override
        public int compareTo(AdSource o) {
            // Any source compares greater than null, so a null argument sorts before this source.
            if (o == null) {
                return 1;
            }
            // Example: priority 2 against 5 gives -3, so the source with priority 2 comes first.
            return this.priority - o.getPriority();
        }

        public String getAdType() {
            return adType;
        }

        public OperationData getOperationData() {
            return operationData;
        }

        public int getPriority() {
            return priority;
        }

        public String getSdkPlaceId() {
            return sdkPlaceId;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public void setOperationData(OperationData operationData) {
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
     * Content for a single ad source. Its own type field is independent of the placement type.
     */
    public static class OperationData extends BaseBean {
        @c_2("title")
        public String title;

        @c_2("url")
        public String url;
        @c_2("img_url")
        public String imgUrl;
        @c_2("type")
        public String type;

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

}
