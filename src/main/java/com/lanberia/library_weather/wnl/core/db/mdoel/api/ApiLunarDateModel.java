/*
 * Holds one date's lunar and calendar labels as display strings, some paired with an int index:
 * zodiac with zodiacIndex and week with weekIndex, alongside a constellation text. It only stores
 * what setters or direct field writes give it, and no date math happens here. ApiAllCalendarModel
 * keeps one instance as its lunar field.
 */
package com.lanberia.library_weather.wnl.core.db.mdoel.api;

import com.lanberia.library_weather.wnl.core.db.mdoel.DBBaseModel;

public class ApiLunarDateModel extends DBBaseModel {

    /**
     * Kept as text like the other lunar parts; there is no numeric year field to compute from.
     */
    public String lunarYear;

    public String lunarMonth;                        //农历月，如："腊"

    public String lunarDay;                            //农历日，如："十四"

    public String lunarDate;                          //农历日期，如："五月初三"

    /**
     * zodiac and zodiacIndex are set separately, so nothing keeps the text and the index in step.
     */
    public String zodiac;

    public int zodiacIndex;

    public String week;

    /**
     * weekIndex is likewise independent of week, and its range is not checked.
     */
    public int weekIndex;

    public String constellation;

    public String getConstellation() {
        return constellation;
    }

    public String getLunarDate() {
        return lunarDate;
    }

    public String getLunarDay() {
        return lunarDay;
    }

    public String getLunarMonth() {
        return lunarMonth;
    }

    public String getLunarYear() {
        return lunarYear;
    }

    public String getWeek() {
        return week;
    }

    public int getWeekIndex() {
        return weekIndex;
    }

    public String getZodiac() {
        return zodiac;
    }

    public int getZodiacIndex() {
        return zodiacIndex;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setLunarDate(String lunarDate) {
        this.lunarDate = lunarDate;
    }

    public void setLunarDay(String lunarDay) {
        this.lunarDay = lunarDay;
    }

    public void setLunarMonth(String lunarMonth) {
        this.lunarMonth = lunarMonth;
    }

    public void setLunarYear(String lunarYear) {
        this.lunarYear = lunarYear;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public void setZodiacIndex(int zodiacIndex) {
        this.zodiacIndex = zodiacIndex;
    }


}
