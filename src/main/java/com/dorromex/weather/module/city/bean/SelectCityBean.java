package com.dorromex.weather.module.city.bean;

import java.util.List;

/**
 * The two lists of the add-city screen: the hot cities and the first level (the provinces).
 */
public class SelectCityBean {

    public List<AreaInfo> hotCities;
    public List<AreaInfo> levelCities;
}
