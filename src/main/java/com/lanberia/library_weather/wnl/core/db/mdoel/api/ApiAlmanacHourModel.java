/*
 * Holds the almanac text for one hour slot: start and end time, the hour label, luck, the clash
 * and the joy, fortune and wealth gods, plus a DBHourYiJiModel reference and an int position.
 * Every field is public and is filled only through plain setters or direct assignment, with no
 * validation or derived values.
 */
package com.lanberia.library_weather.wnl.core.db.mdoel.api;

import com.lanberia.library_weather.wnl.core.db.mdoel.DBBaseModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.DBHourYiJiModel;

public class ApiAlmanacHourModel extends DBBaseModel {
    public String chongSha;//冲煞时辰
    /**
     * Start and end times stay strings; nothing parses them or checks that start comes before end.
     */
    public String startTime; //开始时间
    public String endTime;//结束时间
    public String hour;//对应的_时
    public String jiXiong;//吉凶
    public String xiShen;//喜神
    public String fuShen;//福神
    public String caiShen;//财神
    /**
     * Stored by reference as given, and stays null until set.
     */
    public DBHourYiJiModel dbHourYiJiModel;
    /**
     * Defaults to 0 when never set, so 0 alone cannot tell the first position from an unset one.
     */
    public int currentHourPosition;//当前时辰的position

    public String getCaiShen() {
        return caiShen;
    }

    public String getChongSha() {
        return chongSha;
    }

    public int getCurrentHourPosition() {
        return currentHourPosition;
    }

    public DBHourYiJiModel getDbHourYiJiModel() {
        return dbHourYiJiModel;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFuShen() {
        return fuShen;
    }

    public String getHour() {
        return hour;
    }

    public String getJiXiong() {
        return jiXiong;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getXiShen() {
        return xiShen;
    }

    public void setCaiShen(String caiShen) {
        this.caiShen = caiShen;
    }

    public void setChongSha(String chongSha) {
        this.chongSha = chongSha;
    }

    public void setCurrentHourPosition(int currentHourPosition) {
        this.currentHourPosition = currentHourPosition;
    }

    public void setDbHourYiJiModel(DBHourYiJiModel dbHourYiJiModel) {
        this.dbHourYiJiModel = dbHourYiJiModel;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFuShen(String fuShen) {
        this.fuShen = fuShen;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setJiXiong(String jiXiong) {
        this.jiXiong = jiXiong;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setXiShen(String xiShen) {
        this.xiShen = xiShen;
    }
}
