package com.dorromex.weather.mid.appconfig.bean;

import java.util.List;

/**
 * The app config from the server: the bottom tabs.
 */
public class AppConfigBean {

    public List<Tab> tab;

    public static class Tab {
        public String type;

        public String getType() {
            return type;
        }
    }
}
