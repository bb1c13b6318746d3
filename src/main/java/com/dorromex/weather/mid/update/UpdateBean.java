/*
 * Gson-mapped answer to an update check. It holds the offered version string, two int flags for
 * forced and prompted updates, a description, a download address and an md5 string. The getters
 * and setters pass the values through unchanged.
 */
package com.dorromex.weather.mid.update;

import com.google.gson.annotations.SerializedName;

import com.dorromex.baselib.base.bean.BaseBean;

public class UpdateBean extends BaseBean {

    /**
     * 版本号
     */
    @SerializedName("version")
    public String version;

    /**
     * 是否强制更新
     */
    @SerializedName("must")
    public int must;

    /**
     * 是否提示用户更新
     */
    @SerializedName("need")
    public int need;

    /**
     * 版本描述
     */
    @SerializedName("des")
    public String des;

    /**
     * 下载地址
     */
    @SerializedName("down_address")
    public String downloadUrl;

    /**
     * md5值
     */
    @SerializedName("md5")
    public String md5;

    public String getDes() {
        return des;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    /**
     * must and need stay 0 when their keys are absent, because Gson leaves primitive fields at
     * their default.
     */
    public int getMust() {
        return must;
    }

    public int getNeed() {
        return need;
    }

    public String getVersion() {
        return version;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMust(int must) {
        this.must = must;
    }

    public void setNeed(int need) {
        this.need = need;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
