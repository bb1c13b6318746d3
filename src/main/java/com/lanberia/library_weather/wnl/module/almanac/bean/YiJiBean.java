package com.lanberia.library_weather.wnl.module.almanac.bean;

import java.io.Serializable;

/**
 * A 宜 or 忌 word of a day (yi true for 宜).
 */
public class YiJiBean implements Serializable {

    public String name;

    public boolean yi;

    public YiJiBean(String name, boolean yi) {
        this.name = name;
        this.yi = yi;
    }
}
