package com.lanberia.library_weather.wnl.core.db.mdoel;

/**
 * 宜 and 忌 of one hour (时辰), each a space-separated list.
 */
public class DBHourYiJiModel extends DBBaseModel {

    public String yi;

    public String ji;

    public String getYi() {
        return yi;
    }

    public String getJi() {
        return ji;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }
}
