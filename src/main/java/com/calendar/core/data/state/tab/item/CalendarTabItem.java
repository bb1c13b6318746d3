package com.calendar.core.data.state.tab.item;

import com.fennovel.kmwnl.module.calendar.bean.CalendarTabBean;

import java.util.List;

/**
 * One row of the calendar tab: its type (1000 month, 1001 lunar, 1002 constellation, 1003 day
 * weather, 1004 ad, 1005 news) and the server's data that it shows.
 */
public class CalendarTabItem {

    private int type;
    private List<CalendarTabBean.CalendarWeatherFifteen> weatherFifteen;
    private List<CalendarTabBean.Constellation> constellations;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<CalendarTabBean.CalendarWeatherFifteen> getWeatherFifteen() {
        return weatherFifteen;
    }

    public void setWeatherList(List<CalendarTabBean.CalendarWeatherFifteen> weatherList) {
        weatherFifteen = weatherList;
    }

    public List<CalendarTabBean.Constellation> getConstellations() {
        return constellations;
    }

    public void setConstellationList(List<CalendarTabBean.Constellation> constellationList) {
        constellations = constellationList;
    }
}
