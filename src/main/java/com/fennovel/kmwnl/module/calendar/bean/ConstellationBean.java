/*
 * Holds a constellation fortune reply for Gson: a list of fortune groups, each with a label, a
 * list of short summaries and a list of detailed items. Only the outer list and the Fortunes
 * fields carry @SerializedName. Summary and Detail rely on their field names matching the JSON
 * keys, unless the Gson instance sets a naming policy. Getters and setters read and write the
 * public fields directly, and absent keys leave lists null and ints zero.
 */
package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConstellationBean extends BaseBean{


    public static class Summary extends BaseBean {
        public String desc;
        public String label;

        public String getDesc() {
            return desc;
        }

        public String getLabel() {
            return label;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * hasStar and star are separate ints read from keys named the same; no link between them is
     * enforced here.
     */
    public static class Detail extends BaseBean {

        public String desc;
        public int hasStar;
        public String label;
        public int star;

        public String getDesc() {
            return desc;
        }

        public int getHasStar() {
            return hasStar;
        }

        public String getLabel() {
            return label;
        }

        public int getStar() {
            return star;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setHasStar(int hasStar) {
            this.hasStar = hasStar;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setStar(int star) {
            this.star = star;
        }
    }

    public static class Fortunes extends BaseBean {
        @SerializedName("detail")
        public List<Detail> detailList;
        @SerializedName("label")
        public String label;

        @SerializedName("summary")
        public List<Summary> summaryList;

        public List<Detail> getDetailList() {
            return detailList;
        }

        public String getLabel() {
            return label;
        }

        public List<Summary> getSummaryList() {
            return summaryList;
        }

        public void setDetailList(List<Detail> detailList) {
            this.detailList = detailList;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setSummaryList(List<Summary> summaryList) {
            this.summaryList = summaryList;
        }
    }


    @SerializedName("fortunes")
    public List<Fortunes> fortunesList;

    public List<Fortunes> getFortunesList() {
        return fortunesList;
    }

    public void setFortunesList(List<Fortunes> fortunesList) {
        this.fortunesList = fortunesList;
    }
}
