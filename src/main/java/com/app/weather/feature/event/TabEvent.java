package com.app.weather.feature.event;

/**
 * Asks the home screen to show a tab (tab_weather, tab_fifteen, ...), for a city where it
 * matters.
 */
public class TabEvent {

    public final String tab;
    public final String cityId;

    public TabEvent(String tab) {
        this(tab, null);
    }

    public TabEvent(String tab, String cityId) {
        this.tab = tab;
        this.cityId = cityId;
    }
}
