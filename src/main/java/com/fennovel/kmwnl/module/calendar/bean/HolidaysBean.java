package com.fennovel.kmwnl.module.calendar.bean;

import com.dorromex.baselib.base.bean.BaseBean;

import java.util.List;

/**
 * The holidays from the server: each day off (status 1, 休) and each make-up workday (status 2,
 * 班), dated yyyy-MM-dd.
 */
public class HolidaysBean extends BaseBean {

    public List<Holidays> holidays;

    public List<Holidays> getHolidays() {
        return holidays;
    }

    public static class Holidays extends BaseBean {
        public String date;
        public int status;

        public String getDate() {
            return date;
        }

        public int getStatus() {
            return status;
        }
    }
}
