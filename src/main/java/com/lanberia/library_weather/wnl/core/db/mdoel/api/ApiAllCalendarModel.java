/*
 * Bundles one day's calendar results into a single Serializable object: a lunar date, a huangli
 * row, a festival list, a solar-term string and an almanac. Setters store the given references and
 * getters return them, so every caller shares the same objects.
 */
package com.lanberia.library_weather.wnl.core.db.mdoel.api;

import com.lanberia.library_weather.wnl.core.db.mdoel.DBBaseModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.DBFestivalModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.DBTabooModel;

import java.util.List;

public class ApiAllCalendarModel extends DBBaseModel {

    public ApiLunarDateModel lunar;

    public DBTabooModel taboo;

    /**
     * Nothing here sorts this list or checks it for null; if a caller sorts it, DBFestivalModel's
     * compareTo orders it by level.
     */
    public List<DBFestivalModel> festivalList;

    public String solarTerm;//节气

    public ApiAlmanacModel almanac;

    public ApiAlmanacModel getAlmanac() {
        return almanac;
    }

    public List<DBFestivalModel> getFestivalList() {
        return festivalList;
    }

    public ApiLunarDateModel getLunar() {
        return lunar;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public DBTabooModel getTaboo() {
        return taboo;
    }

    public void setAlmanac(ApiAlmanacModel almanac) {
        this.almanac = almanac;
    }

    public void setFestivalList(List<DBFestivalModel> festivalList) {
        this.festivalList = festivalList;
    }

    public void setLunar(ApiLunarDateModel lunar) {
        this.lunar = lunar;
    }

    public void setSolarTerm(String solarTerm) {
        this.solarTerm = solarTerm;
    }

    public void setTaboo(DBTabooModel taboo) {
        this.taboo = taboo;
    }
}
