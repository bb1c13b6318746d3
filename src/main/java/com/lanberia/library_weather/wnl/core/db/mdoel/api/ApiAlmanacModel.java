/*
 * Carries one day's almanac as display text: five elements, clash, the wealth, joy and fortune
 * gods, Pengzu, the twelve Jianchu gods, duty star, fetal god, lunar mansion and the two noble
 * gods, plus per-hour arrays and a position index. The divine field embeds a whole ji_xiong row
 * from DBDivineModel, and ApiAllCalendarModel holds an instance of this class as its almanac. All
 * members are public fields with plain accessors and no checks.
 */
package com.lanberia.library_weather.wnl.core.db.mdoel.api;

import com.lanberia.library_weather.wnl.core.db.mdoel.DBBaseModel;
import com.lanberia.library_weather.wnl.core.db.mdoel.DBDivineModel;

public class ApiAlmanacModel extends DBBaseModel {
    public String wuXing; //五行
    public String chongSha;// 冲煞
    public String caiShen;//财神
    public String xiShen;//喜神
    public String fuShen;//福神
    public String pengZu;//彭祖

    public String jc12Shen; //建除十二神
    public String zhiShen;  //值日星神
    public String taiShen;  //胎神占方
    public String xingXiu;  //二十八星宿

    public String yangGui; //阳贵神
    public String yinGui; //阴贵神
    /**
     * celestialStem, earthlyBranches and hourFate have no length rule here, and nothing ties their
     * sizes to each other or to curHourPosition, so code that indexes one by another must check
     * bounds.
     */
    public String[] celestialStem; //天干
    public String[] earthlyBranches; //地支
    /**
     * Defaults to 0 when never set, which reads the same as the first position.
     */
    public int curHourPosition; //当前时辰的position
    public String[] hourFate; //时辰吉凶

    /**
     * A whole DBDivineModel entity, so this object also carries that row's id and key.
     */
    public DBDivineModel divine; //吉凶神数据

    public String getCaiShen() {
        return caiShen;
    }

    public int getCurHourPosition() {
        return curHourPosition;
    }

    public String[] getCelestialStem() {
        return celestialStem;
    }

    public String getChongSha() {
        return chongSha;
    }

    public String[] getHourFate() {
        return hourFate;
    }

    public String getFuShen() {
        return fuShen;
    }

    public String[] getEarthlyBranches() {
        return earthlyBranches;
    }

    public String getJc12Shen() {
        return jc12Shen;
    }

    public String getPengZu() {
        return pengZu;
    }

    public String getTaiShen() {
        return taiShen;
    }

    public String getWuXing() {
        return wuXing;
    }

    public String getXiShen() {
        return xiShen;
    }

    public String getXingXiu() {
        return xingXiu;
    }

    public String getYangGui() {
        return yangGui;
    }

    public String getYinGui() {
        return yinGui;
    }

    public String getZhiShen() {
        return zhiShen;
    }

    public void setCaiShen(String caiShen) {
        this.caiShen = caiShen;
    }

    /**
     * The array setters store the caller's array itself, so later writes to it show through this
     * object and through the getters.
     */
    public void setCelestialStem(String[] celestialStem) {
        this.celestialStem = celestialStem;
    }

    public void setChongSha(String chongSha) {
        this.chongSha = chongSha;
    }

    public void setCurHourPosition(int curHourPosition) {
        this.curHourPosition = curHourPosition;
    }

    public void setEarthlyBranches(String[] earthlyBranches) {
        this.earthlyBranches = earthlyBranches;
    }

    public void setFuShen(String fuShen) {
        this.fuShen = fuShen;
    }

    public void setHourFate(String[] hourFate) {
        this.hourFate = hourFate;
    }

    public void setJc12Shen(String jc12Shen) {
        this.jc12Shen = jc12Shen;
    }

    public void setPengZu(String pengZu) {
        this.pengZu = pengZu;
    }

    public void setTaiShen(String taiShen) {
        this.taiShen = taiShen;
    }

    public void setWuXing(String wuXing) {
        this.wuXing = wuXing;
    }

    public void setXiShen(String xiShen) {
        this.xiShen = xiShen;
    }

    public void setXingXiu(String xingXiu) {
        this.xingXiu = xingXiu;
    }

    public void setYangGui(String yangGui) {
        this.yangGui = yangGui;
    }

    public void setYinGui(String yinGui) {
        this.yinGui = yinGui;
    }

    public void setZhiShen(String zhiShen) {
        this.zhiShen = zhiShen;
    }

    /**
     * Returns the stored entity itself, which is null until setDivine is called or the field is
     * assigned.
     */
    public DBDivineModel getDivine() {
        return divine;
    }

    public void setDivine(DBDivineModel divine) {
        this.divine = divine;
    }
}
