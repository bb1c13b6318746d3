package com.dorromex.weather.module.city.bean;

import java.io.Serializable;

/**
 * A row of the city lists, as the server sends it: a section title (type 1), the title of a
 * level with its way back (type 2), or an area (type 0). An area whose nextAreaType is 1 opens
 * the next level; any other area is a city that can be added. Search results carry the text
 * that was searched in and the keyword.
 */
public class AreaInfo implements Serializable {

    public static final int TYPE_AREA = 0;
    public static final int NEXT_LEVEL = 1;

    public int type;
    public String areaId;
    public String areaName;
    public int nextAreaType;
    public String title;
    public String searchText;
    public String keyword;

    public int getType() {
        return type;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getNextAreaType() {
        return nextAreaType;
    }

    public String getTitle() {
        return title;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getKeyword() {
        return keyword;
    }
}
