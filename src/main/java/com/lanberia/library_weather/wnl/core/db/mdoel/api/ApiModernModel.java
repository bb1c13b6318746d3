/*
 * Groups almanac entries by category, each as a list of name and description pairs: yi and ji,
 * plus duty god, auspicious and inauspicious gods, Jianchu, lunar mansions, clash, Pengzu, five
 * elements and fetal god. ApiAlmanacModel keeps one string per category, while this model allows
 * several entries per category. Getters return the stored lists themselves and setters keep the
 * caller's list, so changes made on either side are shared.
 */
package com.lanberia.library_weather.wnl.core.db.mdoel.api;

import com.lanberia.library_weather.wnl.core.db.mdoel.DBBaseModel;

import java.util.List;

public class ApiModernModel extends DBBaseModel {

    /**
     * Each list stays null until set, and no field here gets an empty default.
     */
    public List<AlmanacItem> yi;
    public List<AlmanacItem> ji;

    public List<AlmanacItem> zhiShen;//值神  当日天道,本日所值之神相.
    public List<AlmanacItem> jiShen;//吉神

    public List<AlmanacItem> jianChu;  //建除
    public List<AlmanacItem> xingXiu;  //二十八星宿
    public List<AlmanacItem> chongSha;  //冲煞
    public List<AlmanacItem> xiongShen;  //值日吉凶凶神
    public List<AlmanacItem> pengZu; //彭祖
    public List<AlmanacItem> wuXing; //五行
    public List<AlmanacItem> taiShen; //胎神

    public List<AlmanacItem> getChongSha() {
        return chongSha;
    }

    public List<AlmanacItem> getJi() {
        return ji;
    }

    public List<AlmanacItem> getJianChu() {
        return jianChu;
    }

    public List<AlmanacItem> getJiShen() {
        return jiShen;
    }

    public List<AlmanacItem> getXiongShen() {
        return xiongShen;
    }

    public List<AlmanacItem> getPengZu() {
        return pengZu;
    }

    public List<AlmanacItem> getTaiShen() {
        return taiShen;
    }

    public List<AlmanacItem> getWuXing() {
        return wuXing;
    }

    public List<AlmanacItem> getXingXiu() {
        return xingXiu;
    }

    public List<AlmanacItem> getYi() {
        return yi;
    }

    public List<AlmanacItem> getZhiShen() {
        return zhiShen;
    }

    public void setChongSha(List<AlmanacItem> chongSha) {
        this.chongSha = chongSha;
    }

    public void setJi(List<AlmanacItem> ji) {
        this.ji = ji;
    }

    public void setJianChu(List<AlmanacItem> jianChu) {
        this.jianChu = jianChu;
    }

    public void setJiShen(List<AlmanacItem> jiShen) {
        this.jiShen = jiShen;
    }

    public void setPengZu(List<AlmanacItem> pengZu) {
        this.pengZu = pengZu;
    }

    public void setTaiShen(List<AlmanacItem> taiShen) {
        this.taiShen = taiShen;
    }

    public void setWuXing(List<AlmanacItem> wuXing) {
        this.wuXing = wuXing;
    }

    public void setXingXiu(List<AlmanacItem> xingXiu) {
        this.xingXiu = xingXiu;
    }

    public void setXiongShen(List<AlmanacItem> xiongShen) {
        this.xiongShen = xiongShen;
    }

    public void setYi(List<AlmanacItem> yi) {
        this.yi = yi;
    }

    public void setZhiShen(List<AlmanacItem> zhiShen) {
        this.zhiShen = zhiShen;
    }

    /**
     * Plain name and description pair with public fields and no accessors; unlike the outer class,
     * it does not extend DBBaseModel.
     */
    public static class AlmanacItem {
        public String name;
        public String description;
    }
}
